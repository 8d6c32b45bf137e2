/*
 * Declares typed, non-null handles to the views of the recharge record detail screen, together
 * with static factories that produce a binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal with layout activity_recharge_record_detail, while the bind
 * overloads wrap a view already inflated from that layout. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that
 * take it explicitly. A concrete subclass finds each view and passes it to the constructor, which
 * fixes the fields for the binding's lifetime.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * This binding covers layout activity_recharge_record_detail, which is used through DataBindingUtil.
 */
public abstract class ActivityRechargeRecordDetailBinding extends ViewDataBinding {
  /**
   * The nineteen view fields are final and assigned once in the constructor, in the same order as
   * its view parameters.
   */
  @NonNull
  public final LinearLayout actionBtnLayout;

  @NonNull
  public final View actionBtnLine;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final FrameLayout cancelBtn;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final ImageView invoiceImg;

  @NonNull
  public final TextView invoiceStatusTv;

  @NonNull
  public final TextView invoiceTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final CardView payBtn;

  @NonNull
  public final TextView payTpyeTv;

  @NonNull
  public final ImageView platformLogo;

  @NonNull
  public final TextView platformTv;

  @NonNull
  public final TextView rechangeMoneyTv;

  @NonNull
  public final LinearLayout refoundLayout;

  @NonNull
  public final ImageView refundImg;

  @NonNull
  public final TextView refundTv;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field tracking. The view
   * parameters are positional and mostly share a type, so swapping two TextView arguments would
   * still compile but would give fields such as moneyTv and refundTv each other's views.
   */
  public ActivityRechargeRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout actionBtnLayout, View actionBtnLine, FrameLayout backBtn, FrameLayout cancelBtn, TextView contactTv, ImageView invoiceImg, TextView invoiceStatusTv, TextView invoiceTv, TextView moneyTv, TextView orderNumberTv, TextView orderStatusTv, CardView payBtn, TextView payTpyeTv, ImageView platformLogo, TextView platformTv, TextView rechangeMoneyTv, LinearLayout refoundLayout, ImageView refundImg, TextView refundTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtnLayout = actionBtnLayout;
    this.actionBtnLine = actionBtnLine;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.contactTv = contactTv;
    this.invoiceImg = invoiceImg;
    this.invoiceStatusTv = invoiceStatusTv;
    this.invoiceTv = invoiceTv;
    this.moneyTv = moneyTv;
    this.orderNumberTv = orderNumberTv;
    this.orderStatusTv = orderStatusTv;
    this.payBtn = payBtn;
    this.payTpyeTv = payTpyeTv;
    this.platformLogo = platformLogo;
    this.platformTv = platformTv;
    this.rechangeMoneyTv = rechangeMoneyTv;
    this.refoundLayout = refoundLayout;
    this.refundImg = refundImg;
    this.refundTv = refundTv;
  }

  @NonNull
  public static ActivityRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, which inflates with a null parent and attachToRoot
    // false. The returned root is therefore unattached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding built for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityRechargeRecordDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_record_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityRechargeRecordDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_record_detail, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one. The view must come from
   * activity_recharge_record_detail.
   */
  public static ActivityRechargeRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is an
    // ActivityRechargeRecordDetailBinding.
    return (ActivityRechargeRecordDetailBinding)bind(component, view, R.layout.activity_recharge_record_detail);
  }
}
