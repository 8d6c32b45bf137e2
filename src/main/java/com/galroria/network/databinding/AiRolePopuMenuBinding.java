/*
 * Inflates or wraps the ai_role_popu_menu layout, exposing its LinearLayout root and two
 * FrameLayout children, action0_btn and action1_btn. inflate delegates to bind, which fetches both
 * children by ID. bind throws a NullPointerException naming the first one missing, and otherwise
 * casts the root and builds the binding.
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

public final class AiRolePopuMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout action0Btn;

  @NonNull
  public final FrameLayout action1Btn;

  private AiRolePopuMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout action0Btn,
      @NonNull FrameLayout action1Btn) {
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
  public static AiRolePopuMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRolePopuMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so attachToParent is honored only by the addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_role_popu_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRolePopuMenuBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    // id is reassigned before each lookup so that the code after this block reports exactly the
    // view whose lookup returned null.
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

      return new AiRolePopuMenuBinding((LinearLayout) rootView, action0Btn, action1Btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into a readable name of the form package:id/action1_btn
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
