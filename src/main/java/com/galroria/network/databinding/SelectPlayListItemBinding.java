/*
 * Inflates the select_play_list_item layout, or wraps a view already inflated from it, and holds a
 * linear root with four children: an add image, a MaterialCardView, a cover image and a title
 * text. Both inflate overloads hand the root to bind. bind searches add_img, card_view, cover_img
 * and title_tv in that order and returns a binding only when all four are found. On the first miss
 * it throws with that id's resource name.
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

import com.google.android.material.card.MaterialCardView;
import com.galroria.network.R;

/**
 * A view binding class for the layout 'select_play_list_item.xml'.
 */
public final class SelectPlayListItemBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the item; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView titleTv;

  private SelectPlayListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImg,
      @NonNull MaterialCardView cardView, @NonNull ImageView coverImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.cardView = cardView;
    this.coverImg = coverImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent contributes only layout params; attachToParent true
    // triggers addView below and so requires a non-null parent.
    View root = inflater.inflate(R.layout.select_play_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlayListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The four lookups stop at the first null; if add_img and card_view are found but cover_img is
    // not, id still holds cover_img, title_tv is never searched and the message names cover_img.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.card_view;
      // card_view is typed as MaterialCardView, so the view with that id must be one for the
      // assignment to succeed.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new SelectPlayListItemBinding((LinearLayout) rootView, addImg, cardView, coverImg,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
