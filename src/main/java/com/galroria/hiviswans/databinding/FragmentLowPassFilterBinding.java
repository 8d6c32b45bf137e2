/*
 * Exposes the views with ids in the fragment_low_pass_filter layout as final, non-null fields.
 * These include a title and switch, an hz row whose seek bar sits between left and right images, a
 * db value row, four level frames each wrapping a TextView, and a mask view. Instances come from
 * inflating the layout through the inflate overloads or from wrapping an existing tree through
 * bind. Either way ViewDataBinding creates the concrete subclass, which passes the located views
 * to the constructor, where each field is assigned exactly once.
 */
package com.galroria.hiviswans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;

@SuppressWarnings("unchecked")
public abstract class FragmentLowPassFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView db;

  @NonNull
  public final TextView dbTv;

  @NonNull
  public final LinearLayout dbValueLayout;

  @NonNull
  public final TextView dbValueTv;

  @NonNull
  public final ImageView hzLeftImg;

  @NonNull
  public final ImageView hzRightImg;

  @NonNull
  public final SeekBar hzSeekbarProgress;

  @NonNull
  public final LinearLayout hzSettingLayout;

  @NonNull
  public final TextView hzTv;

  @NonNull
  public final LinearLayout hzValueLayout;

  @NonNull
  public final TextView hzValueTv;

  @NonNull
  public final TextView levelFourImg;

  @NonNull
  public final FrameLayout levelFourLayout;

  @NonNull
  public final TextView levelOneImg;

  @NonNull
  public final FrameLayout levelOneLayout;

  @NonNull
  public final TextView levelThreeImg;

  @NonNull
  public final FrameLayout levelThreeLayout;

  @NonNull
  public final TextView levelTwoImg;

  @NonNull
  public final FrameLayout levelTwoLayout;

  @NonNull
  public final View maskView;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView titleTv;

  /**
   * Fields are filled by argument position. TextView and FrameLayout parameters repeat, so a wrong
   * order still compiles but binds a field to the wrong view.
   */
  public FragmentLowPassFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView db, TextView dbTv, LinearLayout dbValueLayout, TextView dbValueTv,
      ImageView hzLeftImg, ImageView hzRightImg, SeekBar hzSeekbarProgress,
      LinearLayout hzSettingLayout, TextView hzTv, LinearLayout hzValueLayout, TextView hzValueTv,
      TextView levelFourImg, FrameLayout levelFourLayout, TextView levelOneImg,
      FrameLayout levelOneLayout, TextView levelThreeImg, FrameLayout levelThreeLayout,
      TextView levelTwoImg, FrameLayout levelTwoLayout, View maskView, Switch switchView,
      TextView titleTv) {
    // _localFieldCount tells ViewDataBinding how many observable fields this layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.db = db;
    this.dbTv = dbTv;
    this.dbValueLayout = dbValueLayout;
    this.dbValueTv = dbValueTv;
    this.hzLeftImg = hzLeftImg;
    this.hzRightImg = hzRightImg;
    this.hzSeekbarProgress = hzSeekbarProgress;
    this.hzSettingLayout = hzSettingLayout;
    this.hzTv = hzTv;
    this.hzValueLayout = hzValueLayout;
    this.hzValueTv = hzValueTv;
    this.levelFourImg = levelFourImg;
    this.levelFourLayout = levelFourLayout;
    this.levelOneImg = levelOneImg;
    this.levelOneLayout = levelOneLayout;
    this.levelThreeImg = levelThreeImg;
    this.levelThreeLayout = levelThreeLayout;
    this.levelTwoImg = levelTwoImg;
    this.levelTwoLayout = levelTwoLayout;
    this.maskView = maskView;
    this.switchView = switchView;
    this.titleTv = titleTv;
  }

  /**
   * The returned root has no parent until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentLowPassFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLowPassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without layout params until it is
    // added to a container.
    return ViewDataBinding.<FragmentLowPassFilterBinding>inflateInternal(inflater, R.layout.fragment_low_pass_filter, null, false, component);
  }

  /**
   * The container lets the root's layout attributes resolve; attachToRoot true also inserts the
   * root into it.
   */
  @NonNull
  public static FragmentLowPassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLowPassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLowPassFilterBinding>inflateInternal(inflater, R.layout.fragment_low_pass_filter, root, attachToRoot, component);
  }

  /**
   * Wraps an existing tree inflated from fragment_low_pass_filter rather than inflating a new one.
   */
  public static FragmentLowPassFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLowPassFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding chooses the binding class from the layout id, so this cast succeeds only for
    // views from fragment_low_pass_filter.
    return (FragmentLowPassFilterBinding)bind(component, view, R.layout.fragment_low_pass_filter);
  }
}
