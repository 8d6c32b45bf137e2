/*
 * Exposes twelve views of the activity_bulk_operate layout as final typed fields, including a
 * RecyclerView and several LinearLayout containers. It also provides the static factories that
 * create a binding for that layout. bind attaches to a tree that is already inflated, and the
 * inflate overloads build the tree from the layout resource. Every overload without a component
 * argument fills in DataBindingUtil's default component and delegates to the overload that calls
 * into ViewDataBinding. Each view reference is set once in the constructor and never changes.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class ActivityBulkOperateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionAdd;

  @NonNull
  public final FrameLayout actionBtn;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView checkboxImg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass passes views it has already found, in alphabetical field order. The component,
   * root and observable field count go to ViewDataBinding first, and then each view is stored.
   */
  public ActivityBulkOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionAdd, FrameLayout actionBtn, LinearLayout actionDelete,
      LinearLayout actionLayout, TextView actionTv, LinearLayout allLayout, TextView allTv,
      FrameLayout backBtn, ImageView checkboxImg, RecyclerView recyclerview,
      LinearLayout titleLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdd = actionAdd;
    this.actionBtn = actionBtn;
    this.actionDelete = actionDelete;
    this.actionLayout = actionLayout;
    this.actionTv = actionTv;
    this.allLayout = allLayout;
    this.allTv = allTv;
    this.backBtn = backBtn;
    this.checkboxImg = checkboxImg;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  public static ActivityBulkOperateBinding bind(@NonNull View view) {
    // Uses the default component and forwards to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBulkOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against layout activity_bulk_operate and casts the result. The cast
    // assumes the layout produces a subclass of this class.
    return (ActivityBulkOperateBinding)bind(component, view, R.layout.activity_bulk_operate);
  }

  @NonNull
  public static ActivityBulkOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. Either way, the binding for
    // the tree is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBulkOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBulkOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bulk_operate under the given parent and casts the binding that comes back.
    return (ActivityBulkOperateBinding)inflateInternal(inflater, R.layout.activity_bulk_operate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBulkOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return (ActivityBulkOperateBinding)inflateInternal(inflater, R.layout.activity_bulk_operate, null, false, component);
  }
}
