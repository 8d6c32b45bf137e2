/*
 * Holds typed references to the home_music_item_list_item layout: the CardView root, its cover and
 * play images, and two title text views. inflate feeds the inflated root to bind. bind searches
 * for the four children one after another and constructs the binding only when none is missing;
 * otherwise it reports the first absent ID in a NullPointerException.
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

public final class HomeMusicItemListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object that getRoot returns. bind takes it from the root itself, so no ID
   * lookup is done for it.
   */
  @NonNull
  public final CardView contentLayout;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView enTitleTv;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final TextView titleTv;

  private HomeMusicItemListItemBinding(@NonNull CardView rootView,
      @NonNull CardView contentLayout, @NonNull ImageView coverImg, @NonNull TextView enTitleTv,
      @NonNull ImageView playImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImg = coverImg;
    this.enTitleTv = enTitleTv;
    this.playImg = playImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMusicItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMusicItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_music_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMusicItemListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException straight away, even if children are also missing. After it succeeds,
      // the second cast in the constructor call cannot fail.
      CardView contentLayout = (CardView) rootView;

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.en_title_tv;
      TextView enTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (enTitleTv == null) {
        break missingId;
      }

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

      return new HomeMusicItemListItemBinding((CardView) rootView, contentLayout, coverImg,
          enTitleTv, playImg, titleTv);
    }
    // This line is reached only through a break, and id holds the last value assigned. For
    // example, it is R.id.play_img when cover_img and en_title_tv were found but play_img was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
