/*
 * Exposes the six views of R.layout.fragment_vison_video as final fields and offers static
 * factories that inflate that layout or bind an existing view to it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on. As a result, every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.galroria.network.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentVisonVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTv;

  public FragmentVisonVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, LottieAnimationView hearderView, LinearLayout moreBtn,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, TextView titleTv) {
    // The binding component, root and observed-field count go to ViewDataBinding first; the views
    // are stored only afterwards and are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.hearderView = hearderView;
    this.moreBtn = moreBtn;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentVisonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVisonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent, because null and false are fixed here.
    return ViewDataBinding.<FragmentVisonVideoBinding>inflateInternal(inflater, R.layout.fragment_vison_video, null, false, component);
  }

  @NonNull
  public static FragmentVisonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVisonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Although deprecated, this overload is still what the overload without a component calls.
    // root supplies the layout params and, if attachToRoot is true, also serves as the container.
    return ViewDataBinding.<FragmentVisonVideoBinding>inflateInternal(inflater, R.layout.fragment_vison_video, root, attachToRoot, component);
  }

  public static FragmentVisonVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisonVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for the view, and the result is
    // cast to this type.
    return (FragmentVisonVideoBinding)bind(component, view, R.layout.fragment_vison_video);
  }
}
