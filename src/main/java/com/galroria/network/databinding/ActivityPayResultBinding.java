/*
 * Declares the eight view fields of activity_pay_result and the static ways to obtain a binding
 * for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_pay_result. Every bind overload ends in the library's bind for the same layout
 * id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The fields are set once, through the constructor that
 * ActivityPayResultBindingImpl calls with the views it found.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * This binding covers layout activity_pay_result, which is used through DataBindingUtil.
 */
public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView allOrderTv;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final FrameLayout detailBtn;

  @NonNull
  public final ImageView payResultImg;

  @NonNull
  public final TextView payResultSubTv;

  @NonNull
  public final TextView payResultTv;

  @NonNull
  public final FrameLayout repayBtn;

  @NonNull
  public final FrameLayout returnHomeBtn;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its tracking of observed fields.
   * ActivityPayResultBindingImpl passes 0. The views arrive in the same order as the Impl's slots
   * 1 to 8.
   */
  public ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allOrderTv, FrameLayout backBtn, FrameLayout detailBtn, ImageView payResultImg, TextView payResultSubTv, TextView payResultTv, FrameLayout repayBtn, FrameLayout returnHomeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allOrderTv = allOrderTv;
    this.backBtn = backBtn;
    this.detailBtn = detailBtn;
    this.payResultImg = payResultImg;
    this.payResultSubTv = payResultSubTv;
    this.payResultTv = payResultTv;
    this.repayBtn = repayBtn;
    this.returnHomeBtn = returnHomeBtn;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's XML layout params are therefore not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. The cast type comes from the
    // generic argument, not from a runtime check here.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root null and attachToRoot false.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ActivityPayResultBinding. The view should therefore be the root of
    // activity_pay_result.
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }
}
