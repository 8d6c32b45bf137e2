/*
 * Binds a list item layout whose LinearLayout root holds two ImageViews, logoImg and moreBtn, a
 * RecyclerView and a TextView named titleTv. Both inflate overloads end in bind after optionally
 * adding the inflated root to a parent. bind resolves the four children in field order and builds
 * the binding only when every one is present. A missing child ends the lookups at once, with a
 * NullPointerException that carries that child's resource name.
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

public final class VisionAdvanceSettingListItemBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only from bind, after all four views have been found.
   */
  private VisionAdvanceSettingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView logoImg, @NonNull ImageView moreBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.logoImg = logoImg;
    this.moreBtn = moreBtn;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisionAdvanceSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root stays detached and its own layout attributes yield no
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisionAdvanceSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated item is what comes back; attaching happens below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vision_advance_setting_list_item, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisionAdvanceSettingListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each failed lookup exits here with id still holding that child's id. For example, if
    // more_btn is absent, id is R.id.more_btn and neither recycler_view nor title_tv is checked.
    missingId: {
      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new VisionAdvanceSettingListItemBinding((LinearLayout) rootView, logoImg, moreBtn,
          recyclerView, titleTv);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
