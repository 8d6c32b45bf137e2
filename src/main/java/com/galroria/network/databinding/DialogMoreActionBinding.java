/*
 * Wraps the dialog_more_action layout, a LinearLayout root with three TextViews for cancel, delete
 * and edit-name, so callers reach them without their own findViewById calls. inflate builds the
 * view tree and delegates to bind. bind checks the three ids in order and either returns a binding
 * or fails with the first missing id.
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

public final class DialogMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView editNameTv;

  private DialogMoreActionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView deleteTv, @NonNull TextView editNameTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.editNameTv = editNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here. Attachment, when asked for, is a
    // separate addView, so bind always receives the layout's own root and not parent.
    View root = inflater.inflate(R.layout.dialog_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.edit_name_tv;
      TextView editNameTv = ViewBindings.findChildViewById(rootView, id);
      if (editNameTv == null) {
        break missingId;
      }

      // DialogPlayListMoreActionBinding looks up the same cancel_tv, delete_tv and edit_name_tv
      // ids, but each class inflates only its own layout.
      return new DialogMoreActionBinding((LinearLayout) rootView, cancelTv, deleteTv, editNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
