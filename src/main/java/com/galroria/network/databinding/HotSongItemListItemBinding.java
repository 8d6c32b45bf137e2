/*
 * Gives typed access to the hot_song_item_list_item layout: a CardView root with cover and bottom
 * images, a text container, and title and subtitle text views. inflate hands the inflated root to
 * bind. bind checks five child IDs in turn and builds the binding only when all are present, so
 * each field is non-null for the instance's whole lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class HotSongItemListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bottomImg;

  /**
   * This is the same CardView as rootView; bind takes it from the root rather than by ID lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTv;

  private HotSongItemListItemBinding(@NonNull CardView rootView, @NonNull ImageView bottomImg,
      @NonNull CardView cardView, @NonNull ImageView coverImg, @NonNull TextView subTv,
      @NonNull LinearLayout textLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.cardView = cardView;
    this.coverImg = coverImg;
    this.subTv = subTv;
    this.textLayout = textLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotSongItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotSongItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The root is attached below when attachToParent
    // is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.hot_song_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSongItemListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_img;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing bottom_img is reported before a wrong root type,
      // but a wrong root type throws ClassCastException before cover_img, sub_tv, text_layout or
      // title_tv are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      // text_layout is required as well, so a layout without it fails here even if both text views
      // exist.
      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HotSongItemListItemBinding((CardView) rootView, bottomImg, cardView, coverImg,
          subTv, textLayout, titleTv);
    }
    // id holds the ID whose lookup broke out. For example, it is R.id.sub_tv when the bottom image
    // and cover image were found but the subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
