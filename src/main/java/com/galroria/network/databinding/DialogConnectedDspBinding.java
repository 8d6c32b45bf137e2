/*
 * Connects the views of the dialog_connected_dsp layout to typed fields. inflate builds the tree
 * with the parent used only for layout params, then bind finds seven descendant views by id and
 * checks each for null in order. The LinearLayout root is exposed twice, as getRoot and as
 * connected. Callers get either a complete binding or an exception naming the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogConnectedDspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backImg;

  @NonNull
  public final ImageView checkboxImg;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout connected;

  @NonNull
  public final View connectedLine;

  @NonNull
  public final FrameLayout connectedTitleLayout;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView tipTitleTv;

  @NonNull
  public final TextView titleTv;

  private DialogConnectedDspBinding(@NonNull LinearLayout rootView, @NonNull TextView backImg,
      @NonNull ImageView checkboxImg, @NonNull ImageView closeImg, @NonNull LinearLayout connected,
      @NonNull View connectedLine, @NonNull FrameLayout connectedTitleLayout,
      @NonNull RelativeLayout itemView, @NonNull TextView tipTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.checkboxImg = checkboxImg;
    this.closeImg = closeImg;
    this.connected = connected;
    this.connectedLine = connectedLine;
    this.connectedTitleLayout = connectedTitleLayout;
    this.itemView = itemView;
    this.tipTitleTv = tipTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectedDspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectedDspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the parent supply layout
    // params without the inflater returning the parent instead of the layout root; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_connected_dsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectedDspBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it identifies exactly the view that
    // failed. Views checked later are not looked up at all in that case.
    missingId: {
      id = R.id.back_img;
      TextView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.checkbox_img;
      ImageView checkboxImg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImg == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // connected is the root view cast rather than searched for, so it cannot be missing; a root
      // of another type throws ClassCastException here instead of the missing-view exception.
      LinearLayout connected = (LinearLayout) rootView;

      id = R.id.connected_line;
      // This lookup is typed as plain View, so any widget carrying connected_line satisfies it;
      // the other lookups only match their declared widget classes.
      View connectedLine = ViewBindings.findChildViewById(rootView, id);
      if (connectedLine == null) {
        break missingId;
      }

      id = R.id.connected_title_layout;
      FrameLayout connectedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedTitleLayout == null) {
        break missingId;
      }

      id = R.id.item_view;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tip_title_tv;
      TextView tipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogConnectedDspBinding((LinearLayout) rootView, backImg, checkboxImg, closeImg,
          connected, connectedLine, connectedTitleLayout, itemView, tipTitleTv, titleTv);
    }
    // For example, if item_view is absent, the five earlier lookups succeed, id holds
    // R.id.item_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
