/*
 * Abstract binding for the activity_device_setting layout that holds typed references to seven of
 * its views and supplies static factories. The inflate overloads without a component pass the
 * library's default component on to the deprecated overloads, and those call inflateInternal with
 * this layout's resource id. bind wraps a view that has already been inflated. A concrete subclass
 * fills every field through the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final CardView addImg;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final View paddingLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout titleInerLayout;

  /**
   * Called by the subclass with views already found in the layout; _localFieldCount is how many
   * observable fields that subclass tracks.
   */
  public ActivityDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addImg, FrameLayout backBtn, LinearLayout noDataLayout, View paddingLayout,
      RecyclerView recyclerview, FrameLayout rootLayout, RelativeLayout titleInerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.backBtn = backBtn;
    this.noDataLayout = noDataLayout;
    this.paddingLayout = paddingLayout;
    this.recyclerview = recyclerview;
    this.rootLayout = rootLayout;
    this.titleInerLayout = titleInerLayout;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root joins no view group and gets no layout params
    // from a parent.
    return (ActivityDeviceSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_device_setting, null, false, component);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root; a non-null root also supplies
    // the layout params.
    return (ActivityDeviceSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_device_setting, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ActivityDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_device_setting; a binding of another type makes
    // it throw ClassCastException.
    return (ActivityDeviceSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_device_setting);
  }
}
