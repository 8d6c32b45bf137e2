/*
 * Inflates the slave_device_name_list_item layout, or wraps a view already inflated from it, and
 * holds typed references to six children under a linear root. Those children are power_img,
 * power_layout, power_light_img, power_value_tv, power_value_view and slave_device_name_tv. Both
 * inflate overloads pass the root to bind, which looks the children up in that order. It returns a
 * binding only when all six exist. Otherwise it throws a NullPointerException naming the first id
 * that could not be found.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout 'slave_device_name_list_item.xml'.
 */
public final class SlaveDeviceNameListItemBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the item; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView powerImg;

  /**
   * Held as a FrameLayout, so the view with id power_layout must be a FrameLayout or one of its
   * subclasses.
   */
  @NonNull
  public final FrameLayout powerLayout;

  @NonNull
  public final ImageView powerLightImg;

  @NonNull
  public final TextView powerValueTv;

  /**
   * Held as a CardView, so the view with id power_value_view must be a CardView or one of its
   * subclasses.
   */
  @NonNull
  public final CardView powerValueView;

  @NonNull
  public final TextView slaveDeviceNameTv;

  private SlaveDeviceNameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView powerImg, @NonNull FrameLayout powerLayout,
      @NonNull ImageView powerLightImg, @NonNull TextView powerValueTv,
      @NonNull CardView powerValueView, @NonNull TextView slaveDeviceNameTv) {
    this.rootView = rootView;
    this.powerImg = powerImg;
    this.powerLayout = powerLayout;
    this.powerLightImg = powerLightImg;
    this.powerValueTv = powerValueTv;
    this.powerValueView = powerValueView;
    this.slaveDeviceNameTv = slaveDeviceNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlaveDeviceNameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlaveDeviceNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; parent only supplies layout params, and attaching is
    // done by the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.slave_device_name_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlaveDeviceNameListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, and the first null breaks out; for example, if
    // power_img and power_layout are found but power_light_img is not, the message names
    // power_light_img and the last three ids are never searched.
    missingId: {
      id = R.id.power_img;
      ImageView powerImg = ViewBindings.findChildViewById(rootView, id);
      if (powerImg == null) {
        break missingId;
      }

      id = R.id.power_layout;
      FrameLayout powerLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerLayout == null) {
        break missingId;
      }

      id = R.id.power_light_img;
      ImageView powerLightImg = ViewBindings.findChildViewById(rootView, id);
      if (powerLightImg == null) {
        break missingId;
      }

      id = R.id.power_value_tv;
      TextView powerValueTv = ViewBindings.findChildViewById(rootView, id);
      if (powerValueTv == null) {
        break missingId;
      }

      id = R.id.power_value_view;
      CardView powerValueView = ViewBindings.findChildViewById(rootView, id);
      if (powerValueView == null) {
        break missingId;
      }

      id = R.id.slave_device_name_tv;
      TextView slaveDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (slaveDeviceNameTv == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException; the six
      // children are passed in the same order as the fields.
      return new SlaveDeviceNameListItemBinding((LinearLayout) rootView, powerImg, powerLayout,
          powerLightImg, powerValueTv, powerValueView, slaveDeviceNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
