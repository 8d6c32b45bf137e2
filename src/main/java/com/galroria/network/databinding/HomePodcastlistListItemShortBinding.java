/*
 * Wraps the home_podcastlist_list_item_short layout, a RelativeLayout root with cover card, cover
 * image, title and artist views, in an object with one final field per view. Both inflate methods
 * hand the new root to bind. bind resolves artist_tv, cover_card, cover_img and title_tv in that
 * order, and either builds the binding or throws for the first one not found.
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

public final class HomePodcastlistListItemShortBinding implements ViewBinding {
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

  private HomePodcastlistListItemShortBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView artistTv, @NonNull CardView coverCard, @NonNull ImageView coverImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.coverCard = coverCard;
    this.coverImg = coverImg;
    this.titleTv = titleTv;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use the root's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePodcastlistListItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePodcastlistListItemShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false because inflating with true would return the parent instead of the new
    // root. The manual addView below gives the same attachment.
    View root = inflater.inflate(R.layout.home_podcastlist_list_item_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePodcastlistListItemShortBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      // cover_card and cover_img are looked up separately, and both must exist under the root for
      // the binding to be built.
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

      return new HomePodcastlistListItemShortBinding((RelativeLayout) rootView, artistTv,
          coverCard, coverImg, titleTv);
    }
    // This runs only after a break, with id naming the missing view. The successful path returns
    // inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
