/*
 * Binds the views of the dialog_select_recharge_fitler layout, whose root is a RelativeLayout
 * rather than a LinearLayout. The layout pairs a CardView with a TextView for each of six choices:
 * all, pay success, pay pending, pay failed, refunding and refund success. It also holds a
 * contentLayout CardView and a plain topView. inflate builds the tree and hands its root to bind,
 * which checks fourteen children in a fixed order and only then creates the binding; the first
 * absent id aborts with a NullPointerException. Nothing here sets listeners or text, so callers do
 * that through the public fields.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout {@code dialog_select_recharge_fitler.xml}.
 * <p>
 * The instance of this class can be obtained using the static methods
 * {@link #bind(View)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class DialogSelectRechargeFitlerBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that class and bind casts to it. Binding a tree with
   * a different root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each choice has a CardView field ending in Btn and a TextView field ending in Tv. These are
   * separate lookups, so a layout that keeps one view of a pair but drops the other still fails in
   * bind.
   */
  @NonNull
  public final CardView allBtn;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final CardView contentLayout;

  @NonNull
  public final CardView payFailedBtn;

  @NonNull
  public final TextView payFailedTv;

  @NonNull
  public final CardView payPendingBtn;

  @NonNull
  public final TextView payPendingTv;

  @NonNull
  public final CardView paySuccessBtn;

  @NonNull
  public final TextView paySuccessTv;

  @NonNull
  public final CardView refundSuccessBtn;

  @NonNull
  public final TextView refundSuccessTv;

  @NonNull
  public final CardView refundingBtn;

  @NonNull
  public final TextView refundingTv;

  /**
   * Held as a plain View, so only base View methods are available through it.
   */
  @NonNull
  public final View topView;

  private DialogSelectRechargeFitlerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView allBtn, @NonNull TextView allTv, @NonNull CardView contentLayout,
      @NonNull CardView payFailedBtn, @NonNull TextView payFailedTv,
      @NonNull CardView payPendingBtn, @NonNull TextView payPendingTv,
      @NonNull CardView paySuccessBtn, @NonNull TextView paySuccessTv,
      @NonNull CardView refundSuccessBtn, @NonNull TextView refundSuccessTv,
      @NonNull CardView refundingBtn, @NonNull TextView refundingTv, @NonNull View topView) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.allTv = allTv;
    this.contentLayout = contentLayout;
    this.payFailedBtn = payFailedBtn;
    this.payFailedTv = payFailedTv;
    this.payPendingBtn = payPendingBtn;
    this.payPendingTv = payPendingTv;
    this.paySuccessBtn = paySuccessBtn;
    this.paySuccessTv = paySuccessTv;
    this.refundSuccessBtn = refundSuccessBtn;
    this.refundSuccessTv = refundSuccessTv;
    this.refundingBtn = refundingBtn;
    this.refundingTv = refundingTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRechargeFitlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRechargeFitlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only to build the root's layout params.
    // Attaching is left to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_recharge_fitler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRechargeFitlerBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The fourteen lookups run in field-name order, not layout order. If both pay_failed_tv and
      // top_view were missing, id would hold R.id.pay_failed_tv at the break, and that name would
      // be reported.
      id = R.id.all_btn;
      CardView allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      CardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pay_failed_btn;
      CardView payFailedBtn = ViewBindings.findChildViewById(rootView, id);
      if (payFailedBtn == null) {
        break missingId;
      }

      id = R.id.pay_failed_tv;
      TextView payFailedTv = ViewBindings.findChildViewById(rootView, id);
      if (payFailedTv == null) {
        break missingId;
      }

      id = R.id.pay_pending_btn;
      CardView payPendingBtn = ViewBindings.findChildViewById(rootView, id);
      if (payPendingBtn == null) {
        break missingId;
      }

      id = R.id.pay_pending_tv;
      TextView payPendingTv = ViewBindings.findChildViewById(rootView, id);
      if (payPendingTv == null) {
        break missingId;
      }

      id = R.id.pay_success_btn;
      CardView paySuccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessBtn == null) {
        break missingId;
      }

      id = R.id.pay_success_tv;
      TextView paySuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessTv == null) {
        break missingId;
      }

      id = R.id.refund_success_btn;
      CardView refundSuccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundSuccessBtn == null) {
        break missingId;
      }

      id = R.id.refund_success_tv;
      TextView refundSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (refundSuccessTv == null) {
        break missingId;
      }

      id = R.id.refunding_btn;
      CardView refundingBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundingBtn == null) {
        break missingId;
      }

      id = R.id.refunding_tv;
      TextView refundingTv = ViewBindings.findChildViewById(rootView, id);
      if (refundingTv == null) {
        break missingId;
      }

      // top_view is the last check, so it is reported only when every other view was found.
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two arguments of the same type, such as two TextViews, would still compile but
      // bind the wrong views.
      return new DialogSelectRechargeFitlerBinding((RelativeLayout) rootView, allBtn, allTv,
          contentLayout, payFailedBtn, payFailedTv, payPendingBtn, payPendingTv, paySuccessBtn,
          paySuccessTv, refundSuccessBtn, refundSuccessTv, refundingBtn, refundingTv, topView);
    }
    // getResourceName gives the package:type/entry form, so the message carries id/ followed by
    // the missing entry, for example id/refunding_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
