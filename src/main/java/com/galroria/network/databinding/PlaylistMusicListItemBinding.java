/*
 * Binds the playlist_music_list_item layout, whose relative-layout root holds an artist text view,
 * delete, index and source images, two index text views, and text views for song name and song
 * title. inflate builds the tree and calls bind, which finds the children by id in a fixed order
 * and returns them as public final fields. The layout field is not looked up but reuses the root,
 * so layout and getRoot return the same object. The first missing child ends binding with an
 * exception naming its id.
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

public final class PlaylistMusicListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView indexImg;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView indexTv2;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TextView songTitleTv;

  @NonNull
  public final ImageView sourceTv;

  private PlaylistMusicListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView artistTv, @NonNull ImageView deleteImg, @NonNull ImageView indexImg,
      @NonNull TextView indexTv, @NonNull TextView indexTv2, @NonNull RelativeLayout layout,
      @NonNull TextView songNameTv, @NonNull TextView songTitleTv, @NonNull ImageView sourceTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.deleteImg = deleteImg;
    this.indexImg = indexImg;
    this.indexTv = indexTv;
    this.indexTv2 = indexTv2;
    this.layout = layout;
    this.songNameTv = songNameTv;
    this.songTitleTv = songTitleTv;
    this.sourceTv = sourceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistMusicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistMusicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout parameters. The branch below attaches
    // the root once, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.playlist_music_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistMusicListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is only reassigned right before a lookup, so the layout step leaves it at index_tv2 until
    // song_name_tv is tried. A child missing after that step is still reported by its own id.
    missingId: {
      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.index_img;
      ImageView indexImg = ViewBindings.findChildViewById(rootView, id);
      if (indexImg == null) {
        break missingId;
      }

      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.index_tv2;
      TextView indexTv2 = ViewBindings.findChildViewById(rootView, id);
      if (indexTv2 == null) {
        break missingId;
      }

      // The root view itself is the "layout" view
      RelativeLayout layout = (RelativeLayout) rootView;

      // The layout field comes from casting the root. A root that is not a RelativeLayout
      // therefore throws ClassCastException at that cast, before the remaining text and image
      // lookups run and instead of a missing-id exception.
      id = R.id.song_name_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      id = R.id.song_title_tv;
      TextView songTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (songTitleTv == null) {
        break missingId;
      }

      id = R.id.source_tv;
      ImageView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      // rootView and layout receive the same object, so a change made through either field affects
      // the single root view.
      return new PlaylistMusicListItemBinding((RelativeLayout) rootView, artistTv, deleteImg,
          indexImg, indexTv, indexTv2, layout, songNameTv, songTitleTv, sourceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
