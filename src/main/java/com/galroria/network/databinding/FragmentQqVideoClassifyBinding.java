/*
 * Holds final, non-null references to the views of R.layout.fragment_qq_video_classify, along with
 * the static methods that produce them. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads reach
 * ViewDataBinding.bind for a view that already exists. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies all thirteen views once,
 * through the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentQqVideoClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView floatingCloseBtn;

  /**
   * This is a LottieAnimationView rather than an ImageView, and its layout id is hearder_view.
   */
  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final TextView newTv;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final LinearLayout projectionBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout videoPlayingFloatingLayout;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views are taken positionally, so
   * callers must pass them in exactly this order, because two of the same type swapped would
   * compile but hold the wrong view.
   */
  public FragmentQqVideoClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, LinearLayout contentLayout, ImageView floatingCloseBtn,
      LottieAnimationView hearderView, TextView hotTv, TextView newTv, LinearLayout noDataLayout,
      TextView noDataTv, LinearLayout projectionBtn, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TabLayout tabLayout,
      FrameLayout videoPlayingFloatingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.contentLayout = contentLayout;
    this.floatingCloseBtn = floatingCloseBtn;
    this.hearderView = hearderView;
    this.hotTv = hotTv;
    this.newTv = newTv;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.projectionBtn = projectionBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.videoPlayingFloatingLayout = videoPlayingFloatingLayout;
  }

  @NonNull
  public static FragmentQqVideoClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the one-argument component overload does the
    // work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQqVideoClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, layout params are resolved against it, and attachToRoot true also
    // adds the inflated root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQqVideoClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated for callers, yet both non-deprecated inflate overloads route through one of these
    // two component variants.
    return ViewDataBinding.<FragmentQqVideoClassifyBinding>inflateInternal(inflater, R.layout.fragment_qq_video_classify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQqVideoClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent variant, reached from the one-argument inflate.
    return ViewDataBinding.<FragmentQqVideoClassifyBinding>inflateInternal(inflater, R.layout.fragment_qq_video_classify, null, false, component);
  }

  public static FragmentQqVideoClassifyBinding bind(@NonNull View view) {
    // Builds the binding over an already inflated view, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQqVideoClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the runtime builds, which is why the cast to this
    // type holds.
    return (FragmentQqVideoClassifyBinding)bind(component, view, R.layout.fragment_qq_video_classify);
  }
}
