/*
 * Holds typed references to the five views of the fragment_wyy_podcast_list_detail_classify_data
 * layout: a Lottie animation view, an empty-state layout with its text, a list, and the refresh
 * container around it. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads end in the inherited bind lookup. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The view fields are final and set once by
 * the constructor, which the generated subclass calls with the views it found in the inflated
 * tree.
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

/**
 * This binding covers layout fragment_wyy_podcast_list_detail_classify_data, which is used through DataBindingUtil.
 */
public abstract class FragmentWyyPodcastListDetailClassifyDataBinding extends ViewDataBinding {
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
   * _localFieldCount is forwarded to ViewDataBinding. The Impl subclass passes 0 because the
   * layout observes nothing, and each view argument is stored unchanged.
   */
  public FragmentWyyPodcastListDetailClassifyDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView hearderView, LinearLayout noDataLayout, TextView noDataTv, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hearderView = hearderView;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentWyyPodcastListDetailClassifyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWyyPodcastListDetailClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWyyPodcastListDetailClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed to this
    // class by the type argument.
    return ViewDataBinding.<FragmentWyyPodcastListDetailClassifyDataBinding>inflateInternal(inflater, R.layout.fragment_wyy_podcast_list_detail_classify_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWyyPodcastListDetailClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWyyPodcastListDetailClassifyDataBinding>inflateInternal(inflater, R.layout.fragment_wyy_podcast_list_detail_classify_data, null, false, component);
  }

  public static FragmentWyyPodcastListDetailClassifyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWyyPodcastListDetailClassifyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) builds the binding for a view already inflated from this
    // layout, and the result is cast to this type.
    return (FragmentWyyPodcastListDetailClassifyDataBinding)bind(component, view, R.layout.fragment_wyy_podcast_list_detail_classify_data);
  }
}
