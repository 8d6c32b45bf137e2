/*
 * Binds a search history entry: a FrameLayout root with a text view, a delete image and a view
 * named line. bind looks up the three children by ID in order and either returns a complete
 * binding or throws, naming the first missing ID. Both inflate overloads route through it.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView autoTv;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final View line;

  private SearchHistoryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView autoTv,
      @NonNull ImageView deleteImg, @NonNull View line) {
    this.rootView = rootView;
    this.autoTv = autoTv;
    this.deleteImg = deleteImg;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is supplied, so nothing is attached and the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout's params be resolved without attaching. Attaching
    // is the explicit step below.
    View root = inflater.inflate(R.layout.search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // If delete_img is absent, the break comes at the second lookup and the message names
    // delete_img, even if line is missing too.
    missingId: {
      id = R.id.auto_tv;
      TextView autoTv = ViewBindings.findChildViewById(rootView, id);
      if (autoTv == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new SearchHistoryItemBinding((FrameLayout) rootView, autoTv, deleteImg, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
