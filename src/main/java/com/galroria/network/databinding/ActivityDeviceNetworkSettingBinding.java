/*
 * Exposes the back button and RecyclerView of activity_device_network_setting as final fields set
 * through the constructor. Inflate overloads without a component pass DataBindingUtil's default
 * component along and end in inflateInternal for this layout. bind casts the binding for an
 * existing view.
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
 * This binding covers layout activity_device_network_setting, which is used through DataBindingUtil.
 */
public abstract class ActivityDeviceNetworkSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * backBtn and recyclerview must arrive in this order; the Impl takes them from bindings[1] and
   * bindings[2].
   */
  public ActivityDeviceNetworkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityDeviceNetworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when one is given; attachToRoot decides whether the view is also added to
    // it.
    return ViewDataBinding.<ActivityDeviceNetworkSettingBinding>inflateInternal(inflater, R.layout.activity_device_network_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout params of a missing parent are not applied, and the caller must attach the
    // returned root.
    return ViewDataBinding.<ActivityDeviceNetworkSettingBinding>inflateInternal(inflater, R.layout.activity_device_network_setting, null, false, component);
  }

  public static ActivityDeviceNetworkSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceNetworkSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_device_network_setting.
    return (ActivityDeviceNetworkSettingBinding)bind(component, view, R.layout.activity_device_network_setting);
  }
}
