/*
 * Binds the top list detail item layout, a CardView root with two ImageViews and a TextView, to
 * typed fields. inflate builds the layout and passes its root to bind, and bind also accepts an
 * existing root. The three children are looked up in a fixed order, and the first one absent ends
 * binding with a NullPointerException naming its resource. A root that is not a CardView fails the
 * cast when the binding is built.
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

public final class WyyTopListDetailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bottomBar;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only from bind after all three lookups succeed, so every field holds a view.
   */
  private WyyTopListDetailItemBinding(@NonNull CardView rootView, @NonNull ImageView bottomBar,
      @NonNull ImageView coverImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.coverImg = coverImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WyyTopListDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WyyTopListDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params of the parent's
    // type; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.wyy_top_list_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WyyTopListDetailItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is set before each search, so on a break it names the first missing child; if bottom_bar
    // is found but cover_img is not, title_tv is never searched.
    missingId: {
      id = R.id.bottom_bar;
      ImageView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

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

      return new WyyTopListDetailItemBinding((CardView) rootView, bottomBar, coverImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
