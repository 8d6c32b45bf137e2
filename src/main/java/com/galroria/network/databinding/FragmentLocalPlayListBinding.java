/*
 * Holds typed references to the views of one layout. That layout has a header with back and action
 * buttons and title text, a CardView with two cover images, and text fields for count and date. It
 * also has a play-all row, three parallel title groups (each a LinearLayout, a TextView and a
 * divider View) and a ViewPager. The static bind and inflate overloads all end in ViewDataBinding
 * with this layout's resource id, using the default binding component when none is passed. The
 * constructor receives all twenty-seven views in alphabetical order of field name.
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
import androidx.viewpager.widget.ViewPager;

import com.galroria.network.R;

public abstract class FragmentLocalPlayListBinding extends ViewDataBinding {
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

  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout kugouTitleLayout;

  /**
   * Held as a plain View. Each of the three title groups pairs a LinearLayout and a TextView with
   * one such View.
   */
  @NonNull
  public final View kugouTitleLine;

  @NonNull
  public final TextView kugouTitleTv;

  /**
   * Typed as View rather than as a layout class, so only View methods apply without a cast.
   */
  @NonNull
  public final View maskLayout;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final FrameLayout multiBtn;

  @NonNull
  public final View paddingLayout;

  @NonNull
  public final RelativeLayout playAllLayout;

  @NonNull
  public final TextView playAllTv;

  @NonNull
  public final LinearLayout qqTitleLayout;

  @NonNull
  public final View qqTitleLine;

  @NonNull
  public final TextView qqTitleTv;

  @NonNull
  public final ImageView redPlay;

  @NonNull
  public final RelativeLayout titleInerLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout wyyTitleLayout;

  @NonNull
  public final View wyyTitleLine;

  @NonNull
  public final TextView wyyTitleTv;

  /**
   * Parameters follow the alphabetical order of the field names, so a caller passing views by
   * position must keep that order. Adjacent parameters of the same type, such as titleInerLayout
   * and titleLayout, would be swapped silently if misordered.
   */
  public FragmentLocalPlayListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, TextView bigTitleTv, TextView countTv,
      ImageView coverImg, ImageView coverImgFore, CardView coverLayout, TextView dateTv,
      LinearLayout kugouTitleLayout, View kugouTitleLine, TextView kugouTitleTv, View maskLayout,
      ImageView moreBtn, FrameLayout multiBtn, View paddingLayout, RelativeLayout playAllLayout,
      TextView playAllTv, LinearLayout qqTitleLayout, View qqTitleLine, TextView qqTitleTv,
      ImageView redPlay, RelativeLayout titleInerLayout, RelativeLayout titleLayout,
      TextView titleTv, ViewPager viewPager, LinearLayout wyyTitleLayout, View wyyTitleLine,
      TextView wyyTitleTv) {
    // Runs before any field assignment. Each final field below is then set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bigTitleTv = bigTitleTv;
    this.countTv = countTv;
    this.coverImg = coverImg;
    this.coverImgFore = coverImgFore;
    this.coverLayout = coverLayout;
    this.dateTv = dateTv;
    this.kugouTitleLayout = kugouTitleLayout;
    this.kugouTitleLine = kugouTitleLine;
    this.kugouTitleTv = kugouTitleTv;
    this.maskLayout = maskLayout;
    this.moreBtn = moreBtn;
    this.multiBtn = multiBtn;
    this.paddingLayout = paddingLayout;
    this.playAllLayout = playAllLayout;
    this.playAllTv = playAllTv;
    this.qqTitleLayout = qqTitleLayout;
    this.qqTitleLine = qqTitleLine;
    this.qqTitleTv = qqTitleTv;
    this.redPlay = redPlay;
    this.titleInerLayout = titleInerLayout;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
    this.wyyTitleLayout = wyyTitleLayout;
    this.wyyTitleLine = wyyTitleLine;
    this.wyyTitleTv = wyyTitleTv;
  }

  public static FragmentLocalPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalPlayListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout, because the library chooses the
    // binding class by layout id.
    return (FragmentLocalPlayListBinding)bind(component, view, R.layout.fragment_local_play_list);
  }

  @NonNull
  public static FragmentLocalPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocalPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Delegates with no parent and attachToRoot false, so the caller adds the root view itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentLocalPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocalPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call, which inflates this layout and returns its binding
    // cast to this type.
    return (FragmentLocalPlayListBinding)inflateInternal(inflater, R.layout.fragment_local_play_list, root, attachToRoot, component);
  }
}
