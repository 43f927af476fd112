/*
 * Declares the single view handle of the sdk_default_ads_container1 layout and the static
 * factories that inflate that layout or bind an existing tree to it. The inflate overloads route
 * through inflateInternal with the layout id, using DataBindingUtil's default component when none
 * is given, and the bind overloads resolve the binding of a view already inflated from that
 * layout. Every result is cast to this type.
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

public abstract class SdkDefaultAdsContainer1Binding extends ViewDataBinding {

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library; SdkDefaultAdsContainer1BindingImpl
   * fills it from slot 1, not the root.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; SdkDefaultAdsContainer1BindingImpl passes 0.
   */
  public SdkDefaultAdsContainer1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout shimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public static SdkDefaultAdsContainer1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkDefaultAdsContainer1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkDefaultAdsContainer1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is also added to root.
    return (SdkDefaultAdsContainer1Binding)inflateInternal(inflater, R.layout.sdk_default_ads_container1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkDefaultAdsContainer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: a detached tree.
    return (SdkDefaultAdsContainer1Binding)inflateInternal(inflater, R.layout.sdk_default_ads_container1, null, false, component);
  }

  public static SdkDefaultAdsContainer1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkDefaultAdsContainer1Binding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's three-argument bind with this layout id and casts the result.
    return (SdkDefaultAdsContainer1Binding)bind(component, view, R.layout.sdk_default_ads_container1);
  }
}
