/*
 * Declares typed handles for a new-songs list layout: a RecyclerView plus a no-data LinearLayout
 * and TextView, each assigned once in the constructor. Every static bind and inflate overload
 * resolves to the library's bind or inflateInternal with the fragment_new_songs_data layout. When
 * no component is given, the overloads use DataBindingUtil's default component, and they cast the
 * result to this type.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class FragmentNewSongsDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks;
   * FragmentNewSongsDataBindingImpl passes 0. The views arrive already cast and are stored
   * unchanged.
   */
  public FragmentNewSongsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noDataLayout, TextView noDataTv, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.recyclerview = recyclerview;
  }

  public static FragmentNewSongsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewSongsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewSongsDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_new_songs_data.
    return (FragmentNewSongsDataBinding)bind(component, view, R.layout.fragment_new_songs_data);
  }

  @Deprecated
  @NonNull
  public static FragmentNewSongsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, following LayoutInflater's usual rules.
    return (FragmentNewSongsDataBinding)inflateInternal(inflater, R.layout.fragment_new_songs_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewSongsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewSongsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached and without parent layout
    // parameters.
    return (FragmentNewSongsDataBinding)inflateInternal(inflater, R.layout.fragment_new_songs_data, null, false, component);
  }
}
