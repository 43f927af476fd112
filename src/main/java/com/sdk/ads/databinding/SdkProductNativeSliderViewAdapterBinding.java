/*
 * Offers a typed handle on the slider page's image view and static factories for the page. All of
 * them call the library's inflate or bind with this layout id and cast the concrete binding it
 * builds to this type. The deprecated forms take the binding component as a plain Object; the
 * others fill in the default one.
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
 * Typed handle for R.layout.sdk_product_native_slider_view_adapter, a page of the product ad slider.
 */
public abstract class SdkProductNativeSliderViewAdapterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  /**
   * The image argument is the view the subclass found under the image id, stored once in the final
   * field.
   */
  public SdkProductNativeSliderViewAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Inflated with no parent, the page root has no layout params from one yet.
   */
  @NonNull
  public static SdkProductNativeSliderViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the page to root at once; false only uses root for layout params.
   */
  @NonNull
  public static SdkProductNativeSliderViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkProductNativeSliderViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SdkProductNativeSliderViewAdapterBinding)inflateInternal(inflater, R.layout.sdk_product_native_slider_view_adapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkProductNativeSliderViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SdkProductNativeSliderViewAdapterBinding)inflateInternal(inflater, R.layout.sdk_product_native_slider_view_adapter, null, false, component);
  }

  /**
   * The view has to be this layout's root for the bind to succeed.
   */
  public static SdkProductNativeSliderViewAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkProductNativeSliderViewAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SdkProductNativeSliderViewAdapterBinding)bind(component, view, R.layout.sdk_product_native_slider_view_adapter);
  }
}
