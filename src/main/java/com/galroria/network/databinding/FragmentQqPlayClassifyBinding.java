/*
 * Exposes five views of the play-classify layout as final fields, with static factories that
 * inflate the layout or bind an existing view of it. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload passes R.layout.fragment_qq_play_classify to ViewDataBinding. A subclass supplies the
 * views through the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;

/**
 * Every field is final and non-null, so the views are fixed for the life of the binding.
 */
public abstract class FragmentQqPlayClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views the subclass resolved and hands the local field count to ViewDataBinding
   * unchanged.
   */
  public FragmentQqPlayClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, ImageView moreImg, TabLayout tabLayout,
      TextView titleTv, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.moreImg = moreImg;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentQqPlayClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is only looked up here and forwarded, so behaviour matches calling the
    // four-argument overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQqPlayClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqPlayClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout ID into root, attaching only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<FragmentQqPlayClassifyBinding>inflateInternal(inflater, R.layout.fragment_qq_play_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQqPlayClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view detached and without parent layout params.
    return ViewDataBinding.<FragmentQqPlayClassifyBinding>inflateInternal(inflater, R.layout.fragment_qq_play_classify, null, false, component);
  }

  public static FragmentQqPlayClassifyBinding bind(@NonNull View view) {
    // Routes to the deprecated overload with the default component, keeping one code path for
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQqPlayClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from this layout. The base bind call looks the binding up by
    // that layout ID.
    return (FragmentQqPlayClassifyBinding)bind(component, view, R.layout.fragment_qq_play_classify);
  }
}
