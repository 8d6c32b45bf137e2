/*
 * Declares the typed view references for the fragment_my_collects layout and the static ways to
 * obtain them. Every factory ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_my_collects. The overloads without a component argument fill in
 * DataBindingUtil's default component. A concrete subclass supplies the six views to the
 * constructor, which only stores them.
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

public abstract class FragmentMyCollectsBinding extends ViewDataBinding {
  @NonNull
  public final CardView addPlaylistLayout;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTv;

  public FragmentMyCollectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addPlaylistLayout, FrameLayout backBtn, LottieAnimationView hearderView,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, TextView titleTv) {
    // _localFieldCount tells the base class how many observable fields to watch, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlaylistLayout = addPlaylistLayout;
    this.backBtn = backBtn;
    this.hearderView = hearderView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  public static FragmentMyCollectsBinding bind(@NonNull View view) {
    // The view must come from fragment_my_collects, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCollectsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyCollectsBinding)bind(component, view, R.layout.fragment_my_collects);
  }

  @NonNull
  public static FragmentMyCollectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as inflating with no parent and attachToRoot false, as the last overload
    // shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyCollectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated views, and with attachToRoot true the
    // inflated views are also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCollectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyCollectsBinding)inflateInternal(inflater, R.layout.fragment_my_collects, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyCollectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return (FragmentMyCollectsBinding)inflateInternal(inflater, R.layout.fragment_my_collects, null, false, component);
  }
}
