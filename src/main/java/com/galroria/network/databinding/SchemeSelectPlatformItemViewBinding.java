/*
 * Binds one platform choice item: a FrameLayout root with a checkbox image and a logo image.
 * inflate creates the view, and bind fetches both images by ID. It returns a binding only when
 * both exist and otherwise throws, naming the missing one.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class SchemeSelectPlatformItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkboxImg;

  @NonNull
  public final ImageView logoImg;

  private SchemeSelectPlatformItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkboxImg, @NonNull ImageView logoImg) {
    this.rootView = rootView;
    this.checkboxImg = checkboxImg;
    this.logoImg = logoImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeSelectPlatformItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchemeSelectPlatformItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is attached only by the explicit
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.scheme_select_platform_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchemeSelectPlatformItemViewBinding bind(@NonNull View rootView) {
    int id;
    // checkbox_img is checked before logo_img, so when both are absent the exception names
    // checkbox_img.
    missingId: {
      id = R.id.checkbox_img;
      ImageView checkboxImg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImg == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      // Requires a FrameLayout root. A different root type throws ClassCastException.
      return new SchemeSelectPlatformItemViewBinding((FrameLayout) rootView, checkboxImg, logoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
