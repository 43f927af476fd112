/*
 * Maps the preview layout's views into an eight-slot array by id, gives slots 1 to 7 to the typed
 * fields and keeps the root FrameLayout privately. It has no variables or observed fields, so its
 * only state is a dirty flag guarded by synchronized. invalidateAll sets the flag and asks for a
 * rebind, and executeBindings clears it.
 */
package com.melbetra.callername.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbetra.callername.R;

/**
 * Binding for activity_preview_new. It has no variables or expressions, so rebinding only resets
 * the dirty flag.
 */
public class ActivityPreviewNewBindingImpl extends ActivityPreviewNewBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its slot in the bindings array, and the private constructor's casts
        // read the same indexes, so the two must change together.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.btnSetCaller, 3);
        sViewsWithIds.put(R.id.imgFlash, 4);
        sViewsWithIds.put(R.id.imgVibration, 5);
        sViewsWithIds.put(R.id.noVideoLayout, 6);
        sViewsWithIds.put(R.id.videoView, 7);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityPreviewNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root FrameLayout at 0 and the seven views with ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPreviewNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.VideoView) bindings[7]
        );
        // The root FrameLayout has no id, so it is kept privately.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so looking up the binding for that view finds it.
        setRootTag(root);
        // Marks the flag dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * The flag starts at -1, with every bit set, so a new binding reports pending work even before
     * invalidateAll sets it to 1.
     */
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
