/*
 * Exposes the three RecyclerViews and three ImageViews of layout fragment_pad_wyy_playlist_data as
 * public final fields. A concrete subclass finds these views and passes them in through the
 * constructor. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_pad_wyy_playlist_data, and the result is cast to this type. Overloads without
 * a component argument fill it with DataBindingUtil.getDefaultComponent().
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

/**
 * This binding covers layout fragment_pad_wyy_playlist_data, which is used through DataBindingUtil.
 */
public abstract class FragmentPadWyyPlaylistDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView artistListview;

  @NonNull
  public final ImageView artistMoreTv;

  @NonNull
  public final RecyclerView playlistListview;

  @NonNull
  public final ImageView playlistMoreTv;

  @NonNull
  public final RecyclerView podcastListview;

  @NonNull
  public final ImageView podcastMoreTv;

  /**
   * The parameters come in pairs of a RecyclerView followed by its ImageView, and the subclass
   * must pass them in this order; _localFieldCount sizes the superclass table of observed fields.
   */
  public FragmentPadWyyPlaylistDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView artistListview, ImageView artistMoreTv, RecyclerView playlistListview, ImageView playlistMoreTv, RecyclerView podcastListview, ImageView podcastMoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistListview = artistListview;
    this.artistMoreTv = artistMoreTv;
    this.playlistListview = playlistListview;
    this.playlistMoreTv = playlistMoreTv;
    this.podcastListview = podcastListview;
    this.podcastMoreTv = podcastMoreTv;
  }

  @NonNull
  public static FragmentPadWyyPlaylistDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the layout is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPadWyyPlaylistDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is not null, the new view is added to root; root also
    // gives it layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPadWyyPlaylistDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the resulting binding
    // to this type.
    return ViewDataBinding.<FragmentPadWyyPlaylistDataBinding>inflateInternal(inflater, R.layout.fragment_pad_wyy_playlist_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPadWyyPlaylistDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a detached view that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<FragmentPadWyyPlaylistDataBinding>inflateInternal(inflater, R.layout.fragment_pad_wyy_playlist_data, null, false, component);
  }

  public static FragmentPadWyyPlaylistDataBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated fragment_pad_wyy_playlist_data.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadWyyPlaylistDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is made for view; the cast narrows it to this type.
    return (FragmentPadWyyPlaylistDataBinding)bind(component, view, R.layout.fragment_pad_wyy_playlist_data);
  }
}
