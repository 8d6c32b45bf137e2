/*
 * Abstract binding for activity_pad_playing that exposes five views as public final fields: artist
 * and title TextViews, a RelativeLayout content container, and two views typed with the project's
 * LyricView and VisualizeView classes. The constructor stores them in the order the concrete
 * subclass supplies them. The inflate overloads funnel into inflateInternal with
 * R.layout.activity_pad_playing and bind into the static ViewDataBinding.bind, with the shorter
 * overloads substituting DataBindingUtil.getDefaultComponent.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;
import com.galroria.network.customViews.LyricView;
import com.galroria.network.customViews.VisualizeView;

/**
 * This binding covers layout activity_pad_playing, which is used through DataBindingUtil.
 */
public abstract class ActivityPadPlayingBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistTv;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LyricView lrcView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final VisualizeView visualizerView;

  /**
   * Parameters run artistTv, contentLayout, lrcView, titleTv, visualizerView, which is
   * alphabetical by field name; the subclass must pass its cast views in this same order.
   */
  public ActivityPadPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView artistTv, RelativeLayout contentLayout, LyricView lrcView, TextView titleTv, VisualizeView visualizerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistTv = artistTv;
    this.contentLayout = contentLayout;
    this.lrcView = lrcView;
    this.titleTv = titleTv;
    this.visualizerView = visualizerView;
  }

  @NonNull
  public static ActivityPadPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the two-argument overload inflates a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPadPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPadPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPadPlayingBinding>inflateInternal(inflater, R.layout.activity_pad_playing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPadPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The typed generic call makes inflateInternal return the binding for
    // R.layout.activity_pad_playing as this type.
    return ViewDataBinding.<ActivityPadPlayingBinding>inflateInternal(inflater, R.layout.activity_pad_playing, null, false, component);
  }

  public static ActivityPadPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPadPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so view must come from this layout.
    return (ActivityPadPlayingBinding)bind(component, view, R.layout.activity_pad_playing);
  }
}
