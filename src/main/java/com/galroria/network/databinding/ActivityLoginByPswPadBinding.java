/*
 * Gives typed access to the views of the activity_login_by_psw_pad layout, and creates instances
 * either by inflating that layout or by binding a view already inflated from it. Each of the
 * eleven view fields is set once in the constructor and never reassigned. The factory overloads
 * chain toward two framework calls, ViewDataBinding.inflateInternal for inflation and
 * ViewDataBinding.bind for existing views, both keyed by R.layout.activity_login_by_psw_pad.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass returned is picked by ViewDataBinding, so callers work only with this abstract
 * type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityLoginByPswPadBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView authToggle;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView eyeImg;

  /**
   * Typed as a TextView although it acts as the login control, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView qrcodeToggle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv2;

  /**
   * A subclass resolves the views and passes them in the same order as the fields;
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityLoginByPswPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeTv, TextView areaTv, TextView authToggle, ImageView checkbox, ImageView eyeImg,
      TextView loginBtn, EditText passwordEdt, EditText phoneEdt, TextView qrcodeToggle,
      TextView titleTv, TextView titleTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTv = agreeTv;
    this.areaTv = areaTv;
    this.authToggle = authToggle;
    this.checkbox = checkbox;
    this.eyeImg = eyeImg;
    this.loginBtn = loginBtn;
    this.passwordEdt = passwordEdt;
    this.phoneEdt = phoneEdt;
    this.qrcodeToggle = qrcodeToggle;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
  }

  @NonNull
  public static ActivityLoginByPswPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload, so both paths end
    // in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginByPswPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this binding to activity_login_by_psw_pad; inflateInternal
    // inflates that layout under root, attaching only if attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ActivityLoginByPswPadBinding>inflateInternal(inflater, R.layout.activity_login_by_psw_pad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginByPswPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginByPswPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must place the returned
    // root view itself, for example with setContentView.
    return ViewDataBinding.<ActivityLoginByPswPadBinding>inflateInternal(inflater, R.layout.activity_login_by_psw_pad, null, false, component);
  }

  @NonNull
  public static ActivityLoginByPswPadBinding bind(@NonNull View view) {
    // For a view inflated from this layout by other means, wraps it using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginByPswPadBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast back to this
    // class; the layout id selects which binding is built for the view.
    return (ActivityLoginByPswPadBinding)bind(component, view, R.layout.activity_login_by_psw_pad);
  }
}
