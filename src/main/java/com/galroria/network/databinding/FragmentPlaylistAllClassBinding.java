/*
 * Declares the views of the fragment_playlist_all_class layout as public final fields, and
 * provides static bind and inflate methods that return a binding for that layout. The
 * non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones. Those cast the result of ViewDataBinding's bind or inflateInternal to this
 * type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class FragmentPlaylistAllClassBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Each field is assigned once here. FragmentPlaylistAllClassBindingImpl supplies the views
   * already looked up and cast from the inflated hierarchy, in this parameter order.
   */
  public FragmentPlaylistAllClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, RecyclerView recyclerView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  public static FragmentPlaylistAllClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistAllClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPlaylistAllClassBinding)bind(component, view, R.layout.fragment_playlist_all_class);
  }

  @NonNull
  public static FragmentPlaylistAllClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistAllClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPlaylistAllClassBinding)inflateInternal(inflater, R.layout.fragment_playlist_all_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaylistAllClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistAllClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the view is not attached and the caller must add
    // getRoot() to a container itself.
    return (FragmentPlaylistAllClassBinding)inflateInternal(inflater, R.layout.fragment_playlist_all_class, null, false, component);
  }
}
