/*
 * Declares the typed view references of the dialog_wifi_device_eq layout for the data binding
 * library, rather than doing its own lookups like the view bindings beside it. Every factory
 * funnels into ViewDataBinding: inflate into inflateInternal and bind into the static bind. When
 * no component is given, the overloads without one supply DataBindingUtil.getDefaultComponent().
 * The class is abstract, so the object returned is whichever subclass the data binding library
 * maps to this layout. The constructor only copies view references in after the superclass is set
 * up.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.customViews.EQChartView;
import com.galroria.hiviswans.customViews.MyLineChart;
import com.galroria.network.R;

public abstract class DialogWifiDeviceEqBinding extends ViewDataBinding {
  /**
   * Start of three parallel control groups prefixed boost, factor and freq. Each has a title
   * layout, left and right ImageViews, a SeekBar and title and value TextViews. Only boost and
   * freq also carry a unit TextView.
   */
  @NonNull
  public final LinearLayout boostItemTitleLayout;

  @NonNull
  public final ImageView boostLeftImg;

  @NonNull
  public final ImageView boostRightImg;

  @NonNull
  public final SeekBar boostSeekbarProgress;

  @NonNull
  public final TextView boostTitleTv;

  @NonNull
  public final TextView boostUnitTv;

  @NonNull
  public final TextView boostValueTv;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Custom chart views from another package sit beside the standard widgets. They are held here
   * only as references.
   */
  @NonNull
  public final EQChartView eqChartChart;

  /**
   * The erji and gongfang prefixes each pair a LinearLayout, a plain View and a TextView.
   */
  @NonNull
  public final LinearLayout erjiLayout;

  @NonNull
  public final View erjiLine;

  @NonNull
  public final TextView erjiTv;

  @NonNull
  public final LinearLayout factorItemTitleLayout;

  @NonNull
  public final ImageView factorLeftImg;

  @NonNull
  public final ImageView factorRightImg;

  @NonNull
  public final SeekBar factorSeekbarProgress;

  @NonNull
  public final TextView factorTitleTv;

  @NonNull
  public final TextView factorValueTv;

  @NonNull
  public final LinearLayout freqItemTitleLayout;

  @NonNull
  public final ImageView freqLeftImg;

  @NonNull
  public final ImageView freqRightImg;

  @NonNull
  public final SeekBar freqSeekbarProgress;

  @NonNull
  public final TextView freqTitleTv;

  @NonNull
  public final TextView freqUnitTv;

  @NonNull
  public final TextView freqValueTv;

  @NonNull
  public final LinearLayout gongfangLayout;

  @NonNull
  public final View gongfangLine;

  @NonNull
  public final TextView gongfangTv;

  @NonNull
  public final LinearLayout itemView;

  /**
   * Six level pairs, one through six, each wrap a TextView in a FrameLayout. The fields named Img
   * are TextViews, not ImageViews.
   */
  @NonNull
  public final TextView levelFiveImg;

  @NonNull
  public final FrameLayout levelFiveLayout;

  @NonNull
  public final TextView levelFourImg;

  @NonNull
  public final FrameLayout levelFourLayout;

  @NonNull
  public final TextView levelOneImg;

  @NonNull
  public final FrameLayout levelOneLayout;

  @NonNull
  public final TextView levelSixImg;

  @NonNull
  public final FrameLayout levelSixLayout;

  @NonNull
  public final TextView levelThreeImg;

  @NonNull
  public final FrameLayout levelThreeLayout;

  @NonNull
  public final TextView levelTwoImg;

  @NonNull
  public final FrameLayout levelTwoLayout;

  @NonNull
  public final MyLineChart lineChart;

  /**
   * paddingFive and paddingSix, like shadow1 through shadow6, are typed only as View. No widget
   * behaviour is reached through them.
   */
  @NonNull
  public final View paddingFive;

  @NonNull
  public final View paddingSix;

  @NonNull
  public final ImageView resetImg;

  @NonNull
  public final FrameLayout selectEqLayout;

  @NonNull
  public final View shadow1;

  @NonNull
  public final View shadow2;

  @NonNull
  public final View shadow3;

  @NonNull
  public final View shadow4;

  @NonNull
  public final View shadow5;

  @NonNull
  public final View shadow6;

  @NonNull
  public final TextView titleTv;

  public DialogWifiDeviceEqBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout boostItemTitleLayout, ImageView boostLeftImg,
      ImageView boostRightImg, SeekBar boostSeekbarProgress, TextView boostTitleTv,
      TextView boostUnitTv, TextView boostValueTv, ImageView closeBtn, EQChartView eqChartChart,
      LinearLayout erjiLayout, View erjiLine, TextView erjiTv, LinearLayout factorItemTitleLayout,
      ImageView factorLeftImg, ImageView factorRightImg, SeekBar factorSeekbarProgress,
      TextView factorTitleTv, TextView factorValueTv, LinearLayout freqItemTitleLayout,
      ImageView freqLeftImg, ImageView freqRightImg, SeekBar freqSeekbarProgress,
      TextView freqTitleTv, TextView freqUnitTv, TextView freqValueTv, LinearLayout gongfangLayout,
      View gongfangLine, TextView gongfangTv, LinearLayout itemView, TextView levelFiveImg,
      FrameLayout levelFiveLayout, TextView levelFourImg, FrameLayout levelFourLayout,
      TextView levelOneImg, FrameLayout levelOneLayout, TextView levelSixImg,
      FrameLayout levelSixLayout, TextView levelThreeImg, FrameLayout levelThreeLayout,
      TextView levelTwoImg, FrameLayout levelTwoLayout, MyLineChart lineChart, View paddingFive,
      View paddingSix, ImageView resetImg, FrameLayout selectEqLayout, View shadow1, View shadow2,
      View shadow3, View shadow4, View shadow5, View shadow6, TextView titleTv) {
    // The binding component, root and local field count go to ViewDataBinding unchanged, before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.boostItemTitleLayout = boostItemTitleLayout;
    this.boostLeftImg = boostLeftImg;
    this.boostRightImg = boostRightImg;
    this.boostSeekbarProgress = boostSeekbarProgress;
    this.boostTitleTv = boostTitleTv;
    this.boostUnitTv = boostUnitTv;
    this.boostValueTv = boostValueTv;
    this.closeBtn = closeBtn;
    this.eqChartChart = eqChartChart;
    this.erjiLayout = erjiLayout;
    this.erjiLine = erjiLine;
    this.erjiTv = erjiTv;
    this.factorItemTitleLayout = factorItemTitleLayout;
    this.factorLeftImg = factorLeftImg;
    this.factorRightImg = factorRightImg;
    this.factorSeekbarProgress = factorSeekbarProgress;
    this.factorTitleTv = factorTitleTv;
    this.factorValueTv = factorValueTv;
    this.freqItemTitleLayout = freqItemTitleLayout;
    this.freqLeftImg = freqLeftImg;
    this.freqRightImg = freqRightImg;
    this.freqSeekbarProgress = freqSeekbarProgress;
    this.freqTitleTv = freqTitleTv;
    this.freqUnitTv = freqUnitTv;
    this.freqValueTv = freqValueTv;
    this.gongfangLayout = gongfangLayout;
    this.gongfangLine = gongfangLine;
    this.gongfangTv = gongfangTv;
    this.itemView = itemView;
    this.levelFiveImg = levelFiveImg;
    this.levelFiveLayout = levelFiveLayout;
    this.levelFourImg = levelFourImg;
    this.levelFourLayout = levelFourLayout;
    this.levelOneImg = levelOneImg;
    this.levelOneLayout = levelOneLayout;
    this.levelSixImg = levelSixImg;
    this.levelSixLayout = levelSixLayout;
    this.levelThreeImg = levelThreeImg;
    this.levelThreeLayout = levelThreeLayout;
    this.levelTwoImg = levelTwoImg;
    this.levelTwoLayout = levelTwoLayout;
    this.lineChart = lineChart;
    this.paddingFive = paddingFive;
    this.paddingSix = paddingSix;
    this.resetImg = resetImg;
    this.selectEqLayout = selectEqLayout;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.shadow3 = shadow3;
    this.shadow4 = shadow4;
    this.shadow5 = shadow5;
    this.shadow6 = shadow6;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogWifiDeviceEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point. It supplies the default component and delegates to the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWifiDeviceEqBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the deprecated two-argument overload with the default component. That
    // overload inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiDeviceEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_wifi_device_eq and returns the binding the data
    // binding library creates for it, with the generic type fixing the result class.
    return ViewDataBinding.<DialogWifiDeviceEqBinding>inflateInternal(inflater, R.layout.dialog_wifi_device_eq, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWifiDeviceEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the result is detached and its XML layout
    // params are not applied yet.
    return ViewDataBinding.<DialogWifiDeviceEqBinding>inflateInternal(inflater, R.layout.dialog_wifi_device_eq, null, false, component);
  }

  public static DialogWifiDeviceEqBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifiDeviceEqBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind is given the component, the view and this layout id. Its
    // result is cast, so a view inflated from another layout fails with ClassCastException.
    return (DialogWifiDeviceEqBinding)bind(component, view, R.layout.dialog_wifi_device_eq);
  }
}
