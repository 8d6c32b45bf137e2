/*
 * Inflates a list-item layout and exposes its content container, cover image and title text as
 * fields. The root view itself serves as the content layout, so bind looks up only the image and
 * the title by id. A missing child aborts bind with a NullPointerException that names the absent
 * id. Both inflate overloads end in bind.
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

public final class EditorChioceItemListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView titleTv;

  private EditorChioceItemListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView coverImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImg = coverImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorChioceItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorChioceItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but unattached. The next step attaches it only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.editor_chioce_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorChioceItemListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done here: the root is cast directly, so the root must be a LinearLayout or a
      // ClassCastException is thrown before any id is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Lookups run in order, and id is updated before each one so that the error path reports the
      // right view.
      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // contentLayout and rootView refer to the same view object.
      return new EditorChioceItemListItemBinding((LinearLayout) rootView, contentLayout, coverImg,
          titleTv);
    }
    // For example, if title_tv is missing while cover_img was found, id is R.id.title_tv and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
