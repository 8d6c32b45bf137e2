/*
 * Wraps an indicator item layout whose root CardView is itself the single bound view, so getRoot()
 * and indicatorItem return the same object.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galroria.network.R;

public final class AiRoleIndicatorItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView indicatorItem;

  private AiRoleIndicatorItemViewBinding(@NonNull CardView rootView,
      @NonNull CardView indicatorItem) {
    this.rootView = rootView;
    this.indicatorItem = indicatorItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRoleIndicatorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRoleIndicatorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply, then attaches by hand; a null parent
    // with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.ai_role_indicator_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRoleIndicatorItemViewBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException naming rootView, instead of
    // a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    CardView indicatorItem = (CardView) rootView;

    return new AiRoleIndicatorItemViewBinding((CardView) rootView, indicatorItem);
  }
}
