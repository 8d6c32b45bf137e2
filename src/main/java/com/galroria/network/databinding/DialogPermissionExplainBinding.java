/*
 * Gives typed access to the dialog_permission_explain layout: a LinearLayout root with title,
 * message, allow and cancel TextViews. An instance exists only through bind, reached directly or
 * via either inflate overload, so every field holds a view found in the same tree as getRoot. bind
 * checks the four ids in the order allow, cancel, message, title. It throws a NullPointerException
 * carrying the resource name of the first one that is absent.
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

public final class DialogPermissionExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionExplainAllow;

  @NonNull
  public final TextView permissionExplainCancel;

  @NonNull
  public final TextView permissionExplainMessage;

  @NonNull
  public final TextView permissionExplainTitle;

  /**
   * Being private, the constructor is reachable only from bind, so fields are set only after every
   * lookup has succeeded.
   */
  private DialogPermissionExplainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permissionExplainAllow, @NonNull TextView permissionExplainCancel,
      @NonNull TextView permissionExplainMessage, @NonNull TextView permissionExplainTitle) {
    this.rootView = rootView;
    this.permissionExplainAllow = permissionExplainAllow;
    this.permissionExplainCancel = permissionExplainCancel;
    this.permissionExplainMessage = permissionExplainMessage;
    this.permissionExplainTitle = permissionExplainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws before bind runs.
    View root = inflater.inflate(R.layout.dialog_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.permission_explain_allow;
      TextView permissionExplainAllow = ViewBindings.findChildViewById(rootView, id);
      if (permissionExplainAllow == null) {
        break missingId;
      }

      id = R.id.permission_explain_cancel;
      TextView permissionExplainCancel = ViewBindings.findChildViewById(rootView, id);
      if (permissionExplainCancel == null) {
        break missingId;
      }

      id = R.id.permission_explain_message;
      TextView permissionExplainMessage = ViewBindings.findChildViewById(rootView, id);
      if (permissionExplainMessage == null) {
        break missingId;
      }

      id = R.id.permission_explain_title;
      TextView permissionExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionExplainTitle == null) {
        break missingId;
      }

      return new DialogPermissionExplainBinding((LinearLayout) rootView, permissionExplainAllow,
          permissionExplainCancel, permissionExplainMessage, permissionExplainTitle);
    }
    // getResourceName turns the int id back into a name of the form package:type/entry. For
    // example, for a missing title the message ends in id/permission_explain_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
