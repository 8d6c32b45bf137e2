/*
 * Holds typed references to twenty-five views of the activity_pad_main layout and provides the
 * static ways to obtain such a binding, by inflating the layout or by wrapping a view already
 * inflated from it. Each field is final and set once in the constructor from views a subclass
 * resolves. All inflate overloads end in ViewDataBinding.inflateInternal and all bind overloads in
 * ViewDataBinding.bind, both using R.layout.activity_pad_main. Overloads that omit the component
 * fill in DataBindingUtil.getDefaultComponent(), and the concrete instance returned is chosen by
 * ViewDataBinding.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;
import com.galroria.network.customViews.CircleImageView;
import com.galroria.network.customViews.NoScrollViewPager;
import com.vincent.bottomnavigationbar.BottomNavigationBar;

public abstract class ActivityPadMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barBgImg;

  @NonNull
  public final CardView barBgLayout;

  /**
   * Typed only as View, like bottomLine, so anything beyond plain View methods needs a cast.
   */
  @NonNull
  public final View barBgMask;

  @NonNull
  public final View bottomLine;

  /**
   * Comes from the com.vincent.bottomnavigationbar library, so its API is defined there rather
   * than in this project.
   */
  @NonNull
  public final BottomNavigationBar bottomToolbar;

  /**
   * Uses the project's own CircleImageView type, unlike the plain ImageView fields next to it.
   */
  @NonNull
  public final CircleImageView circleCover;

  @NonNull
  public final ImageView circleCoverBg;

  @NonNull
  public final ImageView circleCoverForeground;

  @NonNull
  public final RelativeLayout closeModeLayout;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final ImageView coverShadow;

  @NonNull
  public final TextView deviceTitleTv;

  @NonNull
  public final ImageView mainTopBg;

  /**
   * Despite its name this is a FrameLayout; the pager itself is the viewPager field, typed
   * NoScrollViewPager.
   */
  @NonNull
  public final FrameLayout mainViewpager;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final FrameLayout playFrame;

  @NonNull
  public final ImageView playlistBtn;

  @NonNull
  public final FrameLayout playlistLayout;

  /**
   * Exposed as a field of its own, so callers can reach this RelativeLayout directly.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout slidingContainer;

  @NonNull
  public final FrameLayout slidingLayout;

  @NonNull
  public final TextView songTitleTv;

  /**
   * Typed as the project's NoScrollViewPager, so its custom methods are available without a cast.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final FrameLayout wyyCoverLayout;

  /**
   * The twenty-five view parameters follow field order and a subclass must pass them in that exact
   * sequence; many share a type, such as the seven ImageViews, so a swap would compile but wire
   * the wrong view.
   */
  protected ActivityPadMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barBgImg, CardView barBgLayout, View barBgMask, View bottomLine,
      BottomNavigationBar bottomToolbar, CircleImageView circleCover, ImageView circleCoverBg,
      ImageView circleCoverForeground, RelativeLayout closeModeLayout, ImageView coverImg,
      CardView coverLayout, ImageView coverShadow, TextView deviceTitleTv, ImageView mainTopBg,
      FrameLayout mainViewpager, ImageView playBtn, FrameLayout playFrame, ImageView playlistBtn,
      FrameLayout playlistLayout, RelativeLayout rootLayout, FrameLayout slidingContainer,
      FrameLayout slidingLayout, TextView songTitleTv, NoScrollViewPager viewPager,
      FrameLayout wyyCoverLayout) {
    // The base class is initialised first, then each view is stored; no field is reassigned after
    // this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.barBgImg = barBgImg;
    this.barBgLayout = barBgLayout;
    this.barBgMask = barBgMask;
    this.bottomLine = bottomLine;
    this.bottomToolbar = bottomToolbar;
    this.circleCover = circleCover;
    this.circleCoverBg = circleCoverBg;
    this.circleCoverForeground = circleCoverForeground;
    this.closeModeLayout = closeModeLayout;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.coverShadow = coverShadow;
    this.deviceTitleTv = deviceTitleTv;
    this.mainTopBg = mainTopBg;
    this.mainViewpager = mainViewpager;
    this.playBtn = playBtn;
    this.playFrame = playFrame;
    this.playlistBtn = playlistBtn;
    this.playlistLayout = playlistLayout;
    this.rootLayout = rootLayout;
    this.slidingContainer = slidingContainer;
    this.slidingLayout = slidingLayout;
    this.songTitleTv = songTitleTv;
    this.viewPager = viewPager;
    this.wyyCoverLayout = wyyCoverLayout;
  }

  @NonNull
  public static ActivityPadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pad_main, attaching it under root only when attachToRoot is true, and
    // returns the binding the framework builds for that layout.
    return ViewDataBinding.<ActivityPadMainBinding>inflateInternal(inflater, R.layout.activity_pad_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPadMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, so the caller is responsible for placing the
    // returned root, for example through setContentView.
    return ViewDataBinding.<ActivityPadMainBinding>inflateInternal(inflater, R.layout.activity_pad_main, null, false, component);
  }

  @NonNull
  public static ActivityPadMainBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout by some other route, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPadMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which binding to create for the given view, and the general
    // ViewDataBinding result is cast back to this type before returning.
    return (ActivityPadMainBinding)bind(component, view, R.layout.activity_pad_main);
  }
}
