/*
 * Declares the typed view fields for R.layout.fragment_vison_music_low_setting and the static
 * factories that create a binding for it, either by inflating the layout or by binding a view that
 * is already inflated. Each inflate overload without a component fills in DataBindingUtil's
 * default component and ends in ViewDataBinding.inflateInternal with the fixed layout id. bind
 * goes through ViewDataBinding.bind and casts the result to this type. The concrete subclass
 * supplies the views through the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;
import com.tmall.ultraviewpager.UltraViewPager;

public abstract class FragmentVisonMusicLowSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RecyclerView classifyRecyclerView;

  @NonNull
  public final UltraViewPager contentViewpager;

  @NonNull
  public final TextView noResultTipTv;

  @NonNull
  public final FrameLayout resetBtn;

  @NonNull
  public final RecyclerView resultIndicatorView;

  @NonNull
  public final UltraViewPager resultViewpager;

  @NonNull
  public final CardView saveBtn;

  @NonNull
  public final TextView titleTv;

  public FragmentVisonMusicLowSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, RecyclerView classifyRecyclerView,
      UltraViewPager contentViewpager, TextView noResultTipTv, FrameLayout resetBtn,
      RecyclerView resultIndicatorView, UltraViewPager resultViewpager, CardView saveBtn,
      TextView titleTv) {
    // The fields are final and are set once here, from views the subclass has already looked up;
    // the @NonNull marks expect each view to be present in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.classifyRecyclerView = classifyRecyclerView;
    this.contentViewpager = contentViewpager;
    this.noResultTipTv = noResultTipTv;
    this.resetBtn = resetBtn;
    this.resultIndicatorView = resultIndicatorView;
    this.resultViewpager = resultViewpager;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentVisonMusicLowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVisonMusicLowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the inflated root gets no layout
    // params from a container and is returned unattached.
    return ViewDataBinding.<FragmentVisonMusicLowSettingBinding>inflateInternal(inflater, R.layout.fragment_vison_music_low_setting, null, false, component);
  }

  @NonNull
  public static FragmentVisonMusicLowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVisonMusicLowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, so root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentVisonMusicLowSettingBinding>inflateInternal(inflater, R.layout.fragment_vison_music_low_setting, root, attachToRoot, component);
  }

  public static FragmentVisonMusicLowSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisonMusicLowSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type, and the
    // component is passed on as given.
    return (FragmentVisonMusicLowSettingBinding)bind(component, view, R.layout.fragment_vison_music_low_setting);
  }
}
