/*
 * Holds typed references to twenty-one views of the fragment_netease_music layout and offers
 * static bind and inflate factories that produce them. Each factory ends in ViewDataBinding's bind
 * or inflateInternal with R.layout.fragment_netease_music. The short overloads fill in
 * DataBindingUtil's default component. A concrete subclass must look up the views and pass them to
 * the constructor in its parameter order, and the constructor only stores them in public final
 * fields.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class FragmentNeteaseMusicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView artistListview;

  @NonNull
  public final ImageView artistMoreTv;

  @NonNull
  public final FrameLayout backBtn;

  /**
   * Typed as TextView, so only TextView methods are available through this field, even if the
   * widget in the layout is a subclass.
   */
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final ImageView lomaingImg;

  @NonNull
  public final ImageView playlistMoreTv;

  /**
   * Each TabLayout here is declared next to a ViewPager with the same prefix, but nothing in this
   * class links a tab strip to its pager.
   */
  @NonNull
  public final TabLayout playlistTablayout;

  @NonNull
  public final ViewPager playlistViewPager;

  @NonNull
  public final ImageView podcastMoreTv;

  @NonNull
  public final TabLayout podcastTablayout;

  @NonNull
  public final ViewPager podcastViewPager;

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

  /**
   * The same-typed parameters, such as the seven ImageViews, are matched only by position, so
   * swapping two of them still compiles and silently mixes up the fields.
   */
  public FragmentNeteaseMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView artistListview, ImageView artistMoreTv, FrameLayout backBtn, TextView edtSearch,
      LottieAnimationView hearderView, ImageView littleSearch, ImageView lomaingImg,
      ImageView playlistMoreTv, TabLayout playlistTablayout, ViewPager playlistViewPager,
      ImageView podcastMoreTv, TabLayout podcastTablayout, ViewPager podcastViewPager,
      RecyclerView recommandListview, ImageView recommandMoreTv, SmartRefreshLayout refreshLayout,
      NestedScrollView scrollview, CardView searchCard, RecyclerView sortListview,
      ImageView sortMoreTv, RecyclerView userCollectListview) {
    // The base constructor receives the binding component and the root, and the local field count
    // sets how many observable fields the base class can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.artistListview = artistListview;
    this.artistMoreTv = artistMoreTv;
    this.backBtn = backBtn;
    this.edtSearch = edtSearch;
    this.hearderView = hearderView;
    this.littleSearch = littleSearch;
    this.lomaingImg = lomaingImg;
    this.playlistMoreTv = playlistMoreTv;
    this.playlistTablayout = playlistTablayout;
    this.playlistViewPager = playlistViewPager;
    this.podcastMoreTv = podcastMoreTv;
    this.podcastTablayout = podcastTablayout;
    this.podcastViewPager = podcastViewPager;
    this.recommandListview = recommandListview;
    this.recommandMoreTv = recommandMoreTv;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
    this.searchCard = searchCard;
    this.sortListview = sortListview;
    this.sortMoreTv = sortMoreTv;
    this.userCollectListview = userCollectListview;
  }

  /**
   * The view must come from fragment_netease_music, because the result is cast to this type.
   */
  public static FragmentNeteaseMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNeteaseMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNeteaseMusicBinding)bind(component, view, R.layout.fragment_netease_music);
  }

  @NonNull
  public static FragmentNeteaseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNeteaseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated views and, when attachToRoot is true, also
    // becomes their parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNeteaseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, and both use inflateInternal with
    // this layout id.
    return (FragmentNeteaseMusicBinding)inflateInternal(inflater, R.layout.fragment_netease_music, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNeteaseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root without layout parameters from a container until it
    // is added to one.
    return (FragmentNeteaseMusicBinding)inflateInternal(inflater, R.layout.fragment_netease_music, null, false, component);
  }
}
