/*
 * Binds the family_list_item layout's views to typed fields, so callers reach them without
 * repeating id lookups. Both inflate overloads end in bind, and a caller that already has an
 * inflated view can call bind directly. bind looks up six required child views in a fixed order
 * and builds the holder only if every lookup succeeds; otherwise it throws. getRoot hands back the
 * LinearLayout at the top of the layout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * Holds one final reference per required view. The constructor is private, so every instance comes
 * from bind with all fields non-null.
 */
public final class FamilyListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPeopleImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTv;

  private FamilyListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPeopleImg,
      @NonNull ImageView coverImg, @NonNull CardView coverLayout, @NonNull TextView nicknameTv,
      @NonNull RecyclerView recyclerview, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addPeopleImg = addPeopleImg;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.nicknameTv = nicknameTv;
    this.recyclerview = recyclerview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. A given parent then only supplies layout parameters, and attaching is done
    // afterwards with addView, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.family_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves id
    // set to the first view that was not found. The remaining lookups are skipped.
    missingId: {
      id = R.id.add_people_img;
      ImageView addPeopleImg = ViewBindings.findChildViewById(rootView, id);
      if (addPeopleImg == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      CardView coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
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

      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // the top element of the layout is not a LinearLayout.
      return new FamilyListItemBinding((LinearLayout) rootView, addPeopleImg, coverImg, coverLayout,
          nicknameTv, recyclerview, titleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If cover_img is
    // absent, for example, the message carries that name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
