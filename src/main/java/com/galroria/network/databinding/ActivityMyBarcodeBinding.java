/*
 * Abstract binding for activity_my_barcode that exposes no views beyond what ViewDataBinding
 * itself holds, so its constructor only forwards to the base. The inflate overloads reduce to
 * inflateInternal with R.layout.activity_my_barcode, and bind reduces to the static
 * ViewDataBinding.bind. The shorter overloads substitute DataBindingUtil.getDefaultComponent.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * This binding covers layout activity_my_barcode, which is used through DataBindingUtil.
 */
public abstract class ActivityMyBarcodeBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because ActivityMyBarcodeBindingImpl registers no id-bearing views for
   * this class to expose.
   */
  public ActivityMyBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBarcodeBinding>inflateInternal(inflater, R.layout.activity_my_barcode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached.
    return ViewDataBinding.<ActivityMyBarcodeBinding>inflateInternal(inflater, R.layout.activity_my_barcode, null, false, component);
  }

  public static ActivityMyBarcodeBinding bind(@NonNull View view) {
    // view should be the root of an inflated activity_my_barcode, since the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyBarcodeBinding)bind(component, view, R.layout.activity_my_barcode);
  }
}
