/*
 * Exposes final, non-null references to all 33 views of the fragment_play_list layout. These
 * include the FrameLayout root, a title bar with several FrameLayout buttons, a cover area built
 * from CardView and ImageView views, play-all and count text, the refreshable list with its Lottie
 * header, a no-data group, and three plain View fields. The static factories inflate or bind
 * through R.layout.fragment_play_list, and each one produces FragmentPlayListBindingImpl. That
 * class looks every view up by slot and passes it into the single constructor here. Callers read
 * the fields directly; nothing is bound from data.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPlayListBinding extends ViewDataBinding {
  /**
   * Typed as FrameLayout, like linkBtn, moreBtn, multiBtn and rootLayout, so click handling is set
   * on the frame, not on an inner image.
   */
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView bigTitleTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView coverImgFore;

  /**
   * The cover is a CardView that holds the two cover images, coverImg and coverImgFore.
   */
  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final FrameLayout linkBtn;

  /**
   * maskLayout, modeView and paddingLayout are typed only as View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View maskLayout;

  @NonNull
  public final View modeView;

  @NonNull
  public final FrameLayout moreBtn;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final FrameLayout multiBtn;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final View paddingLayout;

  @NonNull
  public final RelativeLayout playAllLayout;

  @NonNull
  public final TextView playAllTv;

  @NonNull
  public final TextView playTimeTv;

  /**
   * A CardView with its own ImageView, qqCollectImg, declared separately below.
   */
  @NonNull
  public final CardView qqCollectBtn;

  @NonNull
  public final ImageView qqCollectImg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView redPlay;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is filled from the layout's root slot, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout titleInerLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Thirty-three view parameters arrive in alphabetical order of field name; the subclass passes
   * slots by position, so reordering or adding a parameter must be matched there.
   */
  public FragmentPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, TextView bigTitleTv, TextView countTv, ImageView coverImg,
      ImageView coverImgFore, CardView coverLayout, TextView dateTv, TextView descTv,
      LottieAnimationView hearderView, FrameLayout linkBtn, View maskLayout, View modeView, FrameLayout moreBtn,
      ImageView moreImg, LinearLayout moreLayout, TextView moreTv, FrameLayout multiBtn,
      ImageView noDataImg, LinearLayout noDataLayout, TextView noDataTv, View paddingLayout,
      RelativeLayout playAllLayout, TextView playAllTv, TextView playTimeTv, CardView qqCollectBtn,
      ImageView qqCollectImg, RecyclerView recyclerview, ImageView redPlay,
      SmartRefreshLayout refreshLayout, FrameLayout rootLayout, RelativeLayout titleInerLayout,
      RelativeLayout titleLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bigTitleTv = bigTitleTv;
    this.countTv = countTv;
    this.coverImg = coverImg;
    this.coverImgFore = coverImgFore;
    this.coverLayout = coverLayout;
    this.dateTv = dateTv;
    this.descTv = descTv;
    this.hearderView = hearderView;
    this.linkBtn = linkBtn;
    this.maskLayout = maskLayout;
    this.modeView = modeView;
    this.moreBtn = moreBtn;
    this.moreImg = moreImg;
    this.moreLayout = moreLayout;
    this.moreTv = moreTv;
    this.multiBtn = multiBtn;
    this.noDataImg = noDataImg;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.paddingLayout = paddingLayout;
    this.playAllLayout = playAllLayout;
    this.playAllTv = playAllTv;
    this.playTimeTv = playTimeTv;
    this.qqCollectBtn = qqCollectBtn;
    this.qqCollectImg = qqCollectImg;
    this.recyclerview = recyclerview;
    this.redPlay = redPlay;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.titleInerLayout = titleInerLayout;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and otherwise matches the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only provides
    // layout params.
    return ViewDataBinding.<FragmentPlayListBinding>inflateInternal(inflater, R.layout.fragment_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view detached, so binding.getRoot() must be
    // attached by the caller.
    return ViewDataBinding.<FragmentPlayListBinding>inflateInternal(inflater, R.layout.fragment_play_list, null, false, component);
  }

  public static FragmentPlayListBinding bind(@NonNull View view) {
    // Uses the default component, so the call has the same effect as the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the fragment_play_list binding class, and the cast holds because that
    // class extends this one.
    return (FragmentPlayListBinding)bind(component, view, R.layout.fragment_play_list);
  }
}
