/*
 * Exposes the six views of the house native ad layout that carries a Lottie animation, as final
 * fields. Its static methods either inflate R.layout.sdk_native_ad_view_lottie or bind to an
 * existing root of it. Overloads without a component fetch DataBindingUtil's default and forward.
 * The component-taking overloads end in the base class's inflateInternal or bind and cast the
 * result. The constructor only records views that were already looked up.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.ads.R;

/**
 * Typed handle for R.layout.sdk_native_ad_view_lottie, the house native ad with a Lottie animation.
 */
public abstract class SdkNativeAdViewLottieBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout LLMainContint;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView shortDesc;

  @NonNull
  public final TextView txtAppName;

  /**
   * Each view argument lands unchanged in the matching final field; _localFieldCount is handed to
   * the base class for observable-field tracking.
   */
  public SdkNativeAdViewLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLMainContint, ImageView imgAppIcon, LottieAnimationView lottieAnimationView,
      RatingBar ratingBar, TextView shortDesc, TextView txtAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLMainContint = LLMainContint;
    this.imgAppIcon = imgAppIcon;
    this.lottieAnimationView = lottieAnimationView;
    this.ratingBar = ratingBar;
    this.shortDesc = shortDesc;
    this.txtAppName = txtAppName;
  }

  @NonNull
  public static SdkNativeAdViewLottieBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkNativeAdViewLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is added to
    // root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkNativeAdViewLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Safe to cast because inflateInternal is given this binding's own layout id.
    return (SdkNativeAdViewLottieBinding)inflateInternal(inflater, R.layout.sdk_native_ad_view_lottie, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkNativeAdViewLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so adding the root to a container is left to
    // the caller.
    return (SdkNativeAdViewLottieBinding)inflateInternal(inflater, R.layout.sdk_native_ad_view_lottie, null, false, component);
  }

  public static SdkNativeAdViewLottieBinding bind(@NonNull View view) {
    // For a view tree that already exists; no inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkNativeAdViewLottieBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sdk_native_ad_view_lottie for the binding returned to be this
    // type.
    return (SdkNativeAdViewLottieBinding)bind(component, view, R.layout.sdk_native_ad_view_lottie);
  }
}
