/*
 * Holds typed references to the three views of the fragment_play_list_classify_data layout (a
 * no-data LinearLayout, its TextView and a RecyclerView) and offers static factories that either
 * inflate that layout or attach to a view that is already inflated. The non-deprecated bind and
 * inflate overloads fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding, which builds the binding. A
 * subclass fills the final view fields through the constructor, so they are set once per binding
 * and do not change.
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

public abstract class FragmentPlayListClassifyDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The local field count goes to ViewDataBinding for observable tracking; each view argument is
   * stored as given, so it must come from this layout.
   */
  public FragmentPlayListClassifyDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noDataLayout, TextView noDataTv,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.recyclerview = recyclerview;
  }

  public static FragmentPlayListClassifyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayListClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds when the view was inflated from fragment_play_list_classify_data; the
   * layout id is passed so the base class can check this.
   */
  @Deprecated
  public static FragmentPlayListClassifyDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPlayListClassifyDataBinding)bind(component, view, R.layout.fragment_play_list_classify_data);
  }

  @Deprecated
  @NonNull
  public static FragmentPlayListClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayListClassifyDataBinding>inflateInternal(inflater, R.layout.fragment_play_list_classify_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayListClassifyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayListClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, so the caller must add it
    // to a container itself.
    return ViewDataBinding.<FragmentPlayListClassifyDataBinding>inflateInternal(inflater, R.layout.fragment_play_list_classify_data, null, false, component);
  }
}
