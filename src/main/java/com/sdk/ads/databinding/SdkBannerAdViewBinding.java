/*
 * Declares the view handles for the sdk_banner_ad_view layout and the static factories that create
 * or look up its binding. The inflate overloads funnel into inflateInternal with that layout id,
 * using DataBindingUtil's default component when none is passed, and the bind overloads look up
 * the binding for a view already inflated from that layout. Each result is cast to this type.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

import androidx.databinding.DataBindingUtil;

public abstract class SdkBannerAdViewBinding extends ViewDataBinding {

  /**
   * SdkBannerAdViewBindingImpl passes the root view, slot 0, here.
   */
  @NonNull
  public final LinearLayout LLMainContint;

  @NonNull
  public final ImageView imgAppIcon;

  /**
   * _localFieldCount goes straight to ViewDataBinding; SdkBannerAdViewBindingImpl passes 0.
   */
  public SdkBannerAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLMainContint, ImageView imgAppIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLMainContint = LLMainContint;
    this.imgAppIcon = imgAppIcon;
  }

  @NonNull
  public static SdkBannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is also added to root.
    return (SdkBannerAdViewBinding)inflateInternal(inflater, R.layout.sdk_banner_ad_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a standalone tree.
    return (SdkBannerAdViewBinding)inflateInternal(inflater, R.layout.sdk_banner_ad_view, null, false, component);
  }

  public static SdkBannerAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkBannerAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's three-argument bind with the layout id, then casts.
    return (SdkBannerAdViewBinding)bind(component, view, R.layout.sdk_banner_ad_view);
  }
}
