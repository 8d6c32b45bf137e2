/*
 * Wraps a dialog layout with a LinearLayout root and three text views: connectBtn, deviceNameTv
 * and serieNameTv. inflate creates the layout without attaching it, attaches it when asked, then
 * calls bind. bind finds each view by id in order. If any view is absent, it throws with the
 * resource name of the first missing id.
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

import com.galroria.network.R;

public final class DialogAskConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView serieNameTv;

  private DialogAskConnectBinding(@NonNull LinearLayout rootView, @NonNull TextView connectBtn,
      @NonNull TextView deviceNameTv, @NonNull TextView serieNameTv) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.deviceNameTv = deviceNameTv;
    this.serieNameTv = serieNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_ask_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is connect_btn, device_name_tv, serie_name_tv; if the last two are both missing,
    // device_name_tv is reported.
    missingId: {
      id = R.id.connect_btn;
      TextView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.serie_name_tv;
      TextView serieNameTv = ViewBindings.findChildViewById(rootView, id);
      if (serieNameTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root throws ClassCastException rather than
      // the missing-view error.
      return new DialogAskConnectBinding((LinearLayout) rootView, connectBtn, deviceNameTv,
          serieNameTv);
    }
    // The numeric id becomes its resource name, such as package:id/serie_name_tv, before it goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
