/*
 * Inflates or wraps the ai_role_manage_list_item layout and exposes its CardView root, two
 * ImageViews and a TextView as final fields. Both inflate overloads end in bind. bind resolves
 * each child by ID and builds the only instance through the private constructor, so every field is
 * set once and is non-null.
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

public final class AiRoleManageListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleTv;

  private AiRoleManageListItemBinding(@NonNull CardView rootView, @NonNull ImageView checkBox,
      @NonNull ImageView image, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRoleManageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRoleManageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters here. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ai_role_manage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRoleManageListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    // Children are looked up in declaration order, and the first absent one skips the return and
    // reaches the throw with id naming it. For example, a layout that has check_box but lacks
    // image fails on image.
    missingId: {
      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must itself be a CardView, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new AiRoleManageListItemBinding((CardView) rootView, checkBox, image, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
