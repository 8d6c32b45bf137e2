/*
 * Binds the views of one recharge list card: a CardView root holding eight child views, namely
 * name, money, date and status texts, a line view, an action layout, and the payBtn and cancelBtn
 * controls. inflate builds the card from its layout and hands the root to bind. bind resolves each
 * child by ID in a fixed order and either returns a fully populated binding or throws, naming the
 * first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class RechargeListItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionBtnLayout;

  @NonNull
  public final FrameLayout cancelBtn;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CardView payBtn;

  @NonNull
  public final TextView statusTv;

  private RechargeListItemViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout actionBtnLayout, @NonNull FrameLayout cancelBtn,
      @NonNull TextView dateTv, @NonNull View lineView, @NonNull TextView moneyTv,
      @NonNull TextView nameTv, @NonNull CardView payBtn, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.actionBtnLayout = actionBtnLayout;
    this.cancelBtn = cancelBtn;
    this.dateTv = dateTv;
    this.lineView = lineView;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.payBtn = payBtn;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the card comes back free-standing
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. When attachToParent is true, the root is added
    // with addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recharge_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the order shown. For example, if date_tv and status_tv are both
    // absent, the block breaks at the third lookup with id holding date_tv. Only date_tv is
    // reported, and the two views already found are dropped.
    missingId: {
      id = R.id.action_btn_layout;
      LinearLayout actionBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      FrameLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      CardView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new RechargeListItemViewBinding((CardView) rootView, actionBtnLayout, cancelBtn,
          dateTv, lineView, moneyTv, nameTv, payBtn, statusTv);
    }
    // getResourceName turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
