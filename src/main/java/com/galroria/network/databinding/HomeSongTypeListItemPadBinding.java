/*
 * Binds the home_song_type_list_item_pad layout to a CardView root plus cover image, play image
 * and title fields. It looks for the same three IDs as HomeSongTypeListItemBinding but inflates
 * its own layout resource. bind throws a NullPointerException naming the first ID it cannot find.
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

public final class HomeSongTypeListItemPadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final TextView titleTv;

  private HomeSongTypeListItemPadBinding(@NonNull CardView rootView, @NonNull ImageView coverImg,
      @NonNull ImageView playImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.playImg = playImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSongTypeListItemPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   * Passing a parent lets the inflater build layout params for the root without attaching it.
   */
  @NonNull
  public static HomeSongTypeListItemPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_song_type_list_item_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSongTypeListItemPadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump to the shared error code below without nested
    // ifs or a flag.
    missingId: {
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HomeSongTypeListItemPadBinding((CardView) rootView, coverImg, playImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure ends here with the missing ID named. For example, the message ends in id/play_img
    // when only the play image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
