/*
 * Holds four final references into a fragment_pad_swan_music_data layout and offers static
 * factories for it. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads end in ViewDataBinding.bind. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). A subclass fills the fields once through
 * the constructor.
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
 * This binding covers layout fragment_pad_swan_music_data, which is used through DataBindingUtil.
 */
public abstract class FragmentPadSwanMusicDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ImageView traceImg;

  @NonNull
  public final ImageView voiceImg;

  /**
   * Views are stored by position only. searchImg, traceImg and voiceImg are all ImageView, so a
   * subclass that passes them in another order still compiles but binds the wrong views.
   */
  public FragmentPadSwanMusicDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, ImageView searchImg, ImageView traceImg, ImageView voiceImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.searchImg = searchImg;
    this.traceImg = traceImg;
    this.voiceImg = voiceImg;
  }

  @NonNull
  public static FragmentPadSwanMusicDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPadSwanMusicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds the default component, so the deprecated
    // four-argument form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPadSwanMusicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPadSwanMusicDataBinding>inflateInternal(inflater, R.layout.fragment_pad_swan_music_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPadSwanMusicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPadSwanMusicDataBinding>inflateInternal(inflater, R.layout.fragment_pad_swan_music_data, null, false, component);
  }

  public static FragmentPadSwanMusicDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadSwanMusicDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (FragmentPadSwanMusicDataBinding)bind(component, view, R.layout.fragment_pad_swan_music_data);
  }
}
