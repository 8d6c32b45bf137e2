/*
 * Binds a list item layout whose CardView root holds an ImageView named checkboxImg, a
 * RecyclerView named resultRecyclerView and a TextView named titleTv. The inflate overloads
 * inflate the item without attaching it, attach it to the parent only on request, and pass it to
 * bind. bind finds the three children in field order and builds the binding only when all of them
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class VisionAdvanceSettingChildListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkboxImg;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, once all three lookups have succeeded.
   */
  private VisionAdvanceSettingChildListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView checkboxImg, @NonNull RecyclerView resultRecyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkboxImg = checkboxImg;
    this.resultRecyclerView = resultRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisionAdvanceSettingChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card root gets no layout params until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisionAdvanceSettingChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets layout params come from the parent while
    // still returning the inflated item itself.
    View root = inflater.inflate(R.layout.vision_advance_setting_child_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisionAdvanceSettingChildListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each null result breaks to the throw below with id still set. For example, a missing
    // result_recycler_view is reported even if title_tv is missing too, because title_tv is never
    // reached.
    missingId: {
      id = R.id.checkbox_img;
      ImageView checkboxImg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImg == null) {
        break missingId;
      }

      id = R.id.result_recycler_view;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws.
      return new VisionAdvanceSettingChildListItemBinding((CardView) rootView, checkboxImg,
          resultRecyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
