/*
 * Holds four final references into a fragment_local_play_list_data layout and offers static
 * factories that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. The overloads with no component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass such as FragmentLocalPlayListDataBindingImpl
 * fills the fields once, through the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * This binding covers layout fragment_local_play_list_data, which is used through DataBindingUtil.
 */
public abstract class FragmentLocalPlayListDataBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view arguments are positional and are stored as given, so a subclass must pass them in
   * this exact order. _localFieldCount goes to ViewDataBinding, and the Impl subclass passes 0.
   */
  public FragmentLocalPlayListDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView hearderView, LinearLayout noDataLayout, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hearderView = hearderView;
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentLocalPlayListDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false to inflateInternal, so the new view is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocalPlayListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocalPlayListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalPlayListDataBinding>inflateInternal(inflater, R.layout.fragment_local_play_list_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLocalPlayListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalPlayListDataBinding>inflateInternal(inflater, R.layout.fragment_local_play_list_data, null, false, component);
  }

  public static FragmentLocalPlayListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalPlayListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the library returns a binding for this layout id, so the view
    // should be the root of an inflated fragment_local_play_list_data.
    return (FragmentLocalPlayListDataBinding)bind(component, view, R.layout.fragment_local_play_list_data);
  }
}
