/*
 * Wraps the dialog_play_list_more_action layout, a LinearLayout root holding cancel, delete and
 * edit-name TextViews. Its ids match those in DialogMoreActionBinding, yet this class inflates and
 * binds only its own layout. bind, reached directly or from inflate, checks the three ids in order
 * and throws on the first missing one.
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

public final class DialogPlayListMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView editNameTv;

  private DialogPlayListMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView deleteTv, @NonNull TextView editNameTv) {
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
  public static DialogPlayListMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayListMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind runs.
    View root = inflater.inflate(R.layout.dialog_play_list_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayListMoreActionBinding bind(@NonNull View rootView) {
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

      return new DialogPlayListMoreActionBinding((LinearLayout) rootView, cancelTv, deleteTv,
          editNameTv);
    }
    // This line is reached only via break, so id still holds the last id tried. For example, it
    // holds delete_tv when cancel_tv was found and delete_tv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
