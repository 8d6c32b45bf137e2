/*
 * Binds a layout whose LinearLayout root holds four CardViews and four TextViews, and exposes each
 * of them as a final field. Both inflate overloads end in bind, and callers can also pass an
 * already inflated root to bind directly. bind looks up the eight children by id in a fixed order.
 * It builds the binding only when all eight are found, and otherwise throws a NullPointerException
 * naming the first id that was missing.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class ViewSelectAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView qqAction;

  @NonNull
  public final CardView qqLayout;

  @NonNull
  public final CardView qqLogoImgLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView wyyAction;

  @NonNull
  public final CardView wyyLayout;

  @NonNull
  public final CardView wyyLogoImgLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * can hold null.
   */
  private ViewSelectAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView moreTv,
      @NonNull TextView qqAction, @NonNull CardView qqLayout, @NonNull CardView qqLogoImgLayout,
      @NonNull TextView titleTv, @NonNull TextView wyyAction, @NonNull CardView wyyLayout,
      @NonNull CardView wyyLogoImgLayout) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.qqAction = qqAction;
    this.qqLayout = qqLayout;
    this.qqLogoImgLayout = qqLogoImgLayout;
    this.titleTv = titleTv;
    this.wyyAction = wyyAction;
    this.wyyLayout = wyyLayout;
    this.wyyLogoImgLayout = wyyLogoImgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made from it. attachToRoot is false so
    // that the inflated view, rather than the parent, is returned; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.view_select_auth, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found. Lookups run in field order, so only the first missing view is reported.
    // For example, if both qq_action and title_tv are absent, the message names qq_action.
    missingId: {
      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.qq_action;
      TextView qqAction = ViewBindings.findChildViewById(rootView, id);
      if (qqAction == null) {
        break missingId;
      }

      id = R.id.qq_layout;
      CardView qqLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.qq_logo_img_layout;
      CardView qqLogoImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqLogoImgLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wyy_action;
      TextView wyyAction = ViewBindings.findChildViewById(rootView, id);
      if (wyyAction == null) {
        break missingId;
      }

      id = R.id.wyy_layout;
      CardView wyyLayout = ViewBindings.findChildViewById(rootView, id);
      if (wyyLayout == null) {
        break missingId;
      }

      id = R.id.wyy_logo_img_layout;
      CardView wyyLogoImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (wyyLogoImgLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ViewSelectAuthBinding((LinearLayout) rootView, moreTv, qqAction, qqLayout,
          qqLogoImgLayout, titleTv, wyyAction, wyyLayout, wyyLogoImgLayout);
    }
    // Converts the numeric id into its full resource name so the message identifies the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
