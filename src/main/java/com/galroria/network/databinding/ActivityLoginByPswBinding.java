/*
 * Holds typed references to the ten views of activity_login_by_psw, plus static factories that
 * inflate that layout or wrap an existing view tree in a binding. Calls without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The constructor
 * passes the component, root and field count to ViewDataBinding and stores each view once in its
 * final field.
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
 * This binding covers layout activity_login_by_psw, which is used through DataBindingUtil.
 */
public abstract class ActivityLoginByPswBinding extends ViewDataBinding {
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

  @NonNull
  public final CardView loginBtn;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv2;

  /**
   * Order must match what the subclass passes. agreeTv, areaTv and authToggle are all TextViews,
   * as are titleTv and titleTv2, so a swap among them compiles silently.
   */
  public ActivityLoginByPswBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreeTv, TextView areaTv, TextView authToggle, ImageView checkbox, ImageView eyeImg, CardView loginBtn, EditText passwordEdt, EditText phoneEdt, TextView titleTv, TextView titleTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTv = agreeTv;
    this.areaTv = areaTv;
    this.authToggle = authToggle;
    this.checkbox = checkbox;
    this.eyeImg = eyeImg;
    this.loginBtn = loginBtn;
    this.passwordEdt = passwordEdt;
    this.phoneEdt = phoneEdt;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
  }

  @NonNull
  public static ActivityLoginByPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginByPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated root to root,
    // while false only applies root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginByPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginByPswBinding>inflateInternal(inflater, R.layout.activity_login_by_psw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginByPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginByPswBinding>inflateInternal(inflater, R.layout.activity_login_by_psw, null, false, component);
  }

  public static ActivityLoginByPswBinding bind(@NonNull View view) {
    // Goes through the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginByPswBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of an activity_login_by_psw layout, since the cast relies
    // on that.
    return (ActivityLoginByPswBinding)bind(component, view, R.layout.activity_login_by_psw);
  }
}
