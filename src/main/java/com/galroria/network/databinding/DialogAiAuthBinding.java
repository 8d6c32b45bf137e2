/*
 * Wraps a dialog layout with a RelativeLayout root and three text views: actionTv, subTitleTv and
 * titleTv. inflate builds the layout and calls bind, which finds the text views by id. bind either
 * returns the binding or throws with the resource name of the first missing id. The root is
 * exposed twice: as the private rootView behind getRoot, and as the public bgLayout.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogAiAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTv;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private DialogAiAuthBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionTv,
      @NonNull RelativeLayout bgLayout, @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.bgLayout = bgLayout;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the dialog root rather than parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run action_tv, sub_title_tv, title_tv, and only the first absent one is reported.
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      // The child search skips the root, so the root is cast directly; no id is set, because this
      // step cannot fail on a missing view, but a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout bgLayout = (RelativeLayout) rootView;

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogAiAuthBinding((RelativeLayout) rootView, actionTv, bgLayout, subTitleTv,
          titleTv);
    }
    // getResourceName gives the full name for the message, for example package:id/sub_title_tv
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
