/*
 * Wraps the inflated activity_if_allow_login_by_pad layout and gives typed access to its cancel
 * text view and login card. Callers either use inflate, which builds the layout and hands its root
 * to bind, or pass an existing root to bind directly. bind looks up each required child by id and
 * throws if any is absent, so a returned binding always holds both views.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class ActivityIfAllowLoginByPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CardView loginBtn;

  private ActivityIfAllowLoginByPadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull CardView loginBtn) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIfAllowLoginByPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIfAllowLoginByPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root rather than parent,
    // which bind needs. Attaching is then done by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_if_allow_login_by_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIfAllowLoginByPadBinding bind(@NonNull View rootView) {
    // Tracks which required view is missing so the error can name it
    int id;
    // id always holds the last id searched. If cancel_button is found but login_btn is not, the
    // break leaves id at R.id.login_btn, and the exception gives that view's full resource name.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.login_btn;
      CardView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityIfAllowLoginByPadBinding((LinearLayout) rootView, cancelButton, loginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
