/*
 * Holds the thirty-three view fields of activity_re_charge and the static inflate and bind entry
 * points for that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload finishes in
 * ViewDataBinding.inflateInternal or the library's bind with R.layout.activity_re_charge.
 * ActivityReChargeBindingImpl creates the instance and passes the views in slot order 1 to 33.
 * Most fields come in six groups with the prefixes ten, twenty, thirty, sixty, hundred and
 * twoHundred. Each group has a FrameLayout button and three TextViews.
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
 * This binding covers layout activity_re_charge, which is used through DataBindingUtil.
 */
public abstract class ActivityReChargeBinding extends ViewDataBinding {
  /**
   * Typed ImageView, like wechatCheckbox, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView aliCheckbox;

  /**
   * The ali, google and wechat rows are LinearLayouts. Only ali and wechat have a checkbox image
   * among these fields.
   */
  @NonNull
  public final LinearLayout aliLayout;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final LinearLayout googleLayout;

  /**
   * One of six FrameLayouts ending in Btn that head the amount groups. Each is paired with CoinTv,
   * NumberTv and UnitTv fields under the same prefix.
   */
  @NonNull
  public final FrameLayout hundredBtn;

  @NonNull
  public final TextView hundredCoinTv;

  @NonNull
  public final TextView hundredNumberTv;

  @NonNull
  public final TextView hundredUnitTv;

  /**
   * A CardView, unlike the FrameLayout buttons, so card-specific calls are available without a
   * cast.
   */
  @NonNull
  public final CardView rechargeBtn;

  @NonNull
  public final FrameLayout sixtyBtn;

  @NonNull
  public final TextView sixtyCoinTv;

  @NonNull
  public final TextView sixtyNumberTv;

  @NonNull
  public final TextView sixtyUnitTv;

  /**
   * Stands alone, outside the six prefixed groups.
   */
  @NonNull
  public final TextView sumCoinTv;

  @NonNull
  public final FrameLayout tenBtn;

  @NonNull
  public final TextView tenCoinTv;

  @NonNull
  public final TextView tenNumberTv;

  @NonNull
  public final TextView tenUnitTv;

  @NonNull
  public final FrameLayout thirtyBtn;

  @NonNull
  public final TextView thirtyCoinTv;

  @NonNull
  public final TextView thirtyNumberTv;

  @NonNull
  public final TextView thirtyUnitTv;

  @NonNull
  public final FrameLayout twentyBtn;

  @NonNull
  public final TextView twentyCoinTv;

  @NonNull
  public final TextView twentyNumberTv;

  @NonNull
  public final TextView twentyUnitTv;

  /**
   * The twoHundred group follows the same Btn, CoinTv, NumberTv, UnitTv pattern as the other five.
   */
  @NonNull
  public final FrameLayout twoHundredBtn;

  @NonNull
  public final TextView twoHundredCoinTv;

  @NonNull
  public final TextView twoHundredNumberTv;

  @NonNull
  public final TextView twoHundredUnitTv;

  @NonNull
  public final ImageView wechatCheckbox;

  @NonNull
  public final LinearLayout wechatLayout;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observed fields, and the Impl passes 0.
   * The thirty-three views must arrive in this parameter order, because the Impl casts its slots 1
   * to 33 in the same sequence. Adding a view means changing this signature, the field list and
   * the Impl's table together.
   */
  public ActivityReChargeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView aliCheckbox, LinearLayout aliLayout, FrameLayout backBtn, TextView detailTv, LinearLayout googleLayout, FrameLayout hundredBtn, TextView hundredCoinTv, TextView hundredNumberTv, TextView hundredUnitTv, CardView rechargeBtn, FrameLayout sixtyBtn, TextView sixtyCoinTv, TextView sixtyNumberTv, TextView sixtyUnitTv, TextView sumCoinTv, FrameLayout tenBtn, TextView tenCoinTv, TextView tenNumberTv, TextView tenUnitTv, FrameLayout thirtyBtn, TextView thirtyCoinTv, TextView thirtyNumberTv, TextView thirtyUnitTv, FrameLayout twentyBtn, TextView twentyCoinTv, TextView twentyNumberTv, TextView twentyUnitTv, FrameLayout twoHundredBtn, TextView twoHundredCoinTv, TextView twoHundredNumberTv, TextView twoHundredUnitTv, ImageView wechatCheckbox, LinearLayout wechatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliCheckbox = aliCheckbox;
    this.aliLayout = aliLayout;
    this.backBtn = backBtn;
    this.detailTv = detailTv;
    this.googleLayout = googleLayout;
    this.hundredBtn = hundredBtn;
    this.hundredCoinTv = hundredCoinTv;
    this.hundredNumberTv = hundredNumberTv;
    this.hundredUnitTv = hundredUnitTv;
    this.rechargeBtn = rechargeBtn;
    this.sixtyBtn = sixtyBtn;
    this.sixtyCoinTv = sixtyCoinTv;
    this.sixtyNumberTv = sixtyNumberTv;
    this.sixtyUnitTv = sixtyUnitTv;
    this.sumCoinTv = sumCoinTv;
    this.tenBtn = tenBtn;
    this.tenCoinTv = tenCoinTv;
    this.tenNumberTv = tenNumberTv;
    this.tenUnitTv = tenUnitTv;
    this.thirtyBtn = thirtyBtn;
    this.thirtyCoinTv = thirtyCoinTv;
    this.thirtyNumberTv = thirtyNumberTv;
    this.thirtyUnitTv = thirtyUnitTv;
    this.twentyBtn = twentyBtn;
    this.twentyCoinTv = twentyCoinTv;
    this.twentyNumberTv = twentyNumberTv;
    this.twentyUnitTv = twentyUnitTv;
    this.twoHundredBtn = twoHundredBtn;
    this.twoHundredCoinTv = twoHundredCoinTv;
    this.twoHundredNumberTv = twoHundredNumberTv;
    this.twoHundredUnitTv = twoHundredUnitTv;
    this.wechatCheckbox = wechatCheckbox;
    this.wechatLayout = wechatLayout;
  }

  @NonNull
  public static ActivityReChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityReChargeBinding>inflateInternal(inflater, R.layout.activity_re_charge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the overload above, with root null and attachToRoot false.
    return ViewDataBinding.<ActivityReChargeBinding>inflateInternal(inflater, R.layout.activity_re_charge, null, false, component);
  }

  public static ActivityReChargeBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_re_charge.
    return (ActivityReChargeBinding)bind(component, view, R.layout.activity_re_charge);
  }
}
