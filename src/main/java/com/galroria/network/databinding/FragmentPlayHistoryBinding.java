/*
 * Gives typed, non-null handles on the three views of the fragment_play_history layout (a
 * FrameLayout, a TabLayout and a ViewPager), plus static factories that either inflate that layout
 * or attach to a root that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_play_history, and that call
 * builds the concrete FragmentPlayHistoryBindingImpl. That subclass looks the views up and passes
 * them into the constructor here.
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

import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;

public abstract class FragmentPlayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are stored once in final fields, so a binding never switches to another view tree
   * after it is built.
   */
  public FragmentPlayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers without one take the same
    // path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params; with
    // attachToRoot true, the inflated view is also added to it.
    return ViewDataBinding.<FragmentPlayHistoryBinding>inflateInternal(inflater, R.layout.fragment_play_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached and gets no parent layout params, so the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentPlayHistoryBinding>inflateInternal(inflater, R.layout.fragment_play_history, null, false, component);
  }

  public static FragmentPlayHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding class, and the cast holds because that class
    // extends this one.
    return (FragmentPlayHistoryBinding)bind(component, view, R.layout.fragment_play_history);
  }
}
