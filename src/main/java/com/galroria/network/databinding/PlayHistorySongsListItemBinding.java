/*
 * Binds the play_history_songs_list_item layout, whose linear root holds ten required children.
 * They are images for add, favor, index and source, text views for artist, two index labels and
 * song title, a relative layout, and a plain view. inflate builds the tree from the layout and
 * hands it to bind. bind resolves each child by id, stops at the first one that is absent, and
 * returns all of them as public final fields together with the root that getRoot returns.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class PlayHistorySongsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final ImageView favorImg;

  @NonNull
  public final ImageView indexImg;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView indexTv2;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView songTitleTv;

  @NonNull
  public final ImageView sourceTv;

  private PlayHistorySongsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImg, @NonNull TextView artistTv, @NonNull ImageView favorImg,
      @NonNull ImageView indexImg, @NonNull TextView indexTv, @NonNull TextView indexTv2,
      @NonNull RelativeLayout layout, @NonNull View line, @NonNull TextView songTitleTv,
      @NonNull ImageView sourceTv) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.artistTv = artistTv;
    this.favorImg = favorImg;
    this.indexImg = indexImg;
    this.indexTv = indexTv;
    this.indexTv2 = indexTv2;
    this.layout = layout;
    this.line = line;
    this.songTitleTv = songTitleTv;
    this.sourceTv = sourceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayHistorySongsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayHistorySongsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters on the root and
    // leaves attachment to the branch below. Setting attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.play_history_songs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayHistorySongsListItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block, so its last value survives a break and identifies
    // the view that could not be found.
    int id;
    missingId: {
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.favor_img;
      ImageView favorImg = ViewBindings.findChildViewById(rootView, id);
      if (favorImg == null) {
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

      // The RelativeLayout with id layout is looked up like every other child here. The playlist
      // music item binding instead reuses its root for this field.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The cast requires the inflated root to be a LinearLayout. A bind call with any other root
      // type throws ClassCastException even after every lookup has succeeded.
      return new PlayHistorySongsListItemBinding((LinearLayout) rootView, addImg, artistTv,
          favorImg, indexImg, indexTv, indexTv2, layout, line, songTitleTv, sourceTv);
    }
    // getResourceName turns the numeric id into a readable resource name, so the exception message
    // points at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
