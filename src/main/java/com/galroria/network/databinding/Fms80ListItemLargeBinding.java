/*
 * Binds the fms_80_list_item_large layout, a CardView holding a cover image and a title. Both
 * inflate overloads inflate the layout and pass its root to bind. bind reuses the root as
 * cardView, looks up the two children and throws with the missing view's name if either is absent.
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

/**
 * cardView and the private rootView hold the same CardView instance.
 */
public final class Fms80ListItemLargeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView titleTv;

  private Fms80ListItemLargeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView coverImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverImg = coverImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Fms80ListItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fms80ListItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the returned view is the card itself.
    // Attaching, when asked, happens afterwards through addView.
    View root = inflater.inflate(R.layout.fms_80_list_item_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fms80ListItemLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is not among the views the child lookup searches, so it is taken by cast. This
      // happens before any id is set, so a non-CardView root throws ClassCastException.
      CardView cardView = (CardView) rootView;

      // From here, each lookup records its id first, so a failure reports the exact missing view.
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

      // Both children were found. The same root object fills both the root and the cardView slots.
      return new Fms80ListItemLargeBinding((CardView) rootView, cardView, coverImg, titleTv);
    }
    // id holds cover_img or title_tv, whichever lookup failed first, and is reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
