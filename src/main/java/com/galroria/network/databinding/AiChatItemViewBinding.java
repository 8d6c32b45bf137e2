/*
 * Gives typed access to one chat row: a root FrameLayout holding an AI card with its text, a
 * person card with its text, and a Lottie loading animation. inflate creates the row from its
 * layout and hands it to bind. bind requires all five children and fails fast, naming the first
 * one it cannot find.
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

public final class AiChatItemViewBinding implements ViewBinding {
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

  private AiChatItemViewBinding(@NonNull FrameLayout rootView, @NonNull CardView aiCard,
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
  public static AiChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params on the row. Attaching
    // happens on the next line, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.ai_chat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ai_card;
      // Lookups run in this fixed order, so when several children are missing, the error names
      // ai_card before any later one.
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

      // All five children exist at this point; the root is cast to FrameLayout and must be one.
      return new AiChatItemViewBinding((FrameLayout) rootView, aiCard, aiTv, loadingView,
          peopleCard, peopleTv);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
