/*
 * Binds the style parameter item layout, a LinearLayout root with one TextView child, to typed
 * fields. inflate builds the layout and passes the root to bind. bind fails with a
 * NullPointerException naming auto_tv when that child is absent.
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

public final class WyyStyleParamsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoTv;

  /**
   * Reached only after bind has found auto_tv, so the field is never null.
   */
  private WyyStyleParamsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView autoTv) {
    this.rootView = rootView;
    this.autoTv = autoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WyyStyleParamsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WyyStyleParamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and only when requested.
    View root = inflater.inflate(R.layout.wyy_style_params_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WyyStyleParamsItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.auto_tv;
      TextView autoTv = ViewBindings.findChildViewById(rootView, id);
      if (autoTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and fails otherwise.
      return new WyyStyleParamsItemBinding((LinearLayout) rootView, autoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
