/*
 * Binds the house native banner layout, which has just one id-bearing view. mapBindings fills a
 * two-slot array: the root in slot 0 and imgAppIcon in slot 1. Those slots go directly to the base
 * class. With no variables, the dirty flag is the only state. It is set at creation and by
 * invalidateAll, and cleared by executeBindings.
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
 * Binding for R.layout.sdk_native_banner_ad_view. It has no variables, so its only work is to look
 * up the views with ids once, when it is built.
 */
public class SdkNativeBannerAdViewBindingImpl extends SdkNativeBannerAdViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The single id maps to slot 1, because slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.imgAppIcon, 1);
    }

    public SdkNativeBannerAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus the one id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SdkNativeBannerAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the larger layouts, slot order equals parameter order here: 0 becomes
        // LLMainContint and 1 becomes imgAppIcon.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the plain tag on the root, held as LLMainContint. setRootTag then ties this
        // binding to it.
        this.LLMainContint.setTag(null);
        setRootTag(root);
        // Leaves a rebind requested, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Any variableId is accepted with true, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag that started at -1L or was set to 1L by invalidateAll. Afterwards,
            // no bindings are pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
