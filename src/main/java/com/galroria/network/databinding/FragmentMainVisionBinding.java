/*
 * Gives typed access to the views of the fragment_main_vision layout. Each public field holds one
 * view and is set once by the constructor from values a subclass pulls out of the inflated tree.
 * The static inflate and bind methods hand layout inflation, or binding of an existing view, to
 * ViewDataBinding with that layout id. The inflate and bind forms without a component argument
 * fill in DataBindingUtil's default component and forward to their deprecated counterparts, which
 * make the actual call. No binding variables are declared here, so the object serves only as a
 * holder of view references.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.galroria.network.customViews.TextureVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Abstract so that a concrete subclass performs the view lookup; callers hold this type and get an
 * instance only through inflate or bind.
 */
public abstract class FragmentMainVisionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accessLayout;

  @NonNull
  public final CardView adavnceBtn;

  @NonNull
  public final TextView adavnceTv;

  @NonNull
  public final CardView aiActionBtn;

  @NonNull
  public final ImageView aiImg;

  @NonNull
  public final ImageView aiMoreBtn;

  @NonNull
  public final ProgressBar aiProgress;

  @NonNull
  public final TextureVideoView aiVideoView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final TextView learnTv;

  @NonNull
  public final CardView musicActionBtn;

  @NonNull
  public final RecyclerView musicIndicatorView;

  @NonNull
  public final ImageView musicMoreBtn;

  @NonNull
  public final FrameLayout musicPlatformTitleRow;

  @NonNull
  public final UltraViewPager musicViewpager;

  @NonNull
  public final LinearLayout noAiView;

  @NonNull
  public final CardView noDataInnerLayout;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final TextView noDataTitle;

  @NonNull
  public final ImageView noDataWakeLogo;

  @NonNull
  public final TextView noDataWakeTitle;

  @NonNull
  public final LinearLayout noMusicView;

  @NonNull
  public final LinearLayout noVideoView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final TextView scrcpyBtn;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView selectWallpaperBannerIv;

  @NonNull
  public final CardView selectWallpaperLayout;

  @NonNull
  public final RecyclerView settingsRecyclerView;

  @NonNull
  public final CardView videoActionBtn;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ImageView videoMoreBtn;

  @NonNull
  public final CardView videoView;

  @NonNull
  public final TextView wakeCountEndTv;

  @NonNull
  public final TextView wakeCountStartTv;

  @NonNull
  public final TextView wakeCountTv;

  @NonNull
  public final LinearLayout wakeLayout;

  @NonNull
  public final ImageView wakeSettingBtn;

  /**
   * Takes the view references in the same alphabetical order in which the fields are declared, and
   * the subclass must pass them in exactly that order. Many neighbouring arguments share a type,
   * so a swap would still compile but bind the wrong view; for example, aiImg and aiMoreBtn are
   * both ImageView.
   */
  public FragmentMainVisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accessLayout, CardView adavnceBtn, TextView adavnceTv, CardView aiActionBtn,
      ImageView aiImg, ImageView aiMoreBtn, ProgressBar aiProgress, TextureVideoView aiVideoView,
      LinearLayout dataLayout, RecyclerView deviceRecyclerView, LottieAnimationView hearderView,
      TextView learnTv, CardView musicActionBtn, RecyclerView musicIndicatorView,
      ImageView musicMoreBtn, FrameLayout musicPlatformTitleRow, UltraViewPager musicViewpager,
      LinearLayout noAiView, CardView noDataInnerLayout, RelativeLayout noDataLayout,
      TextView noDataTitle, ImageView noDataWakeLogo, TextView noDataWakeTitle,
      LinearLayout noMusicView, LinearLayout noVideoView, SmartRefreshLayout refreshLayout,
      ImageView scanBtn, TextView scrcpyBtn, NestedScrollView scrollview,
      ImageView selectWallpaperBannerIv, CardView selectWallpaperLayout,
      RecyclerView settingsRecyclerView, CardView videoActionBtn, ImageView videoImg,
      ImageView videoMoreBtn, CardView videoView, TextView wakeCountEndTv,
      TextView wakeCountStartTv, TextView wakeCountTv, LinearLayout wakeLayout,
      ImageView wakeSettingBtn) {
    // The base class keeps the component, the root view and the number of observed local fields;
    // the subclass passes 0 for that number.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessLayout = accessLayout;
    this.adavnceBtn = adavnceBtn;
    this.adavnceTv = adavnceTv;
    this.aiActionBtn = aiActionBtn;
    this.aiImg = aiImg;
    this.aiMoreBtn = aiMoreBtn;
    this.aiProgress = aiProgress;
    this.aiVideoView = aiVideoView;
    this.dataLayout = dataLayout;
    this.deviceRecyclerView = deviceRecyclerView;
    this.hearderView = hearderView;
    this.learnTv = learnTv;
    this.musicActionBtn = musicActionBtn;
    this.musicIndicatorView = musicIndicatorView;
    this.musicMoreBtn = musicMoreBtn;
    this.musicPlatformTitleRow = musicPlatformTitleRow;
    this.musicViewpager = musicViewpager;
    this.noAiView = noAiView;
    this.noDataInnerLayout = noDataInnerLayout;
    this.noDataLayout = noDataLayout;
    this.noDataTitle = noDataTitle;
    this.noDataWakeLogo = noDataWakeLogo;
    this.noDataWakeTitle = noDataWakeTitle;
    this.noMusicView = noMusicView;
    this.noVideoView = noVideoView;
    this.refreshLayout = refreshLayout;
    this.scanBtn = scanBtn;
    this.scrcpyBtn = scrcpyBtn;
    this.scrollview = scrollview;
    this.selectWallpaperBannerIv = selectWallpaperBannerIv;
    this.selectWallpaperLayout = selectWallpaperLayout;
    this.settingsRecyclerView = settingsRecyclerView;
    this.videoActionBtn = videoActionBtn;
    this.videoImg = videoImg;
    this.videoMoreBtn = videoMoreBtn;
    this.videoView = videoView;
    this.wakeCountEndTv = wakeCountEndTv;
    this.wakeCountStartTv = wakeCountStartTv;
    this.wakeCountTv = wakeCountTv;
    this.wakeLayout = wakeLayout;
    this.wakeSettingBtn = wakeSettingBtn;
  }

  /**
   * root supplies layout parameters for the inflated tree and, when attachToRoot is true, also
   * becomes its parent; with a null root there is no parent to attach to.
   */
  @NonNull
  public static FragmentMainVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the form that does the work: ViewDataBinding.inflateInternal inflates
   * R.layout.fragment_main_vision with the given component and returns the binding for the new
   * tree, typed by the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static FragmentMainVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainVisionBinding>inflateInternal(inflater, R.layout.fragment_main_vision, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is detached and gets no layout parameters from a
   * container; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentMainVisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainVisionBinding>inflateInternal(inflater, R.layout.fragment_main_vision, null, false, component);
  }

  /**
   * Wraps a view tree that has already been inflated from fragment_main_vision instead of
   * inflating a new one, using the default component.
   */
  public static FragmentMainVisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the base class builds the binding for that layout; the cast is needed
   * because the base method returns the general binding type.
   */
  @Deprecated
  public static FragmentMainVisionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainVisionBinding)bind(component, view, R.layout.fragment_main_vision);
  }
}
