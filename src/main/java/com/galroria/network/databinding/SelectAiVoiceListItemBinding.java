/*
 * Inflates the select_ai_voice_list_item layout, or wraps a view already inflated from it, and
 * keeps typed references to its card root and three child views. Both inflate overloads end in
 * bind, which looks up checkbox_img, name_tv and voice_img in that order. It then either builds
 * the binding or throws, naming the first id it could not find. All fields are final, so a binding
 * stays tied to the view tree it was built from.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout 'select_ai_voice_list_item.xml'.
 */
public final class SelectAiVoiceListItemBinding implements ViewBinding {
  /**
   * Top-level card of the item, handed out by getRoot so callers can attach it or give it to a
   * list holder.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkboxImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView voiceImg;

  private SelectAiVoiceListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView checkboxImg, @NonNull TextView nameTv, @NonNull ImageView voiceImg) {
    this.rootView = rootView;
    this.checkboxImg = checkboxImg;
    this.nameTv = nameTv;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAiVoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAiVoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while attachment is
    // decided just below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.select_ai_voice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAiVoiceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed; if
    // checkbox_img is found but name_tv is not, the message names name_tv and voice_img is never
    // searched.
    missingId: {
      id = R.id.checkbox_img;
      ImageView checkboxImg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.voice_img;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView, or a ClassCastException is
      // thrown.
      return new SelectAiVoiceListItemBinding((CardView) rootView, checkboxImg, nameTv, voiceImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
