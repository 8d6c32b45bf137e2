/*
 * Holds typed references to the two views of the fragment_wyy_rank_detail layout: a back button
 * container and a list. Each inflate overload reaches ViewDataBinding.inflateInternal with this
 * layout id, and each bind overload reaches the inherited bind lookup. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The fields are final and filled once by the
 * constructor, which the generated subclass calls with views found in the inflated tree.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

/**
 * This binding covers layout fragment_wyy_rank_detail, which is used through DataBindingUtil.
 */
public abstract class FragmentWyyRankDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The Impl subclass passes 0 local fields, since nothing in this layout is observed.
   */
  public FragmentWyyRankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentWyyRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWyyRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWyyRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot true, the new view is added
    // to root.
    return ViewDataBinding.<FragmentWyyRankDetailBinding>inflateInternal(inflater, R.layout.fragment_wyy_rank_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWyyRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWyyRankDetailBinding>inflateInternal(inflater, R.layout.fragment_wyy_rank_detail, null, false, component);
  }

  public static FragmentWyyRankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWyyRankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-id lookup is cast to this type.
    return (FragmentWyyRankDetailBinding)bind(component, view, R.layout.fragment_wyy_rank_detail);
  }
}
