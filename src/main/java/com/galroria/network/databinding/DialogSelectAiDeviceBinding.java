/*
 * Binds the dialog_select_ai_device layout, rooted in a LinearLayout, to typed fields for a
 * RecyclerView, a CardView, two ImageViews, four TextViews and an inner LinearLayout. Both inflate
 * overloads create the tree and pass its root to bind. bind looks up the nine child IDs in a fixed
 * order and throws NullPointerException naming the first one missing. A binding therefore exists
 * only when the layout holds all nine views, and each public field then refers to a view in that
 * tree.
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

public final class DialogSelectAiDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aiRecyclerview;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final ImageView selectAllCheckboxImg;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only path that creates an instance. The arguments are stored
   * unchecked, because bind has already rejected nulls.
   */
  private DialogSelectAiDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aiRecyclerview, @NonNull TextView artistTv,
      @NonNull CardView coverCard, @NonNull ImageView coverImg, @NonNull TextView finishTv,
      @NonNull ImageView selectAllCheckboxImg, @NonNull LinearLayout selectAllLayout,
      @NonNull TextView songNameTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.aiRecyclerview = aiRecyclerview;
    this.artistTv = artistTv;
    this.coverCard = coverCard;
    this.coverImg = coverImg;
    this.finishTv = finishTv;
    this.selectAllCheckboxImg = selectAllCheckboxImg;
    this.selectAllLayout = selectAllLayout;
    this.songNameTv = songNameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself. A given
    // parent only supplies that root's layout params.
    View root = inflater.inflate(R.layout.dialog_select_ai_device, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before any view
    // is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAiDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if the first three lookups succeed and the fourth fails, id is R.id.cover_img.
    missingId: {
      id = R.id.ai_recyclerview;
      RecyclerView aiRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (aiRecyclerview == null) {
        break missingId;
      }

      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.cover_card;
      // The assignment checks the found view against the AndroidX CardView type. The layout must
      // declare that class, or a subclass, under cover_card, or a ClassCastException follows.
      CardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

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

      id = R.id.select_all_checkbox_img;
      ImageView selectAllCheckboxImg = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckboxImg == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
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

      // The root is cast to LinearLayout only after all nine lookups pass. Any other root class
      // fails here with ClassCastException.
      return new DialogSelectAiDeviceBinding((LinearLayout) rootView, aiRecyclerview, artistTv,
          coverCard, coverImg, finishTv, selectAllCheckboxImg, selectAllLayout, songNameTv, titleTv
          );
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
