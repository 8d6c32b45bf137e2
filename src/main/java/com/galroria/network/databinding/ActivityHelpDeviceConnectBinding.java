/*
 * Exposes the three views of activity_help_device_connect as public final fields and offers
 * inflate and bind factories for that layout. The short overloads fill in DataBindingUtil's
 * default component and delegate to the longer ones. The longer ones call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_help_device_connect. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding and stores the views.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * This binding covers layout activity_help_device_connect, which is used through DataBindingUtil.
 */
public abstract class ActivityHelpDeviceConnectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final LinearLayout networkLayout;

  /**
   * Views arrive in the order the subclass reads them from its slots 1 to 3: backBtn,
   * connectLayout, networkLayout.
   */
  public ActivityHelpDeviceConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, LinearLayout connectLayout, LinearLayout networkLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.connectLayout = connectLayout;
    this.networkLayout = networkLayout;
  }

  @NonNull
  public static ActivityHelpDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // unattached; with true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpDeviceConnectBinding>inflateInternal(inflater, R.layout.activity_help_device_connect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHelpDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpDeviceConnectBinding>inflateInternal(inflater, R.layout.activity_help_device_connect, null, false, component);
  }

  public static ActivityHelpDeviceConnectBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpDeviceConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHelpDeviceConnectBinding)bind(component, view, R.layout.activity_help_device_connect);
  }
}
