/*
 * Gives typed access to the two views of the house native banner layout: the root container and
 * the app icon. Static methods either inflate R.layout.sdk_native_banner_ad_view or bind to an
 * existing root of it. The overloads without a component take DataBindingUtil's default and
 * forward. The component overloads call the base class's inflateInternal or bind and cast to this
 * type.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

/**
 * Typed handle for R.layout.sdk_native_banner_ad_view, the house native banner.
 */
public abstract class SdkNativeBannerAdViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout LLMainContint;

  @NonNull
  public final ImageView imgAppIcon;

  /**
   * Both views are stored as given; _localFieldCount goes to the base class for its observer
   * bookkeeping.
   */
  public SdkNativeBannerAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLMainContint, ImageView imgAppIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLMainContint = LLMainContint;
    this.imgAppIcon = imgAppIcon;
  }

  @NonNull
  public static SdkNativeBannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkNativeBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkNativeBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id given to inflateInternal is this binding's own.
    return (SdkNativeBannerAdViewBinding)inflateInternal(inflater, R.layout.sdk_native_banner_ad_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkNativeBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller must place the root in a container.
    return (SdkNativeBannerAdViewBinding)inflateInternal(inflater, R.layout.sdk_native_banner_ad_view, null, false, component);
  }

  public static SdkNativeBannerAdViewBinding bind(@NonNull View view) {
    // Does not inflate; it wraps a view that is already the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkNativeBannerAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found or built for the view is narrowed here. That only works for the root of
    // sdk_native_banner_ad_view.
    return (SdkNativeBannerAdViewBinding)bind(component, view, R.layout.sdk_native_banner_ad_view);
  }
}
