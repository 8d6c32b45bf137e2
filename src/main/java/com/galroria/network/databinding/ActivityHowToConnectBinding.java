/*
 * Supplies typed access to the four views of activity_how_to_connect (a back button, two toolbar
 * TextViews and a WebView). It also offers static methods to inflate that layout or bind an
 * existing view tree. Overloads lacking a component argument pass DataBindingUtil's default
 * component on to the ones that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * This binding covers layout activity_how_to_connect, which is used through DataBindingUtil.
 */
public abstract class ActivityHowToConnectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView toolbarRightTv;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final WebView webView;

  /**
   * Argument order must stay in step with the subclass casts; toolbarRightTv and toolbarTitleTv
   * share a type, so swapping them would compile and mislabel the two TextViews.
   */
  public ActivityHowToConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, TextView toolbarRightTv, TextView toolbarTitleTv, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarTitleTv = toolbarTitleTv;
    this.webView = webView;
  }

  @NonNull
  public static ActivityHowToConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHowToConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHowToConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data binding mapper for this layout id, so the result is this
    // layout's binding subclass rather than a plain view.
    return ViewDataBinding.<ActivityHowToConnectBinding>inflateInternal(inflater, R.layout.activity_how_to_connect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHowToConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHowToConnectBinding>inflateInternal(inflater, R.layout.activity_how_to_connect, null, false, component);
  }

  public static ActivityHowToConnectBinding bind(@NonNull View view) {
    // The default component is null unless it was set through DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHowToConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from activity_how_to_connect.
    return (ActivityHowToConnectBinding)bind(component, view, R.layout.activity_how_to_connect);
  }
}
