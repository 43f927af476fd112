/*
 * Holds final references to the eight views of the house dialog ad layout: close controls, a
 * countdown, a progress circle, images and a video view. Static entry points either inflate
 * R.layout.sdk_native_dialog_ad_view or bind a view that is already its root. Calls without a
 * component get DataBindingUtil's default and forward to the component overloads. Those reach the
 * base class's inflateInternal or bind and cast the result. The root itself is not among these
 * fields.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

/**
 * Typed handle for R.layout.sdk_native_dialog_ad_view, the house dialog ad.
 */
public abstract class SdkNativeDialogAdViewBinding extends ViewDataBinding {

  @NonNull
  public final CardView ImgClose;

  @NonNull
  public final FrameLayout LLCard;

  @NonNull
  public final ImageView NativeAdsInterstitalLayout;

  @NonNull
  public final ImageView NativeAdsInterstitalLayout1;

  @NonNull
  public final VideoView imgVideo;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvTimer;

  /**
   * Views are stored exactly as passed, in this parameter order; _localFieldCount is forwarded for
   * observable-field tracking in the base class.
   */
  public SdkNativeDialogAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView ImgClose, FrameLayout LLCard, ImageView NativeAdsInterstitalLayout,
      ImageView NativeAdsInterstitalLayout1, VideoView imgVideo, ProgressBar progressBarCircle,
      RelativeLayout rlClose, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgClose = ImgClose;
    this.LLCard = LLCard;
    this.NativeAdsInterstitalLayout = NativeAdsInterstitalLayout;
    this.NativeAdsInterstitalLayout1 = NativeAdsInterstitalLayout1;
    this.imgVideo = imgVideo;
    this.progressBarCircle = progressBarCircle;
    this.rlClose = rlClose;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static SdkNativeDialogAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkNativeDialogAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: add the tree to root when true, otherwise
    // borrow root's layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkNativeDialogAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is sound because inflateInternal receives this binding's own layout id.
    return (SdkNativeDialogAdViewBinding)inflateInternal(inflater, R.layout.sdk_native_dialog_ad_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkNativeDialogAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller decides where the returned root goes.
    return (SdkNativeDialogAdViewBinding)inflateInternal(inflater, R.layout.sdk_native_dialog_ad_view, null, false, component);
  }

  public static SdkNativeDialogAdViewBinding bind(@NonNull View view) {
    // Wraps an already-inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkNativeDialogAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of sdk_native_dialog_ad_view for the result to have this type.
    return (SdkNativeDialogAdViewBinding)bind(component, view, R.layout.sdk_native_dialog_ad_view);
  }
}
