/*
 * Holds final references to the three views of the fragment_devices_compatible_model layout: a
 * Lottie animation view, a RecyclerView and a SmartRefreshLayout. Its static factories inflate
 * that layout or attach to an existing tree through ViewDataBinding, then cast the result to this
 * type. The cast holds only while the layout id resolves to a subclass of this class.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDevicesCompatibleModelBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views are passed in field order: animation view, RecyclerView, then refresh layout. A subclass
   * must keep that order.
   */
  public FragmentDevicesCompatibleModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView hearderView, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hearderView = hearderView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentDevicesCompatibleModelBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_devices_compatible_model.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDevicesCompatibleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent is used only for layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevicesCompatibleModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a FragmentDevicesCompatibleModelBinding
    // subclass.
    return (FragmentDevicesCompatibleModelBinding)bind(component, view, R.layout.fragment_devices_compatible_model);
  }

  @Deprecated
  @NonNull
  public static FragmentDevicesCompatibleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and binds the new tree in one call.
    return (FragmentDevicesCompatibleModelBinding)inflateInternal(inflater, R.layout.fragment_devices_compatible_model, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDevicesCompatibleModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevicesCompatibleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root and supply its layout
    // params.
    return (FragmentDevicesCompatibleModelBinding)inflateInternal(inflater, R.layout.fragment_devices_compatible_model, null, false, component);
  }
}
