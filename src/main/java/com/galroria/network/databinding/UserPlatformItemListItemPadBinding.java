/*
 * Binds the user_platform_item_list_item_pad layout to three images and a title text. Its CardView
 * root doubles as the cardView field. inflate creates the tree and passes it to bind. bind checks
 * the four required ids in order, then either builds the final-field binding or throws naming the
 * first id it could not find. Its image and title fields mirror the non-pad variant, but here the
 * CardView is the root rather than a child found under video_view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class UserPlatformItemListItemPadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ImageView roleCoverImg;

  @NonNull
  public final TextView titleTv;

  private UserPlatformItemListItemPadBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView coverImg, @NonNull ImageView rightImg,
      @NonNull ImageView roleCoverImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverImg = coverImg;
    this.rightImg = rightImg;
    this.roleCoverImg = roleCoverImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPlatformItemListItemPadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, so the three-argument
    // form is needed when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPlatformItemListItemPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only resolves the root's LayoutParams; attaching is a separate addView
    // call, made only when attachToParent is true.
    View root = inflater.inflate(R.layout.user_platform_item_list_item_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPlatformItemListItemPadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a CardView throws ClassCastException
      // even if every child id is present.
      CardView cardView = (CardView) rootView;

      // The ids are checked in the order cover_img, right_img, role_cover_img, title_tv; if
      // right_img is the first one absent, id equals R.id.right_img when the block breaks.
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

      // rootView and cardView receive the same object, so getRoot and cardView always return the
      // same view.
      return new UserPlatformItemListItemPadBinding((CardView) rootView, cardView, coverImg,
          rightImg, roleCoverImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
