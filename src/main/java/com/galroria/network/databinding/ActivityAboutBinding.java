/*
 * Declares the abstract data-binding class for the activity_about layout, exposing its back button
 * and five text views as final fields. The inflate overloads converge on
 * ViewDataBinding.inflateInternal with R.layout.activity_about. The default component is supplied
 * where none is given. bind() casts what ViewDataBinding's registry returns for this layout, and
 * the Impl subclass supplies the views in constructor-parameter order.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final TextView webTv;

  /**
   * The order of these view parameters is the contract with the Impl, which passes its mapped
   * slots by position.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, TextView contentTv, TextView emailTv, TextView phoneTv,
      TextView toolbarTitleTv, TextView webTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.contentTv = contentTv;
    this.emailTv = emailTv;
    this.phoneTv = phoneTv;
    this.toolbarTitleTv = toolbarTitleTv;
    this.webTv = webTv;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component; the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means layout_* attributes on the root are not resolved against a
    // parent.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from activity_about; a view from another layout will not yield this
    // binding type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
