/*
 * Inflates or wraps the ai_role_manage_title_list_item layout and exposes its FrameLayout root and
 * two TextViews. Each inflate path ends in bind, which finds select_tv and then title_tv. It
 * builds the binding only when both exist and otherwise throws with the missing view's resource
 * name.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class AiRoleManageTitleListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView titleTv;

  private AiRoleManageTitleListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView selectTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.selectTv = selectTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRoleManageTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree with no parent layout parameters, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRoleManageTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout parameters and attachment happens
    // separately below, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.ai_role_manage_title_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRoleManageTitleListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here rather
      // than the missing-view error.
      return new AiRoleManageTitleListItemBinding((FrameLayout) rootView, selectTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
