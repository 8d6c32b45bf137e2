/*
 * Declares fourteen public final view fields for the activity_login layout (text fields, buttons
 * and images) and the static methods that inflate that layout or bind an existing view to it. The
 * short inflate and bind overloads add DataBindingUtil's default component and delegate to the
 * longer ones. The longer ones pass R.layout.activity_login to ViewDataBinding. The constructor
 * forwards the component, root and local field count, then stores each view in the order it was
 * passed.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * This binding covers layout activity_login, which is used through DataBindingUtil.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final EditText authEdt;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView getAuthTv;

  @NonNull
  public final CardView loginBtn;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView pswLoginTv;

  @NonNull
  public final ImageView qqLoginBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv2;

  @NonNull
  public final ImageView wxLoginBtn;

  /**
   * All fourteen views are positional parameters, and many share a type (seven TextViews, four
   * ImageViews, two EditTexts), so a reordering here or in the subclass would still compile while
   * wiring fields to the wrong views.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreeTv, TextView areaTv, EditText authEdt, ImageView checkbox, ImageView closeBtn, TextView getAuthTv, CardView loginBtn, TextView nextTv, EditText phoneEdt, TextView pswLoginTv, ImageView qqLoginBtn, TextView titleTv, TextView titleTv2, ImageView wxLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTv = agreeTv;
    this.areaTv = areaTv;
    this.authEdt = authEdt;
    this.checkbox = checkbox;
    this.closeBtn = closeBtn;
    this.getAuthTv = getAuthTv;
    this.loginBtn = loginBtn;
    this.nextTv = nextTv;
    this.phoneEdt = phoneEdt;
    this.pswLoginTv = pswLoginTv;
    this.qqLoginBtn = qqLoginBtn;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
    this.wxLoginBtn = wxLoginBtn;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only given its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller places the returned root itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view is the root of an activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
