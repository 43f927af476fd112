/*
 * Concrete binding for a layout with a FrameLayout root holding a TextView and an ImageView. The
 * constructor maps three slots, passes the two child views to SdkDigRdBinding, keeps the root
 * privately, tags it and marks itself dirty. A dirty-flag word guarded by this is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings; no variables or
 * observed fields exist, so a rebind only clears it.
 */
package com.sdk.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

import androidx.databinding.DataBindingComponent;

public class SdkDigRdBindingImpl extends SdkDigRdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so down takes 1 and imageView takes 2.
        sViewsWithIds.put(R.id.down, 1);
        sViewsWithIds.put(R.id.imageView, 2);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public SdkDigRdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: the root plus two mapped ids; a size of 2 would leave no slot for imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SdkDigRdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the SdkDigRdBinding constructor, down then imageView, and each cast
        // must match the real view type.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the flag is set after all fields are assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is pending.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no rebind is triggered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
