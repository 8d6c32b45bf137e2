/*
 * Binds the dialog_set_eq layout and gives typed access to its LinearLayout root, a close
 * ImageView and a RecyclerView. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogSetEqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView recyclerview;

  private DialogSetEqBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. Any requested
    // attachment happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetEqBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    // Lookups run close_btn first and then recyclerview, so if both are absent the exception names
    // close_btn.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new DialogSetEqBinding((LinearLayout) rootView, closeBtn, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
