/*
 * Holds final references to the views of the fragment_device layout: four cards with their labels,
 * two RecyclerViews, a ViewPager, a refresh layout and the root LinearLayout. Static factories
 * inflate the layout or attach to an already inflated tree, going through ViewDataBinding's bind
 * or inflateInternal with the fragment_device layout id. The returned object is cast to this
 * abstract type, which holds only while that id resolves to a subclass of this class. The
 * constructor assigns each field once, from views a subclass found in the tree.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView bluetoothCard;

  @NonNull
  public final TextView bluetoothCardTv;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MaterialCardView dspCard;

  @NonNull
  public final TextView dspCardTv;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final ImageView howToConnectTv;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * In FragmentDeviceBindingImpl this field receives bindings[0], the root of the inflated tree,
   * so it is the same view the binding reports as its root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialCardView subwooferCard;

  @NonNull
  public final TextView subwooferCardTv;

  @NonNull
  public final RecyclerView tabRecyclerview;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MaterialCardView wifiCard;

  @NonNull
  public final TextView wifiCardTv;

  /**
   * Parameters follow field declaration order, which is alphabetical by name, so a subclass must
   * pass views in exactly this order. _localFieldCount is the number of observable fields the base
   * class must track.
   */
  public FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView bluetoothCard, TextView bluetoothCardTv, LinearLayout cardLayout,
      RelativeLayout contentLayout, MaterialCardView dspCard, TextView dspCardTv,
      LottieAnimationView hearderView, ImageView howToConnectTv, RecyclerView recylerView,
      SmartRefreshLayout refreshLayout, LinearLayout rootLayout, MaterialCardView subwooferCard,
      TextView subwooferCardTv, RecyclerView tabRecyclerview, TextView titleTv, ViewPager viewPager,
      MaterialCardView wifiCard, TextView wifiCardTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothCard = bluetoothCard;
    this.bluetoothCardTv = bluetoothCardTv;
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.dspCard = dspCard;
    this.dspCardTv = dspCardTv;
    this.hearderView = hearderView;
    this.howToConnectTv = howToConnectTv;
    this.recylerView = recylerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.subwooferCard = subwooferCard;
    this.subwooferCardTv = subwooferCardTv;
    this.tabRecyclerview = tabRecyclerview;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
    this.wifiCard = wifiCard;
    this.wifiCardTv = wifiCardTv;
  }

  /**
   * The view must be the root of a tree inflated from fragment_device.
   */
  public static FragmentDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is false, parent only supplies layout params and the root is not added to
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on fragment_device resolving to a FragmentDeviceBinding subclass.
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_device and binds the resulting tree in one step.
    return (FragmentDeviceBinding)inflateInternal(inflater, R.layout.fragment_device, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as a null parent with attachment off.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached and without container layout params, so the caller must
    // place it in the hierarchy.
    return (FragmentDeviceBinding)inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }
}
