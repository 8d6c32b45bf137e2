/*
 * Inflates or wraps the ai_talk_item_view layout and exposes five children under a FrameLayout
 * root: two CardViews, each paired with a TextView, and a Lottie animation view. bind checks all
 * five by ID in a fixed order and constructs the binding only when every one is found, so callers
 * can use any field without null checks. Both inflate overloads produce a fresh tree and pass it
 * through bind.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;

public final class AiTalkItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView aiCard;

  @NonNull
  public final TextView aiTv;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final CardView peopleCard;

  @NonNull
  public final TextView peopleTv;

  private AiTalkItemViewBinding(@NonNull FrameLayout rootView, @NonNull CardView aiCard,
      @NonNull TextView aiTv, @NonNull LottieAnimationView loadingView,
      @NonNull CardView peopleCard, @NonNull TextView peopleTv) {
    this.rootView = rootView;
    this.aiCard = aiCard;
    this.aiTv = aiTv;
    this.loadingView = loadingView;
    this.peopleCard = peopleCard;
    this.peopleTv = peopleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiTalkItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTalkItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view comes back unattached. When attachToParent is true, the
    // following addView attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.ai_talk_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTalkItemViewBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    // Lookup order is ai_card, ai_tv, loading_view, people_card, people_tv. When several are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.ai_card;
      CardView aiCard = ViewBindings.findChildViewById(rootView, id);
      if (aiCard == null) {
        break missingId;
      }

      id = R.id.ai_tv;
      TextView aiTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The generic lookup casts to LottieAnimationView, so a view of another class under this ID
      // fails with ClassCastException rather than the missing-view error.
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.people_card;
      CardView peopleCard = ViewBindings.findChildViewById(rootView, id);
      if (peopleCard == null) {
        break missingId;
      }

      id = R.id.people_tv;
      TextView peopleTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleTv == null) {
        break missingId;
      }

      return new AiTalkItemViewBinding((FrameLayout) rootView, aiCard, aiTv, loadingView,
          peopleCard, peopleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
