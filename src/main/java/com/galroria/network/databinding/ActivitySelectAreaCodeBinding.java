/*
 * Gives typed access to the three views of the area-code selection screen (a back button, a
 * ListView and a SideBar) and static factories for layout activity_select_area_code. The inflate
 * and bind overloads without a component add DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated component-taking forms, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;
import com.galroria.network.customViews.SideBar;

/**
 * This binding covers layout activity_select_area_code, which is used through DataBindingUtil.
 */
public abstract class ActivitySelectAreaCodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SideBar sideBar;

  /**
   * The three views arrive in this fixed order and are stored once in the final fields.
   */
  public ActivitySelectAreaCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, ListView listView, SideBar sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.listView = listView;
    this.sideBar = sideBar;
  }

  @NonNull
  public static ActivitySelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, which passes a null parent and attachToRoot false, so the root
    // is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_select_area_code and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivitySelectAreaCodeBinding>inflateInternal(inflater, R.layout.activity_select_area_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectAreaCodeBinding>inflateInternal(inflater, R.layout.activity_select_area_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_select_area_code instead of inflating again.
   */
  public static ActivitySelectAreaCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectAreaCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the binding for this layout id is an ActivitySelectAreaCodeBinding.
    return (ActivitySelectAreaCodeBinding)bind(component, view, R.layout.activity_select_area_code);
  }
}
