/*
 * A data-binding class for the ads_am_activity_native_ads_temp layout, holding the layout's two
 * template cards, two native TemplateViews and two banner frames as fields. Every inflate overload
 * ends in inflateInternal with that layout id, and every bind overload ends in ViewDataBinding's
 * bind, each casting the result to this type. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.adsCode.TemplateView;
import com.sdk.ads.R;

/**
 * Typed handle for R.layout.ads_am_activity_native_ads_temp, the Google native/banner template that AllCommonAds fills.
 */
public abstract class AdsAmActivityNativeAdsTempBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardLargeTemplate;

  @NonNull
  public final CardView cardSmallTemplate;

  @NonNull
  public final FrameLayout largeBannerContainer;

  @NonNull
  public final TemplateView myTemplateLarge;

  @NonNull
  public final TemplateView myTemplateSmall;

  @NonNull
  public final FrameLayout rectangleContainer;

  /**
   * The views arrive already found, so the fields are final and hold their views for the binding's
   * whole life.
   */
  public AdsAmActivityNativeAdsTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardLargeTemplate, CardView cardSmallTemplate, FrameLayout largeBannerContainer,
      TemplateView myTemplateLarge, TemplateView myTemplateSmall, FrameLayout rectangleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLargeTemplate = cardLargeTemplate;
    this.cardSmallTemplate = cardSmallTemplate;
    this.largeBannerContainer = largeBannerContainer;
    this.myTemplateLarge = myTemplateLarge;
    this.myTemplateSmall = myTemplateSmall;
    this.rectangleContainer = rectangleContainer;
  }

  @NonNull
  public static AdsAmActivityNativeAdsTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdsAmActivityNativeAdsTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsAmActivityNativeAdsTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root, as with
    // LayoutInflater.
    return (AdsAmActivityNativeAdsTempBinding)inflateInternal(inflater, R.layout.ads_am_activity_native_ads_temp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdsAmActivityNativeAdsTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view comes back detached and no parent's layout params are
    // applied.
    return (AdsAmActivityNativeAdsTempBinding)inflateInternal(inflater, R.layout.ads_am_activity_native_ads_temp, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout instead of inflating a new one.
   */
  public static AdsAmActivityNativeAdsTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsAmActivityNativeAdsTempBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdsAmActivityNativeAdsTempBinding)bind(component, view, R.layout.ads_am_activity_native_ads_temp);
  }
}
