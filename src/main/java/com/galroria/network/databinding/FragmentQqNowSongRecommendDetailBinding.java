/*
 * Exposes the back button, title text, TabLayout and ViewPager of
 * fragment_qq_now_song_recommend_detail as final fields, and offers static bind and inflate
 * methods that produce a binding for that layout. Each convenience overload supplies
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding's bind or inflateInternal and casts the result to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;

public abstract class FragmentQqNowSongRecommendDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in alphabetical order of field name, so a subclass must pass its views in
   * exactly this sequence.
   */
  public FragmentQqNowSongRecommendDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, TabLayout tabLayout, TextView titleTv,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  public static FragmentQqNowSongRecommendDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQqNowSongRecommendDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for this layout before the cast to
    // this abstract type.
    return (FragmentQqNowSongRecommendDetailBinding)bind(component, view, R.layout.fragment_qq_now_song_recommend_detail);
  }

  @NonNull
  public static FragmentQqNowSongRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqNowSongRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // returned binding's root is not yet added to it.
    return (FragmentQqNowSongRecommendDetailBinding)inflateInternal(inflater, R.layout.fragment_qq_now_song_recommend_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQqNowSongRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqNowSongRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated detached and the caller adds
    // getRoot() to a container.
    return (FragmentQqNowSongRecommendDetailBinding)inflateInternal(inflater, R.layout.fragment_qq_now_song_recommend_detail, null, false, component);
  }
}
