/*
 * Declares typed handles for a song-detail layout: a play-all row with its icon and labels, a
 * count label, a multi-select button, the song RecyclerView and a no-data layout. The constructor
 * stores each view once into a final field. The static bind and inflate overloads all end in the
 * library's bind or inflateInternal with fragment_new_songs_detail_data, using DataBindingUtil's
 * default component when none is passed, and cast the result to this type.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class FragmentNewSongsDetailDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView multiBtn;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RelativeLayout playAllLayout;

  @NonNull
  public final TextView playAllTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView redPlay;

  /**
   * Views are taken in field-name order, from countTv to redPlay, and subclasses must pass them in
   * that order. _localFieldCount tells the base class how many observable fields to track.
   */
  public FragmentNewSongsDetailDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countTv, ImageView multiBtn, LinearLayout noDataLayout,
      RelativeLayout playAllLayout, TextView playAllTv, RecyclerView recyclerView,
      ImageView redPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.multiBtn = multiBtn;
    this.noDataLayout = noDataLayout;
    this.playAllLayout = playAllLayout;
    this.playAllTv = playAllTv;
    this.recyclerView = recyclerView;
    this.redPlay = redPlay;
  }

  public static FragmentNewSongsDetailDataBinding bind(@NonNull View view) {
    // Delegates with the default component, so it yields the same result as the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewSongsDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewSongsDetailDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_new_songs_detail_data.
    return (FragmentNewSongsDetailDataBinding)bind(component, view, R.layout.fragment_new_songs_detail_data);
  }

  @Deprecated
  @NonNull
  public static FragmentNewSongsDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root. Otherwise root only provides layout
    // parameters.
    return (FragmentNewSongsDetailDataBinding)inflateInternal(inflater, R.layout.fragment_new_songs_detail_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewSongsDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewSongsDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and no parent layout
    // parameters.
    return (FragmentNewSongsDetailDataBinding)inflateInternal(inflater, R.layout.fragment_new_songs_detail_data, null, false, component);
  }
}
