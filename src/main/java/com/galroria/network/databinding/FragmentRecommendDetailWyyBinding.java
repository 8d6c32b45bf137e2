/*
 * Declares final, non-null references to the twenty-nine views of
 * R.layout.fragment_recommend_detail_wyy, together with static inflate and bind methods that
 * create the binding. Each inflate overload reaches ViewDataBinding.inflateInternal with that
 * layout id, and each bind overload reaches ViewDataBinding.bind for an existing view. When no
 * component is given, DataBindingUtil.getDefaultComponent() fills it in. A concrete subclass
 * passes the views through the constructor, and they are never reassigned afterwards.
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
import androidx.viewpager.widget.ViewPager;

import com.galroria.network.R;

public abstract class FragmentRecommendDetailWyyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView bigTitleTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final CardView mainCard;

  /**
   * Typed as plain View, as are modeLayout, paddingLayout and paddingView, so only View methods
   * are available on these without a cast.
   */
  @NonNull
  public final View maskCard;

  @NonNull
  public final View modeLayout;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final FrameLayout multiBtn;

  @NonNull
  public final View paddingLayout;

  @NonNull
  public final View paddingView;

  @NonNull
  public final RelativeLayout playAllLayout;

  @NonNull
  public final TextView playAllTv;

  @NonNull
  public final ImageView redPlay;

  @NonNull
  public final RecyclerView styleFlow;

  @NonNull
  public final FrameLayout styleLayout;

  @NonNull
  public final LinearLayout styleValueLayout;

  /**
   * A CardView, like mainCard, tab1 and tab2, so card properties such as corner radius and
   * elevation can be set on it directly.
   */
  @NonNull
  public final CardView styleValueLine;

  @NonNull
  public final TextView styleValueTv;

  @NonNull
  public final CardView tab1;

  @NonNull
  public final CardView tab2;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RelativeLayout titleInerLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes twenty-nine views positionally after _localFieldCount, and the subclass must pass them
   * in this order. Swapping two views of the same type, such as tab1 and tab2, compiles but binds
   * the wrong view.
   */
  public FragmentRecommendDetailWyyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, TextView bigTitleTv, TextView countTv,
      ImageView coverImg, TextView dayTv, CardView mainCard, View maskCard, View modeLayout,
      ImageView moreImg, LinearLayout moreLayout, TextView moreTv, FrameLayout multiBtn,
      View paddingLayout, View paddingView, RelativeLayout playAllLayout, TextView playAllTv,
      ImageView redPlay, RecyclerView styleFlow, FrameLayout styleLayout,
      LinearLayout styleValueLayout, CardView styleValueLine, TextView styleValueTv, CardView tab1,
      CardView tab2, TextView tipTv, RelativeLayout titleInerLayout, RelativeLayout titleLayout,
      TextView titleTv, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bigTitleTv = bigTitleTv;
    this.countTv = countTv;
    this.coverImg = coverImg;
    this.dayTv = dayTv;
    this.mainCard = mainCard;
    this.maskCard = maskCard;
    this.modeLayout = modeLayout;
    this.moreImg = moreImg;
    this.moreLayout = moreLayout;
    this.moreTv = moreTv;
    this.multiBtn = multiBtn;
    this.paddingLayout = paddingLayout;
    this.paddingView = paddingView;
    this.playAllLayout = playAllLayout;
    this.playAllTv = playAllTv;
    this.redPlay = redPlay;
    this.styleFlow = styleFlow;
    this.styleLayout = styleLayout;
    this.styleValueLayout = styleValueLayout;
    this.styleValueLine = styleValueLine;
    this.styleValueTv = styleValueTv;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tipTv = tipTv;
    this.titleInerLayout = titleInerLayout;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRecommendDetailWyyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the one-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendDetailWyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, layout params are resolved against it, and attachToRoot true also
    // adds the inflated root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendDetailWyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated for direct use, but the parent-taking overload above forwards here.
    return ViewDataBinding.<FragmentRecommendDetailWyyBinding>inflateInternal(inflater, R.layout.fragment_recommend_detail_wyy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendDetailWyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent variant, reached from the one-argument inflate.
    return ViewDataBinding.<FragmentRecommendDetailWyyBinding>inflateInternal(inflater, R.layout.fragment_recommend_detail_wyy, null, false, component);
  }

  public static FragmentRecommendDetailWyyBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendDetailWyyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding class to build, so the cast to this type
    // holds.
    return (FragmentRecommendDetailWyyBinding)bind(component, view, R.layout.fragment_recommend_detail_wyy);
  }
}
