/*
 * Exposes the back button, SlidingTabLayout and ViewPager of activity_compatible_model as final
 * fields. The Impl sets each of them once through the constructor. Inflate overloads without a
 * component use DataBindingUtil's default component and end in inflateInternal for this layout.
 * bind wraps an already inflated view in the same way.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.galroria.network.R;

/**
 * This binding covers layout activity_compatible_model, which is used through DataBindingUtil.
 */
public abstract class ActivityCompatibleModelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The argument order must match the Impl's slots: backBtn, tabLayout and viewPager come from
   * bindings[1], [2] and [3].
   */
  public ActivityCompatibleModelBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCompatibleModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompatibleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompatibleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when one is given; with attachToRoot false, the caller adds the view.
    return ViewDataBinding.<ActivityCompatibleModelBinding>inflateInternal(inflater, R.layout.activity_compatible_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCompatibleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root's layout params, and the caller
    // attaches the view.
    return ViewDataBinding.<ActivityCompatibleModelBinding>inflateInternal(inflater, R.layout.activity_compatible_model, null, false, component);
  }

  public static ActivityCompatibleModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompatibleModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_compatible_model.
    return (ActivityCompatibleModelBinding)bind(component, view, R.layout.activity_compatible_model);
  }
}
