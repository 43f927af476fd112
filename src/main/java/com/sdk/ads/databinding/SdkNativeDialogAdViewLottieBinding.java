/*
 * Exposes the five views of the house dialog ad layout that uses a Lottie animation: a close card,
 * the animation, a progress circle, a close container and a timer. Static methods either inflate
 * R.layout.sdk_native_dialog_ad_view_lottie or bind to an existing root of it. Overloads without a
 * component use DataBindingUtil's default and forward. Those overloads end in the base class's
 * inflateInternal or bind, and the result is cast to this type.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.ads.R;

/**
 * Typed handle for R.layout.sdk_native_dialog_ad_view_lottie, the house dialog ad with a Lottie animation.
 */
public abstract class SdkNativeDialogAdViewLottieBinding extends ViewDataBinding {

  @NonNull
  public final CardView ImgClose;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvTimer;

  /**
   * Each view is stored unchanged in its final field; _localFieldCount is passed on for the base
   * class's observable-field tracking.
   */
  public SdkNativeDialogAdViewLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView ImgClose, LottieAnimationView lottieAnimationView, ProgressBar progressBarCircle,
      RelativeLayout rlClose, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgClose = ImgClose;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBarCircle = progressBarCircle;
    this.rlClose = rlClose;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static SdkNativeDialogAdViewLottieBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkNativeDialogAdViewLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. When false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkNativeDialogAdViewLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is asked for this binding's own layout id.
    return (SdkNativeDialogAdViewLottieBinding)inflateInternal(inflater, R.layout.sdk_native_dialog_ad_view_lottie, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkNativeDialogAdViewLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so placing the root in a container is the caller's step.
    return (SdkNativeDialogAdViewLottieBinding)inflateInternal(inflater, R.layout.sdk_native_dialog_ad_view_lottie, null, false, component);
  }

  public static SdkNativeDialogAdViewLottieBinding bind(@NonNull View view) {
    // For an existing view tree; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkNativeDialogAdViewLottieBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root of sdk_native_dialog_ad_view_lottie yields a binding of this type, so the cast
    // succeeds only for such a view.
    return (SdkNativeDialogAdViewLottieBinding)bind(component, view, R.layout.sdk_native_dialog_ad_view_lottie);
  }
}
