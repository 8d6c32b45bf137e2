/*
 * Holds typed references to the identified views of the fragment_q_q_music layout and exposes
 * static bind and inflate methods that return a binding for it. The fields include a search card,
 * five RecyclerView lists, three TabLayout fields and three ViewPager fields. They also include a
 * SmartRefreshLayout, a LottieAnimationView, a NestedScrollView, and a floating FrameLayout with a
 * close ImageView. FragmentQQMusicBindingImpl fills every field through the constructor, and
 * callers read the fields after inflate or bind returns.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentQQMusicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView artistListview;

  @NonNull
  public final ImageView artistMoreTv;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final ImageView floatingCloseBtn;

  /**
   * Named as the layout id hearder_view is spelled. FragmentQQMusicBindingImpl fills it from
   * mapped index 4.
   */
  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final ImageView newSongMoreTv;

  @NonNull
  public final TabLayout newSongTablayout;

  @NonNull
  public final ViewPager newSongViewPager;

  @NonNull
  public final ImageView playlistMoreTv;

  @NonNull
  public final TabLayout playlistTablayout;

  @NonNull
  public final ViewPager playlistViewPager;

  @NonNull
  public final LinearLayout projectionBtn;

  @NonNull
  public final ImageView radarMoreTv;

  @NonNull
  public final TabLayout radarTablayout;

  @NonNull
  public final ViewPager radarViewPager;

  @NonNull
  public final RecyclerView recommandListview;

  @NonNull
  public final ImageView recommandMoreTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final RecyclerView sortListview;

  @NonNull
  public final ImageView sortMoreTv;

  @NonNull
  public final RecyclerView userCollectListview;

  @NonNull
  public final ImageView videoMoreTv;

  @NonNull
  public final FrameLayout videoPlayingFloatingLayout;

  @NonNull
  public final RecyclerView videoTypeListview;

  @NonNull
  public final FrameLayout videoTypeTitle;

  /**
   * Takes twenty-nine views in alphabetical order of field name. FragmentQQMusicBindingImpl passes
   * them from its mapped array in this same order, so adding or removing a view means changing
   * both argument lists together.
   */
  public FragmentQQMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView artistListview, ImageView artistMoreTv, FrameLayout backBtn,
      TextView edtSearch, ImageView floatingCloseBtn, LottieAnimationView hearderView,
      ImageView littleSearch, ImageView newSongMoreTv, TabLayout newSongTablayout,
      ViewPager newSongViewPager, ImageView playlistMoreTv, TabLayout playlistTablayout,
      ViewPager playlistViewPager, LinearLayout projectionBtn, ImageView radarMoreTv,
      TabLayout radarTablayout, ViewPager radarViewPager, RecyclerView recommandListview,
      ImageView recommandMoreTv, SmartRefreshLayout refreshLayout, NestedScrollView scrollview,
      CardView searchCard, RecyclerView sortListview, ImageView sortMoreTv,
      RecyclerView userCollectListview, ImageView videoMoreTv,
      FrameLayout videoPlayingFloatingLayout, RecyclerView videoTypeListview,
      FrameLayout videoTypeTitle) {
    // _localFieldCount sizes the superclass's table of observed fields, and
    // FragmentQQMusicBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.artistListview = artistListview;
    this.artistMoreTv = artistMoreTv;
    this.backBtn = backBtn;
    this.edtSearch = edtSearch;
    this.floatingCloseBtn = floatingCloseBtn;
    this.hearderView = hearderView;
    this.littleSearch = littleSearch;
    this.newSongMoreTv = newSongMoreTv;
    this.newSongTablayout = newSongTablayout;
    this.newSongViewPager = newSongViewPager;
    this.playlistMoreTv = playlistMoreTv;
    this.playlistTablayout = playlistTablayout;
    this.playlistViewPager = playlistViewPager;
    this.projectionBtn = projectionBtn;
    this.radarMoreTv = radarMoreTv;
    this.radarTablayout = radarTablayout;
    this.radarViewPager = radarViewPager;
    this.recommandListview = recommandListview;
    this.recommandMoreTv = recommandMoreTv;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
    this.searchCard = searchCard;
    this.sortListview = sortListview;
    this.sortMoreTv = sortMoreTv;
    this.userCollectListview = userCollectListview;
    this.videoMoreTv = videoMoreTv;
    this.videoPlayingFloatingLayout = videoPlayingFloatingLayout;
    this.videoTypeListview = videoTypeListview;
    this.videoTypeTitle = videoTypeTitle;
  }

  /**
   * Uses the default component set on DataBindingUtil, which is null when none has been
   * registered.
   */
  public static FragmentQQMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQQMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this abstract type.
    return (FragmentQQMusicBinding)bind(component, view, R.layout.fragment_q_q_music);
  }

  @NonNull
  public static FragmentQQMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. When root is not null, it supplies layout
    // parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQQMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the same arguments plus the fixed layout id to inflateInternal. The component is
    // typed Object here and is passed through unchanged.
    return (FragmentQQMusicBinding)inflateInternal(inflater, R.layout.fragment_q_q_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQQMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, after which the caller must attach getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQQMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, layout_width and layout_height on the layout's top view are not turned
    // into layout parameters until the view is added to a parent.
    return (FragmentQQMusicBinding)inflateInternal(inflater, R.layout.fragment_q_q_music, null, false, component);
  }
}
