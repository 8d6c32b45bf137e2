/*
 * Wraps the views of the dialog_update_firmware layout. Both inflate overloads build the view tree
 * and pass it to bind, which looks up four required children by id. bind stores them with the
 * FrameLayout root in one immutable object, so callers always get a fully filled binding or an
 * exception naming the first absent id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogUpdateFirmwareBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a layout whose root is another class fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView closeImg;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CardView updateImg;

  private DialogUpdateFirmwareBinding(@NonNull FrameLayout rootView, @NonNull CardView closeImg,
      @NonNull TextView msgTv, @NonNull TextView titleTv, @NonNull CardView updateImg) {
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
  public static DialogUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not applied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards. A null parent with
    // attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_update_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateFirmwareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.close_img;
      CardView closeImg = ViewBindings.findChildViewById(rootView, id);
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
      CardView updateImg = ViewBindings.findChildViewById(rootView, id);
      if (updateImg == null) {
        break missingId;
      }

      return new DialogUpdateFirmwareBinding((FrameLayout) rootView, closeImg, msgTv, titleTv,
          updateImg);
    }
    // For example, if close_img and msg_tv are found but title_tv is not, id still holds
    // R.id.title_tv. getResourceName turns it into its package:type/entry name for the message,
    // and the two views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
