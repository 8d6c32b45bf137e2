/*
 * Abstract binding for activity_device_voice_setting that exposes fourteen views. Three groups of
 * container, text and image views (fix, left and right) sit beside the title, back and padding
 * views and the root LinearLayout. The static inflate and bind factories find the layout by its
 * resource id and fall back on the library's default component. The concrete subclass supplies
 * every view through the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityDeviceVoiceSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView fixImg;

  @NonNull
  public final RelativeLayout fixLayout;

  @NonNull
  public final TextView fixTv;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final View paddingLayout;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout titleInerLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters are in alphabetical field order, so the subclass must pass its slots in that order,
   * e.g. fixImg before fixLayout before fixTv.
   */
  public ActivityDeviceVoiceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, ImageView fixImg, RelativeLayout fixLayout,
      TextView fixTv, ImageView leftImg, RelativeLayout leftLayout, TextView leftTv,
      View paddingLayout, ImageView rightImg, RelativeLayout rightLayout, TextView rightTv,
      LinearLayout rootLayout, RelativeLayout titleInerLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.fixImg = fixImg;
    this.fixLayout = fixLayout;
    this.fixTv = fixTv;
    this.leftImg = leftImg;
    this.leftLayout = leftLayout;
    this.leftTv = leftTv;
    this.paddingLayout = paddingLayout;
    this.rightImg = rightImg;
    this.rightLayout = rightLayout;
    this.rightTv = rightTv;
    // The root is a public field here, so the subclass reaches it through this field and keeps no
    // copy of its own.
    this.rootLayout = rootLayout;
    this.titleInerLayout = titleInerLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityDeviceVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null if none was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds getRoot() to a container where one is needed.
    return (ActivityDeviceVoiceSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_device_voice_setting, null, false, component);
  }

  @NonNull
  public static ActivityDeviceVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies the layout params, and attachToRoot decides whether the
    // views are added to it.
    return (ActivityDeviceVoiceSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_device_voice_setting, root, attachToRoot, component);
  }

  public static ActivityDeviceVoiceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceVoiceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view of this layout; the cast needs that binding to be of
    // this type.
    return (ActivityDeviceVoiceSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_device_voice_setting);
  }
}
