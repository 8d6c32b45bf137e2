/*
 * Inflates a list-item layout holding a SeekBar and a value TextView under a LinearLayout root,
 * and exposes both as fields. The inflate overloads funnel into bind. bind looks up seekbar and
 * then value_tv, and builds the binding only if both are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class EqListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView valueTv;

  private EqListItemBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekbar,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.seekbar = seekbar;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached but with the parent's layout params. Attaching happens below on request,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.eq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and id keeps the id that returned null.
    missingId: {
      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EqListItemBinding((LinearLayout) rootView, seekbar, valueTv);
    }
    // For example, if value_tv is missing, id is R.id.value_tv and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
