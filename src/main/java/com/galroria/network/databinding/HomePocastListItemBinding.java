/*
 * Binds the home_pocast_list_item layout, a FrameLayout root wrapping a RecyclerView, to typed
 * fields. inflate produces the root and passes it to bind, which needs only the recyler_view
 * child. If that child is absent, a NullPointerException names its ID; otherwise the private
 * constructor stores the views.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class HomePocastListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This refers to the same FrameLayout as rootView, because bind assigns both from the one root
   * view.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final RecyclerView recylerView;

  private HomePocastListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardView, @NonNull RecyclerView recylerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recylerView = recylerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePocastListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePocastListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_pocast_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePocastListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before the RecyclerView
      // lookup is tried.
      FrameLayout cardView = (FrameLayout) rootView;

      id = R.id.recyler_view;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      return new HomePocastListItemBinding((FrameLayout) rootView, cardView, recylerView);
    }
    // With a single lookup in the block, id can only be R.id.recyler_view when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
