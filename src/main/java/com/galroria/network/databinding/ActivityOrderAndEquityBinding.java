/*
 * Abstract binding for activity_order_and_equity that exposes a back button and a TextView field
 * named codeTv, both set once in the constructor. Each inflate overload ends at inflateInternal
 * with R.layout.activity_order_and_equity, differing only in parent, attach flag and component,
 * and the shorter ones fill in DataBindingUtil.getDefaultComponent. bind ends at the static
 * ViewDataBinding.bind for the same layout.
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

/**
 * This binding covers layout activity_order_and_equity, which is used through DataBindingUtil.
 */
public abstract class ActivityOrderAndEquityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView codeTv;

  /**
   * The subclass passes slot 1 as backBtn and slot 2 as codeTv, matching this parameter order.
   */
  public ActivityOrderAndEquityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, TextView codeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.codeTv = codeTv;
  }

  @NonNull
  public static ActivityOrderAndEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderAndEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the parent supply layout parameters for the
    // inflated root without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderAndEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderAndEquityBinding>inflateInternal(inflater, R.layout.activity_order_and_equity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderAndEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderAndEquityBinding>inflateInternal(inflater, R.layout.activity_order_and_equity, null, false, component);
  }

  public static ActivityOrderAndEquityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderAndEquityBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument is passed first, followed by the view and the layout id.
    return (ActivityOrderAndEquityBinding)bind(component, view, R.layout.activity_order_and_equity);
  }
}
