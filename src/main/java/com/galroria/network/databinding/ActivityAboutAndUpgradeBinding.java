/*
 * Declares the abstract data-binding class for the activity_about_and_upgrade layout, holding a
 * final reference to each view that has an id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id and, unless one is given, the default
 * component. bind() resolves the binding through ViewDataBinding's registry. The concrete object
 * comes from the generated Impl subclass, which fills these fields from its mapped view slots.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityAboutAndUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout employLayout;

  /**
   * A plain View, not a layout; it has no children to look up.
   */
  @NonNull
  public final View paddingLayout;

  @NonNull
  public final ImageView rightImg1;

  /**
   * The layout's root LinearLayout; the Impl passes bindings[0], the root slot, here.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout titleInerLayout;

  @NonNull
  public final LinearLayout upgradeLayout;

  @NonNull
  public final TextView upgradeStatusTv;

  @NonNull
  public final TextView upgradeTv;

  @NonNull
  public final RelativeLayout userLayout;

  /**
   * The parameter order is fixed; the Impl passes its slots by position, so reordering these
   * arguments would assign views to the wrong fields.
   */
  public ActivityAboutAndUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutLayout, FrameLayout backBtn, RelativeLayout employLayout,
      View paddingLayout, ImageView rightImg1, LinearLayout rootLayout,
      RelativeLayout titleInerLayout, LinearLayout upgradeLayout, TextView upgradeStatusTv,
      TextView upgradeTv, RelativeLayout userLayout) {
    // _localFieldCount is the number of observable fields the superclass tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.backBtn = backBtn;
    this.employLayout = employLayout;
    this.paddingLayout = paddingLayout;
    this.rightImg1 = rightImg1;
    this.rootLayout = rootLayout;
    this.titleInerLayout = titleInerLayout;
    this.upgradeLayout = upgradeLayout;
    this.upgradeStatusTv = upgradeStatusTv;
    this.upgradeTv = upgradeTv;
    this.userLayout = userLayout;
  }

  @NonNull
  public static ActivityAboutAndUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutAndUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so the deprecated four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutAndUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutAndUpgradeBinding>inflateInternal(inflater, R.layout.activity_about_and_upgrade, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutAndUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned view unattached; the caller must add
    // it.
    return ViewDataBinding.<ActivityAboutAndUpgradeBinding>inflateInternal(inflater, R.layout.activity_about_and_upgrade, null, false, component);
  }

  public static ActivityAboutAndUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutAndUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_about_and_upgrade; binding any other
    // layout's view fails here or inside bind.
    return (ActivityAboutAndUpgradeBinding)bind(component, view, R.layout.activity_about_and_upgrade);
  }
}
