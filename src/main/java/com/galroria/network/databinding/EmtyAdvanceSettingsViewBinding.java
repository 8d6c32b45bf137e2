/*
 * Inflates an empty-state layout with a FrameLayout root, and exposes its image, container and
 * text as typed fields. Both inflate overloads end in bind. bind resolves no_data_img,
 * no_data_layout and no_data_tv in that order, and constructs the binding only if all three are
 * present. The first absent view ends the search with a NullPointerException that names its
 * resource.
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

public final class EmtyAdvanceSettingsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  private EmtyAdvanceSettingsViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView noDataImg, @NonNull LinearLayout noDataLayout, @NonNull TextView noDataTv) {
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
  public static EmtyAdvanceSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container resolves the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmtyAdvanceSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but without attaching. Attaching is done by hand
    // below when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.emty_advance_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmtyAdvanceSettingsViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and id keeps the value of the view that was not
    // found.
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
      return new EmtyAdvanceSettingsViewBinding((FrameLayout) rootView, noDataImg, noDataLayout,
          noDataTv);
    }
    // For example, if no_data_layout is missing, id is R.id.no_data_layout and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
