/*
 * Exposes four views of the private-recommend detail layout as final fields: a back FrameLayout, a
 * RecyclerView, a SmartRefreshLayout and a title TextView. It also has static helpers to inflate
 * or bind that layout. The shorter inflate and bind overloads supply DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass
 * R.layout.fragment_qq_private_recommend_detail to ViewDataBinding. A concrete subclass finds the
 * views and passes them through the constructor.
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

import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Callers reach the views through these fields instead of looking them up by ID.
 */
public abstract class FragmentQqPrivateRecommendDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RecyclerView playListview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * The arguments arrive already cast by the subclass. The local field count goes straight to
   * ViewDataBinding.
   */
  public FragmentQqPrivateRecommendDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, RecyclerView playListview,
      SmartRefreshLayout refreshLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.playListview = playListview;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentQqPrivateRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQqPrivateRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument deprecated overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqPrivateRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout ID, attaching to root only if attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<FragmentQqPrivateRecommendDetailBinding>inflateInternal(inflater, R.layout.fragment_qq_private_recommend_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQqPrivateRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned view has no parent and no layout params from one.
    return ViewDataBinding.<FragmentQqPrivateRecommendDetailBinding>inflateInternal(inflater, R.layout.fragment_qq_private_recommend_detail, null, false, component);
  }

  public static FragmentQqPrivateRecommendDetailBinding bind(@NonNull View view) {
    // Binding an existing view goes through the default component, the same way inflation does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQqPrivateRecommendDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout. The base bind resolves
    // the binding class from that layout ID.
    return (FragmentQqPrivateRecommendDetailBinding)bind(component, view, R.layout.fragment_qq_private_recommend_detail);
  }
}
