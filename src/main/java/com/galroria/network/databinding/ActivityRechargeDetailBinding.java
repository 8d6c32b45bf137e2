/*
 * Declares the thirteen view fields of activity_recharge_detail and the static inflate and bind
 * entry points for that layout. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). They then forward to the overload that calls
 * ViewDataBinding.inflateInternal or the library's bind with R.layout.activity_recharge_detail.
 * The fields are final and set only by the constructor, which a subclass calls with the views in
 * parameter order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * This binding covers layout activity_recharge_detail, which is used through DataBindingUtil.
 */
public abstract class ActivityRechargeDetailBinding extends ViewDataBinding {
  /**
   * The buttons here are FrameLayouts, apart from rechageTypeBtn, which is a TextView.
   */
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final FrameLayout consumeBtn;

  /**
   * A CardView that wraps the date area, while dateTv holds its text.
   */
  @NonNull
  public final CardView dateLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * A Lottie animation view from com.airbnb.lottie, so playback calls come from that library
   * rather than from ImageView alone.
   */
  @NonNull
  public final LottieAnimationView hearderView;

  /**
   * noDataImg and noDataTv sit with noDataLayout as a separate group, apart from the list views.
   */
  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final FrameLayout rechageBtn;

  @NonNull
  public final TextView rechageTypeBtn;

  /**
   * An androidx RecyclerView. It still needs a layout manager and adapter set in code before it
   * shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from com.scwang.smartrefresh, typed as that class so its refresh API is
   * reachable without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observed fields. The thirteen views must
   * be passed in this exact order, because each goes straight into the field of the same name.
   */
  public ActivityRechargeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, FrameLayout consumeBtn, CardView dateLayout, TextView dateTv, LinearLayout filterLayout, LottieAnimationView hearderView, ImageView noDataImg, LinearLayout noDataLayout, TextView noDataTv, FrameLayout rechageBtn, TextView rechageTypeBtn, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.consumeBtn = consumeBtn;
    this.dateLayout = dateLayout;
    this.dateTv = dateTv;
    this.filterLayout = filterLayout;
    this.hearderView = hearderView;
    this.noDataImg = noDataImg;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.rechageBtn = rechageBtn;
    this.rechageTypeBtn = rechageTypeBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityRechargeDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root null and attachToRoot false.
    return ViewDataBinding.<ActivityRechargeDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_detail, null, false, component);
  }

  public static ActivityRechargeDetailBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_recharge_detail.
    return (ActivityRechargeDetailBinding)bind(component, view, R.layout.activity_recharge_detail);
  }
}
