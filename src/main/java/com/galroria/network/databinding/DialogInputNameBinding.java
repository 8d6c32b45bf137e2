/*
 * Binds the dialog_input_name layout to final public fields: a RelativeLayout root holding a close
 * image, a name EditText inside its own RelativeLayout, and a CardView save button with its label.
 * Callers either use one of the two inflate overloads or pass an existing root to bind. Both paths
 * end in bind, which resolves the five ids in a fixed order and throws on the first one it cannot
 * find.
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

public final class DialogInputNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final CardView saveBtn;

  @NonNull
  public final TextView saveTv;

  private DialogInputNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull EditText nameEdt, @NonNull RelativeLayout nameLayout, @NonNull CardView saveBtn,
      @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.nameEdt = nameEdt;
    this.nameLayout = nameLayout;
    this.saveBtn = saveBtn;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the root detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_name, parent, false);
    // attachToParent true with a null parent throws from addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go close_btn, name_edt, name_layout, save_btn, save_tv. If both save_btn and save_tv
    // are absent, the thrown message names only save_btn, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.name_edt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.save_btn;
      CardView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      return new DialogInputNameBinding((RelativeLayout) rootView, closeBtn, nameEdt, nameLayout,
          saveBtn, saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
