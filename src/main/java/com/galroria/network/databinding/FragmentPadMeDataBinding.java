/*
 * Gives typed access to three LinearLayout views of the fragment_pad_me_data layout, and offers
 * static ways to get the binding either by inflating that layout or by wrapping a view tree
 * already inflated from it. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component and passes the call to its deprecated counterpart. That
 * counterpart hands the fixed layout id to ViewDataBinding. The final fields are set only through
 * the protected constructor, which a concrete subclass calls once it has found the views.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class FragmentPadMeDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout collectPlaylistLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout newPlaylistLayout;

  /**
   * Each field is assigned once and can never point at another view afterwards, so the views must
   * exist before the binding is built; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentPadMeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout collectPlaylistLayout, LinearLayout likeLayout, LinearLayout newPlaylistLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectPlaylistLayout = collectPlaylistLayout;
    this.likeLayout = likeLayout;
    this.newPlaylistLayout = newPlaylistLayout;
  }

  @NonNull
  public static FragmentPadMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPadMeDataBinding>inflateInternal(inflater, R.layout.fragment_pad_me_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPadMeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentPadMeDataBinding>inflateInternal(inflater, R.layout.fragment_pad_me_data, null, false, component);
  }

  public static FragmentPadMeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadMeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for this layout id, and the cast narrows it to this
    // type.
    return (FragmentPadMeDataBinding)bind(component, view, R.layout.fragment_pad_me_data);
  }
}
