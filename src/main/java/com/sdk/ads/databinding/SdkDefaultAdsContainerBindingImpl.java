/*
 * Concrete binding for a layout whose root is a CardView holding one ShimmerFrameLayout. The
 * constructor maps two slots, passes the shimmer view to SdkDefaultAdsContainerBinding, keeps the
 * root privately, tags it and marks itself dirty. A dirty-flag word guarded by this is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings; with no variables or
 * observed fields, a rebind only clears it.
 */
package com.sdk.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

import androidx.databinding.DataBindingComponent;

public class SdkDefaultAdsContainerBindingImpl extends SdkDefaultAdsContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 for the shimmer view, since slot 0 belongs to the root.
        sViewsWithIds.put(R.id.shimmer_view_container, 1);
    }

    // views
    @NonNull
    private final CardView mboundView0;

    public SdkDefaultAdsContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root plus one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SdkDefaultAdsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast must match the view's real type, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag once mapped; setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the flag is set after all fields are assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag, e.g. the 1 set by the constructor, means a rebind is pending.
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
        // Nothing is stored; every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no rebind is ever requested here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; the views keep their inflated state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
