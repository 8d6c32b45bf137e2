/*
 * Binds the top list item layout, a CardView root holding two ImageViews and a TextView, to typed
 * fields. inflate builds the layout and passes the root to bind, or bind can be given an existing
 * root. The root itself becomes cardView, so cardView and getRoot return the same object. The
 * three children are looked up in order, and the first one missing throws a NullPointerException
 * naming its resource.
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

public final class WyyTopListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final TextView titleTv;

  /**
   * bind supplies the same root object for rootView and cardView.
   */
  private WyyTopListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView coverImg, @NonNull ImageView playImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverImg = coverImg;
    this.playImg = playImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WyyTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WyyTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.wyy_top_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WyyTopListItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting the root first means a non-CardView root throws ClassCastException before any
      // child lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      // If cover_img is found but play_img is not, the block exits with id on play_img and
      // title_tv is never searched.
      id = R.id.play_img;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new WyyTopListItemBinding((CardView) rootView, cardView, coverImg, playImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
