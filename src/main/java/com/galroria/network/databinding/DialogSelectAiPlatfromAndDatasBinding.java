/*
 * Binds the dialog_select_ai_platfrom_and_datas layout, rooted in a LinearLayout, to typed fields
 * for two RecyclerViews, three TextViews, a LinearLayout, a FrameLayout and a SmartRefreshLayout.
 * Both inflate overloads end in bind. bind finds the eight child IDs in a fixed order and throws
 * NullPointerException naming the first missing one. Callers then reach each view directly through
 * the public final fields.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogSelectAiPlatfromAndDatasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatRecyclerview;

  @NonNull
  public final TextView chatTitleTv;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final LinearLayout noHistoryLayout;

  @NonNull
  public final FrameLayout recordLayout;

  /**
   * Bound from R.id.recyclerview, the same ID name that DialogSelectAiPlatfromBinding uses. Each
   * binding searches only its own root, so the two never pick up each other's list.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTv;

  private DialogSelectAiPlatfromAndDatasBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatRecyclerview, @NonNull TextView chatTitleTv,
      @NonNull TextView finishTv, @NonNull LinearLayout noHistoryLayout,
      @NonNull FrameLayout recordLayout, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.chatRecyclerview = chatRecyclerview;
    this.chatTitleTv = chatTitleTv;
    this.finishTv = finishTv;
    this.noHistoryLayout = noHistoryLayout;
    this.recordLayout = recordLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAiPlatfromAndDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAiPlatfromAndDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent. A
    // non-null parent still provides that root's layout params.
    View root = inflater.inflate(R.layout.dialog_select_ai_platfrom_and_datas, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAiPlatfromAndDatasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id holding the missing ID. For
    // example, if refresh_layout is absent, the six lookups before it succeed and id is
    // R.id.refresh_layout.
    missingId: {
      id = R.id.chat_recyclerview;
      RecyclerView chatRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerview == null) {
        break missingId;
      }

      id = R.id.chat_title_tv;
      TextView chatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleTv == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.no_history_layout;
      LinearLayout noHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryLayout == null) {
        break missingId;
      }

      id = R.id.record_layout;
      FrameLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The view under refresh_layout must be a SmartRefreshLayout, or a subclass of it, or the
      // assignment fails with ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new DialogSelectAiPlatfromAndDatasBinding((LinearLayout) rootView, chatRecyclerview,
          chatTitleTv, finishTv, noHistoryLayout, recordLayout, recyclerview, refreshLayout,
          titleTv);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
