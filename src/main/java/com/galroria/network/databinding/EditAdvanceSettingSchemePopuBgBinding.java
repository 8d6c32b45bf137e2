/*
 * Inflates a layout whose root is a LinearLayout holding three FrameLayout buttons, and exposes
 * those buttons as typed fields. Both inflate overloads end in bind. bind looks up each button by
 * id in a fixed order and builds the binding only when all three are found. The first missing
 * button stops the search and is reported by resource name in a NullPointerException.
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

public final class EditAdvanceSettingSchemePopuBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout action0Btn;

  @NonNull
  public final FrameLayout action1Btn;

  @NonNull
  public final FrameLayout action2Btn;

  private EditAdvanceSettingSchemePopuBgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout action0Btn, @NonNull FrameLayout action1Btn,
      @NonNull FrameLayout action2Btn) {
    this.rootView = rootView;
    this.action0Btn = action0Btn;
    this.action1Btn = action1Btn;
    this.action2Btn = action2Btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAdvanceSettingSchemePopuBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAdvanceSettingSchemePopuBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take the parent's layout params without attaching
    // it; attaching happens only on the next line. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.edit_advance_setting_scheme_popu_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAdvanceSettingSchemePopuBgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path, with id still holding the
    // id that was not found.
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

      id = R.id.action2_btn;
      FrameLayout action2Btn = ViewBindings.findChildViewById(rootView, id);
      if (action2Btn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new EditAdvanceSettingSchemePopuBgBinding((LinearLayout) rootView, action0Btn,
          action1Btn, action2Btn);
    }
    // For example, if action1_btn is absent, id is R.id.action1_btn and the message ends with its
    // full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
