/*
 * Binds the dialog_view layout: a LinearLayout root with a Lottie animation and three text views.
 * Each inflate overload ends in bind, so both entry points share one check. bind resolves
 * lottie_view, progress_tv, tvcontent and tvcontent2 in order and throws at the first that is
 * absent. A returned binding therefore never holds a null view.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;

public final class DialogViewBinding implements ViewBinding {
  /**
   * The cast in bind decides this type. A layout rooted in another ViewGroup fails with
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView tvcontent;

  @NonNull
  public final TextView tvcontent2;

  private DialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView progressTv,
      @NonNull TextView tvcontent, @NonNull TextView tvcontent2) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.progressTv = progressTv;
    this.tvcontent = tvcontent;
    this.tvcontent2 = tvcontent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, and attachToParent is handled by addView
    // afterwards. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.lottie_view;
      // The generic lookup returns the class of the declared variable, so another view class under
      // this id throws ClassCastException here.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.tvcontent;
      TextView tvcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvcontent == null) {
        break missingId;
      }

      id = R.id.tvcontent2;
      TextView tvcontent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvcontent2 == null) {
        break missingId;
      }

      return new DialogViewBinding((LinearLayout) rootView, lottieView, progressTv, tvcontent,
          tvcontent2);
    }
    // When the block is left early, id holds the failing lookup. For example, tvcontent2 missing
    // yields a message naming tvcontent2, thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
