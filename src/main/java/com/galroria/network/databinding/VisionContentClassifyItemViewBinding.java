/*
 * Binds a layout whose CardView root also serves as the cardView field and holds a TextView named
 * text. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and then call bind. bind takes the root as the card directly and looks up only text. If
 * text is not found, it throws a NullPointerException naming that id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class VisionContentClassifyItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView text;

  private VisionContentClassifyItemViewBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisionContentClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card root stays detached and its layout attributes give no params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisionContentClassifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated card, not the parent, is returned; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.vision_content_classify_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisionContentClassifyItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The root's own id needs no lookup, so only text can break out of this block. The cast on the
    // root throws a ClassCastException if the root is not a CardView.
    missingId: {
      // The root view itself is the card view.
      CardView cardView = (CardView) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView and cardView are given the same CardView instance here.
      return new VisionContentClassifyItemViewBinding((CardView) rootView, cardView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the text id, the only lookup that can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
