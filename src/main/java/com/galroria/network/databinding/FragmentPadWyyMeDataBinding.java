/*
 * Exposes the four LinearLayouts of layout fragment_pad_wyy_me_data as public final fields. A
 * concrete subclass finds the views and passes them to the constructor. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_pad_wyy_me_data. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set.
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

/**
 * This binding covers layout fragment_pad_wyy_me_data, which is used through DataBindingUtil.
 */
public abstract class FragmentPadWyyMeDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout collectPlaylistLayout;

  @NonNull
  public final LinearLayout collectPodcastLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout newPlaylistLayout;

  /**
   * Keeps the views the subclass found; _localFieldCount goes to ViewDataBinding, which sizes its
   * table of observed fields from it.
   */
  public FragmentPadWyyMeDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout collectPlaylistLayout, LinearLayout collectPodcastLayout, LinearLayout likeLayout, LinearLayout newPlaylistLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectPlaylistLayout = collectPlaylistLayout;
    this.collectPodcastLayout = collectPodcastLayout;
    this.likeLayout = likeLayout;
    this.newPlaylistLayout = newPlaylistLayout;
  }

  @NonNull
  public static FragmentPadWyyMeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the inflated view has no parent and gets no
    // layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPadWyyMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; root also
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPadWyyMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPadWyyMeDataBinding>inflateInternal(inflater, R.layout.fragment_pad_wyy_me_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPadWyyMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it.
    return ViewDataBinding.<FragmentPadWyyMeDataBinding>inflateInternal(inflater, R.layout.fragment_pad_wyy_me_data, null, false, component);
  }

  public static FragmentPadWyyMeDataBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_pad_wyy_me_data, or the views this class
    // expects are not there.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadWyyMeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the layout id selects to this type.
    return (FragmentPadWyyMeDataBinding)bind(component, view, R.layout.fragment_pad_wyy_me_data);
  }
}
