/*
 * Holds typed references to the nine views of the activity_bind_phone_number layout: two
 * EditTexts, five TextViews, an ImageView and a CardView. It also offers static factories that
 * produce such a binding. bind wraps a view tree that is already inflated, while the inflate
 * overloads create the tree from the layout resource. Overloads lacking a component argument
 * supply DataBindingUtil's default one and delegate, and every view reference is final and
 * assigned once in the constructor.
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

public abstract class ActivityBindPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaTv;

  @NonNull
  public final EditText authEdt;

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
  public final TextView titleTv;

  @NonNull
  public final TextView titleTv2;

  /**
   * Called by the concrete subclass with views it has already located. It passes the component,
   * root and observable field count to ViewDataBinding, then stores each view under the field of
   * the same name.
   */
  public ActivityBindPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaTv, EditText authEdt, ImageView closeBtn,
      TextView getAuthTv, CardView loginBtn, TextView nextTv, EditText phoneEdt, TextView titleTv,
      TextView titleTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaTv = areaTv;
    this.authEdt = authEdt;
    this.closeBtn = closeBtn;
    this.getAuthTv = getAuthTv;
    this.loginBtn = loginBtn;
    this.nextTv = nextTv;
    this.phoneEdt = phoneEdt;
    this.titleTv = titleTv;
    this.titleTv2 = titleTv2;
  }

  public static ActivityBindPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves a binding for the view against layout activity_bind_phone_number and casts it. The
    // cast depends on that layout producing a subclass of this class.
    return (ActivityBindPhoneNumberBinding)bind(component, view, R.layout.activity_bind_phone_number);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overloads below, with the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBindPhoneNumberBinding)inflateInternal(inflater, R.layout.activity_bind_phone_number, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached for the
    // caller to place.
    return (ActivityBindPhoneNumberBinding)inflateInternal(inflater, R.layout.activity_bind_phone_number, null, false, component);
  }
}
