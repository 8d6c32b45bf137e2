/*
 * Declares the abstract data-binding class for the activity_account_un_bind layout. It exposes the
 * views of three account rows, each with a layout, a text view and an arrow image, plus the title
 * bar, padding and two divider views. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id. bind() casts the registry's result. The
 * Impl subclass fills the fields from its slot array in constructor order.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityAccountUnBindBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appleLayout;

  @NonNull
  public final TextView appleTv;

  @NonNull
  public final FrameLayout backBtn;

  /**
   * line1 and line2 are plain Views, so only View methods are available on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View paddingLayout;

  @NonNull
  public final ImageView rightImg1;

  @NonNull
  public final ImageView rightImg2;

  @NonNull
  public final ImageView rightImg3;

  @NonNull
  public final RelativeLayout titleInerLayout;

  @NonNull
  public final RelativeLayout weiboLayout;

  @NonNull
  public final TextView weiboTv;

  @NonNull
  public final RelativeLayout wxLayout;

  @NonNull
  public final TextView wxTv;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout; the Impl
   * depends on this exact order when it passes slots by position.
   */
  public ActivityAccountUnBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appleLayout, TextView appleTv, FrameLayout backBtn, View line1, View line2,
      View paddingLayout, ImageView rightImg1, ImageView rightImg2, ImageView rightImg3,
      RelativeLayout titleInerLayout, RelativeLayout weiboLayout, TextView weiboTv,
      RelativeLayout wxLayout, TextView wxTv) {
    // The count passed here is the number of observable fields tracked; the Impl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.appleLayout = appleLayout;
    this.appleTv = appleTv;
    this.backBtn = backBtn;
    this.line1 = line1;
    this.line2 = line2;
    this.paddingLayout = paddingLayout;
    this.rightImg1 = rightImg1;
    this.rightImg2 = rightImg2;
    this.rightImg3 = rightImg3;
    this.titleInerLayout = titleInerLayout;
    this.weiboLayout = weiboLayout;
    this.weiboTv = weiboTv;
    this.wxLayout = wxLayout;
    this.wxTv = wxTv;
  }

  @NonNull
  public static ActivityAccountUnBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountUnBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountUnBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return ViewDataBinding.<ActivityAccountUnBindBinding>inflateInternal(inflater, R.layout.activity_account_un_bind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountUnBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same inflation with a null parent and no attachment.
    return ViewDataBinding.<ActivityAccountUnBindBinding>inflateInternal(inflater, R.layout.activity_account_un_bind, null, false, component);
  }

  public static ActivityAccountUnBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountUnBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_account_un_bind; any other layout will not
    // produce this type.
    return (ActivityAccountUnBindBinding)bind(component, view, R.layout.activity_account_un_bind);
  }
}
