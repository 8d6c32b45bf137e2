/*
 * Inflates an empty-state layout with a FrameLayout root and exposes its image, container and
 * label as typed fields. Both inflate paths end in bind. bind finds no_data_img, no_data_layout
 * and no_data_tv in that order, and returns a binding only when all three exist. The first absent
 * view ends the search with a NullPointerException that includes its resource name.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class EmtyWakeDataViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  private EmtyWakeDataViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView noDataImg,
      @NonNull LinearLayout noDataLayout, @NonNull TextView noDataTv) {
    this.rootView = rootView;
    this.noDataImg = noDataImg;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmtyWakeDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmtyWakeDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view takes the parent's layout params without being attached. It is added below only
    // when requested, and a null parent would then throw.
    View root = inflater.inflate(R.layout.emty_wake_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmtyWakeDataViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out of this block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.no_data_img;
      ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new EmtyWakeDataViewBinding((FrameLayout) rootView, noDataImg, noDataLayout, noDataTv);
    }
    // For example, if no_data_img is absent, the first lookup fails and the message ends with the
    // resource name of R.id.no_data_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
