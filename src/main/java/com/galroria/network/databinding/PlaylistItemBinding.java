/*
 * Binds the playlist_item layout, a relative-layout root that holds an action image, a cover
 * image, and text views for artist and song title. inflate builds the tree from the layout and
 * calls bind. bind resolves the four children by id in the order action, artist, cover, title and
 * returns them beside the root, which getRoot exposes to callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class PlaylistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBtn;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView songTitleTv;

  private PlaylistItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionBtn,
      @NonNull TextView artistTv, @NonNull ImageView coverImg, @NonNull TextView songTitleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.artistTv = artistTv;
    this.coverImg = coverImg;
    this.songTitleTv = songTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout parameters. Attachment happens once, in
    // the branch below, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view's
    // id. For example, if cover_img is absent, action_btn and artist_tv are found first and the
    // exception names cover_img.
    missingId: {
      id = R.id.action_btn;
      ImageView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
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

      // Because of this cast, a root that is not a RelativeLayout fails with ClassCastException
      // even when every child was found.
      return new PlaylistItemBinding((RelativeLayout) rootView, actionBtn, artistTv, coverImg,
          songTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
