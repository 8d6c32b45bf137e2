/*
 * Holds the fourteen view fields of activity_person_info and the static inflate and bind entry
 * points for that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload ends in
 * ViewDataBinding.inflateInternal or the library's bind, with R.layout.activity_person_info.
 * ActivityPersonInfoBindingImpl supplies the views by calling the constructor with them in slot
 * order.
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

import com.galroria.network.R;

/**
 * This binding covers layout activity_person_info, which is used through DataBindingUtil.
 */
public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
  /**
   * The fields mix row containers (the *Layout LinearLayouts), text views and a few others. Each
   * one is final and set only by the constructor.
   */
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView coverImg;

  /**
   * Typed CardView, unlike the LinearLayout rows around it. Card-specific calls therefore work
   * without a cast.
   */
  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final LinearLayout exitLayout;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final TextView telTv;

  @NonNull
  public final LinearLayout unbindLayout;

  /**
   * Typed as plain View, so only View methods are reachable through this field. Slot 13 in the
   * Impl casts to android.view.View to match.
   */
  @NonNull
  public final View unbindLine;

  /**
   * Of the *Layout fields, all but coverLayout are LinearLayouts, so their children are arranged
   * in a single row or column.
   */
  @NonNull
  public final LinearLayout unsubscribeLayout;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observed fields, and the Impl passes 0.
   * The fourteen views must come in this parameter order, which the Impl follows with slots 1 to
   * 14.
   */
  public ActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, ImageView coverImg, CardView coverLayout, LinearLayout emailLayout, TextView emailTv, LinearLayout exitLayout, LinearLayout nicknameLayout, TextView nicknameTv, LinearLayout passwordLayout, TextView passwordTv, TextView telTv, LinearLayout unbindLayout, View unbindLine, LinearLayout unsubscribeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.emailLayout = emailLayout;
    this.emailTv = emailTv;
    this.exitLayout = exitLayout;
    this.nicknameLayout = nicknameLayout;
    this.nicknameTv = nicknameTv;
    this.passwordLayout = passwordLayout;
    this.passwordTv = passwordTv;
    this.telTv = telTv;
    this.unbindLayout = unbindLayout;
    this.unbindLine = unbindLine;
    this.unsubscribeLayout = unsubscribeLayout;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag on unchanged, and adds only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the overload above with root null and attachToRoot false.
    return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, null, false, component);
  }

  public static ActivityPersonInfoBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_person_info.
    return (ActivityPersonInfoBinding)bind(component, view, R.layout.activity_person_info);
  }
}
