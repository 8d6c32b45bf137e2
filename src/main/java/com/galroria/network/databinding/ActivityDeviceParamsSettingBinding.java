/*
 * Gives typed, final access to the views of the activity_device_params_setting layout: the back
 * and title controls, several RelativeLayout rows, and the text and image views next to them. An
 * instance comes from one of two paths. The inflate overloads create the view tree from the layout
 * resource, and bind wraps a tree that already exists. Both paths pass the layout id to
 * ViewDataBinding, which creates the binding and hands the views to the constructor, where the
 * fields are set once.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * This binding covers layout activity_device_params_setting, which is used through DataBindingUtil.
 */
public abstract class ActivityDeviceParamsSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout networkLayout;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View paddingLayout;

  @NonNull
  public final RelativeLayout resetLayout;

  @NonNull
  public final ImageView rightImg1;

  /**
   * Unlike rightImg1 and rightImg3 to rightImg5, this is a CardView rather than an ImageView.
   */
  @NonNull
  public final CardView rightImg2;

  @NonNull
  public final ImageView rightImg3;

  @NonNull
  public final ImageView rightImg4;

  @NonNull
  public final ImageView rightImg5;

  @NonNull
  public final RelativeLayout titleInerLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updateTv;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final RelativeLayout voiceLayout;

  /**
   * Stores each view reference exactly as given, so callers must pass the views in this parameter
   * order. Because the fields are final, a swapped pair cannot be corrected later.
   * _localFieldCount goes to ViewDataBinding and sets how many observed fields it tracks.
   */
  public ActivityDeviceParamsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addImg, FrameLayout backBtn, RelativeLayout nameLayout, TextView nameTv, RelativeLayout networkLayout, View paddingLayout, RelativeLayout resetLayout, ImageView rightImg1, CardView rightImg2, ImageView rightImg3, ImageView rightImg4, ImageView rightImg5, RelativeLayout titleInerLayout, TextView titleTv, TextView updateTv, RelativeLayout versionLayout, TextView versionTv, RelativeLayout voiceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.backBtn = backBtn;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.networkLayout = networkLayout;
    this.paddingLayout = paddingLayout;
    this.resetLayout = resetLayout;
    this.rightImg1 = rightImg1;
    this.rightImg2 = rightImg2;
    this.rightImg3 = rightImg3;
    this.rightImg4 = rightImg4;
    this.rightImg5 = rightImg5;
    this.titleInerLayout = titleInerLayout;
    this.titleTv = titleTv;
    this.updateTv = updateTv;
    this.versionLayout = versionLayout;
    this.versionTv = versionTv;
    this.voiceLayout = voiceLayout;
  }

  /**
   * Uses the default component and a null parent, so the returned root is not attached to any view
   * group. The caller must add it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityDeviceParamsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout parameters. Both cases resolve the default component and go through the
   * four-argument form.
   */
  @NonNull
  public static ActivityDeviceParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here. The layout id given to inflateInternal decides which
   * view tree is built, so it must stay R.layout.activity_device_params_setting.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceParamsSettingBinding>inflateInternal(inflater, R.layout.activity_device_params_setting, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceParamsSettingBinding>inflateInternal(inflater, R.layout.activity_device_params_setting, null, false, component);
  }

  /**
   * Wraps a view already built from this layout, using the default component.
   */
  public static ActivityDeviceParamsSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to create for the view, and the result is
   * cast to this type.
   */
  @Deprecated
  public static ActivityDeviceParamsSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceParamsSettingBinding)bind(component, view, R.layout.activity_device_params_setting);
  }
}
