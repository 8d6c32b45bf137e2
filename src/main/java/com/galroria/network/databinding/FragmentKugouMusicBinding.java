/*
 * Exposes the twenty-five identified views of the fragment_kugou_music layout as public final
 * fields and supplies the inflate and bind factories for it. A subclass locates the views and
 * passes them to the constructor. The constructor stores each view in the field of the same name,
 * taking them in the order of those names. The convenience factories add DataBindingUtil's default
 * component and defer to the deprecated overloads. Those overloads hand
 * R.layout.fragment_kugou_music to ViewDataBinding so the library creates the class registered for
 * that layout.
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

public abstract class FragmentKugouMusicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView artistListview;

  /**
   * Fields whose names end in MoreTv are ImageViews, not TextViews.
   */
  @NonNull
  public final ImageView artistMoreTv;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView dailyRecommendationsTip;

  @NonNull
  public final TextView dayDateTv;

  @NonNull
  public final ImageView dayRecommendImg;

  @NonNull
  public final CardView dayRecommendLayout;

  /**
   * Although it is named like the EditText in FragmentFmBinding, this field is a plain TextView.
   */
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final TextView monthDateTv;

  @NonNull
  public final RecyclerView playListView;

  @NonNull
  public final ImageView playlistMoreTv;

  @NonNull
  public final ImageView radioMoreTv;

  @NonNull
  public final TabLayout radioTablayout;

  @NonNull
  public final ViewPager radioViewPager;

  @NonNull
  public final ImageView rankingMoreTv;

  @NonNull
  public final LinearLayout recommandLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final RecyclerView sortListview;

  @NonNull
  public final RecyclerView userCollectListview;

  @NonNull
  public final ImageView yourLikeImg;

  @NonNull
  public final CardView yourLikeLayout;

  /**
   * Twenty-five views follow the three base arguments. Many share a type: seven ImageViews, four
   * RecyclerViews, four TextViews and three CardViews. A caller that swaps two views of the same
   * type compiles and runs, but leaves the fields pointing at each other's views.
   */
  public FragmentKugouMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView artistListview, ImageView artistMoreTv, FrameLayout backBtn,
      TextView dailyRecommendationsTip, TextView dayDateTv, ImageView dayRecommendImg,
      CardView dayRecommendLayout, TextView edtSearch, LottieAnimationView hearderView,
      ImageView littleSearch, TextView monthDateTv, RecyclerView playListView,
      ImageView playlistMoreTv, ImageView radioMoreTv, TabLayout radioTablayout,
      ViewPager radioViewPager, ImageView rankingMoreTv, LinearLayout recommandLayout,
      SmartRefreshLayout refreshLayout, NestedScrollView scrollview, CardView searchCard,
      RecyclerView sortListview, RecyclerView userCollectListview, ImageView yourLikeImg,
      CardView yourLikeLayout) {
    // The base class gets the number of observable fields the subclass will watch, and the views
    // are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.artistListview = artistListview;
    this.artistMoreTv = artistMoreTv;
    this.backBtn = backBtn;
    this.dailyRecommendationsTip = dailyRecommendationsTip;
    this.dayDateTv = dayDateTv;
    this.dayRecommendImg = dayRecommendImg;
    this.dayRecommendLayout = dayRecommendLayout;
    this.edtSearch = edtSearch;
    this.hearderView = hearderView;
    this.littleSearch = littleSearch;
    this.monthDateTv = monthDateTv;
    this.playListView = playListView;
    this.playlistMoreTv = playlistMoreTv;
    this.radioMoreTv = radioMoreTv;
    this.radioTablayout = radioTablayout;
    this.radioViewPager = radioViewPager;
    this.rankingMoreTv = rankingMoreTv;
    this.recommandLayout = recommandLayout;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
    this.searchCard = searchCard;
    this.sortListview = sortListview;
    this.userCollectListview = userCollectListview;
    this.yourLikeImg = yourLikeImg;
    this.yourLikeLayout = yourLikeLayout;
  }

  @NonNull
  public static FragmentKugouMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKugouMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of a tree inflated from fragment_kugou_music, because the layout id passed on
   * is what selects the binding class.
   */
  public static FragmentKugouMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKugouMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the inflated tree is added to parent during inflation.
    return ViewDataBinding.<FragmentKugouMusicBinding>inflateInternal(inflater, R.layout.fragment_kugou_music, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentKugouMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root stays detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentKugouMusicBinding>inflateInternal(inflater, R.layout.fragment_kugou_music, null, false, component);
  }

  @Deprecated
  public static FragmentKugouMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKugouMusicBinding)bind(component, view, R.layout.fragment_kugou_music);
  }
}
