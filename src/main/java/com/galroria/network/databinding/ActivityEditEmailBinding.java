/*
 * Abstract binding for activity_edit_email that holds back and finish FrameLayouts, a clear
 * ImageView and the email EditText. The static inflate overloads create that layout through
 * inflateInternal. bind wraps a view that has already been inflated. The overloads without a
 * component fall back on the library's default component.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityEditEmailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final FrameLayout finishBtn;

  /**
   * Fields are assigned in alphabetical parameter order, so a subclass must pass its views in that
   * order.
   */
  public ActivityEditEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, ImageView clearImg, EditText emailEdt, FrameLayout finishBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearImg = clearImg;
    this.emailEdt = emailEdt;
    this.finishBtn = finishBtn;
  }

  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false, so the caller places getRoot() itself.
    return (ActivityEditEmailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_edit_email, null, false, component);
  }

  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot true also adds the inflated views to
    // it.
    return (ActivityEditEmailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_edit_email, root, attachToRoot, component);
  }

  public static ActivityEditEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_edit_email; a binding of another type throws
    // ClassCastException.
    return (ActivityEditEmailBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_email);
  }
}
