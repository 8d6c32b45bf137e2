/*
 * Binds the play_history_fms_list_item layout, a card that holds a cover image, a plain view with
 * id line and a title text view. inflate creates the tree and delegates to bind. bind resolves the
 * three children by id in a fixed order and returns them as public fields beside the card root.
 * The first missing id stops binding with an exception.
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

public final class PlayHistoryFmsListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleTv;

  private PlayHistoryFmsListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView coverImg, @NonNull View line, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.line = line;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayHistoryFmsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayHistoryFmsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here for layout parameters. The explicit addView below is the only
    // place the root joins the parent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.play_history_fms_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayHistoryFmsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a break leaves this block, id names
    // the view that was missing, and the code after the block reports that one id.
    missingId: {
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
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

      return new PlayHistoryFmsListItemBinding((MaterialCardView) rootView, coverImg, line,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
