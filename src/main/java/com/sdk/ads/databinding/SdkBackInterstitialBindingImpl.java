/*
 * Concrete binding for a layout of nine id-mapped views plus a root ConstraintLayout. The
 * constructor walks the inflated tree once, hands the nine views to the SdkBackInterstitialBinding
 * constructor and keeps the root in its own field. The only state is a dirty-flag word guarded by
 * synchronizing on this: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it. No variables or observable fields are bound, so a rebind only
 * resets the flag.
 */
package com.sdk.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

import androidx.databinding.DataBindingComponent;

public class SdkBackInterstitialBindingImpl extends SdkBackInterstitialBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so
        // the ids take 1 to 9, e.g. R.id.FlImage lands in slot 8, which is passed first to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.FlSemi, 1);
        sViewsWithIds.put(R.id.LLTop, 2);
        sViewsWithIds.put(R.id.closeCard, 3);
        sViewsWithIds.put(R.id.imgLogo, 4);
        sViewsWithIds.put(R.id.llText, 5);
        sViewsWithIds.put(R.id.txtAppName, 6);
        sViewsWithIds.put(R.id.txtTag, 7);
        sViewsWithIds.put(R.id.FlImage, 8);
        sViewsWithIds.put(R.id.imgButtom, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SdkBackInterstitialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the nine mapped ids plus the root; a smaller size leaves no slot for the
        // id mapped to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SdkBackInterstitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match the SdkBackInterstitialBinding constructor's
        // parameters and the views' real types; a wrong type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once its slot is filled; setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the flag is marked dirty after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; the constructor leaves it at 1.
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
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no expressions are evaluated onto the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
