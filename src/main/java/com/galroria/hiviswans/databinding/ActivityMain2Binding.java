/*
 * Gives typed access to six views of the activity_main_2 layout, including a ViewPager and a
 * TabLayout, stored once at construction in final fields. The inflate overloads create a fresh
 * tree from the layout, and the bind overloads wrap an existing one. Each fills in the default
 * component when none is given.
 */
package com.galroria.hiviswans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galroria.hiviswans.R;
import com.google.android.material.tabs.TabLayout;

/**
 * This binding covers layout activity_main_2, which is used through DataBindingUtil.
 */
public abstract class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final FrameLayout deviceBtn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments must arrive in the declared order, because each one is stored straight into the
   * field at the same position.
   */
  public ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, FrameLayout deviceBtn, LinearLayout mainLayout, ViewPager mainViewpager, TabLayout tabLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.deviceBtn = deviceBtn;
    this.mainLayout = mainLayout;
    this.mainViewpager = mainViewpager;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates a new tree and returns a new binding on every call, so repeated calls give separate
    // view trees.
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main_2, null, false, component);
  }

  /**
   * Returns the binding already tied to an existing activity_main_2 root view, or creates one if
   * the view has none.
   */
  public static ActivityMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for this view having been made from activity_main_2.
    return (ActivityMain2Binding)bind(component, view, R.layout.activity_main_2);
  }
}
