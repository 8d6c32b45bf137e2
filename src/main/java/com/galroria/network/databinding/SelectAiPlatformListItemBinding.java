/*
 * Binds one AI platform choice item: a CardView root with a checkbox image, a platfromImg image, a
 * device name text, a view named lineView and a nested RecyclerView, llmRecyclerview. inflate
 * loads the item, and bind resolves the five children by ID in order. bind returns a complete
 * binding or throws with the name of the first missing ID.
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

public final class SelectAiPlatformListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkboxImg;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final View lineView;

  /**
   * The binding only exposes this nested list; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView llmRecyclerview;

  @NonNull
  public final ImageView platfromImg;

  private SelectAiPlatformListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView checkboxImg, @NonNull TextView deviceNameTv, @NonNull View lineView,
      @NonNull RecyclerView llmRecyclerview, @NonNull ImageView platfromImg) {
    this.rootView = rootView;
    this.checkboxImg = checkboxImg;
    this.deviceNameTv = deviceNameTv;
    this.lineView = lineView;
    this.llmRecyclerview = llmRecyclerview;
    this.platfromImg = platfromImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAiPlatformListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAiPlatformListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is the separate addView step
    // below.
    View root = inflater.inflate(R.layout.select_ai_platform_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAiPlatformListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is checkbox_img, device_name_tv, line_view, llm_recyclerview, platfrom_img. If only
    // llm_recyclerview is absent, the break comes at the fourth lookup and the message names
    // llm_recyclerview.
    missingId: {
      id = R.id.checkbox_img;
      ImageView checkboxImg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImg == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llm_recyclerview;
      RecyclerView llmRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (llmRecyclerview == null) {
        break missingId;
      }

      id = R.id.platfrom_img;
      ImageView platfromImg = ViewBindings.findChildViewById(rootView, id);
      if (platfromImg == null) {
        break missingId;
      }

      // Requires a CardView root, consistent with getRoot's type. Any other root throws
      // ClassCastException.
      return new SelectAiPlatformListItemBinding((CardView) rootView, checkboxImg, deviceNameTv,
          lineView, llmRecyclerview, platfromImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
