/*
 * Inflates a layout with a LinearLayout root and two FrameLayout buttons, and exposes the buttons
 * as fields. Both inflate overloads funnel into bind. bind resolves action0_btn and then
 * action1_btn, and builds the binding only if both exist; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class EditAiHistoryPopuBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout action0Btn;

  @NonNull
  public final FrameLayout action1Btn;

  private EditAiHistoryPopuBgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout action0Btn, @NonNull FrameLayout action1Btn) {
    this.rootView = rootView;
    this.action0Btn = action0Btn;
    this.action1Btn = action1Btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAiHistoryPopuBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAiHistoryPopuBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached but with the parent's layout params. It is added by hand
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.edit_ai_history_popu_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAiHistoryPopuBgBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction, and id still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.action0_btn;
      FrameLayout action0Btn = ViewBindings.findChildViewById(rootView, id);
      if (action0Btn == null) {
        break missingId;
      }

      id = R.id.action1_btn;
      FrameLayout action1Btn = ViewBindings.findChildViewById(rootView, id);
      if (action1Btn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EditAiHistoryPopuBgBinding((LinearLayout) rootView, action0Btn, action1Btn);
    }
    // Turns the failing numeric id into its resource name, for example the entry for action0_btn
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
