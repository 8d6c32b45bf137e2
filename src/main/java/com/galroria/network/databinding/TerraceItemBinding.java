/*
 * Binds the terrace_item layout, a RelativeLayout root holding a cover image and a song title
 * text, to typed final fields. Callers can inflate the layout, which then runs bind on the new
 * root. They can also pass a root inflated elsewhere straight to bind. Each path looks up both
 * child views once and keeps them, so later use needs no repeated searches.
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

public final class TerraceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView songTitleTv;

  private TerraceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImg,
      @NonNull TextView songTitleTv) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.songTitleTv = songTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerraceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerraceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params for the root;
    // the view is added by hand below, which means parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.terrace_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerraceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; for example, if cover_img is found but song_title_tv is not, the exception reports
    // song_title_tv's resource name.
    missingId: {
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

      return new TerraceItemBinding((RelativeLayout) rootView, coverImg, songTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
