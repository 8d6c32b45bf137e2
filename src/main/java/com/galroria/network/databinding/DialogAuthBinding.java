/*
 * Wraps an auth dialog layout with a RelativeLayout root and three text views: actionTv,
 * subTitleTv and titleTv. inflate builds the layout and hands the root to bind. bind searches for
 * the text views by id and returns a binding only when all three are found. Otherwise it throws
 * with the first missing id's name. The root appears both as the private rootView returned by
 * getRoot and as the public bgLayout.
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

public final class DialogAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTv;

  /**
   * Holds the root itself, set by a cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private DialogAuthBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionTv,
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
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the dialog root rather than parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run action_tv, sub_title_tv, title_tv; with sub_title_tv and title_tv both absent,
    // the error names sub_title_tv.
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself fills bgLayout; id keeps its last value,
      // since this step cannot break, and a root of another type throws ClassCastException.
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

      return new DialogAuthBinding((RelativeLayout) rootView, actionTv, bgLayout, subTitleTv,
          titleTv);
    }
    // getResourceName turns the int id into a readable package:id/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
