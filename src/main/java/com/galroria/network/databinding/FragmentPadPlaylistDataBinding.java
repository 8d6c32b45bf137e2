/*
 * Gives typed access to seven views of the fragment_pad_playlist_data layout: a NestedScrollView,
 * three TextViews and three RecyclerViews, grouped by the names artist, playlist and radar. The
 * inflate overloads build the tree from that layout, and the bind overloads wrap a tree already
 * built from it. Overloads without a component supply DataBindingUtil's default and pass the call
 * to the deprecated ones, which hand the fixed layout id to ViewDataBinding. The protected
 * constructor is the only place the final fields are set.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class FragmentPadPlaylistDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView artistListview;

  @NonNull
  public final TextView artistMoreTv;

  @NonNull
  public final RecyclerView playlistListview;

  @NonNull
  public final TextView playlistMoreTv;

  @NonNull
  public final RecyclerView radarListview;

  @NonNull
  public final TextView radarMoreTv;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * The arguments are in alphabetical order of field name. The three RecyclerViews share a type,
   * and so do the three TextViews, so passing them in another order compiles yet binds, for
   * example, artistListview to the radar list.
   */
  protected FragmentPadPlaylistDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView artistListview, TextView artistMoreTv,
      RecyclerView playlistListview, TextView playlistMoreTv, RecyclerView radarListview,
      TextView radarMoreTv, NestedScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistListview = artistListview;
    this.artistMoreTv = artistMoreTv;
    this.playlistListview = playlistListview;
    this.playlistMoreTv = playlistMoreTv;
    this.radarListview = radarListview;
    this.radarMoreTv = radarMoreTv;
    this.scrollview = scrollview;
  }

  @NonNull
  public static FragmentPadPlaylistDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the tree is added to root at once, and adding
    // getRoot() to a parent again would throw.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadPlaylistDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPadPlaylistDataBinding>inflateInternal(inflater, R.layout.fragment_pad_playlist_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPadPlaylistDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadPlaylistDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater builds no layout parameters for the root, so the root's
    // layout_ attributes in the XML are not applied.
    return ViewDataBinding.<FragmentPadPlaylistDataBinding>inflateInternal(inflater, R.layout.fragment_pad_playlist_data, null, false, component);
  }

  public static FragmentPadPlaylistDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadPlaylistDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for this layout id, and the cast narrows it to this
    // type.
    return (FragmentPadPlaylistDataBinding)bind(component, view, R.layout.fragment_pad_playlist_data);
  }
}
