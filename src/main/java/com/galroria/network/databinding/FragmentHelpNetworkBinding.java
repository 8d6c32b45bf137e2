/*
 * Holds the single WebView of the fragment_help_network layout and offers the inflate and bind
 * entry points that produce a binding for it. The non-deprecated calls add DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads give the layout id to
 * ViewDataBinding so it returns the class registered for that layout.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class FragmentHelpNetworkBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The WebView is stored once and never replaced; a subclass supplies it after finding it in the
   * inflated tree.
   */
  public FragmentHelpNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentHelpNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from fragment_help_network, because the cast below assumes the library
   * returned a binding for that layout.
   */
  public static FragmentHelpNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the inflated tree is added to parent during inflation.
    return ViewDataBinding.<FragmentHelpNetworkBinding>inflateInternal(inflater, R.layout.fragment_help_network, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHelpNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpNetworkBinding>inflateInternal(inflater, R.layout.fragment_help_network, null, false, component);
  }

  @Deprecated
  public static FragmentHelpNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHelpNetworkBinding)bind(component, view, R.layout.fragment_help_network);
  }
}
