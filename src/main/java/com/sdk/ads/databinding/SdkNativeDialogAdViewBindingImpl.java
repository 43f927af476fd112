/*
 * Binds the house dialog ad layout. mapBindings fills nine slots: the root FrameLayout in 0 and
 * eight id-bearing views in 1 to 8. The private constructor reorders these for the base class and
 * keeps the root in a private field, because the base class has no field for it. The layout has no
 * variables, so a dirty flag, set at creation and by invalidateAll and cleared by executeBindings,
 * is all the state there is.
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
 * Binding for R.layout.sdk_native_dialog_ad_view. It has no variables, so its only work is to look
 * up the views with ids once, when it is built.
 */
public class SdkNativeDialogAdViewBindingImpl extends SdkNativeDialogAdViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots are array positions. R.id.tv_timer gets slot 3 and becomes tvTimer.
        // NativeAdsInterstitalLayout1 gets slot 7, ahead of NativeAdsInterstitalLayout at 8.
        sViewsWithIds.put(R.id.rlClose, 1);
        sViewsWithIds.put(R.id.progressBarCircle, 2);
        sViewsWithIds.put(R.id.tv_timer, 3);
        sViewsWithIds.put(R.id.ImgClose, 4);
        sViewsWithIds.put(R.id.LLCard, 5);
        sViewsWithIds.put(R.id.imgVideo, 6);
        sViewsWithIds.put(R.id.NativeAdsInterstitalLayout1, 7);
        sViewsWithIds.put(R.id.NativeAdsInterstitalLayout, 8);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SdkNativeDialogAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root at 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SdkNativeDialogAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views arrive as slots 4, 5, 8, 7, 6, 2, 1, 3 to fit the base parameters. For example,
        // rlClose is in slot 1 but is the seventh argument. A mismatched view type at any id makes
        // its cast throw.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.VideoView) bindings[6]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // The root FrameLayout from slot 0 is kept here. Its plain tag is cleared before
        // setRootTag records this binding on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind as the last construction step.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial value of -1L is non-zero, so a new binding reports pending work until
            // executeBindings runs.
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
        // Returns true for any variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change notification never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so resetting the flag under the lock is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
