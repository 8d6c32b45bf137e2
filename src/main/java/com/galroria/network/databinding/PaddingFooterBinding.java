/*
 * Wraps the padding_footer layout, whose frame root has no child views to bind. bind therefore
 * only checks and casts the root, and inflate builds the tree and passes it to bind.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galroria.network.R;

public final class PaddingFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PaddingFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaddingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaddingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.padding_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaddingFooterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root would pass the cast and give a binding with no
    // root, so this check fails early with an exception that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PaddingFooterBinding((FrameLayout) rootView);
  }
}
