/*
 * Binds the recommendation item layout, whose root is a CardView, to typed fields for its image,
 * an inner date card with two text views, a linear layout and two further text views. inflate
 * builds the layout and calls bind, or bind can be given an existing root. The root is taken
 * directly as cardView, so cardView and getRoot return the same object. The other seven views are
 * looked up in order, and the first one missing throws a NullPointerException naming its resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class WyyRecommandItemListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView dateLayout;

  @NonNull
  public final TextView dayDateTv;

  @NonNull
  public final TextView monthDateTv;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * bind passes the same root object as both rootView and cardView.
   */
  private WyyRecommandItemListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView cover, @NonNull CardView dateLayout, @NonNull TextView dayDateTv,
      @NonNull TextView monthDateTv, @NonNull TextView subTv, @NonNull LinearLayout textLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cover = cover;
    this.dateLayout = dateLayout;
    this.dayDateTv = dayDateTv;
    this.monthDateTv = monthDateTv;
    this.subTv = subTv;
    this.textLayout = textLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WyyRecommandItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WyyRecommandItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while not attaching yields layout params sized for that parent;
    // addView then attaches only when asked.
    View root = inflater.inflate(R.layout.wyy_recommand_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WyyRecommandItemListItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root that is not a CardView throws
      // ClassCastException here, before any lookup can report a missing id.
      CardView cardView = (CardView) rootView;

      // Lookups run in declaration order; if cover and date_layout are found but day_date_tv is
      // not, id holds day_date_tv when the block is left.
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date_layout;
      CardView dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.day_date_tv;
      TextView dayDateTv = ViewBindings.findChildViewById(rootView, id);
      if (dayDateTv == null) {
        break missingId;
      }

      id = R.id.month_date_tv;
      TextView monthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (monthDateTv == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new WyyRecommandItemListItemBinding((CardView) rootView, cardView, cover, dateLayout,
          dayDateTv, monthDateTv, subTv, textLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
