/*
 * Inflates the sub_dsp_device_list_item layout, or wraps a view already built from it, and keeps
 * its card root, an action card, an action text and a cover image. bind looks up action_btn,
 * action_tv and cover_img in that order and throws with the resource name of the first one
 * missing. rootLayout is not looked up; it is the root itself. Both inflate overloads end in bind.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout 'sub_dsp_device_list_item.xml'.
 */
public final class SubDspDeviceListItemBinding implements ViewBinding {
  /**
   * Top-level card of the item; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView actionBtn;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView coverImg;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final CardView rootLayout;

  private SubDspDeviceListItemBinding(@NonNull CardView rootView, @NonNull CardView actionBtn,
      @NonNull TextView actionTv, @NonNull ImageView coverImg, @NonNull CardView rootLayout) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionTv = actionTv;
    this.coverImg = coverImg;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubDspDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller receives a detached root to attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubDspDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so parent only supplies layout params; attachToParent
    // true leads to addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sub_dsp_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubDspDeviceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Stops at the first child not found, with id left at that child's id; a missing action_tv
    // means cover_img is never searched and the message names action_tv.
    missingId: {
      id = R.id.action_btn;
      CardView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      // Cast instead of searched, so rootLayout and getRoot return the same view; this cast, like
      // the one below, throws ClassCastException if the root element is not a CardView.
      CardView rootLayout = (CardView) rootView;

      return new SubDspDeviceListItemBinding((CardView) rootView, actionBtn, actionTv, coverImg,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
