/*
 * Holds the views of the activity_select_feedback_type layout as public final fields: a back
 * button, a title bar, a padding view and two rows, each made of a RelativeLayout, a TextView and
 * an ImageView. Static inflate and bind factories build or look up the binding for that layout.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads. Those overloads then call ViewDataBinding with
 * R.layout.activity_select_feedback_type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivitySelectFeedbackTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout level0Layout;

  @NonNull
  public final RelativeLayout level1Layout;

  @NonNull
  public final TextView levelTv0;

  @NonNull
  public final TextView levelTv1;

  @NonNull
  public final View paddingLayout;

  @NonNull
  public final ImageView rightImg0;

  @NonNull
  public final ImageView rightImg1;

  @NonNull
  public final RelativeLayout titleInerLayout;

  /**
   * Only assigns fields; the subclass reads each view out of its bindings array, so this parameter
   * order and its cast order must line up, e.g. backBtn comes from slot 3 there.
   */
  public ActivitySelectFeedbackTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, RelativeLayout level0Layout,
      RelativeLayout level1Layout, TextView levelTv0, TextView levelTv1, View paddingLayout,
      ImageView rightImg0, ImageView rightImg1, RelativeLayout titleInerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.level0Layout = level0Layout;
    this.level1Layout = level1Layout;
    this.levelTv0 = levelTv0;
    this.levelTv1 = levelTv1;
    this.paddingLayout = paddingLayout;
    this.rightImg0 = rightImg0;
    this.rightImg1 = rightImg1;
    this.titleInerLayout = titleInerLayout;
  }

  @NonNull
  public static ActivitySelectFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no parent to act on and the tree comes back detached.
    return ViewDataBinding.<ActivitySelectFeedbackTypeBinding>inflateInternal(inflater, R.layout.activity_select_feedback_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ActivitySelectFeedbackTypeBinding>inflateInternal(inflater, R.layout.activity_select_feedback_type, null, false, component);
  }

  public static ActivitySelectFeedbackTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectFeedbackTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast only holds if the view really came
    // from activity_select_feedback_type.
    return (ActivitySelectFeedbackTypeBinding)bind(component, view, R.layout.activity_select_feedback_type);
  }
}
