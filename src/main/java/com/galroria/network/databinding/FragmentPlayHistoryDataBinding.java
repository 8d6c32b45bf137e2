/*
 * Holds final, non-null references to the fourteen views of the fragment_play_history_data layout:
 * the SmartRefreshLayout root, a RecyclerView, a LottieAnimationView, a StickyHeadContainer, the
 * terraceType image and text views with their RelativeLayout, and the no-data LinearLayout with
 * its images and text. The static inflate and bind factories all resolve through
 * R.layout.fragment_play_history_data to FragmentPlayHistoryDataBindingImpl. That class finds each
 * view by id and hands them all to the constructor here in one call.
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

public abstract class FragmentPlayHistoryDataBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  /**
   * The layout has two separate no-data images, noDataImg and noFmDataImg, held as distinct
   * ImageView fields.
   */
  @NonNull
  public final ImageView noFmDataImg;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The subclass fills this field from slot 0, so for this binding it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Its type is the project's StickyHeadContainer, and the field name matches its id
   * sticky_head_containere.
   */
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
   * Parameters come in alphabetical order of field name, not in layout order; the subclass passes
   * each slot by position, so both lists must stay aligned when a view is added or removed.
   */
  public FragmentPlayHistoryDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView hearderView, ImageView noDataImg,
      LinearLayout noDataLayout, TextView noDataTv, ImageView noFmDataImg,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout,
      StickyHeadContainer stickyHeadContainere, TextView terraceTypeActionTv,
      ImageView terraceTypeImg, RelativeLayout terraceTypeLayout, ImageView terraceTypeLeftImg,
      ImageView terraceTypeRightImg, TextView terraceTypeTv) {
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

  @NonNull
  public static FragmentPlayHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and otherwise matches the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // provides layout params.
    return ViewDataBinding.<FragmentPlayHistoryDataBinding>inflateInternal(inflater, R.layout.fragment_play_history_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, so the caller must attach
    // binding.getRoot() itself.
    return ViewDataBinding.<FragmentPlayHistoryDataBinding>inflateInternal(inflater, R.layout.fragment_play_history_data, null, false, component);
  }

  public static FragmentPlayHistoryDataBinding bind(@NonNull View view) {
    // Uses the default component so the call has the same effect as the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayHistoryDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for fragment_play_history_data, and the cast holds
    // because that class extends this one.
    return (FragmentPlayHistoryDataBinding)bind(component, view, R.layout.fragment_play_history_data);
  }
}
