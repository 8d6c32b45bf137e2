/*
 * Exposes each view of the activity_main layout that has an id as a public final field, so callers
 * can reach views without lookups. The static inflate overloads build the view tree from
 * R.layout.activity_main through ViewDataBinding.inflateInternal. The bind overloads wrap a view
 * tree that has already been inflated. In both cases a concrete subclass fills the fields by
 * calling the constructor. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one, so
 * creation always ends in inflateInternal or the library's bind.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;
import com.galroria.network.customViews.CircleImageView;
import com.galroria.network.customViews.NoScrollViewPager;

/**
 * Abstract because it holds only view references and factory methods. A subclass supplies the
 * rebind logic that ViewDataBinding requires, such as dirty tracking and executeBindings.
 */
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout aiContentLayout;

  /**
   * Declared first but received as the second-to-last constructor argument. Field order and
   * parameter order are independent; only the parameter order has to match what a subclass passes.
   */
  @NonNull
  public final com.galroria.network.widgets.BottomBarHostLayout bottomBarHost;

  /**
   * Received as the last constructor argument.
   */
  @NonNull
  public final com.galroria.network.widgets.SlidingDownFrameLayout flutterPlayerSlidingLayout;

  @NonNull
  public final androidx.cardview.widget.CardView barBgLayout;

  @NonNull
  public final android.widget.LinearLayout bottomToolbar;

  @NonNull
  public final com.galroria.network.customViews.CircleImageView circleCover;

  @NonNull
  public final android.widget.ImageView circleCoverBg;

  @NonNull
  public final android.widget.ImageView circleCoverBgLarge;

  @NonNull
  public final android.widget.ImageView circleCoverForeground;

  @NonNull
  public final android.widget.ImageView circleCoverForegroundLarge;

  @NonNull
  public final com.galroria.network.customViews.CircleImageView circleCoverLarge;

  /**
   * A plain View rather than a widget subclass, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View closeBg;

  @NonNull
  public final android.widget.RelativeLayout closeModeLayout;

  @NonNull
  public final android.widget.RelativeLayout closeModeLayoutLarge;

  @NonNull
  public final android.widget.RelativeLayout closeModeLayoutSmall;

  @NonNull
  public final com.galroria.network.customViews.CircleImageView coverImg;

  @NonNull
  public final com.galroria.network.customViews.CircleImageView coverImgLarge;

  @NonNull
  public final androidx.cardview.widget.CardView coverLayout;

  @NonNull
  public final androidx.cardview.widget.CardView coverLayoutLarge;

  @NonNull
  public final android.widget.TextView deviceTitleTv;

  @NonNull
  public final android.widget.TextView deviceTitleTvLarge;

  @NonNull
  public final android.widget.ImageView devicesBtn;

  @NonNull
  public final android.widget.ImageView devicesBtnLarge;

  @NonNull
  public final android.widget.FrameLayout devicesLayout;

  @NonNull
  public final android.widget.FrameLayout devicesLayoutLarge;

  @NonNull
  public final android.widget.TextView endTimeTv;

  @NonNull
  public final android.widget.FrameLayout mainContentLayout;

  /**
   * Holds the view the subclass passes from bindings[0], the root of the inflated tree. That is
   * why it has no entry in the subclass's id-to-slot table.
   */
  @NonNull
  public final android.widget.FrameLayout mainRootLayout;

  @NonNull
  public final android.widget.ImageView mainTopBg;

  /**
   * Typed FrameLayout, unlike the viewPager field, which is the NoScrollViewPager. Code that needs
   * pager methods must use viewPager.
   */
  @NonNull
  public final android.widget.FrameLayout mainViewpager;

  @NonNull
  public final android.widget.ImageView nextBtnLarge;

  @NonNull
  public final android.widget.FrameLayout nextFrameLarge;

  @NonNull
  public final android.widget.FrameLayout padDataLayout;

  @NonNull
  public final android.widget.LinearLayout padLayout;

  @NonNull
  public final android.widget.FrameLayout padPlayCtrLayout;

  @NonNull
  public final android.widget.ImageView playBtn;

  @NonNull
  public final android.widget.ImageView playBtnLarge;

  @NonNull
  public final android.widget.RelativeLayout playCtrlLayoutLarge;

  @NonNull
  public final android.widget.FrameLayout playFrame;

  @NonNull
  public final android.widget.FrameLayout playFrameLarge;

  @NonNull
  public final android.widget.ImageView playlistBtn;

  @NonNull
  public final android.widget.ImageView playlistBtnLarge;

  @NonNull
  public final android.widget.FrameLayout playlistLayout;

  @NonNull
  public final android.widget.FrameLayout playlistLayoutLarge;

  @NonNull
  public final android.widget.ImageView previousBtnLarge;

  @NonNull
  public final android.widget.FrameLayout previousFrameLarge;

  @NonNull
  public final android.widget.FrameLayout rightBtn;

  @NonNull
  public final android.widget.ImageView rightImg;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.RelativeLayout seekbarLayout;

  @NonNull
  public final android.widget.SeekBar seekbarProgress;

  @NonNull
  public final android.widget.FrameLayout slidingContainer;

  @NonNull
  public final android.widget.TextView songTitleTv;

  @NonNull
  public final android.widget.TextView songTitleTvLarge;

  @NonNull
  public final android.widget.TextView startTimeTv;

  @NonNull
  public final android.widget.ImageView tabDeviceImg;

  @NonNull
  public final android.widget.LinearLayout tabDeviceLayout;

  @NonNull
  public final android.widget.TextView tabDeviceTv;

  @NonNull
  public final android.widget.ImageView tabHomeImg;

  @NonNull
  public final android.widget.LinearLayout tabHomeLayout;

  @NonNull
  public final android.widget.TextView tabHomeTv;

  @NonNull
  public final android.widget.ImageView tabMeImg;

  @NonNull
  public final android.widget.LinearLayout tabMeLayout;

  @NonNull
  public final android.widget.TextView tabMeTv;

  @NonNull
  public final android.widget.ImageView tabMusicImg;

  @NonNull
  public final android.widget.LinearLayout tabMusicLayout;

  @NonNull
  public final android.widget.TextView tabMusicTv;

  @NonNull
  public final com.galroria.network.customViews.NoScrollViewPager viewPager;

  @NonNull
  public final android.widget.FrameLayout wyyCoverLayout;

  @NonNull
  public final android.widget.FrameLayout wyyCoverLayoutLarge;

  /**
   * Takes the views positionally, in a fixed order that a subclass must reproduce exactly. Many
   * neighbouring parameters share a type, such as runs of FrameLayout and ImageView. Swapping two
   * of them still compiles but binds the wrong view to a field, so parameters may only be added or
   * reordered together with the subclass's argument list.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout aiContentLayout, CardView barBgLayout, LinearLayout bottomToolbar,
      CircleImageView circleCover, ImageView circleCoverBg, ImageView circleCoverBgLarge,
      ImageView circleCoverForeground, ImageView circleCoverForegroundLarge,
      CircleImageView circleCoverLarge, View closeBg, RelativeLayout closeModeLayout,
      RelativeLayout closeModeLayoutLarge, RelativeLayout closeModeLayoutSmall,
      CircleImageView coverImg, CircleImageView coverImgLarge, CardView coverLayout,
      CardView coverLayoutLarge, TextView deviceTitleTv, TextView deviceTitleTvLarge,
      ImageView devicesBtn, ImageView devicesBtnLarge, FrameLayout devicesLayout,
      FrameLayout devicesLayoutLarge, TextView endTimeTv, FrameLayout mainContentLayout,
      FrameLayout mainRootLayout, ImageView mainTopBg, FrameLayout mainViewpager,
      ImageView nextBtnLarge, FrameLayout nextFrameLarge, FrameLayout padDataLayout,
      LinearLayout padLayout, FrameLayout padPlayCtrLayout, ImageView playBtn,
      ImageView playBtnLarge, RelativeLayout playCtrlLayoutLarge, FrameLayout playFrame,
      FrameLayout playFrameLarge, ImageView playlistBtn, ImageView playlistBtnLarge,
      FrameLayout playlistLayout, FrameLayout playlistLayoutLarge, ImageView previousBtnLarge,
      FrameLayout previousFrameLarge, FrameLayout rightBtn, ImageView rightImg,
      RelativeLayout rootLayout, RelativeLayout seekbarLayout, SeekBar seekbarProgress,
      FrameLayout slidingContainer, TextView songTitleTv, TextView songTitleTvLarge,
      TextView startTimeTv, ImageView tabDeviceImg, LinearLayout tabDeviceLayout,
      TextView tabDeviceTv, ImageView tabHomeImg, LinearLayout tabHomeLayout, TextView tabHomeTv,
      ImageView tabMeImg, LinearLayout tabMeLayout, TextView tabMeTv, ImageView tabMusicImg,
      LinearLayout tabMusicLayout, TextView tabMusicTv, NoScrollViewPager viewPager,
      FrameLayout wyyCoverLayout, FrameLayout wyyCoverLayoutLarge,
      com.galroria.network.widgets.BottomBarHostLayout bottomBarHost,
      com.galroria.network.widgets.SlidingDownFrameLayout flutterPlayerSlidingLayout) {
    // Must run first. ViewDataBinding records the component, the root and the count of observable
    // local fields, which the subclass in this document passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiContentLayout = aiContentLayout;
    this.barBgLayout = barBgLayout;
    this.bottomToolbar = bottomToolbar;
    this.circleCover = circleCover;
    this.circleCoverBg = circleCoverBg;
    this.circleCoverBgLarge = circleCoverBgLarge;
    this.circleCoverForeground = circleCoverForeground;
    this.circleCoverForegroundLarge = circleCoverForegroundLarge;
    this.circleCoverLarge = circleCoverLarge;
    this.closeBg = closeBg;
    this.closeModeLayout = closeModeLayout;
    this.closeModeLayoutLarge = closeModeLayoutLarge;
    this.closeModeLayoutSmall = closeModeLayoutSmall;
    this.coverImg = coverImg;
    this.coverImgLarge = coverImgLarge;
    this.coverLayout = coverLayout;
    this.coverLayoutLarge = coverLayoutLarge;
    this.deviceTitleTv = deviceTitleTv;
    this.deviceTitleTvLarge = deviceTitleTvLarge;
    this.devicesBtn = devicesBtn;
    this.devicesBtnLarge = devicesBtnLarge;
    this.devicesLayout = devicesLayout;
    this.devicesLayoutLarge = devicesLayoutLarge;
    this.endTimeTv = endTimeTv;
    this.mainContentLayout = mainContentLayout;
    this.mainRootLayout = mainRootLayout;
    this.mainTopBg = mainTopBg;
    this.mainViewpager = mainViewpager;
    this.nextBtnLarge = nextBtnLarge;
    this.nextFrameLarge = nextFrameLarge;
    this.padDataLayout = padDataLayout;
    this.padLayout = padLayout;
    this.padPlayCtrLayout = padPlayCtrLayout;
    this.playBtn = playBtn;
    this.playBtnLarge = playBtnLarge;
    this.playCtrlLayoutLarge = playCtrlLayoutLarge;
    this.playFrame = playFrame;
    this.playFrameLarge = playFrameLarge;
    this.playlistBtn = playlistBtn;
    this.playlistBtnLarge = playlistBtnLarge;
    this.playlistLayout = playlistLayout;
    this.playlistLayoutLarge = playlistLayoutLarge;
    this.previousBtnLarge = previousBtnLarge;
    this.previousFrameLarge = previousFrameLarge;
    this.rightBtn = rightBtn;
    this.rightImg = rightImg;
    this.rootLayout = rootLayout;
    this.seekbarLayout = seekbarLayout;
    this.seekbarProgress = seekbarProgress;
    this.slidingContainer = slidingContainer;
    this.songTitleTv = songTitleTv;
    this.songTitleTvLarge = songTitleTvLarge;
    this.startTimeTv = startTimeTv;
    this.tabDeviceImg = tabDeviceImg;
    this.tabDeviceLayout = tabDeviceLayout;
    this.tabDeviceTv = tabDeviceTv;
    this.tabHomeImg = tabHomeImg;
    this.tabHomeLayout = tabHomeLayout;
    this.tabHomeTv = tabHomeTv;
    this.tabMeImg = tabMeImg;
    this.tabMeLayout = tabMeLayout;
    this.tabMeTv = tabMeTv;
    this.tabMusicImg = tabMusicImg;
    this.tabMusicLayout = tabMusicLayout;
    this.tabMusicTv = tabMusicTv;
    this.viewPager = viewPager;
    this.wyyCoverLayout = wyyCoverLayout;
    this.wyyCoverLayoutLarge = wyyCoverLayoutLarge;
    this.bottomBarHost = bottomBarHost;
    this.flutterPlayerSlidingLayout = flutterPlayerSlidingLayout;
  }

  /**
   * Fetches the default binding component, then inflates through the four-argument overload. With
   * attachToRoot true the new tree is added to root; with it false, root only supplies layout
   * parameters, as LayoutInflater defines.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component overload, which inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet every three-argument inflate call ends here. inflateInternal inflates
    // R.layout.activity_main and returns the binding for that layout, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached and its XML layout
    // parameters are not resolved against any parent. The caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_main, using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's static bind looks up the binding for the given layout id, and the result is
    // cast to this type. The id passed must therefore stay R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
