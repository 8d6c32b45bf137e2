/*
 * Inflates the setting_device_list_item layout, or wraps an existing view from it, and keeps its
 * relative root, a name text view and an image stored as rightImg2. Both inflate overloads route
 * through bind. bind resolves device_name_tv and then right_img2, and throws with the resource
 * name of the first one it cannot find.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout 'setting_device_list_item.xml'.
 */
public final class SettingDeviceListItemBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the item; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView rightImg2;

  private SettingDeviceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull ImageView rightImg2) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.rightImg2 = rightImg2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; when
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only two lookups run; a missing device_name_tv breaks out at once with id set to it, while a
    // found device_name_tv and missing right_img2 leaves id at right_img2.
    missingId: {
      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.right_img2;
      ImageView rightImg2 = ViewBindings.findChildViewById(rootView, id);
      if (rightImg2 == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout, or this cast throws ClassCastException.
      return new SettingDeviceListItemBinding((RelativeLayout) rootView, deviceNameTv, rightImg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
