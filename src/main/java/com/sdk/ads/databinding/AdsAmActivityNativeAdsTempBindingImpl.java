/*
 * Wraps an already-inflated native-ads screen so its views can be reached as fields. The public
 * constructor has mapBindings walk the view tree once and collect seven views into an array. The
 * private constructor then hands those views to the base class in that class's own parameter
 * order. There are no variables or observed fields, so a single dirty flag is the only state. The
 * flag starts fully set, invalidateAll sets it and schedules a rebind, and executeBindings just
 * clears it.
 */
package com.sdk.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

/**
 * Binding for R.layout.ads_am_activity_native_ads_temp. It has no variables, so its only work is
 * to look up the views with ids once, when it is built.
 */
public class AdsAmActivityNativeAdsTempBindingImpl extends AdsAmActivityNativeAdsTempBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the array that mapBindings fills. Slot 0 is always the
        // root, so ids start at 1, and the size of 7 passed below covers slots 0 to 6.
        sViewsWithIds.put(R.id.cardLargeTemplate, 1);
        sViewsWithIds.put(R.id.myTemplateLarge, 2);
        sViewsWithIds.put(R.id.cardSmallTemplate, 3);
        sViewsWithIds.put(R.id.myTemplateSmall, 4);
        sViewsWithIds.put(R.id.rectangleContainer, 5);
        sViewsWithIds.put(R.id.largeBannerContainer, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdsAmActivityNativeAdsTempBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdsAmActivityNativeAdsTempBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor does not take the views in slot order: it receives slots 1, 3, 6,
        // 2, 4, 5 in that sequence. For example, largeBannerContainer (slot 6) is the third view
        // argument. Each cast throws ClassCastException if the layout gives that id a different
        // view type.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (com.sdk.ads.adsCode.TemplateView) bindings[2]
                , (com.sdk.ads.adsCode.TemplateView) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
        );
        // The root LinearLayout has no field on the base class, so it is kept here. Its plain tag
        // is cleared, and setRootTag then records this binding on the root so the binding can be
        // found from the view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings answers true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings write it
        // under. Because the field starts at -1L, a fresh binding is pending even before
        // invalidateAll stores 1L.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and ignores the value, always answering true; there is nothing to
        // store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is the whole rebind. After
        // this, hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
