/*
 * Binds the views of the dialog_select_play_device layout, whose root is a LinearLayout with a
 * finish TextView, a RecyclerView and a title TextView. Both inflate overloads end in bind, and
 * bind can also be used on a root inflated elsewhere. On each path, bind finds the three children
 * by id before constructing the binding, and a missing one raises a NullPointerException naming
 * that id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout {@code dialog_select_play_device.xml}.
 * <p>
 * The instance of this class can be obtained using the static methods
 * {@link #bind(View)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class DialogSelectPlayDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null.
   */
  private DialogSelectPlayDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView finishTv, @NonNull RecyclerView recyclerview, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.finishTv = finishTv;
    this.recyclerview = recyclerview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPlayDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPlayDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but never attaches the root itself. The explicit
    // addView is the only attach step, and it runs before bind.
    View root = inflater.inflate(R.layout.dialog_select_play_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPlayDeviceBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.finish_tv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast ties the binding to a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new DialogSelectPlayDeviceBinding((LinearLayout) rootView, finishTv, recyclerview,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
