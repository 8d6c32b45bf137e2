/*
 * Declares the typed view fields for the activity_help_and_feedback layout and the static entry
 * points that create or attach a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in
 * ViewDataBinding.bind. The one- and three-argument forms only add DataBindingUtil's default
 * component. The constructor just stores the four views it is handed, in declaration order.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * This binding covers layout activity_help_and_feedback, which is used through DataBindingUtil.
 */
public abstract class ActivityHelpAndFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final FrameLayout devicesLayout;

  @NonNull
  public final LinearLayout feekbackLayout;

  @NonNull
  public final LinearLayout networkLayout;

  /**
   * Parameters come in the same order as the slot casts of the concrete subclass; backBtn and
   * devicesLayout are both FrameLayouts, so swapping them would still compile but point each field
   * at the other view.
   */
  public ActivityHelpAndFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, FrameLayout devicesLayout, LinearLayout feekbackLayout, LinearLayout networkLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.devicesLayout = devicesLayout;
    this.feekbackLayout = feekbackLayout;
    this.networkLayout = networkLayout;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and the caller must
    // place it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpAndFeedbackBinding>inflateInternal(inflater, R.layout.activity_help_and_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpAndFeedbackBinding>inflateInternal(inflater, R.layout.activity_help_and_feedback, null, false, component);
  }

  public static ActivityHelpAndFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_help_and_feedback layout.
    return (ActivityHelpAndFeedbackBinding)bind(component, view, R.layout.activity_help_and_feedback);
  }
}
