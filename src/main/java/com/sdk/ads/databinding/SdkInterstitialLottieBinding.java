/*
 * Exposes the views of R.layout.sdk_interstitial_lottie as public final fields, including two
 * LottieAnimationView instances. It offers the same inflate and bind entry points as the other
 * interstitial bindings. The default-component overloads fetch DataBindingUtil's default component
 * and forward to the deprecated overloads, and those reach inflateInternal or the framework's bind
 * with this layout id. The framework builds the concrete subclass, which passes the 27 views to
 * the constructor in a fixed order, so the fields are set once and stay fixed for the binding's
 * life.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.ads.R;
import com.sdk.ads.circularimageview.CircleImage;

/**
 * Instances come only from inflate or bind, because the concrete subclass holds the rebind logic.
 */
public abstract class SdkInterstitialLottieBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout FLFullVideo;

  @NonNull
  public final ConstraintLayout FlBottom;

  @NonNull
  public final ConstraintLayout FlSemi;

  @NonNull
  public final CardView ImgClose;

  @NonNull
  public final ConstraintLayout LLBotom;

  /**
   * This frame is taken from R.id.LLCardLottie. Despite the LL prefix it is a FrameLayout, so
   * layout code must not cast it to LinearLayout.
   */
  @NonNull
  public final FrameLayout LLCardLottie;

  @NonNull
  public final LinearLayout LLTop;

  @NonNull
  public final FrameLayout closeCard;

  @NonNull
  public final LinearLayout conTop;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgGradient;

  @NonNull
  public final CircleImage imgInstall;

  @NonNull
  public final ImageView imgInstall1;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llText;

  /**
   * Both animation fields are Lottie views. lottieAnimationView comes from slot 19 and
   * lottieAnimationView1 from slot 2 in the subclass, so the suffix does not follow tree order.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LottieAnimationView lottieAnimationView1;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView txtAppDesc;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtInstall;

  @NonNull
  public final TextView txtRatings;

  /**
   * The parameter order must match the subclass's casts exactly. _localFieldCount sets how many
   * observable fields ViewDataBinding can track, and the subclass passes 0.
   */
  public SdkInterstitialLottieBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout FLFullVideo, ConstraintLayout FlBottom,
      ConstraintLayout FlSemi, CardView ImgClose, ConstraintLayout LLBotom,
      FrameLayout LLCardLottie, LinearLayout LLTop, FrameLayout closeCard, LinearLayout conTop,
      ImageView imageView2, ImageView imgGradient, CircleImage imgInstall, ImageView imgInstall1,
      ImageView imgLogo, ImageView imgPlay, LinearLayout llText, LottieAnimationView lottieAnimationView,
      LottieAnimationView lottieAnimationView1, ProgressBar progressBarCircle, RatingBar ratingBar,
      RelativeLayout rlClose, TextView textView, TextView tvTimer, TextView txtAppDesc,
      TextView txtAppName, TextView txtInstall, TextView txtRatings) {
    // The base constructor runs before the fields are stored. Each view is kept as passed, with no
    // null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.FLFullVideo = FLFullVideo;
    this.FlBottom = FlBottom;
    this.FlSemi = FlSemi;
    this.ImgClose = ImgClose;
    this.LLBotom = LLBotom;
    this.LLCardLottie = LLCardLottie;
    this.LLTop = LLTop;
    this.closeCard = closeCard;
    this.conTop = conTop;
    this.imageView2 = imageView2;
    this.imgGradient = imgGradient;
    this.imgInstall = imgInstall;
    this.imgInstall1 = imgInstall1;
    this.imgLogo = imgLogo;
    this.imgPlay = imgPlay;
    this.llText = llText;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieAnimationView1 = lottieAnimationView1;
    this.progressBarCircle = progressBarCircle;
    this.ratingBar = ratingBar;
    this.rlClose = rlClose;
    this.textView = textView;
    this.tvTimer = tvTimer;
    this.txtAppDesc = txtAppDesc;
    this.txtAppName = txtAppName;
    this.txtInstall = txtInstall;
    this.txtRatings = txtRatings;
  }

  @NonNull
  public static SdkInterstitialLottieBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, then takes the same path as the (inflater, component)
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkInterstitialLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. As with LayoutInflater, attachToRoot true adds the
    // inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkInterstitialLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sdk_interstitial_lottie and returns the binding the
    // framework builds for it, typed as this class.
    return ViewDataBinding.<SdkInterstitialLottieBinding>inflateInternal(inflater, R.layout.sdk_interstitial_lottie, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkInterstitialLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a container.
    return ViewDataBinding.<SdkInterstitialLottieBinding>inflateInternal(inflater, R.layout.sdk_interstitial_lottie, null, false, component);
  }

  public static SdkInterstitialLottieBinding bind(@NonNull View view) {
    // Binds an already inflated tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkInterstitialLottieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework returning a binding built for
    // R.layout.sdk_interstitial_lottie.
    return (SdkInterstitialLottieBinding)bind(component, view, R.layout.sdk_interstitial_lottie);
  }
}
