/*
 * Concrete binding for the banner layout, whose root LinearLayout is itself a public handle, so
 * only the icon needs an id slot. The constructor maps two slots, passes both views to
 * SdkBannerAdViewBinding, tags the root and marks itself dirty. A dirty-flag word, guarded by
 * this, is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings; with
 * no variables or observed fields, a rebind only resets it.
 */
package com.sdk.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

import androidx.databinding.DataBindingComponent;

public class SdkBannerAdViewBindingImpl extends SdkBannerAdViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // imgAppIcon takes slot 1, since slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.imgAppIcon, 1);
    }

    public SdkBannerAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and imgAppIcon at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SdkBannerAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        // LLMainContint is the root, so its tag is cleared directly instead of through a separate
        // root field.
        this.LLMainContint.setTag(null);
        setRootTag(root);
        // Marks the binding dirty only after both fields are set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is pending.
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
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; the views are not touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
