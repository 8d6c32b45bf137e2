/*
 * Binds the dialog_view2 layout, a LinearLayout holding a Lottie animation and three text views,
 * under the same four ids that DialogViewBinding uses. Both inflate paths hand the new tree to
 * bind. bind checks lottie_view, progress_tv, tvcontent and tvcontent2 in that order and builds
 * the binding only once all four are found.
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

public final class DialogView2Binding implements ViewBinding {
  /**
   * Set only through bind's cast of the view it receives. A non-LinearLayout root cannot produce a
   * binding.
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

  private DialogView2Binding(@NonNull LinearLayout rootView,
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
  public static DialogView2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and its XML layout params are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogView2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.lottie_view;
      // The lookup's generic return type is taken from the declared variable, so the view found
      // under this id must be a LottieAnimationView.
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

      return new DialogView2Binding((LinearLayout) rootView, lottieView, progressTv, tvcontent,
          tvcontent2);
    }
    // Because id is reassigned before each lookup, it names the failing view. For example, a
    // missing tvcontent reports tvcontent, while lottie_view and progress_tv, already found, are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
