/*
 * Binds R.layout.fragment_swans and exposes its one tracked view, a TextView, as the public final
 * field text. The factories either inflate the layout or attach to a view that is already
 * inflated. The short overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which hand the layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class FragmentSwansBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * text must be the view mapped from R.id.text; FragmentSwansBindingImpl passes its slot 1.
   */
  public FragmentSwansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static FragmentSwansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSwansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSwansBinding>inflateInternal(inflater, R.layout.fragment_swans, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSwansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<FragmentSwansBinding>inflateInternal(inflater, R.layout.fragment_swans, null, false, component);
  }

  public static FragmentSwansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_swans.
    return (FragmentSwansBinding)bind(component, view, R.layout.fragment_swans);
  }
}
