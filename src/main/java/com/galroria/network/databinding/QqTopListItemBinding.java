/*
 * Holds the CardView root of qq_top_list_item, also exposed as cardView, plus a next image, a
 * RecyclerView, and title and subtitle text. inflate builds the tree and passes it to bind, which
 * takes the root by cast and then finds the four children in order, building the holder only when
 * all are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class QqTopListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView nextImg;

  /**
   * Bound from R.id.recyler_view; if the layout's id is renamed without changing that lookup, bind
   * throws.
   */
  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private QqTopListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView nextImg, @NonNull RecyclerView recylerView, @NonNull TextView subTitleTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nextImg = nextImg;
    this.recylerView = recylerView;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QqTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated CardView as the return value; attaching is done separately below.
    View root = inflater.inflate(R.layout.qq_top_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqTopListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run next_img, recyler_view, sub_title_tv, title_tv. Example: if only sub_title_tv is
    // absent, the first two succeed, id becomes R.id.sub_title_tv, and the break skips title_tv,
    // so the message names sub_title_tv.
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.recyler_view;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new QqTopListItemBinding((CardView) rootView, cardView, nextImg, recylerView,
          subTitleTv, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
