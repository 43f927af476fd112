/*
 * Holds typed references to the seven views with ids in the caller video preview layout. The
 * constructor sets each field once, from views the implementation class found in the inflated
 * tree. Every inflate overload ends in inflateInternal with this layout id, and every bind
 * overload ends in the base bind. Overloads that take no component use the default one.
 */
package com.melbetra.callername.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melbetra.callername.R;

/**
 * Typed handle for R.layout.activity_preview_new, the caller video preview. The root is kept by
 * the implementation.
 */
public abstract class ActivityPreviewNewBinding extends ViewDataBinding {

  /**
   * Non-null final references: each view exists for the binding's whole life, so callers can use
   * them without checks.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSetCaller;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgVibration;

  @NonNull
  public final LinearLayout noVideoLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  public ActivityPreviewNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnClose, TextView btnSetCaller, ImageView imgFlash,
      ImageView imgVibration, LinearLayout noVideoLayout, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSetCaller = btnSetCaller;
    this.imgFlash = imgFlash;
    this.imgVibration = imgVibration;
    this.noVideoLayout = noVideoLayout;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityPreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; DashboardPreviewActivity gets its binding from
    // DataBindingUtil.setContentView instead.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * the layout parameters.
   */
  @NonNull
  public static ActivityPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout resource is bound to this class.
    return (ActivityPreviewNewBinding)inflateInternal(inflater, R.layout.activity_preview_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout attributes on the layout's root element get no parameters
    // until the view is added somewhere.
    return (ActivityPreviewNewBinding)inflateInternal(inflater, R.layout.activity_preview_new, null, false, component);
  }

  /**
   * Binds to views already in the tree instead of inflating new ones.
   */
  public static ActivityPreviewNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated activity_preview_new.
    return (ActivityPreviewNewBinding)bind(component, view, R.layout.activity_preview_new);
  }
}
