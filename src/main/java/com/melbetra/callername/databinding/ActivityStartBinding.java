/*
 * Typed references to the home layout's views: four TextView buttons, an ImageView, the drawer
 * ListView, a title TextView and the DrawerLayout. The constructor sets each field once, from
 * views the implementation found. inflate overloads go through inflateInternal with this layout,
 * and bind overloads go through the base bind. Overloads without a component use the default one.
 */
package com.melbetra.callername.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melbetra.callername.R;

/**
 * Typed handle for R.layout.activity_start, the home screen with its drawer. Each public field is a
 * view with an id, fixed when the binding is built.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {

  /**
   * All fields are non-null and fixed, so code can use them without checks for the binding's whole
   * life.
   */
  @NonNull
  public final TextView btnAllOption;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnShare;

  /**
   * Unlike the other fields, this is the layout's root rather than a child found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgDrawer;

  /**
   * The field name differs from the view id left_drawer; the implementation maps that id to this
   * field.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount is the count of observed fields; the implementation passes 0.
   */
  public ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAllOption, TextView btnPrivacy, TextView btnRate, TextView btnShare,
      DrawerLayout drawerLayout, ImageView imgDrawer, ListView leftDrawer, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllOption = btnAllOption;
    this.btnPrivacy = btnPrivacy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.drawerLayout = drawerLayout;
    this.imgDrawer = imgDrawer;
    this.leftDrawer = leftDrawer;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; StartActivity gets its binding from DataBindingUtil.setContentView
    // instead.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout resource is bound to this class.
    return (ActivityStartBinding)inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout attributes of the root element get no parameters at this point.
    return (ActivityStartBinding)inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  /**
   * Wraps an existing view tree without inflating anything.
   */
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated activity_start.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
