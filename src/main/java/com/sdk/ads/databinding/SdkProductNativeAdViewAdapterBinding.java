/*
 * Gives callers a typed reference to the list row's image view and static factories that build it.
 * Each overload reaches the library's inflate or bind with this one layout id, and the concrete
 * binding it creates is returned cast to this type. Overloads without a component argument use the
 * library's default component.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

/**
 * Typed handle for R.layout.sdk_product_native_ad_view_adapter, a row of the product ad list.
 */
public abstract class SdkProductNativeAdViewAdapterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  /**
   * The concrete subclass passes the view found under the image id, which is kept in the final
   * image field.
   */
  public SdkProductNativeAdViewAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * No parent is given, so the row's root gets no parent layout params at inflation.
   */
  @NonNull
  public static SdkProductNativeAdViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the parent as root with attachToRoot false gives the row the parent's layout params
   * without adding it.
   */
  @NonNull
  public static SdkProductNativeAdViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkProductNativeAdViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SdkProductNativeAdViewAdapterBinding)inflateInternal(inflater, R.layout.sdk_product_native_ad_view_adapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkProductNativeAdViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SdkProductNativeAdViewAdapterBinding)inflateInternal(inflater, R.layout.sdk_product_native_ad_view_adapter, null, false, component);
  }

  /**
   * Works only on the root view of this layout; another view makes the library's bind fail.
   */
  public static SdkProductNativeAdViewAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkProductNativeAdViewAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SdkProductNativeAdViewAdapterBinding)bind(component, view, R.layout.sdk_product_native_ad_view_adapter);
  }
}
