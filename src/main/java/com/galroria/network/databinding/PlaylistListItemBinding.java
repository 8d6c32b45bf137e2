/*
 * Binds the playlist_list_item layout: a linear root with text views for artist, index and song
 * name, plus a delete image. inflate builds the tree and hands it to bind. bind finds each of the
 * four children by id and stores them as public final fields, or throws an exception naming the
 * first id it could not find.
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

public final class PlaylistListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView songNameTv;

  private PlaylistListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView artistTv,
      @NonNull ImageView deleteImg, @NonNull TextView indexTv, @NonNull TextView songNameTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.deleteImg = deleteImg;
    this.indexTv = indexTv;
    this.songNameTv = songNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets layout parameters from it, but the root is not attached
    // here. With attachToParent true, the next branch adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.playlist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistListItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, with artist_tv and delete_img present but
    // index_tv absent, the break leaves id as index_tv and the message names it.
    int id;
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

      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.song_name_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      return new PlaylistListItemBinding((LinearLayout) rootView, artistTv, deleteImg, indexTv,
          songNameTv);
    }
    // The name in the message comes from the resources of the root view, in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
