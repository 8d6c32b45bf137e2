/*
 * Holds typed references to the views of one layout: a FrameLayout back button, a RecyclerView and
 * a title TextView. Callers get an instance through the static bind and inflate overloads. Each
 * overload fills in the default binding component when none is given and ends in ViewDataBinding's
 * bind or inflateInternal with this layout's resource id. The concrete subclass resolves the views
 * and hands them to the constructor.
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

public abstract class FragmentKugouPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only stores the view references. The subclass finds them in the inflated layout and passes a
   * local field count of zero, so no observable fields are tracked.
   */
  public FragmentKugouPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, RecyclerView recylerView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recylerView = recylerView;
    this.titleTv = titleTv;
  }

  public static FragmentKugouPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKugouPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, because the data-binding
    // library picks the binding class by layout id.
    return (FragmentKugouPlaylistBinding)bind(component, view, R.layout.fragment_kugou_playlist);
  }

  @NonNull
  public static FragmentKugouPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKugouPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentKugouPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKugouPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentKugouPlaylistBinding)inflateInternal(inflater, R.layout.fragment_kugou_playlist, root, attachToRoot, component);
  }
}
