/*
 * Binds the dialog_update_apk layout and exposes its FrameLayout root, a close ImageView and three
 * TextViews. inflate builds the tree and delegates to bind, which checks the four ids in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogUpdateApkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Despite its name, updateImg is declared as a TextView and is looked up as one in bind. Callers
   * set text on it, and ImageView-only methods are not available.
   */
  @NonNull
  public final TextView updateImg;

  private DialogUpdateApkBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImg,
      @NonNull TextView msgTv, @NonNull TextView titleTv, @NonNull TextView updateImg) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
    this.updateImg = updateImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches in a separate step. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_update_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateApkBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    // Lookups run close_img, msg_tv, title_tv, update_img. id tracks the current one, so if msg_tv
    // and update_img are both missing, msg_tv is reported.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.update_img;
      TextView updateImg = ViewBindings.findChildViewById(rootView, id);
      if (updateImg == null) {
        break missingId;
      }

      // Assumes the layout's root is a FrameLayout; any other type throws ClassCastException here.
      return new DialogUpdateApkBinding((FrameLayout) rootView, closeImg, msgTv, titleTv,
          updateImg);
    }
    // Reached only through a break, with id holding the failing lookup, whose resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
