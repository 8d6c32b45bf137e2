/*
 * Wraps one inflated device list row and holds typed references to its CardView root and
 * twenty-four child views, so callers reach them without repeated lookups. A binding is created
 * through the static inflate overloads, which inflate the row layout and pass its root to bind, or
 * by calling bind directly on a row that is already inflated. bind resolves each child by id in a
 * fixed order. It either returns a fully filled binding or throws, naming the first id it could
 * not find. All references are final and set once in the private constructor, so a binding never
 * holds a partial set of views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DeviceListItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the same object is also exposed publicly as rootLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final CardView addLayout;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final TextView artistTv;

  /**
   * Typed as a plain View, so callers get no widget-specific methods and must cast if they need
   * any.
   */
  @NonNull
  public final View bgLayout;

  @NonNull
  public final ImageView bindImg;

  @NonNull
  public final CardView bindLayout;

  @NonNull
  public final TextView bindTv;

  @NonNull
  public final ImageView contrlImg;

  @NonNull
  public final CardView contrlLayout;

  @NonNull
  public final TextView contrlTv;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView powerImg;

  @NonNull
  public final FrameLayout powerLayout;

  @NonNull
  public final ImageView powerLightImg;

  @NonNull
  public final TextView powerValueTv;

  @NonNull
  public final CardView powerValueView;

  @NonNull
  public final TextView remoteStatusTv;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot return the
   * same CardView.
   */
  @NonNull
  public final CardView rootLayout;

  /**
   * Only located here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView slaveRecyclerview;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TextView unableTv;

  /**
   * Private, so the only way in is through bind, which passes each argument only after a non-null
   * lookup; rootView and rootLayout receive the same object.
   */
  private DeviceListItemBinding(@NonNull CardView rootView, @NonNull LinearLayout actionLayout,
      @NonNull ImageView addImg, @NonNull CardView addLayout, @NonNull TextView addTv,
      @NonNull TextView artistTv, @NonNull View bgLayout, @NonNull ImageView bindImg,
      @NonNull CardView bindLayout, @NonNull TextView bindTv, @NonNull ImageView contrlImg,
      @NonNull CardView contrlLayout, @NonNull TextView contrlTv, @NonNull ImageView coverImg,
      @NonNull CardView coverLayout, @NonNull TextView deviceNameTv, @NonNull ImageView powerImg,
      @NonNull FrameLayout powerLayout, @NonNull ImageView powerLightImg,
      @NonNull TextView powerValueTv, @NonNull CardView powerValueView,
      @NonNull TextView remoteStatusTv, @NonNull CardView rootLayout,
      @NonNull RecyclerView slaveRecyclerview, @NonNull TextView songNameTv,
      @NonNull TextView unableTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.addImg = addImg;
    this.addLayout = addLayout;
    this.addTv = addTv;
    this.artistTv = artistTv;
    this.bgLayout = bgLayout;
    this.bindImg = bindImg;
    this.bindLayout = bindLayout;
    this.bindTv = bindTv;
    this.contrlImg = contrlImg;
    this.contrlLayout = contrlLayout;
    this.contrlTv = contrlTv;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.deviceNameTv = deviceNameTv;
    this.powerImg = powerImg;
    this.powerLayout = powerLayout;
    this.powerLightImg = powerLightImg;
    this.powerValueTv = powerValueTv;
    this.powerValueView = powerValueView;
    this.remoteStatusTv = remoteStatusTv;
    this.rootLayout = rootLayout;
    this.slaveRecyclerview = slaveRecyclerview;
    this.songNameTv = songNameTv;
    this.unableTv = unableTv;
  }

  /**
   * Satisfies ViewBinding by returning the row's top-level CardView, the view callers place on
   * screen.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and the row is left
   * detached.
   */
  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated with attach set to false even when the caller asks to attach, so the
   * inflater returns the row itself rather than the parent, and bind works on the row. parent may
   * be null only when attachToParent is false, because the attach step calls addView on it.
   */
  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // adding the row.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated row root; rootView must be a CardView, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before searching, so when a search fails the break carries the current
    // id out of the block. Only the first missing view in this order is reported. For example, if
    // both add_tv and unable_tv are absent, the exception names add_tv, because its check comes
    // earlier.
    missingId: {
      id = R.id.action_layout;
      // findChildViewById searches the views beneath the root, not the root itself, and returns
      // null when nothing matches.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.add_layout;
      CardView addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      View bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bind_img;
      ImageView bindImg = ViewBindings.findChildViewById(rootView, id);
      if (bindImg == null) {
        break missingId;
      }

      id = R.id.bind_layout;
      CardView bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.bind_tv;
      TextView bindTv = ViewBindings.findChildViewById(rootView, id);
      if (bindTv == null) {
        break missingId;
      }

      id = R.id.contrl_img;
      ImageView contrlImg = ViewBindings.findChildViewById(rootView, id);
      if (contrlImg == null) {
        break missingId;
      }

      id = R.id.contrl_layout;
      CardView contrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (contrlLayout == null) {
        break missingId;
      }

      id = R.id.contrl_tv;
      TextView contrlTv = ViewBindings.findChildViewById(rootView, id);
      if (contrlTv == null) {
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

      id = R.id.remote_status_tv;
      TextView remoteStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteStatusTv == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child search does not test the root;
      // id is left unchanged, since this step cannot fail on a missing view.
      CardView rootLayout = (CardView) rootView;

      id = R.id.slave_recyclerview;
      RecyclerView slaveRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (slaveRecyclerview == null) {
        break missingId;
      }

      id = R.id.song_name_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      id = R.id.unable_tv;
      TextView unableTv = ViewBindings.findChildViewById(rootView, id);
      if (unableTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast a second time for the private
      // rootView field, so rootView and rootLayout are one object.
      return new DeviceListItemBinding((CardView) rootView, actionLayout, addImg, addLayout, addTv,
          artistTv, bgLayout, bindImg, bindLayout, bindTv, contrlImg, contrlLayout, contrlTv,
          coverImg, coverLayout, deviceNameTv, powerImg, powerLayout, powerLightImg, powerValueTv,
          powerValueView, remoteStatusTv, rootLayout, slaveRecyclerview, songNameTv, unableTv);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/add_tv, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks a required id fails at bind time
    // instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
