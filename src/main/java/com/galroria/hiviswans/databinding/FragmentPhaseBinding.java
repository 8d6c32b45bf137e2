/*
 * Gives typed access to ten views of fragment_phase: a SeekBar, two ImageViews, five TextViews, a
 * Switch and a plain View. The views are stored once in final fields. inflate creates a fresh tree
 * from the layout and bind wraps one that already exists; overloads without a component pass the
 * default one along.
 */
package com.galroria.hiviswans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;

/**
 * This binding covers layout fragment_phase, which is used through DataBindingUtil.
 */
public abstract class FragmentPhaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hzLeftImg;

  @NonNull
  public final ImageView hzRightImg;

  @NonNull
  public final SeekBar hzSeekbarProgress;

  @NonNull
  public final TextView hzTv;

  @NonNull
  public final TextView hzValueTv;

  @NonNull
  public final TextView levelOneTv;

  @NonNull
  public final TextView levelThreeTv;

  @NonNull
  public final TextView levelTwoTv;

  /**
   * Typed as a plain View, so only base View calls such as visibility or click handling are
   * available without a cast.
   */
  @NonNull
  public final View maskView;

  /**
   * This is android.widget.Switch, so its methods are the platform widget's.
   */
  @NonNull
  public final Switch switchView;

  /**
   * Five TextViews sit next to each other in the parameter list, and levelThreeTv comes before
   * levelTwoTv. A slip in their order would still compile but would put the wrong text view in a
   * field.
   */
  public FragmentPhaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView hzLeftImg, ImageView hzRightImg, SeekBar hzSeekbarProgress, TextView hzTv, TextView hzValueTv, TextView levelOneTv, TextView levelThreeTv, TextView levelTwoTv, View maskView, Switch switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hzLeftImg = hzLeftImg;
    this.hzRightImg = hzRightImg;
    this.hzSeekbarProgress = hzSeekbarProgress;
    this.hzTv = hzTv;
    this.hzValueTv = hzValueTv;
    this.levelOneTv = levelOneTv;
    this.levelThreeTv = levelThreeTv;
    this.levelTwoTv = levelTwoTv;
    this.maskView = maskView;
    this.switchView = switchView;
  }

  @NonNull
  public static FragmentPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds a new fragment_phase tree and binding on each call, attaching the tree to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentPhaseBinding>inflateInternal(inflater, R.layout.fragment_phase, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhaseBinding>inflateInternal(inflater, R.layout.fragment_phase, null, false, component);
  }

  public static FragmentPhaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root view of fragment_phase.
    return (FragmentPhaseBinding)bind(component, view, R.layout.fragment_phase);
  }
}
