/*
 * Inflates a FrameLayout-rooted empty-data layout and exposes its image, inner LinearLayout and
 * text as fields. Both inflate overloads delegate to bind. bind looks up the three children by id,
 * one after another, and builds the binding only if every lookup succeeds. On the first failure it
 * throws a NullPointerException that carries the missing view's resource name.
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

public final class EmtyDataViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  private EmtyDataViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView noDataImg,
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
  public static EmtyDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmtyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached while still using the parent's layout params. The root is attached below
    // only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.emty_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmtyDataViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block goes to the error path, and id names the view whose lookup
    // returned null.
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

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new EmtyDataViewBinding((FrameLayout) rootView, noDataImg, noDataLayout, noDataTv);
    }
    // For example, a missing no_data_tv leaves id at R.id.no_data_tv, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
