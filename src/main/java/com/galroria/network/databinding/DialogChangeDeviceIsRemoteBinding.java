/*
 * Connects the views of the dialog_change_device_is_remote layout to typed fields. inflate builds
 * the view tree and hands its root to bind, which requires four text views found by id under a
 * RelativeLayout root and returns an instance holding them. If any view is absent, bind throws
 * instead of returning a partial binding.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogChangeDeviceIsRemoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private DialogChangeDeviceIsRemoteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTv, @NonNull TextView cancelTv, @NonNull TextView subTitleTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.cancelTv = cancelTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeviceIsRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeviceIsRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the inflated root's layout params here; attaching happens by hand in
    // the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_device_is_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeviceIsRemoteBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order action, cancel, subtitle, title, and the first one missing ends
    // the search. id still holds that id when control breaks out, so the message below names the
    // missing view. For example, a layout lacking only title_tv passes three checks and then
    // reports title_tv.
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogChangeDeviceIsRemoteBinding((RelativeLayout) rootView, actionTv, cancelTv,
          subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
