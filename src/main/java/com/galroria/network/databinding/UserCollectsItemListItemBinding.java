/*
 * Binds the user_collects_item_list_item layout to a cover image and a title text. Its
 * LinearLayout root also serves as the contentLayout field. inflate builds the tree and passes it
 * to bind. bind checks both ids in order, then either returns the binding or throws naming the
 * missing one.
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

public final class UserCollectsItemListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView titleTv;

  private UserCollectsItemListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView coverImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImg = coverImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCollectsItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCollectsItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams here; a true attachToParent needs
    // a non-null parent because the view is added afterwards with addView.
    View root = inflater.inflate(R.layout.user_collects_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCollectsItemListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root cast to LinearLayout rather than a looked-up child, so it sets
      // no id; a root of another type fails here with ClassCastException before any lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new UserCollectsItemListItemBinding((LinearLayout) rootView, contentLayout, coverImg,
          titleTv);
    }
    // For example, with cover_img present but title_tv absent, id still holds R.id.title_tv at
    // this point, and the message names title_tv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
