/*
 * Binds the video_item_list_item layout to typed final fields: an artist text, cover and play
 * images, a play count, a title and a duration text. Its LinearLayout root is also the
 * contentLayout field. inflate builds the tree and hands it to bind. bind looks up the six
 * required ids in a fixed order and casts the root between the first and second lookups. It throws
 * naming the first id that is absent.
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

import com.galroria.network.R;

public final class VideoItemListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView playCountTv;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView videoDurationTv;

  private VideoItemListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView artistTv,
      @NonNull LinearLayout contentLayout, @NonNull ImageView coverImg,
      @NonNull TextView playCountTv, @NonNull ImageView playImg, @NonNull TextView titleTv,
      @NonNull TextView videoDurationTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.contentLayout = contentLayout;
    this.coverImg = coverImg;
    this.playCountTv = playCountTv;
    this.playImg = playImg;
    this.titleTv = titleTv;
    this.videoDurationTv = videoDurationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves LayoutParams at this step; when attachToParent is true the view is
    // then appended with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.video_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so the break carries the failing id out; for example, with
    // artist_tv, cover_img and play_img present but play_count_tv absent, the message names
    // play_count_tv, and play_img is never searched.
    missingId: {
      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      // Placed after the artist_tv lookup: if artist_tv is missing, the missing-view exception
      // wins. If artist_tv is present but the root is not a LinearLayout, this cast throws
      // ClassCastException first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.play_count_tv;
      TextView playCountTv = ViewBindings.findChildViewById(rootView, id);
      if (playCountTv == null) {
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

      id = R.id.video_duration_tv;
      TextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object, so getRoot and contentLayout always return
      // the same view.
      return new VideoItemListItemBinding((LinearLayout) rootView, artistTv, contentLayout,
          coverImg, playCountTv, playImg, titleTv, videoDurationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
