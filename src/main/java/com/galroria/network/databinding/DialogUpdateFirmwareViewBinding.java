/*
 * Wraps the dialog_update_firmware_view layout, whose root is a LinearLayout holding a Lottie
 * animation and three text views. inflate always ends in bind, and bind resolves each required id
 * in a fixed order. It either returns a binding whose five references are all non-null or throws
 * with the resource name of the first id missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;

public final class DialogUpdateFirmwareViewBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it receives, so only a tree rooted in a LinearLayout can
   * be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView statusTv;

  private DialogUpdateFirmwareViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull LottieAnimationView lottieView,
      @NonNull TextView progressTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.lottieView = lottieView;
    this.progressTv = progressTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateFirmwareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateFirmwareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by adding the detached view afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_update_firmware_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateFirmwareViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // findChildViewById is generic, so a view of another class under lottie_view would fail with
      // ClassCastException at this assignment rather than return null.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new DialogUpdateFirmwareViewBinding((LinearLayout) rootView, deviceNameTv, lottieView,
          progressTv, statusTv);
    }
    // id always holds the last id tried. If only status_tv is absent, the message names status_tv
    // even though three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
