/*
 * Binds one interstitial layout. At construction it walks the inflated view tree once with
 * mapBindings and fills a 32-slot array: slot 0 holds the root and the id table assigns 31 more
 * slots. It casts each slot to its widget type and passes them to the superclass constructor in
 * that constructor's parameter order. No expression writes to any view, so rebinding only tracks
 * one dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sdk.ads.R;

public class SdkInterstitial3BindingImpl extends SdkInterstitial3Binding  {

    /**
     * Null means mapBindings resolves no included sub-layouts, so every slot is a plain view found
     * by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Numbering starts at 1 because slot
        // 0 is the root. Every index must stay below the 32 passed to mapBindings, so adding a
        // view here also means raising that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.FLFullVideo, 1);
        sViewsWithIds.put(R.id.videoView1, 2);
        sViewsWithIds.put(R.id.conTop, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.rlClose, 5);
        sViewsWithIds.put(R.id.progressBarCircle, 6);
        sViewsWithIds.put(R.id.tv_timer, 7);
        sViewsWithIds.put(R.id.ImgClose, 8);
        sViewsWithIds.put(R.id.FlSemi, 9);
        sViewsWithIds.put(R.id.LLTop, 10);
        sViewsWithIds.put(R.id.closeCard, 11);
        sViewsWithIds.put(R.id.imgLogo, 12);
        sViewsWithIds.put(R.id.llText, 13);
        sViewsWithIds.put(R.id.txtAppName, 14);
        sViewsWithIds.put(R.id.txtAppDesc, 15);
        sViewsWithIds.put(R.id.imgPlay, 16);
        sViewsWithIds.put(R.id.rating_bar, 17);
        sViewsWithIds.put(R.id.txtRatings, 18);
        sViewsWithIds.put(R.id.rlVideo, 19);
        sViewsWithIds.put(R.id.videoView, 20);
        sViewsWithIds.put(R.id.imgButtom1, 21);
        sViewsWithIds.put(R.id.FlImage, 22);
        sViewsWithIds.put(R.id.imgButtom, 23);
        sViewsWithIds.put(R.id.FlBottom, 24);
        sViewsWithIds.put(R.id.imgGradient, 25);
        sViewsWithIds.put(R.id.LLBotom, 26);
        sViewsWithIds.put(R.id.txtAppDesc1, 27);
        sViewsWithIds.put(R.id.imgInstall, 28);
        sViewsWithIds.put(R.id.imgInstall1, 29);
        sViewsWithIds.put(R.id.imageView2, 30);
        sViewsWithIds.put(R.id.txt_install, 31);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The framework creates the binding through this public constructor. The count 32 is the root
     * plus the 31 ids in the table.
     */
    public SdkInterstitial3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private SdkInterstitial3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by index, and the order follows the superclass parameters,
        // not the slot numbers. For example, the second argument is slot 24, which the table fills
        // from R.id.FlBottom. A wrong index passes a different view or fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (com.sdk.ads.circularimageview.CircleImage) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RatingBar) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.VideoView) bindings[20]
            , (android.widget.VideoView) bindings[2]
            );
        // The root is always slot 0. Its tag is cleared once mapping is done, and setRootTag then
        // records this binding on the root view so that later lookups on that view find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag is set and the first rebind is requested before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flag with its single bit instead of ORing, because the
                // binding has no other bits to keep.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings for later instead of running it inline, so repeated
        // invalidations fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads the flag under the same lock the writers take. It returns true from
        // construction until the first executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing, so setting a variable never changes
        // a view or the dirty flag.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observable is registered and no change
        // can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. No view property is computed or written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
