/*
 * Concrete binding for a layout whose root is a CardView holding one ShimmerFrameLayout. The
 * constructor maps the tree into two slots, gives the shimmer view to
 * SdkDefaultAdsContainer1Binding, keeps the root privately, tags it and marks itself dirty. A
 * dirty-flag word guarded by this is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings; with no variables or observed fields, a rebind only clears it.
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

public class SdkDefaultAdsContainer1BindingImpl extends SdkDefaultAdsContainer1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The shimmer view takes slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.shimmer_view_container, 1);
    }

    // views
    @NonNull
    private final CardView mboundView0;

    public SdkDefaultAdsContainer1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: the root and the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SdkDefaultAdsContainer1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast must match the view's real type in the layout, or this throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Done last so the dirty flag is set once all fields exist.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, such as the 1 left by the constructor, means a rebind is pending.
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
        // Stores nothing; any id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Just clears the flag; the views are left as inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
