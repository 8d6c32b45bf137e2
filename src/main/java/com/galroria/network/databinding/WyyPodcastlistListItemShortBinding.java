/*
 * Binds the views of the short podcast list item layout, which has the same six child ids and
 * types as the full podcast item, to typed final fields. inflate builds the layout and passes its
 * root to bind, and bind can also be called on an existing root. Lookups run in a fixed order; the
 * first missing view ends the search with a NullPointerException naming its resource. A root that
 * is not a RelativeLayout fails the cast when the binding is built.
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

public final class WyyPodcastlistListItemShortBinding implements ViewBinding {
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
   * Reached only from bind after all six lookups succeed, which keeps every field non-null for the
   * binding's lifetime.
   */
  private WyyPodcastlistListItemShortBinding(@NonNull RelativeLayout rootView,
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
  public static WyyPodcastlistListItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WyyPodcastlistListItemShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the root joins the parent only through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.wyy_podcastlist_list_item_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WyyPodcastlistListItemShortBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Because id is updated before each lookup, breaking out leaves it pointing at the first view
    // not found; with four views found and view_img absent, the error names view_img.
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

      return new WyyPodcastlistListItemShortBinding((RelativeLayout) rootView, artistTv, coverCard,
          coverImg, titleTv, viewImg, viewsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
