/*
 * Exposes three views of the rank detail layout as final fields: a back FrameLayout, a
 * RecyclerView and a title TextView. It also has static helpers to inflate or bind that layout.
 * The component-free overloads fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass R.layout.fragment_qq_rank_detail to ViewDataBinding. A concrete
 * subclass supplies the views through the constructor.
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

/**
 * The fields are final and non-null, so each binding always points at the same three views.
 */
public abstract class FragmentQqRankDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views resolved by the subclass. The local field count passes straight through to
   * ViewDataBinding.
   */
  public FragmentQqRankDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, RecyclerView recyclerView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentQqRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this and the four-argument overload inflate the same
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQqRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the rank detail layout into root, attaching only when attachToRoot
    // is true, and returns the typed binding.
    return ViewDataBinding.<FragmentQqRankDetailBinding>inflateInternal(inflater, R.layout.fragment_qq_rank_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQqRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give a detached view with no parent layout params.
    return ViewDataBinding.<FragmentQqRankDetailBinding>inflateInternal(inflater, R.layout.fragment_qq_rank_detail, null, false, component);
  }

  public static FragmentQqRankDetailBinding bind(@NonNull View view) {
    // Binds an existing view using the default component, matching the inflate helpers.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQqRankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the rank detail layout. The base bind looks the binding
    // up by that layout ID.
    return (FragmentQqRankDetailBinding)bind(component, view, R.layout.fragment_qq_rank_detail);
  }
}
