/*
 * Binds the dialog_vision_learn_more layout, a LinearLayout root holding two required ImageViews.
 * inflate builds the tree and always passes it to bind. bind looks up dialog_bg_img and then
 * konw_btn, and returns a binding only when both exist.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogVisionLearnMoreBinding implements ViewBinding {
  /**
   * bind obtains this by casting its argument, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogBgImg;

  @NonNull
  public final ImageView konwBtn;

  private DialogVisionLearnMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogBgImg, @NonNull ImageView konwBtn) {
    this.rootView = rootView;
    this.dialogBgImg = dialogBgImg;
    this.konwBtn = konwBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisionLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisionLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_vision_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisionLearnMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.dialog_bg_img;
      ImageView dialogBgImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgImg == null) {
        break missingId;
      }

      id = R.id.konw_btn;
      ImageView konwBtn = ViewBindings.findChildViewById(rootView, id);
      if (konwBtn == null) {
        break missingId;
      }

      return new DialogVisionLearnMoreBinding((LinearLayout) rootView, dialogBgImg, konwBtn);
    }
    // If dialog_bg_img exists but konw_btn does not, id still equals R.id.konw_btn, and the
    // exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
