/*
 * Provides typed handles to six views of the activity_buy_music_platform_vip_avtivity layout: two
 * FrameLayouts and four TextViews. It also provides static factories for creating a binding of
 * that layout. bind wraps a tree that is already inflated, and inflate builds one from the layout
 * resource. Overloads without a component argument supply DataBindingUtil's default component and
 * delegate to the ones that call ViewDataBinding. The fields are final and assigned once in the
 * constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityBuyMusicPlatformVipAvtivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final FrameLayout buyBtn;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Takes views already located by a subclass, passes the component, root and observable field
   * count to ViewDataBinding, and then stores each view under its field.
   */
  public ActivityBuyMusicPlatformVipAvtivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, FrameLayout buyBtn, TextView detailTv,
      TextView moneyTv, TextView monthTv, TextView toolbarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.buyBtn = buyBtn;
    this.detailTv = detailTv;
    this.moneyTv = moneyTv;
    this.monthTv = monthTv;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  public static ActivityBuyMusicPlatformVipAvtivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyMusicPlatformVipAvtivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the given view against the layout id above and casts the result. The cast relies on
    // that layout producing a subclass of this class.
    return (ActivityBuyMusicPlatformVipAvtivityBinding)bind(component, view, R.layout.activity_buy_music_platform_vip_avtivity);
  }

  @NonNull
  public static ActivityBuyMusicPlatformVipAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuyMusicPlatformVipAvtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyMusicPlatformVipAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent and casts the returned binding.
    return (ActivityBuyMusicPlatformVipAvtivityBinding)inflateInternal(inflater, R.layout.activity_buy_music_platform_vip_avtivity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBuyMusicPlatformVipAvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached for the caller to
    // attach.
    return (ActivityBuyMusicPlatformVipAvtivityBinding)inflateInternal(inflater, R.layout.activity_buy_music_platform_vip_avtivity, null, false, component);
  }
}
