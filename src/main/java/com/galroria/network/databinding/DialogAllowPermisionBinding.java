/*
 * Wraps a dialog layout whose LinearLayout root contains one required CardView, allowBtn. inflate
 * builds the layout unattached, attaches it on request and passes it to bind. bind returns the
 * binding once allow_btn is found and otherwise throws, naming allow_btn.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogAllowPermisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView allowBtn;

  private DialogAllowPermisionBinding(@NonNull LinearLayout rootView, @NonNull CardView allowBtn) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllowPermisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllowPermisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent; the later addView attaches
    // it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_allow_permision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllowPermisionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only one lookup, so a failure here can report nothing but allow_btn.
    missingId: {
      id = R.id.allow_btn;
      CardView allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAllowPermisionBinding((LinearLayout) rootView, allowBtn);
    }
    // Resolves the id to its resource name, so the error shows allow_btn instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
