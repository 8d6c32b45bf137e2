/*
 * Exposes the twelve views of the activity_login_pad layout as final typed fields and offers
 * static factories to inflate that layout or to bind an existing view from it. The constructor
 * assigns each field exactly once from views resolved by a subclass. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_login_pad, and every bind overload
 * ends in ViewDataBinding.bind with the same id. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the framework decides which concrete subclass is
 * returned.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityLoginPadBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final EditText authEdt;

  @NonNull
  public final ImageView checkbox;

  /**
   * The only container among the fields; all the others are TextView, ImageView or EditText.
   */
  @NonNull
  public final FrameLayout checkboxLayout;

  @NonNull
  public final TextView getAuthTv;

  /**
   * Declared as a TextView despite its name, so button-specific API needs a cast.
   */
  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView passwordToggle;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView qrcodeToggle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv2;

  /**
   * The view parameters follow the field order, and a subclass must supply them in exactly this
   * sequence, since several share a type and a swap would not be caught by the compiler.
   */
  protected ActivityLoginPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeTv, TextView areaTv, EditText authEdt, ImageView checkbox,
      FrameLayout checkboxLayout, TextView getAuthTv, TextView loginBtn, TextView passwordToggle,
      EditText phoneEdt, TextView qrcodeToggle, TextView titleTv, TextView titleTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTv = agreeTv;
    this.areaTv = areaTv;
    this.authEdt = authEdt;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.getAuthTv = getAuthTv;
    this.loginBtn = loginBtn;
    this.passwordToggle = passwordToggle;
    this.phoneEdt = phoneEdt;
    this.qrcodeToggle = qrcodeToggle;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
  }

  @NonNull
  public static ActivityLoginPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login_pad, optionally attaching it to root, and returns the binding
    // registered for that layout.
    return ViewDataBinding.<ActivityLoginPadBinding>inflateInternal(inflater, R.layout.activity_login_pad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPadBinding inflate(@NonNull LayoutInflater inflater) {
    // A no-parent shortcut that still goes through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, leaving the caller to add the returned root to
    // a view hierarchy.
    return ViewDataBinding.<ActivityLoginPadBinding>inflateInternal(inflater, R.layout.activity_login_pad, null, false, component);
  }

  @NonNull
  public static ActivityLoginPadBinding bind(@NonNull View view) {
    // Use when the layout has already been inflated, for example by setContentView, to wrap its
    // root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginPadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to create for the view; the general
    // ViewDataBinding result is then cast to this type.
    return (ActivityLoginPadBinding)bind(component, view, R.layout.activity_login_pad);
  }
}
