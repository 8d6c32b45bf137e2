/*
 * Binds one artist search result row: a LinearLayout root holding a cover image, a CardView cover
 * layout, a view named line and a title TextView. Callers get a binding from inflate, or from bind
 * on an existing view. bind checks the four children by ID in turn and either returns all of them
 * or throws, naming the first one missing.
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

public final class SearchArtistListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CardView coverLayout;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView titleTv;

  private SearchArtistListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImg,
      @NonNull CardView coverLayout, @NonNull View line, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.line = line;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchArtistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchArtistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params only. Adding the view to it is left to the
    // attachToParent branch, which dereferences parent.
    View root = inflater.inflate(R.layout.search_artist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchArtistListItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order cover_img, cover_layout, line, title_tv. If line is
    // absent, id is R.id.line at the break, and the two cover views found so far are discarded.
    missingId: {
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      CardView coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast fixes the root as a LinearLayout, matching getRoot's return type.
      return new SearchArtistListItemBinding((LinearLayout) rootView, coverImg, coverLayout, line,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
