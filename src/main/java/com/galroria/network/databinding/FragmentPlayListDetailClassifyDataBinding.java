/*
 * Holds typed references to the views of the fragment_play_list_detail_classify_data layout: a
 * LottieAnimationView, a SmartRefreshLayout, a RecyclerView and a no-data LinearLayout with its
 * TextView. The static bind and inflate overloads without a component argument fetch
 * DataBindingUtil's default component and pass it on to the deprecated overloads. Those overloads
 * give this layout's id to ViewDataBinding, which inflates or attaches and returns a binding of
 * this type. The final view fields are set once, by a subclass constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentPlayListDetailClassifyDataBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The five views are stored in the order given, so a subclass must pass them in this parameter
   * order or fields will hold the wrong views.
   */
  public FragmentPlayListDetailClassifyDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView hearderView, LinearLayout noDataLayout,
      TextView noDataTv, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hearderView = hearderView;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentPlayListDetailClassifyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayListDetailClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayListDetailClassifyDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this detail layout, whose id is passed so the
    // base class can resolve the matching binding.
    return (FragmentPlayListDetailClassifyDataBinding)bind(component, view, R.layout.fragment_play_list_detail_classify_data);
  }

  @Deprecated
  @NonNull
  public static FragmentPlayListDetailClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, and when it is false root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentPlayListDetailClassifyDataBinding>inflateInternal(inflater, R.layout.fragment_play_list_detail_classify_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayListDetailClassifyDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayListDetailClassifyDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view comes back unattached and without parent-derived layout
    // parameters, and the caller places it.
    return ViewDataBinding.<FragmentPlayListDetailClassifyDataBinding>inflateInternal(inflater, R.layout.fragment_play_list_detail_classify_data, null, false, component);
  }
}
