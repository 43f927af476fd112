/*
 * Declares public handles for the thirty-one views of the sdk_interstitial3 layout and the static
 * factories that inflate that layout or bind an existing tree to it. Being abstract, it gets its
 * views from a subclass through the constructor, which stores each one in a final field, so the
 * handles cannot change once built. The inflate overloads route through inflateInternal with the
 * layout id, using DataBindingUtil's default component when none is passed, and the bind overloads
 * resolve the binding of a view already inflated from that layout. Every result is cast to this
 * type.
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
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;
import com.sdk.ads.circularimageview.CircleImage;

import androidx.databinding.DataBindingUtil;

public abstract class SdkInterstitial3Binding extends ViewDataBinding {

  @NonNull
  public final FrameLayout FLFullVideo;

  @NonNull
  public final ConstraintLayout FlBottom;

  @NonNull
  public final FrameLayout FlImage;

  @NonNull
  public final ConstraintLayout FlSemi;

  /**
   * Typed as CardView, not as an image view, so only CardView and View methods apply.
   */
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
   * Declared as CircleImage, unlike imgInstall1, which is a plain ImageView.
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

  /**
   * A ProgressBar held alongside tvTimer; any progress shown on it is set by callers.
   */
  @NonNull
  public final ProgressBar progressBarCircle;

  /**
   * A RatingBar; callers set its value directly, since no expression binds it.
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

  /**
   * Two separate VideoView handles, videoView and videoView1; each must be driven on its own.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final VideoView videoView1;

  /**
   * Takes all thirty-one views in a fixed order, so a subclass must pass them in that order; two
   * views of the same type in swapped positions compile but leave the fields pointing at the wrong
   * views.
   */
  public SdkInterstitial3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout FLFullVideo, ConstraintLayout FlBottom, FrameLayout FlImage,
      ConstraintLayout FlSemi, CardView ImgClose, ConstraintLayout LLBotom, LinearLayout LLTop,
      FrameLayout closeCard, LinearLayout conTop, ImageView imageView2, ImageView imgButtom,
      ImageView imgButtom1, ImageView imgGradient, CircleImage imgInstall, ImageView imgInstall1,
      ImageView imgLogo, ImageView imgPlay, LinearLayout llText, ProgressBar progressBarCircle,
      RatingBar ratingBar, RelativeLayout rlClose, RelativeLayout rlVideo, TextView textView,
      TextView tvTimer, TextView txtAppDesc, TextView txtAppDesc1, TextView txtAppName,
      TextView txtInstall, TextView txtRatings, VideoView videoView, VideoView videoView1) {
    // Must run before the assignments, as Java requires the super call first; _localFieldCount
    // passes through unchanged.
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
  public static SdkInterstitial3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkInterstitial3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkInterstitial3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is also added to root.
    return (SdkInterstitial3Binding)inflateInternal(inflater, R.layout.sdk_interstitial3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkInterstitial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a standalone tree.
    return (SdkInterstitial3Binding)inflateInternal(inflater, R.layout.sdk_interstitial3, null, false, component);
  }

  public static SdkInterstitial3Binding bind(@NonNull View view) {
    // Resolves with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkInterstitial3Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's three-argument bind with this layout id, then casts.
    return (SdkInterstitial3Binding)bind(component, view, R.layout.sdk_interstitial3);
  }
}
