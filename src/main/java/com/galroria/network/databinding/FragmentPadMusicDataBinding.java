/*
 * Gives typed access to five views of the fragment_pad_music_data layout: three ImageViews, a
 * RecyclerView and a WViewPager. The inflate overloads build the view tree from that layout, and
 * the bind overloads wrap a tree already inflated from it. Overloads without a component fill in
 * DataBindingUtil's default and pass the call to the deprecated ones, which hand the fixed layout
 * id to ViewDataBinding. A concrete subclass finds the views and passes them to the protected
 * constructor.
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
import com.galroria.network.customViews.WViewPager;

public abstract class FragmentPadMusicDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final RecyclerView tabRecyclerview;

  @NonNull
  public final ImageView traceImg;

  @NonNull
  public final WViewPager viewPager;

  @NonNull
  public final ImageView voiceImg;

  /**
   * The parameters are in alphabetical order of field name. The three ImageView arguments share a
   * type, so passing them in another order still compiles but wires searchImg, traceImg and
   * voiceImg to the wrong views.
   */
  protected FragmentPadMusicDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchImg, RecyclerView tabRecyclerview, ImageView traceImg, WViewPager viewPager,
      ImageView voiceImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchImg = searchImg;
    this.tabRecyclerview = tabRecyclerview;
    this.traceImg = traceImg;
    this.viewPager = viewPager;
    this.voiceImg = voiceImg;
  }

  @NonNull
  public static FragmentPadMusicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // returned tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadMusicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPadMusicDataBinding>inflateInternal(inflater, R.layout.fragment_pad_music_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPadMusicDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadMusicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater builds no layout parameters for the root, so the root's
    // layout_ attributes in the XML are not applied.
    return ViewDataBinding.<FragmentPadMusicDataBinding>inflateInternal(inflater, R.layout.fragment_pad_music_data, null, false, component);
  }

  public static FragmentPadMusicDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadMusicDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPadMusicDataBinding)bind(component, view, R.layout.fragment_pad_music_data);
  }
}
