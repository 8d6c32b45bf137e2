/*
 * Holds the FrameLayout root of qq_top_list_detail_item, also exposed as cardView, with a cover
 * image and a title text inside. Both inflate overloads end in bind, which casts the root and
 * requires the two children before the private constructor runs.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class QqTopListDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView titleTv;

  private QqTopListDetailItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardView,
      @NonNull ImageView cover, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cover = cover;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqTopListDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqTopListDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this item's root, not parent.
    View root = inflater.inflate(R.layout.qq_top_list_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqTopListDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // No id is assigned before this cast, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error. cardView and getRoot refer to the
      // same view.
      FrameLayout cardView = (FrameLayout) rootView;

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new QqTopListDetailItemBinding((FrameLayout) rootView, cardView, cover, titleTv);
    }
    // id holds whichever lookup returned null: R.id.cover if cover is absent, otherwise
    // R.id.title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
