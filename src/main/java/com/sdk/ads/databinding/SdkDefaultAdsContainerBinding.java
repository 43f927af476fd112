/*
 * Declares the single view handle of the sdk_default_ads_container layout and the static factories
 * that inflate that layout or bind an existing tree to it. The inflate overloads route through
 * inflateInternal with the layout id, falling back to DataBindingUtil's default component, and the
 * bind overloads resolve the binding of a view already inflated from that layout. Every result is
 * cast to this type.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sdk.ads.R;

import androidx.databinding.DataBindingUtil;

public abstract class SdkDefaultAdsContainerBinding extends ViewDataBinding {

  /**
   * A Facebook Shimmer ShimmerFrameLayout; SdkDefaultAdsContainerBindingImpl fills it from slot 1,
   * not from the root.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; SdkDefaultAdsContainerBindingImpl passes
   * 0.
   */
  public SdkDefaultAdsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout shimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public static SdkDefaultAdsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkDefaultAdsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkDefaultAdsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is also added to root.
    return (SdkDefaultAdsContainerBinding)inflateInternal(inflater, R.layout.sdk_default_ads_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkDefaultAdsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a standalone tree.
    return (SdkDefaultAdsContainerBinding)inflateInternal(inflater, R.layout.sdk_default_ads_container, null, false, component);
  }

  public static SdkDefaultAdsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkDefaultAdsContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's three-argument bind with this layout id, then casts.
    return (SdkDefaultAdsContainerBinding)bind(component, view, R.layout.sdk_default_ads_container);
  }
}
