/*
 * Gives typed access to the logo image, logo container, title and subtitle views of the
 * history_ai_chat_item_view layout. Both inflate overloads end in bind. bind finds each child by
 * ID under the root and calls the private constructor only after all four are found, so a built
 * instance never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class HistoryAiChatItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final FrameLayout logoLayout;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView titleTv;

  private HistoryAiChatItemViewBinding(@NonNull CardView rootView, @NonNull ImageView logoImg,
      @NonNull FrameLayout logoLayout, @NonNull TextView subTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.logoImg = logoImg;
    this.logoLayout = logoLayout;
    this.subTv = subTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryAiChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryAiChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent, while
    // passing parent still lets the inflater build fitting layout params for it. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.history_ai_chat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryAiChatItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      FrameLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HistoryAiChatItemViewBinding((CardView) rootView, logoImg, logoLayout, subTv,
          titleTv);
    }
    // getResourceName gives the full name, of the form package:id/logo_img, so the message shows
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
