/*
 * Declares typed fields for the five views with ids in the activity_kugou_vip_order_detail layout:
 * the back button, toolbar title, code text, copy image and action text. It also provides static
 * factories that yield a binding for that layout. Each bind or inflate overload either supplies
 * DataBindingUtil's default component or takes one, then calls ViewDataBinding.bind or
 * inflateInternal with this layout's id and casts the result.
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

public abstract class ActivityKugouVipOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTv;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Views arrive in alphabetical order of field name. The subclass must pass each one at its
   * matching position, because same-typed TextViews would otherwise be swapped silently.
   */
  public ActivityKugouVipOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionTv, FrameLayout backBtn, TextView codeTv,
      ImageView copyImg, TextView toolbarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTv = actionTv;
    this.backBtn = backBtn;
    this.codeTv = codeTv;
    this.copyImg = copyImg;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  public static ActivityKugouVipOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKugouVipOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of this layout.
    return (ActivityKugouVipOrderDetailBinding)bind(component, view, R.layout.activity_kugou_vip_order_detail);
  }

  @NonNull
  public static ActivityKugouVipOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKugouVipOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it provides layout params. The view is added to root only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKugouVipOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityKugouVipOrderDetailBinding)inflateInternal(inflater, R.layout.activity_kugou_vip_order_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKugouVipOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityKugouVipOrderDetailBinding)inflateInternal(inflater, R.layout.activity_kugou_vip_order_detail, root, attachToRoot, component);
  }
}
