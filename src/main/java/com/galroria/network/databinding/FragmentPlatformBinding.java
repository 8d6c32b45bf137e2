/*
 * Declares typed handles for a platform screen layout. These are title and detail labels, a money
 * block with a recharge card, three cards with their labels, and a SmartRefreshLayout with a
 * Lottie header and a RecyclerView. Unlike the other bindings, the layout's root LinearLayout is
 * exposed as a public field. The static bind and inflate overloads all call the library's bind or
 * inflateInternal with fragment_platform, falling back to DataBindingUtil's default component, and
 * cast the result to this type.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public abstract class FragmentPlatformBinding extends ViewDataBinding {
  @NonNull
  public final CardView aiCard;

  @NonNull
  public final TextView aiCardTv;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final TextView moneyTipTv;

  @NonNull
  public final TextView moneyTitleTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final CardView musicCard;

  @NonNull
  public final TextView musicCardTv;

  @NonNull
  public final CardView radioCard;

  @NonNull
  public final TextView radioCardTv;

  @NonNull
  public final CardView rechargeBtn;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field holds the layout's root view itself, and FragmentPlatformBindingImpl uses it to
   * clear the root's tag.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters follow the same order as the fields, and subclasses must supply the views in this
   * order. Each view is stored unchanged into its final field.
   */
  public FragmentPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView aiCard, TextView aiCardTv, LinearLayout cardLayout, RelativeLayout contentLayout,
      TextView detailTv, LottieAnimationView hearderView, TextView moneyTipTv,
      TextView moneyTitleTv, TextView moneyTv, CardView musicCard, TextView musicCardTv,
      CardView radioCard, TextView radioCardTv, CardView rechargeBtn, TextView rechargeTv,
      RecyclerView recylerView, SmartRefreshLayout refreshLayout, LinearLayout rootLayout,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiCard = aiCard;
    this.aiCardTv = aiCardTv;
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.detailTv = detailTv;
    this.hearderView = hearderView;
    this.moneyTipTv = moneyTipTv;
    this.moneyTitleTv = moneyTitleTv;
    this.moneyTv = moneyTv;
    this.musicCard = musicCard;
    this.musicCardTv = musicCardTv;
    this.radioCard = radioCard;
    this.radioCardTv = radioCardTv;
    this.rechargeBtn = rechargeBtn;
    this.rechargeTv = rechargeTv;
    this.recylerView = recylerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  /**
   * Delegates to the two-argument bind with the default component.
   */
  public static FragmentPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from fragment_platform.
    return (FragmentPlatformBinding)bind(component, view, R.layout.fragment_platform);
  }

  @Deprecated
  @NonNull
  public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root or only takes its layout parameters.
    return (FragmentPlatformBinding)inflateInternal(inflater, R.layout.fragment_platform, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and carries no parent layout parameters.
    return (FragmentPlatformBinding)inflateInternal(inflater, R.layout.fragment_platform, null, false, component);
  }
}
