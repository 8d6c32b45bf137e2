/*
 * Holds eleven final references into a fragment_main_ai_role layout and offers static factories
 * that inflate or attach a binding for it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass such as FragmentMainAiRoleBindingImpl sets
 * every field once, through the constructor, from views looked up by id.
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
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * This binding covers layout fragment_main_ai_role, which is used through DataBindingUtil.
 */
public abstract class FragmentMainAiRoleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addMoreRoleBtn;

  @NonNull
  public final TextView aiRoleTitle;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final LinearLayout historyTitleLayout;

  /**
   * One of two RecyclerView fields: this one is the view with id indicator_view, while the other,
   * recylerView, has id recyler_view.
   */
  @NonNull
  public final RecyclerView indicatorView;

  @NonNull
  public final FrameLayout leftArrowBtn;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rightArrowBtn;

  @NonNull
  public final FrameLayout settingsBtn;

  @NonNull
  public final UltraViewPager ultraViewpager;

  /**
   * Each view argument lands in the field of the same name by position only. Four FrameLayout
   * arguments and two RecyclerView arguments share a type, so a caller that swaps two of them
   * still compiles but binds the wrong views.
   */
  public FragmentMainAiRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout addMoreRoleBtn, TextView aiRoleTitle, LottieAnimationView hearderView, LinearLayout historyTitleLayout, RecyclerView indicatorView, FrameLayout leftArrowBtn, RecyclerView recylerView, SmartRefreshLayout refreshLayout, FrameLayout rightArrowBtn, FrameLayout settingsBtn, UltraViewPager ultraViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreRoleBtn = addMoreRoleBtn;
    this.aiRoleTitle = aiRoleTitle;
    this.hearderView = hearderView;
    this.historyTitleLayout = historyTitleLayout;
    this.indicatorView = indicatorView;
    this.leftArrowBtn = leftArrowBtn;
    this.recylerView = recylerView;
    this.refreshLayout = refreshLayout;
    this.rightArrowBtn = rightArrowBtn;
    this.settingsBtn = settingsBtn;
    this.ultraViewpager = ultraViewpager;
  }

  @NonNull
  public static FragmentMainAiRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view from the fragment_main_ai_role layout id through inflateInternal; root may
    // be null, and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<FragmentMainAiRoleBinding>inflateInternal(inflater, R.layout.fragment_main_ai_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainAiRoleBinding>inflateInternal(inflater, R.layout.fragment_main_ai_role, null, false, component);
  }

  public static FragmentMainAiRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainAiRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (FragmentMainAiRoleBinding)bind(component, view, R.layout.fragment_main_ai_role);
  }
}
