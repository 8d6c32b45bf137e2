/*
 * Wraps the views of the my_collect_list_item layout. inflate builds the view tree from that
 * layout and hands it to bind. bind looks up the cover image and the title text by id and returns
 * an object that exposes them together with the card root. Callers that already hold an inflated
 * view can call bind directly, and a missing child stops binding with an exception that names the
 * id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galroria.network.R;

public final class MyCollectListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView titleTv;

  private MyCollectListItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView coverImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout parameters without adding it. Attaching is left to the branch below, so the view is
    // added at most once. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_collect_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new MyCollectListItemBinding((MaterialCardView) rootView, coverImg, titleTv);
    }
    // The labelled block is left only by a break, so id holds the lookup that failed, and
    // getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
