/*
 * Holds typed, non-null references to the 26 views of fragment_main_recommend: a
 * SmartRefreshLayout, a NestedScrollView, a search card with text and an icon, a Lottie header, a
 * ConstraintLayout card, ten RecyclerViews and nine FrameLayouts. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default and delegate to the deprecated
 * component-taking forms. Those forms pass R.layout.fragment_main_recommend to ViewDataBinding so
 * the library creates the matching concrete binding. The constructor assigns every field once, and
 * none is reassigned afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMainRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView artistListview;

  @NonNull
  public final FrameLayout curatedTitleLayout;

  @NonNull
  public final RecyclerView daySongsListview;

  @NonNull
  public final FrameLayout dayTitleLayout;

  @NonNull
  public final FrameLayout editorChoiceTitleLayout;

  @NonNull
  public final RecyclerView editorListView;

  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final RecyclerView heartRecommendListView;

  @NonNull
  public final RecyclerView historyListview;

  @NonNull
  public final RecyclerView hotRecommandListview;

  @NonNull
  public final FrameLayout listeningHistoryTitleLayout;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final RecyclerView platformRecyclerview;

  @NonNull
  public final RecyclerView podcastListview;

  @NonNull
  public final FrameLayout podcastTitleLayout;

  @NonNull
  public final FrameLayout popularSongsTitleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final FrameLayout singerTitleLayout;

  @NonNull
  public final RecyclerView songsTypeListview;

  @NonNull
  public final FrameLayout songsTypeTitle;

  /**
   * This is the only ConstraintLayout in the binding. It is typed as one so callers can use its
   * constraint APIs without a cast.
   */
  @NonNull
  public final ConstraintLayout userCollectCard;

  @NonNull
  public final RecyclerView userCollectListview;

  @NonNull
  public final FrameLayout userCollectTitleLayout;

  /**
   * Parameters follow the fields' alphabetical order, not their order in the layout, so a subclass
   * must pass each view in exactly this position. With ten RecyclerView and nine FrameLayout
   * arguments, swapping two neighbours of the same type still compiles and silently points a field
   * at the wrong list.
   */
  public FragmentMainRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView artistListview, FrameLayout curatedTitleLayout,
      RecyclerView daySongsListview, FrameLayout dayTitleLayout,
      FrameLayout editorChoiceTitleLayout, RecyclerView editorListView, TextView edtSearch,
      LottieAnimationView hearderView, RecyclerView heartRecommendListView,
      RecyclerView historyListview, RecyclerView hotRecommandListview,
      FrameLayout listeningHistoryTitleLayout, ImageView littleSearch,
      RecyclerView platformRecyclerview, RecyclerView podcastListview,
      FrameLayout podcastTitleLayout, FrameLayout popularSongsTitleLayout,
      SmartRefreshLayout refreshLayout, NestedScrollView scrollview, CardView searchCard,
      FrameLayout singerTitleLayout, RecyclerView songsTypeListview, FrameLayout songsTypeTitle,
      ConstraintLayout userCollectCard, RecyclerView userCollectListview,
      FrameLayout userCollectTitleLayout) {
    // This must run first: the base class stores the component and the root view that getRoot
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.artistListview = artistListview;
    this.curatedTitleLayout = curatedTitleLayout;
    this.daySongsListview = daySongsListview;
    this.dayTitleLayout = dayTitleLayout;
    this.editorChoiceTitleLayout = editorChoiceTitleLayout;
    this.editorListView = editorListView;
    this.edtSearch = edtSearch;
    this.hearderView = hearderView;
    this.heartRecommendListView = heartRecommendListView;
    this.historyListview = historyListview;
    this.hotRecommandListview = hotRecommandListview;
    this.listeningHistoryTitleLayout = listeningHistoryTitleLayout;
    this.littleSearch = littleSearch;
    this.platformRecyclerview = platformRecyclerview;
    this.podcastListview = podcastListview;
    this.podcastTitleLayout = podcastTitleLayout;
    this.popularSongsTitleLayout = popularSongsTitleLayout;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
    this.searchCard = searchCard;
    this.singerTitleLayout = singerTitleLayout;
    this.songsTypeListview = songsTypeListview;
    this.songsTypeTitle = songsTypeTitle;
    this.userCollectCard = userCollectCard;
    this.userCollectListview = userCollectListview;
    this.userCollectTitleLayout = userCollectTitleLayout;
  }

  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one. With attachToRoot false, as in
    // a Fragment's onCreateView, root only provides layout parameters and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes take effect only once the
    // view is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainRecommendBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_main_recommend rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout to inflate and the binding class the library creates for
    // it.
    return ViewDataBinding.<FragmentMainRecommendBinding>inflateInternal(inflater, R.layout.fragment_main_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<FragmentMainRecommendBinding>inflateInternal(inflater, R.layout.fragment_main_recommend, null, false, component);
  }

  @Deprecated
  public static FragmentMainRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (FragmentMainRecommendBinding)bind(component, view, R.layout.fragment_main_recommend);
  }
}
