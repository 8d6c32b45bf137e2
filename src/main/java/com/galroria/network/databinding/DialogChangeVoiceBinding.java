/*
 * Connects the views of the dialog_change_voice layout to typed fields. inflate produces the view
 * tree and bind wraps it. The RelativeLayout root is exposed both as the binding root and as
 * bgLayout, and two child containers are looked up by id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogChangeVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final FrameLayout closeImg;

  @NonNull
  public final LinearLayout recyclerLayout;

  private DialogChangeVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull FrameLayout closeImg,
      @NonNull LinearLayout recyclerLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeImg = closeImg;
    this.recyclerLayout = recyclerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for bgLayout because it is the root; if the layout's top element is
      // not a RelativeLayout, this cast throws ClassCastException before any id check.
      RelativeLayout bgLayout = (RelativeLayout) rootView;

      id = R.id.close_img;
      FrameLayout closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      return new DialogChangeVoiceBinding((RelativeLayout) rootView, bgLayout, closeImg,
          recyclerLayout);
    }
    // Reached only through a break, with id holding the first missing lookup. For example, if
    // recycler_layout is absent, getResourceName turns its id into the resource name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
