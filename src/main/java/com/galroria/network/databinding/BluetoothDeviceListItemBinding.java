/*
 * Inflates or wraps the bluetooth_device_list_item layout and exposes thirteen child views of a
 * CardView root as typed final fields: five TextViews, two ImageViews, three CardViews, a
 * LinearLayout and two plain Views. inflate always goes through bind, which resolves twelve of
 * them by ID in declaration order and throws a NullPointerException naming the first one missing.
 * rootLayout is not looked up; it is the root itself, so rootLayout and getRoot() are the same
 * CardView. The binding only holds the views and sets no text, images or listeners.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class BluetoothDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView artistTv;

  /**
   * Typed as plain View, so the lookup accepts any view class under bind_layout, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View bindLayout;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * Not a separate child: bind assigns the root itself here, so this field equals getRoot().
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final View rootMask;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final CardView settingLayout;

  @NonNull
  public final TextView settingTv;

  @NonNull
  public final TextView slaveDeviceNameTv;

  @NonNull
  public final TextView songNameTv;

  private BluetoothDeviceListItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView artistTv, @NonNull View bindLayout,
      @NonNull ImageView coverImg, @NonNull CardView coverLayout, @NonNull TextView deviceNameTv,
      @NonNull CardView rootLayout, @NonNull View rootMask, @NonNull ImageView settingImg,
      @NonNull CardView settingLayout, @NonNull TextView settingTv,
      @NonNull TextView slaveDeviceNameTv, @NonNull TextView songNameTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.artistTv = artistTv;
    this.bindLayout = bindLayout;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.deviceNameTv = deviceNameTv;
    this.rootLayout = rootLayout;
    this.rootMask = rootMask;
    this.settingImg = settingImg;
    this.settingLayout = settingLayout;
    this.settingTv = settingTv;
    this.slaveDeviceNameTv = slaveDeviceNameTv;
    this.songNameTv = songNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached. The addView below attaches only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bluetooth_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    // The twelve IDs are checked one after another. If the layout lacks, say, both setting_tv and
    // song_name_tv, the checks stop at setting_tv and only that name appears in the message.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.bind_layout;
      View bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      CardView coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      // The root is cast without a lookup, so this step cannot reach the missing-view path. A root
      // that is not a CardView throws ClassCastException here, before root_mask is checked.
      CardView rootLayout = (CardView) rootView;

      id = R.id.root_mask;
      View rootMask = ViewBindings.findChildViewById(rootView, id);
      if (rootMask == null) {
        break missingId;
      }

      id = R.id.setting_img;
      ImageView settingImg = ViewBindings.findChildViewById(rootView, id);
      if (settingImg == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      CardView settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.setting_tv;
      TextView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }

      id = R.id.slave_device_name_tv;
      TextView slaveDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (slaveDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.song_name_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as rootView and once as rootLayout, which are
      // the same object.
      return new BluetoothDeviceListItemBinding((CardView) rootView, actionLayout, artistTv,
          bindLayout, coverImg, coverLayout, deviceNameTv, rootLayout, rootMask, settingImg,
          settingLayout, settingTv, slaveDeviceNameTv, songNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so the failure shows
    // exactly which ID the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
