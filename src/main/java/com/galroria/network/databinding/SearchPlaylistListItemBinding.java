/*
 * Binds one playlist search result row: a LinearLayout root with nine children. These include a
 * cover image, an add image, songTitleTv, kugouSongTitleTv, three artist texts and two plain
 * Views. inflate loads the row layout and passes the root to bind. bind resolves all nine IDs in a
 * fixed order and either returns a binding whose fields are all non-null or throws, naming the
 * first ID it could not find.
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

public final class SearchPlaylistListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, as is line, so only View methods apply without a cast.
   */
  @NonNull
  public final View ablumBgView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final TextView artistTv;

  /**
   * artistTv, artistTv2 and artistTv3 are three separate TextViews. bind requires each of them, so
   * none is optional.
   */
  @NonNull
  public final TextView artistTv2;

  @NonNull
  public final TextView artistTv3;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView kugouSongTitleTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView songTitleTv;

  private SearchPlaylistListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View ablumBgView, @NonNull ImageView addImg, @NonNull TextView artistTv,
      @NonNull TextView artistTv2, @NonNull TextView artistTv3, @NonNull ImageView coverImg,
      @NonNull TextView kugouSongTitleTv, @NonNull View line, @NonNull TextView songTitleTv) {
    this.rootView = rootView;
    this.ablumBgView = ablumBgView;
    this.addImg = addImg;
    this.artistTv = artistTv;
    this.artistTv2 = artistTv2;
    this.artistTv3 = artistTv3;
    this.coverImg = coverImg;
    this.kugouSongTitleTv = kugouSongTitleTv;
    this.line = line;
    this.songTitleTv = songTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPlaylistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPlaylistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The later addView handles attaching and needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.search_playlist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPlaylistListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ablum_bg_view, add_img, artist_tv, artist_tv2, artist_tv3, cover_img,
    // kugou_song_title_tv, line, song_title_tv. For example, if artist_tv2 is missing, the fourth
    // lookup breaks with id set to artist_tv2, and the three views found before it are dropped.
    missingId: {
      id = R.id.ablum_bg_view;
      View ablumBgView = ViewBindings.findChildViewById(rootView, id);
      if (ablumBgView == null) {
        break missingId;
      }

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

      id = R.id.artist_tv2;
      TextView artistTv2 = ViewBindings.findChildViewById(rootView, id);
      if (artistTv2 == null) {
        break missingId;
      }

      id = R.id.artist_tv3;
      TextView artistTv3 = ViewBindings.findChildViewById(rootView, id);
      if (artistTv3 == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.kugou_song_title_tv;
      TextView kugouSongTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (kugouSongTitleTv == null) {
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

      // The root must be a LinearLayout, matching getRoot. Other root types throw
      // ClassCastException.
      return new SearchPlaylistListItemBinding((LinearLayout) rootView, ablumBgView, addImg,
          artistTv, artistTv2, artistTv3, coverImg, kugouSongTitleTv, line, songTitleTv);
    }
    // The resource name, not the raw int, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
