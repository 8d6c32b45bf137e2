/*
 * Abstract binding for activity_edit_device_name that holds four views: the back and finish
 * FrameLayouts, a clear ImageView and the nickname EditText. The static inflate overloads inflate
 * that layout through inflateInternal. bind attaches to a view that already exists. The overloads
 * without a component pass the library's default one.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityEditDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final FrameLayout finishBtn;

  @NonNull
  public final EditText nicknameEdt;

  /**
   * The concrete subclass passes the views found in the layout, in this parameter order.
   */
  public ActivityEditDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, ImageView clearImg, FrameLayout finishBtn, EditText nicknameEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearImg = clearImg;
    this.finishBtn = finishBtn;
    this.nicknameEdt = nicknameEdt;
  }

  @NonNull
  public static ActivityEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the returned root has no parent yet.
    return (ActivityEditDeviceNameBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_edit_device_name, null, false, component);
  }

  @NonNull
  public static ActivityEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot true also adds the views to it.
    return (ActivityEditDeviceNameBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_edit_device_name, root, attachToRoot, component);
  }

  public static ActivityEditDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditDeviceNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to activity_edit_device_name; a binding of another type
    // throws ClassCastException.
    return (ActivityEditDeviceNameBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_device_name);
  }
}
