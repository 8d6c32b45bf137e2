/*
 * Binds R.layout.fragment_vision_advance_setting_select and exposes six of its views as public
 * final fields: a FrameLayout, a CardView, a LottieAnimationView, a RecyclerView, a
 * SmartRefreshLayout and a TextView. A subclass supplies these views through the constructor. The
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated ones. Those hand the layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentVisionAdvanceSettingSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final CardView customBtn;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores each argument in the field of the same name, so a subclass must pass its views in this
   * order. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public FragmentVisionAdvanceSettingSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, CardView customBtn,
      LottieAnimationView hearderView, RecyclerView recyclerview, SmartRefreshLayout refreshLayout,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.customBtn = customBtn;
    this.hearderView = hearderView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentVisionAdvanceSettingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVisionAdvanceSettingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVisionAdvanceSettingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
    // informs the root's layout params.
    return ViewDataBinding.<FragmentVisionAdvanceSettingSelectBinding>inflateInternal(inflater, R.layout.fragment_vision_advance_setting_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVisionAdvanceSettingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false, so the returned root view has no parent until the caller
    // adds it to one.
    return ViewDataBinding.<FragmentVisionAdvanceSettingSelectBinding>inflateInternal(inflater, R.layout.fragment_vision_advance_setting_select, null, false, component);
  }

  public static FragmentVisionAdvanceSettingSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisionAdvanceSettingSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // R.layout.fragment_vision_advance_setting_select.
    return (FragmentVisionAdvanceSettingSelectBinding)bind(component, view, R.layout.fragment_vision_advance_setting_select);
  }
}
