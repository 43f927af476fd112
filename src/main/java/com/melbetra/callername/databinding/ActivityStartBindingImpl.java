/*
 * Maps the home layout's views into an eight-slot array by id and passes them to the typed fields,
 * with slot 0, the root, becoming drawerLayout. There are no variables or observed fields, so its
 * only state is a dirty flag under synchronized. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.melbetra.callername.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbetra.callername.R;

/**
 * Binding for activity_start. It has no variables, so after construction it only tracks a dirty
 * flag.
 */
public class ActivityStartBindingImpl extends ActivityStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The values are slot indexes read back by the private constructor's casts. The root has
        // no entry because it always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAllOption, 1);
        sViewsWithIds.put(R.id.btnPrivacy, 2);
        sViewsWithIds.put(R.id.btnRate, 3);
        sViewsWithIds.put(R.id.btnShare, 4);
        sViewsWithIds.put(R.id.imgDrawer, 5);
        sViewsWithIds.put(R.id.left_drawer, 6);
        sViewsWithIds.put(R.id.txtTitle, 7);
    }

    public ActivityStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root DrawerLayout at 0 and the seven views with ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so drawerLayout and the root view are the same object.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ListView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the root view's tag once its views have been mapped.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root, so a lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag starts at -1, with every bit set, so a new binding counts as pending before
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
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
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
