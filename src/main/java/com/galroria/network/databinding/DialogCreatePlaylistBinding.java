/*
 * Connects the views of the dialog_create_playlist layout to typed fields. inflate builds the
 * tree, then bind finds five descendant views by id, including two card views and a text input,
 * under a RelativeLayout root. bind returns a binding only when all five are present; otherwise it
 * throws an exception naming the first absent one.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelTv;

  @NonNull
  public final CardView edtCard;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final CardView saveBtn;

  @NonNull
  public final TextView titleTv;

  private DialogCreatePlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelTv, @NonNull CardView edtCard, @NonNull EditText edtName,
      @NonNull CardView saveBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.edtCard = edtCard;
    this.edtName = edtName;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root; the manual addView below does
    // the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order cancel_tv, edt_card, edt_name, save_btn, title_tv. id always holds
    // the one last tried, so a break carries the failing id to the exception. For example, a
    // missing edt_name stops the search before save_btn is looked up.
    missingId: {
      id = R.id.cancel_tv;
      ImageView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.edt_card;
      CardView edtCard = ViewBindings.findChildViewById(rootView, id);
      if (edtCard == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.save_btn;
      CardView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException only when no view is missing.
      return new DialogCreatePlaylistBinding((RelativeLayout) rootView, cancelTv, edtCard, edtName,
          saveBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
