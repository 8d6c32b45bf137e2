/*
 * Inflates the tablayout_item layout, or wraps an existing view from it, and exposes a linear root
 * holding an indicator image and a text view. Both inflate overloads funnel into bind, which finds
 * tab_indicator and then tab_text. It returns a binding only when both exist and otherwise throws
 * naming the missing id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout 'tablayout_item.xml'.
 */
public final class TablayoutItemBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the item; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIndicator;

  @NonNull
  public final TextView tabText;

  private TablayoutItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIndicator,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root is returned detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent only gives layout params, and the addView branch
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tablayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from either lookup breaks out with id set to the failing id; if tab_indicator is
    // found and tab_text is not, the message names tab_text.
    missingId: {
      id = R.id.tab_indicator;
      ImageView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new TablayoutItemBinding((LinearLayout) rootView, tabIndicator, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
