/*
 * Binds the user_platform_item_list_item layout, a ConstraintLayout root, to three images, a title
 * text and a CardView held in typed final fields. Both inflate overloads end in bind. bind also
 * works on a root inflated elsewhere, as long as all five ids are found beneath it. Lookups run in
 * field order, cover_img first and video_view last, and that order decides which id an error
 * reports when several are missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class UserPlatformItemListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ImageView roleCoverImg;

  @NonNull
  public final TextView titleTv;

  /**
   * bind gets this through a generic lookup, so a view under video_view that is not a CardView
   * fails with ClassCastException at the assignment instead of with the missing-view exception.
   */
  @NonNull
  public final CardView videoView;

  private UserPlatformItemListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImg, @NonNull ImageView rightImg, @NonNull ImageView roleCoverImg,
      @NonNull TextView titleTv, @NonNull CardView videoView) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.rightImg = rightImg;
    this.roleCoverImg = roleCoverImg;
    this.titleTv = titleTv;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPlatformItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPlatformItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to resolve the root's LayoutParams; attachment, when
    // requested, is done separately with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_platform_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPlatformItemListItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if both role_cover_img and video_view are missing, the block breaks at
    // role_cover_img, so only that id appears in the message.
    missingId: {
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.role_cover_img;
      ImageView roleCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (roleCoverImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.video_view;
      CardView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of the wrong type is
      // reported after the missing-view checks have passed.
      return new UserPlatformItemListItemBinding((ConstraintLayout) rootView, coverImg, rightImg,
          roleCoverImg, titleTv, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
