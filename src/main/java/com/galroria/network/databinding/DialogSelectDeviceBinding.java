/*
 * Binds the views of the dialog_select_device layout: a LinearLayout root with title and finish
 * TextViews, a RecyclerView, and a cover CardView and ImageView beside song-name and artist
 * TextViews. Creation always runs from inflate to bind to the private constructor. bind refuses to
 * build a binding unless each of the seven children is found under the root. Fields are final and
 * set once, so a binding describes a single inflated view tree and is rebuilt if that tree is
 * replaced.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout {@code dialog_select_device.xml}.
 * <p>
 * The instance of this class can be obtained using the static methods
 * {@link #bind(View)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class DialogSelectDeviceBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, and bind casts the incoming root to that type. Binding a
   * view whose root is another class therefore fails with ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TextView titleTv;

  private DialogSelectDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView artistTv,
      @NonNull CardView coverCard, @NonNull ImageView coverImg, @NonNull TextView finishTv,
      @NonNull RecyclerView recyclerview, @NonNull TextView songNameTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.coverCard = coverCard;
    this.coverImg = coverImg;
    this.finishTv = finishTv;
    this.recyclerview = recyclerview;
    this.songNameTv = songNameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, container, true) uses container only for layout params, adds
    // the root to container, then binds it. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeviceBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.cover_card;
      CardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

      // Lookups reach views nested at any depth under rootView, so cover_img is found whether or
      // not it sits inside cover_card.
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.song_name_tv;
      TextView songNameTv = ViewBindings.findChildViewById(rootView, id);
      if (songNameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogSelectDeviceBinding((LinearLayout) rootView, artistTv, coverCard, coverImg,
          finishTv, recyclerview, songNameTv, titleTv);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    // NullPointerException is the type callers must catch to handle a mismatched layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
