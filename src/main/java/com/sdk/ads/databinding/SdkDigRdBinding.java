/*
 * Declares handles for the down TextView and imageView ImageView of the sdk_dig_rd layout, plus
 * static factories that inflate it or bind an existing tree to it. The inflate overloads go
 * through inflateInternal with the layout id, using DataBindingUtil's default component when none
 * is passed, and the bind overloads look up the binding of an already inflated view. Each result
 * is cast to this type.
 */
package com.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sdk.ads.R;

import androidx.databinding.DataBindingUtil;

public abstract class SdkDigRdBinding extends ViewDataBinding {

  /**
   * SdkDigRdBindingImpl fills this from slot 1.
   */
  @NonNull
  public final TextView down;

  /**
   * SdkDigRdBindingImpl fills this from slot 2.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; SdkDigRdBindingImpl passes 0.
   */
  public SdkDigRdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView down, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.imageView = imageView;
  }

  @NonNull
  public static SdkDigRdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkDigRdBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkDigRdBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the view is also added to root.
    return (SdkDigRdBinding)inflateInternal(inflater, R.layout.sdk_dig_rd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SdkDigRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, not attached: a standalone tree.
    return (SdkDigRdBinding)inflateInternal(inflater, R.layout.sdk_dig_rd, null, false, component);
  }

  public static SdkDigRdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkDigRdBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's three-argument bind with this layout id and casts.
    return (SdkDigRdBinding)bind(component, view, R.layout.sdk_dig_rd);
  }
}
