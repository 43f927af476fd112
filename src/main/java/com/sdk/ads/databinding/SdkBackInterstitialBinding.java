/*
 * Gives typed, final references to the nine views of the back-press interstitial layout, plus
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Every inflate and bind overload funnels into the base class's inflateInternal or bind with
 * R.layout.sdk_back_interstitial. When the caller supplies no component, the default binding
 * component is passed. The constructor receives views that were already found, so callers read
 * them without any findViewById.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

/**
 * Typed handle for R.layout.sdk_back_interstitial, the back-press house ad.
 */
public abstract class SdkBackInterstitialBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout FlImage;

  @NonNull
  public final ConstraintLayout FlSemi;

  @NonNull
  public final LinearLayout LLTop;

  @NonNull
  public final FrameLayout closeCard;

  @NonNull
  public final ImageView imgButtom;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtTag;

  /**
   * _localFieldCount goes to the base class as the number of observable fields it tracks. The
   * views are stored exactly as passed, so a caller must supply them in this parameter order.
   */
  public SdkBackInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout FlImage, ConstraintLayout FlSemi, LinearLayout LLTop, FrameLayout closeCard,
      ImageView imgButtom, ImageView imgLogo, LinearLayout llText, TextView txtAppName,
      TextView txtTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FlImage = FlImage;
    this.FlSemi = FlSemi;
    this.LLTop = LLTop;
    this.closeCard = closeCard;
    this.imgButtom = imgButtom;
    this.imgLogo = imgLogo;
    this.llText = llText;
    this.txtAppName = txtAppName;
    this.txtTag = txtTag;
  }

  @NonNull
  public static SdkBackInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the process-wide default component and defers to the two-argument overload. That
    // overload inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkBackInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules. With attachToRoot true, the new tree is added to root. With
    // false, root only supplies layout parameters. A null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkBackInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast holds
    // because the layout id passed is this binding's own.
    return (SdkBackInterstitialBinding)inflateInternal(inflater, R.layout.sdk_back_interstitial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkBackInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return (SdkBackInterstitialBinding)inflateInternal(inflater, R.layout.sdk_back_interstitial, null, false, component);
  }

  public static SdkBackInterstitialBinding bind(@NonNull View view) {
    // Does not inflate anything. It builds or looks up the binding for a view that is already the
    // root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkBackInterstitialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sdk_back_interstitial. A binding for any other layout would not
    // pass this cast.
    return (SdkBackInterstitialBinding)bind(component, view, R.layout.sdk_back_interstitial);
  }
}

