/*
 * Inflates or wraps the area_list_item layout, exposing its LinearLayout root, a TextView and an
 * ImageView. bind looks up area_tv and right_img by ID and throws on the first missing one.
 * contentLayout is not looked up but is the root view itself, so it and getRoot() return the same
 * object.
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

public final class AreaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView rightImg;

  private AreaListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTv,
      @NonNull LinearLayout contentLayout, @NonNull ImageView rightImg) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.contentLayout = contentLayout;
    this.rightImg = rightImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, with parent only supplying layout parameters. Attachment, if
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.area_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      // No lookup or null check is needed because contentLayout is the root itself. A root of
      // another type fails with ClassCastException at this cast, before right_img is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as both rootView and contentLayout.
      return new AreaListItemBinding((LinearLayout) rootView, areaTv, contentLayout, rightImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
