/*
 * Gives typed access to three views of the Wi-Fi device fragment layout (an empty-state container,
 * its TextView and a RecyclerView) with static factories for fragment_device_wifi_datas.
 * Component-free overloads insert DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * component-taking forms, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

import com.galroria.network.R;

/**
 * This binding covers layout fragment_device_wifi_datas, which is used through DataBindingUtil.
 */
public abstract class FragmentDeviceWifiDatasBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The three views are stored once in this order. noDataLayout and noDataTv have different types,
   * so a swap between them would not compile.
   */
  public FragmentDeviceWifiDatasBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout noDataLayout, TextView noDataTv, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentDeviceWifiDatasBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the root comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceWifiDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component. The parent and attachToRoot are forwarded as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceWifiDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_device_wifi_datas and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentDeviceWifiDatasBinding>inflateInternal(inflater, R.layout.fragment_device_wifi_datas, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceWifiDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentDeviceWifiDatasBinding>inflateInternal(inflater, R.layout.fragment_device_wifi_datas, null, false, component);
  }

  public static FragmentDeviceWifiDatasBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_device_wifi_datas.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceWifiDatasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for this layout id being a FragmentDeviceWifiDatasBinding.
    return (FragmentDeviceWifiDatasBinding)bind(component, view, R.layout.fragment_device_wifi_datas);
  }
}
