/*
 * Wraps an inflated playlist_music_list_title_item layout and keeps direct references to its
 * RelativeLayout root and five child views, so callers skip repeated lookups. Both inflate
 * overloads end in bind, which finds each child by id once and then builds the holder through the
 * private constructor. A holder exists only when every required child was found; otherwise bind
 * throws before any holder is created.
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

public final class PlaylistMusicListTitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView terraceTypeActionTv;

  @NonNull
  public final ImageView terraceTypeImg;

  @NonNull
  public final RelativeLayout terraceTypeLayout;

  @NonNull
  public final ImageView terraceTypeLeftImg;

  @NonNull
  public final ImageView terraceTypeRightImg;

  @NonNull
  public final TextView terraceTypeTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * here.
   */
  private PlaylistMusicListTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView terraceTypeActionTv, @NonNull ImageView terraceTypeImg,
      @NonNull RelativeLayout terraceTypeLayout, @NonNull ImageView terraceTypeLeftImg,
      @NonNull ImageView terraceTypeRightImg, @NonNull TextView terraceTypeTv) {
    this.rootView = rootView;
    this.terraceTypeActionTv = terraceTypeActionTv;
    this.terraceTypeImg = terraceTypeImg;
    this.terraceTypeLayout = terraceTypeLayout;
    this.terraceTypeLeftImg = terraceTypeLeftImg;
    this.terraceTypeRightImg = terraceTypeRightImg;
    this.terraceTypeTv = terraceTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistMusicListTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistMusicListTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root; with true it would return parent,
    // and bind would search the wrong view. Parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.playlist_music_list_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistMusicListTitleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in declaration order and stop at the first null, which leaves that view's id in
    // id. Example: if terraceType_action_tv is found but terraceType_img is not, id equals
    // R.id.terraceType_img at the break, so the exception names that view and the later ones are
    // never looked up.
    missingId: {
      id = R.id.terraceType_action_tv;
      TextView terraceTypeActionTv = ViewBindings.findChildViewById(rootView, id);
      if (terraceTypeActionTv == null) {
        break missingId;
      }

      id = R.id.terraceType_img;
      ImageView terraceTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (terraceTypeImg == null) {
        break missingId;
      }

      // The root itself serves as this field, so there is no lookup or null check; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout terraceTypeLayout = (RelativeLayout) rootView;

      id = R.id.terraceType_left_img;
      ImageView terraceTypeLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (terraceTypeLeftImg == null) {
        break missingId;
      }

      id = R.id.terraceType_right_img;
      ImageView terraceTypeRightImg = ViewBindings.findChildViewById(rootView, id);
      if (terraceTypeRightImg == null) {
        break missingId;
      }

      id = R.id.terraceType_tv;
      TextView terraceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (terraceTypeTv == null) {
        break missingId;
      }

      return new PlaylistMusicListTitleItemBinding((RelativeLayout) rootView, terraceTypeActionTv,
          terraceTypeImg, terraceTypeLayout, terraceTypeLeftImg, terraceTypeRightImg,
          terraceTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
