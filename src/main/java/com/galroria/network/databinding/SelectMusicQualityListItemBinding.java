/*
 * Inflates the select_music_quality_list_item layout, or wraps a view already built from it, and
 * keeps references to its linear root, checkbox image, text view and tag image. The child ids
 * looked up are checkbox_img, device_name_tv and tag_img, resolved against this layout's tree.
 * Both inflate overloads pass the root to bind, which either returns a fully populated binding or
 * throws naming the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout 'select_music_quality_list_item.xml'.
 */
public final class SelectMusicQualityListItemBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the item; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkboxImg;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView tagImg;

  private SelectMusicQualityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkboxImg, @NonNull TextView deviceNameTv, @NonNull ImageView tagImg) {
    this.rootView = rootView;
    this.checkboxImg = checkboxImg;
    this.deviceNameTv = deviceNameTv;
    this.tagImg = tagImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMusicQualityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller gets a root with
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMusicQualityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here so the parent is used only for layout params;
    // attaching happens in the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_music_quality_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMusicQualityListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first miss; for example, a missing checkbox_img
    // leaves id at checkbox_img and skips the remaining two searches.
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

      id = R.id.tag_img;
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new SelectMusicQualityListItemBinding((LinearLayout) rootView, checkboxImg,
          deviceNameTv, tagImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
