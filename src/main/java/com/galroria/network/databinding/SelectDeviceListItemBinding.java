/*
 * Inflates the select_device_list_item layout, or wraps an existing view from it, and exposes its
 * linear root plus a checkbox image, a name text and a tag image as final fields. Both inflate
 * overloads delegate to bind, which finds the three children in a fixed order. It returns a
 * binding only when every one exists and otherwise throws with the resource name of the missing
 * id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout 'select_device_list_item.xml'.
 */
public final class SelectDeviceListItemBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the item; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkboxImg;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView tagImg;

  private SelectDeviceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkboxImg, @NonNull TextView deviceNameTv, @NonNull ImageView tagImg) {
    this.rootView = rootView;
    this.checkboxImg = checkboxImg;
    this.deviceNameTv = deviceNameTv;
    this.tagImg = tagImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated detached and the caller is responsible for
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; parent only provides layout params, and
    // addView runs below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.select_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that was not
    // found; a missing device_name_tv stops the search before tag_img is tried.
    missingId: {
      id = R.id.checkbox_img;
      ImageView checkboxImg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImg == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.tag_img;
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new SelectDeviceListItemBinding((LinearLayout) rootView, checkboxImg, deviceNameTv,
          tagImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
