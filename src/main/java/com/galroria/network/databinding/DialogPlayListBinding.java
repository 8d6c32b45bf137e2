/*
 * Binds the dialog_play_list layout: a LinearLayout root with a close button, title and count
 * labels, a horizontally scrolling container of platform tabs, and a RecyclerView. Both inflate
 * overloads create the tree and pass its root to bind, which resolves six ids in field order and
 * fails with the first missing one. The resulting fields are final, so a binding always refers to
 * the one tree it was built from.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final HorizontalScrollView platformTabContainer;

  @NonNull
  public final LinearLayout platformTabs;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTv;

  private DialogPlayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView countTv, @NonNull HorizontalScrollView platformTabContainer,
      @NonNull LinearLayout platformTabs, @NonNull RecyclerView recyclerview,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.countTv = countTv;
    this.platformTabContainer = platformTabContainer;
    this.platformTabs = platformTabs;
    this.recyclerview = recyclerview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's own root rather
    // than parent. bind needs that, since it casts the root to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run in the order close_btn, count_tv, platform_tab_container, platform_tabs,
    // recyclerview, title_tv. With recyclerview missing, the message names recyclerview and
    // title_tv is never looked up.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.platform_tab_container;
      HorizontalScrollView platformTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (platformTabContainer == null) {
        break missingId;
      }

      id = R.id.platform_tabs;
      LinearLayout platformTabs = ViewBindings.findChildViewById(rootView, id);
      if (platformTabs == null) {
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

      // The LinearLayout cast comes after all six lookups, so a wrong root type surfaces as
      // ClassCastException only once every child id has been found.
      return new DialogPlayListBinding((LinearLayout) rootView, closeBtn, countTv,
          platformTabContainer, platformTabs, recyclerview, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
