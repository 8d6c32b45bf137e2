/*
 * Inflates the select_platform_list_item layout, or wraps an existing view from it, and exposes a
 * linear root with a checkbox image, a text view and an image stored as platfromImg. Each path
 * through inflate reaches bind. bind resolves checkbox_img, device_name_tv and platfrom_img in
 * order and builds the binding only when all three are present. Otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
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
 * A view binding class for the layout 'select_platform_list_item.xml'.
 */
public final class SelectPlatformListItemBinding implements ViewBinding {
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
  public final ImageView platfromImg;

  private SelectPlatformListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkboxImg, @NonNull TextView deviceNameTv,
      @NonNull ImageView platfromImg) {
    this.rootView = rootView;
    this.checkboxImg = checkboxImg;
    this.deviceNameTv = deviceNameTv;
    this.platfromImg = platfromImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlatformListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlatformListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params, and the manual
    // addView below runs only when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.select_platform_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlatformListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress, so a break leaves the failing id for the message; a
    // missing platfrom_img yields an error naming platfrom_img after the first two lookups
    // succeeded.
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

      id = R.id.platfrom_img;
      ImageView platfromImg = ViewBindings.findChildViewById(rootView, id);
      if (platfromImg == null) {
        break missingId;
      }

      // A root element that is not a LinearLayout makes this cast throw ClassCastException.
      return new SelectPlatformListItemBinding((LinearLayout) rootView, checkboxImg, deviceNameTv,
          platfromImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
