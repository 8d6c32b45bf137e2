/*
 * Declares the typed view fields for the activity_input_password layout and the static entry
 * points that produce a binding for it. Every bind and inflate overload ends in ViewDataBinding's
 * bind or inflateInternal with this layout's id, supplying DataBindingUtil's default component
 * when the caller gives none, and casts the result to this type. The fields are set once in the
 * constructor from views that a subclass locates.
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

public abstract class ActivityInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final FrameLayout finishBtn;

  @NonNull
  public final EditText nicknameEdt;

  @NonNull
  public final TextView titleTv;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. It is passed
   * straight to ViewDataBinding along with the component and root.
   */
  public ActivityInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, ImageView clearImg, FrameLayout finishBtn, EditText nicknameEdt,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearImg = clearImg;
    this.finishBtn = finishBtn;
    this.nicknameEdt = nicknameEdt;
    this.titleTv = titleTv;
  }

  public static ActivityInputPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInputPasswordBinding)bind(component, view, R.layout.activity_input_password);
  }

  @NonNull
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. root supplies layout params for the inflated
    // view even when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityInputPasswordBinding)inflateInternal(inflater, R.layout.activity_input_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityInputPasswordBinding)inflateInternal(inflater, R.layout.activity_input_password, root, attachToRoot, component);
  }
}
