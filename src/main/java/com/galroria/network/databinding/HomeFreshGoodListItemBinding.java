/*
 * Binds the home_fresh_good_list_item layout to final typed fields: a RelativeLayout root with
 * cover card, cover image, song title and artist views. inflate builds the view tree and hands its
 * root to bind. bind checks the four children in the order artist, cover card, cover image, song
 * title and throws on the first one that is absent, so callers get either a complete binding or an
 * exception.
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

public final class HomeFreshGoodListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView songTitleTv;

  private HomeFreshGoodListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView artistTv, @NonNull CardView coverCard, @NonNull ImageView coverImg,
      @NonNull TextView songTitleTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.coverCard = coverCard;
    this.coverImg = coverImg;
    this.songTitleTv = songTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent and does not attach, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static HomeFreshGoodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFreshGoodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fresh_good_list_item, parent, false);
    // With attachToParent true, parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFreshGoodListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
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

      id = R.id.song_title_tv;
      TextView songTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (songTitleTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last. A layout whose root is some other type passes all
      // four lookups and then fails with a ClassCastException.
      return new HomeFreshGoodListItemBinding((RelativeLayout) rootView, artistTv, coverCard,
          coverImg, songTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
