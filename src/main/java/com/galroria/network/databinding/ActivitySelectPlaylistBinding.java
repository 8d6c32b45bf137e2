/*
 * Exposes the five views of the activity_select_playlist layout, including a LottieAnimationView
 * and a SmartRefreshLayout, as public final fields. Static factories inflate the layout or bind an
 * existing view. Every factory ends in ViewDataBinding using R.layout.activity_select_playlist;
 * the overloads without a component fill in DataBindingUtil's default one.
 * ActivitySelectPlaylistBindingImpl supplies the view instances through the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySelectPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Fields are set once here and never reassigned; _localFieldCount goes to ViewDataBinding, and
   * the subclass passes 0 for it.
   */
  public ActivitySelectPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, LottieAnimationView hearderView,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.hearderView = hearderView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivitySelectPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation to ViewDataBinding, so the returned object is the binding of the
    // layout's root.
    return ViewDataBinding.<ActivitySelectPlaylistBinding>inflateInternal(inflater, R.layout.activity_select_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with a null parent and attachToRoot false, so the caller must
    // add the root to a parent itself.
    return ViewDataBinding.<ActivitySelectPlaylistBinding>inflateInternal(inflater, R.layout.activity_select_playlist, null, false, component);
  }

  public static ActivitySelectPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this view and layout id.
    return (ActivitySelectPlaylistBinding)bind(component, view, R.layout.activity_select_playlist);
  }
}
