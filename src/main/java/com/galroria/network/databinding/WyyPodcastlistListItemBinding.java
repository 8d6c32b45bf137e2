/*
 * Binds the views of the podcast list item layout to typed final fields so callers read them
 * without repeated id lookups. Callers either inflate the layout, which hands the new root to
 * bind, or call bind on a root they already have. bind looks up six child views in a fixed order
 * and stops at the first absent one with a NullPointerException naming its resource. The root must
 * be a RelativeLayout, or the final cast throws ClassCastException.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class WyyPodcastlistListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final TextView viewsTv;

  /**
   * Only bind calls this, and only once every lookup has returned a view, so no field is ever
   * null.
   */
  private WyyPodcastlistListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView artistTv, @NonNull CardView coverCard, @NonNull ImageView coverImg,
      @NonNull TextView titleTv, @NonNull ImageView viewImg, @NonNull TextView viewsTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.coverCard = coverCard;
    this.coverImg = coverImg;
    this.titleTv = titleTv;
    this.viewImg = viewImg;
    this.viewsTv = viewsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WyyPodcastlistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WyyPodcastlistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params matching the parent's type,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.wyy_podcastlist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WyyPodcastlistListItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view; if artist_tv
    // is found but cover_card is not, the message names cover_card and the last four ids are never
    // searched.
    missingId: {
      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.cover_card;
      CardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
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

      id = R.id.view_img;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.views_tv;
      TextView viewsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewsTv == null) {
        break missingId;
      }

      return new WyyPodcastlistListItemBinding((RelativeLayout) rootView, artistTv, coverCard,
          coverImg, titleTv, viewImg, viewsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
