/*
 * Holds the LinearLayout root of private_recommend_list_header and its one RecyclerView child.
 * inflate builds the view tree, adds it to parent only when asked, and hands it to bind, which
 * requires that child and throws if it is absent, so a returned holder always has both fields set.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class PrivateRecommendListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dayListview;

  private PrivateRecommendListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dayListview) {
    this.rootView = rootView;
    this.dayListview = dayListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateRecommendListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateRecommendListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the return value stays the inflated root rather than parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.private_recommend_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateRecommendListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With one required child, a break can only come from day_listview, so the message always
    // names that id.
    missingId: {
      id = R.id.day_listview;
      RecyclerView dayListview = ViewBindings.findChildViewById(rootView, id);
      if (dayListview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new PrivateRecommendListHeaderBinding((LinearLayout) rootView, dayListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
