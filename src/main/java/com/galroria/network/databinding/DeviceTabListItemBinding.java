/*
 * Wraps a tab row whose LinearLayout root holds an indicator view and two text views, titleTv and
 * titleTv2. The inflate overloads create the layout and defer to bind. bind looks the three
 * children up in order and returns a binding only once all are found. Otherwise it throws with the
 * resource name of the first missing id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DeviceTabListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so only generic properties such as visibility or background are reachable
   * without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv2;

  private DeviceTabListItemBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull TextView titleTv, @NonNull TextView titleTv2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTabListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTabListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the row itself, not parent, reaches bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.device_tab_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTabListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run indicator, title_tv, title_tv2; if title_tv and title_tv2 are both missing, the
    // error names title_tv, because its check runs first.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new DeviceTabListItemBinding((LinearLayout) rootView, indicator, titleTv, titleTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
