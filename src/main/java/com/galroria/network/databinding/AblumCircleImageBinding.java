/*
 * Gives typed access to the three views of the ablum_circle_image layout, whose root is a
 * FrameLayout. Both inflate overloads lead to bind(), which looks each child up by id and builds
 * the binding only if all three exist. Otherwise it throws naming the first id that was missing.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;
import com.galroria.network.customViews.CircleImageView;

public final class AblumCircleImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView circleCover;

  @NonNull
  public final ImageView circleCoverBg;

  @NonNull
  public final ImageView circleCoverForeground;

  private AblumCircleImageBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView circleCover,
      @NonNull ImageView circleCoverBg, @NonNull ImageView circleCoverForeground) {
    this.rootView = rootView;
    this.circleCover = circleCover;
    this.circleCoverBg = circleCoverBg;
    this.circleCoverForeground = circleCoverForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AblumCircleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AblumCircleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so passing attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ablum_circle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AblumCircleImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circle_cover;
      CircleImageView circleCover = ViewBindings.findChildViewById(rootView, id);
      if (circleCover == null) {
        // Leaving the labeled block skips the constructor call and goes straight to the error path
        // with id still holding the failed lookup.
        break missingId;
      }

      id = R.id.circle_cover_bg;
      ImageView circleCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (circleCoverBg == null) {
        break missingId;
      }

      id = R.id.circle_cover_foreground;
      ImageView circleCoverForeground = ViewBindings.findChildViewById(rootView, id);
      if (circleCoverForeground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a FrameLayout, even when all
      // three children were found.
      return new AblumCircleImageBinding((FrameLayout) rootView, circleCover, circleCoverBg,
          circleCoverForeground);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing circle_cover_bg is reported by that name, and lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
