/*
 * Holds typed references to the fourteen views of the fragment_search_data layout and provides
 * static factories that inflate that layout or attach to an already inflated view. Overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads call ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_search_data and cast the result to this type. Each field is final and set once
 * in the constructor, so an instance stays tied to one inflated copy of the layout.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.galroria.network.customViews.StickyHeadContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract: the subclass in this document maps the layout and fills the fields through the
 * constructor.
 */
public abstract class FragmentSearchDataBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final ImageView noFmDataImg;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * In the subclass this field holds the layout's root view, not a child of it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StickyHeadContainer stickyHeadContainere;

  @NonNull
  public final TextView terraceTypeActionTv;

  @NonNull
  public final ImageView terraceTypeImg;

  @NonNull
  public final RelativeLayout terraceTypeLayout;

  @NonNull
  public final ImageView terraceTypeLeftImg;

  @NonNull
  public final ImageView terraceTypeRightImg;

  @NonNull
  public final TextView terraceTypeTv;

  /**
   * Stores each argument in its field without checking it. The subclass supplies them by position,
   * so swapping two parameters of the same type, such as noDataImg and noFmDataImg, would still
   * compile but point each field at the wrong view. _localFieldCount is forwarded to
   * ViewDataBinding as the number of tracked observable fields.
   */
  public FragmentSearchDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView hearderView, ImageView noDataImg, LinearLayout noDataLayout,
      TextView noDataTv, ImageView noFmDataImg, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, StickyHeadContainer stickyHeadContainere,
      TextView terraceTypeActionTv, ImageView terraceTypeImg, RelativeLayout terraceTypeLayout,
      ImageView terraceTypeLeftImg, ImageView terraceTypeRightImg, TextView terraceTypeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hearderView = hearderView;
    this.noDataImg = noDataImg;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.noFmDataImg = noFmDataImg;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.stickyHeadContainere = stickyHeadContainere;
    this.terraceTypeActionTv = terraceTypeActionTv;
    this.terraceTypeImg = terraceTypeImg;
    this.terraceTypeLayout = terraceTypeLayout;
    this.terraceTypeLeftImg = terraceTypeLeftImg;
    this.terraceTypeRightImg = terraceTypeRightImg;
    this.terraceTypeTv = terraceTypeTv;
  }

  /**
   * Attaches to a view that already contains this layout instead of inflating a new one.
   */
  public static FragmentSearchDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater ignores attachToRoot and leaves the new tree unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from fragment_search_data, whose layout id lets
    // the helper choose the matching binding class.
    return (FragmentSearchDataBinding)bind(component, view, R.layout.fragment_search_data);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSearchDataBinding)inflateInternal(inflater, R.layout.fragment_search_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the result is never attached, whatever container the caller
    // later uses.
    return (FragmentSearchDataBinding)inflateInternal(inflater, R.layout.fragment_search_data, null, false, component);
  }
}
