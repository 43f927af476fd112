/*
 * Exposes the views of R.layout.sdk_interstitial as public final fields. It also provides static
 * entry points that either inflate that layout or bind an existing view tree. The inflate
 * overloads that take no component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those call inflateInternal, and bind(View, Object) calls the framework's
 * bind with the same layout id. The framework then builds the concrete subclass, which finds each
 * view and passes all 31 views to the constructor, so every field is set once and never changes.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;
import com.sdk.ads.circularimageview.CircleImage;

/**
 * Abstract, so callers get instances only from inflate or bind; the subclass supplies the rebind
 * logic.
 */
public abstract class SdkInterstitialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout FLFullVideo;

  @NonNull
  public final ConstraintLayout FlBottom;

  @NonNull
  public final FrameLayout FlImage;

  @NonNull
  public final ConstraintLayout FlSemi;

  @NonNull
  public final CardView ImgClose;

  @NonNull
  public final ConstraintLayout LLBotom;

  @NonNull
  public final LinearLayout LLTop;

  @NonNull
  public final FrameLayout closeCard;

  @NonNull
  public final LinearLayout conTop;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgButtom;

  @NonNull
  public final ImageView imgButtom1;

  @NonNull
  public final ImageView imgGradient;

  /**
   * This is the only field typed as CircleImage rather than a platform widget, so code that treats
   * it as a plain ImageView must go through that class.
   */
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

  @NonNull
  public final ProgressBar progressBarCircle;

  /**
   * The subclass fills this field from the id rating_bar. Likewise tvTimer comes from tv_timer and
   * txtInstall from txt_install, so a field name does not always match its id spelling.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView txtAppDesc;

  @NonNull
  public final TextView txtAppDesc1;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtInstall;

  @NonNull
  public final TextView txtRatings;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final VideoView videoView1;

  /**
   * Parameters arrive in a fixed order that the subclass's casts must follow exactly.
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields can be tracked;
   * the subclass passes 0.
   */
  public SdkInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout FLFullVideo, ConstraintLayout FlBottom, FrameLayout FlImage,
      ConstraintLayout FlSemi, CardView ImgClose, ConstraintLayout LLBotom, LinearLayout LLTop,
      FrameLayout closeCard, LinearLayout conTop, ImageView imageView2, ImageView imgButtom,
      ImageView imgButtom1, ImageView imgGradient, CircleImage imgInstall, ImageView imgInstall1,
      ImageView imgLogo, ImageView imgPlay, LinearLayout llText, ProgressBar progressBarCircle,
      RatingBar ratingBar, RelativeLayout rlClose, RelativeLayout rlVideo, TextView textView,
      TextView tvTimer, TextView txtAppDesc, TextView txtAppDesc1, TextView txtAppName,
      TextView txtInstall, TextView txtRatings, VideoView videoView, VideoView videoView1) {
    // The base constructor must run first. The assignments below then store each view exactly as
    // passed, and nothing is null-checked despite the @NonNull fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.FLFullVideo = FLFullVideo;
    this.FlBottom = FlBottom;
    this.FlImage = FlImage;
    this.FlSemi = FlSemi;
    this.ImgClose = ImgClose;
    this.LLBotom = LLBotom;
    this.LLTop = LLTop;
    this.closeCard = closeCard;
    this.conTop = conTop;
    this.imageView2 = imageView2;
    this.imgButtom = imgButtom;
    this.imgButtom1 = imgButtom1;
    this.imgGradient = imgGradient;
    this.imgInstall = imgInstall;
    this.imgInstall1 = imgInstall1;
    this.imgLogo = imgLogo;
    this.imgPlay = imgPlay;
    this.llText = llText;
    this.progressBarCircle = progressBarCircle;
    this.ratingBar = ratingBar;
    this.rlClose = rlClose;
    this.rlVideo = rlVideo;
    this.textView = textView;
    this.tvTimer = tvTimer;
    this.txtAppDesc = txtAppDesc;
    this.txtAppDesc1 = txtAppDesc1;
    this.txtAppName = txtAppName;
    this.txtInstall = txtInstall;
    this.txtRatings = txtRatings;
    this.videoView = videoView;
    this.videoView1 = videoView1;
  }

  @NonNull
  public static SdkInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil, then follows the same path as
    // the (inflater, component) overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. attachToRoot follows the
    // LayoutInflater rule: when true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sdk_interstitial and returns the binding the framework
    // creates for that layout, typed here as this class.
    return ViewDataBinding.<SdkInterstitialBinding>inflateInternal(inflater, R.layout.sdk_interstitial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the new tree has no parent when returned, and the caller
    // must add it to a container.
    return ViewDataBinding.<SdkInterstitialBinding>inflateInternal(inflater, R.layout.sdk_interstitial, null, false, component);
  }

  public static SdkInterstitialBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkInterstitialBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's bind returns a ViewDataBinding for the given layout id, so the cast relies
    // on that binding having been built for R.layout.sdk_interstitial.
    return (SdkInterstitialBinding)bind(component, view, R.layout.sdk_interstitial);
  }
}
