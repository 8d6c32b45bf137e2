/*
 * Wraps a layout whose root LinearLayout is the only bound view, exposed both as getRoot() and as
 * noDataLayout.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galroria.network.R;

public final class AiNoHistoryDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  private AiNoHistoryDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noDataLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiNoHistoryDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiNoHistoryDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent stays unset during inflation so its layout params apply; with attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.ai_no_history_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiNoHistoryDataLayoutBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since the annotation does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view, so no child lookup can fail; a root that is not a LinearLayout
    // throws ClassCastException.
    LinearLayout noDataLayout = (LinearLayout) rootView;

    return new AiNoHistoryDataLayoutBinding((LinearLayout) rootView, noDataLayout);
  }
}
