/*
 * Concrete binding for R.layout.sdk_interstitial_lottie. The constructor maps the inflated tree
 * once into 28 slots with mapBindings, where slot 0 is the root and 27 ids map to slots 1 to 27.
 * It then casts each slot into SdkInterstitialLottieBinding's constructor in that constructor's
 * parameter order. The dirty flag is the only rebind state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it, all under the lock on this
 * object.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sdk.ads.R;

public class SdkInterstitialLottieBindingImpl extends SdkInterstitialLottieBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 27, with 0 left for the root. The highest index, 27, must
        // stay below the 28 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.FLFullVideo, 1);
        sViewsWithIds.put(R.id.lottieAnimationView1, 2);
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
        sViewsWithIds.put(R.id.imgPlay, 15);
        sViewsWithIds.put(R.id.rating_bar, 16);
        sViewsWithIds.put(R.id.txtRatings, 17);
        sViewsWithIds.put(R.id.LLCardLottie, 18);
        sViewsWithIds.put(R.id.lottieAnimationView, 19);
        sViewsWithIds.put(R.id.FlBottom, 20);
        sViewsWithIds.put(R.id.imgGradient, 21);
        sViewsWithIds.put(R.id.LLBotom, 22);
        sViewsWithIds.put(R.id.txtAppDesc, 23);
        sViewsWithIds.put(R.id.imgInstall, 24);
        sViewsWithIds.put(R.id.imgInstall1, 25);
        sViewsWithIds.put(R.id.imageView2, 26);
        sViewsWithIds.put(R.id.txt_install, 27);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SdkInterstitialLottieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The framework uses this constructor. 28 slots cover the root plus the 27 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SdkInterstitialLottieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, LLCardLottie takes slot 18
        // and lottieAnimationView1 takes slot 2. A wrong index either throws ClassCastException or
        // hands over a different view of the same type.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (com.sdk.ads.circularimageview.CircleImage) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RatingBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            );
        // The root is slot 0. Its tag is cleared after mapping, then setRootTag stores this
        // binding on it for later lookups from that view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with the one bit in use.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later. Calls made before it runs still lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is accepted and nothing is stored, since the pass reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, because the super call passed 0, so this always
        // returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the flag is the whole pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
