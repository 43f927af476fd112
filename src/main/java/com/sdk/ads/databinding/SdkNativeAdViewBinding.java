/*
 * Exposes the eight views of the house native ad layout as final fields. It also offers static
 * ways to obtain them, either by inflating R.layout.sdk_native_ad_view or by binding a view that
 * already holds it. The convenience overloads pick up DataBindingUtil's default component and
 * forward to the overloads that take a component. Those overloads reach the base class's
 * inflateInternal or bind and cast the result to this type.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

/**
 * Typed handle for R.layout.sdk_native_ad_view, the house native ad.
 */
public abstract class SdkNativeAdViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout LLMainContint;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgBanner1;

  @NonNull
  public final VideoView imgVideo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView shortDesc;

  @NonNull
  public final TextView txtAppName;

  /**
   * Stores each view argument unchanged into its final field; _localFieldCount is forwarded for
   * the base class's observer bookkeeping.
   */
  public SdkNativeAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLMainContint, ImageView imgAppIcon, ImageView imgBanner, ImageView imgBanner1,
      VideoView imgVideo, RatingBar ratingBar, TextView shortDesc, TextView txtAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLMainContint = LLMainContint;
    this.imgAppIcon = imgAppIcon;
    this.imgBanner = imgBanner;
    this.imgBanner1 = imgBanner1;
    this.imgVideo = imgVideo;
    this.ratingBar = ratingBar;
    this.shortDesc = shortDesc;
    this.txtAppName = txtAppName;
  }

  @NonNull
  public static SdkNativeAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component-taking overload with the default component, inflating without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments pass straight through to inflation. Passing attachToRoot
    // true with a null root is not meaningful to LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is sound because inflateInternal is asked for this class's own layout id.
    return (SdkNativeAdViewBinding)inflateInternal(inflater, R.layout.sdk_native_ad_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached and without
    // container layout parameters.
    return (SdkNativeAdViewBinding)inflateInternal(inflater, R.layout.sdk_native_ad_view, null, false, component);
  }

  public static SdkNativeAdViewBinding bind(@NonNull View view) {
    // Use this form when the view tree already exists. The view passed must be the root of
    // sdk_native_ad_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkNativeAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the existing view, then narrows it to this type.
    return (SdkNativeAdViewBinding)bind(component, view, R.layout.sdk_native_ad_view);
  }
}
