/*
 * Binds a LinearLayout item that shows a title and a price, and exposes the root twice, through
 * getRoot and through the public rootLayout field. inflate creates the layout and calls bind,
 * which checks the two text ids and throws a NullPointerException naming the first one missing.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class CreateRoleLlmItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceTv;

  /**
   * The same object as rootView. bind assigns it by casting the root instead of looking up a
   * child, so it goes through no null check.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  private CreateRoleLlmItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView priceTv,
      @NonNull LinearLayout rootLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRoleLlmItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRoleLlmItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_role_llm_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRoleLlmItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // No id check precedes this cast, so a root that is not a LinearLayout throws
      // ClassCastException here, before title_tv is searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CreateRoleLlmItemViewBinding((LinearLayout) rootView, priceTv, rootLayout, titleTv);
    }
    // Reached only through a break, where id is price_tv or title_tv depending on which lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
