/*
 * Binds the fms_80_list_item layout, whose root is a MaterialCardView, to typed fields. Inflating
 * through either overload ends in bind. bind finds the action image, the cover image and the title
 * among the root's children, and reuses the root itself for rootLayout. On the first failed lookup
 * it throws rather than return a partial binding.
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

/**
 * rootLayout and the private rootView refer to the same card, so getRoot and rootLayout return one
 * object.
 */
public final class Fms80ListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView actionImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView titleTv;

  private Fms80ListItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView actionImg,
      @NonNull ImageView coverImg, @NonNull MaterialCardView rootLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionImg = actionImg;
    this.coverImg = coverImg;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Fms80ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fms80ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its root card. An attach request
    // is honoured afterwards by addView.
    View root = inflater.inflate(R.layout.fms_80_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fms80ListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. Each writes its id first, so a break leaves id on the view that
    // was missing.
    missingId: {
      id = R.id.action_img;
      ImageView actionImg = ViewBindings.findChildViewById(rootView, id);
      if (actionImg == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root card is taken by
      // casting instead. id is not updated here, so a wrong root type throws ClassCastException
      // rather than the missing-view error.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new Fms80ListItemBinding((MaterialCardView) rootView, actionImg, coverImg, rootLayout,
          titleTv);
    }
    // Reached only through a break. The thrown message names the missing view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
