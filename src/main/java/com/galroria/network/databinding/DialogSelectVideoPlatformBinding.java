/*
 * Wraps the dialog_select_video_platform layout so callers get typed references to its
 * LinearLayout root and five child views instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind, which resolves every child and throws if any is absent.
 * bind can also be called directly on a tree that is already inflated. All references are set once
 * in the constructor, so a binding stays tied to the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogSelectVideoPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeAllCheckboxImg;

  @NonNull
  public final LinearLayout closeAllLayout;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSelectVideoPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeAllCheckboxImg, @NonNull LinearLayout closeAllLayout,
      @NonNull TextView finishTv, @NonNull RecyclerView recyclerview, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeAllCheckboxImg = closeAllCheckboxImg;
    this.closeAllLayout = closeAllLayout;
    this.finishTv = finishTv;
    this.recyclerview = recyclerview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVideoPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVideoPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be resolved against it, but
    // attachment here is always false. When attachToParent is true, addView adds the root
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_select_video_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVideoPlatformBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    // id always holds the resource id of the most recent lookup, so breaking out of this labeled
    // block leaves it on the view that was not found.
    missingId: {
      id = R.id.close_all_checkbox_img;
      ImageView closeAllCheckboxImg = ViewBindings.findChildViewById(rootView, id);
      if (closeAllCheckboxImg == null) {
        break missingId;
      }

      id = R.id.close_all_layout;
      LinearLayout closeAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeAllLayout == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new DialogSelectVideoPlatformBinding((LinearLayout) rootView, closeAllCheckboxImg,
          closeAllLayout, finishTv, recyclerview, titleTv);
    }
    // Turns the numeric id into its resource name, so the message names the absent view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
