/*
 * Gives typed, final access to the four views of activity_family: a CardView, a FrameLayout, a
 * RecyclerView and a SmartRefreshLayout from the scwang library. inflate creates the tree from the
 * layout resource, and bind wraps an existing one. Both paths pass the layout id to
 * ViewDataBinding, which creates the binding and hands the views to the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * This binding covers layout activity_family, which is used through DataBindingUtil.
 */
public abstract class ActivityFamilyBinding extends ViewDataBinding {
  @NonNull
  public final CardView addBtn;

  @NonNull
  public final FrameLayout backBtn;

  /**
   * Holds the view only. The adapter and layout manager must be set by whatever code uses this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views in parameter order. The caller must keep this order, because the final fields
   * cannot be reassigned.
   */
  public ActivityFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView addBtn, FrameLayout backBtn, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.backBtn = backBtn;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Default component and no parent, so the caller attaches the returned root.
   */
  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. R.layout.activity_family selects the tree and the binding
   * type returned.
   */
  @Deprecated
  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyBinding>inflateInternal(inflater, R.layout.activity_family, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyBinding>inflateInternal(inflater, R.layout.activity_family, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_family, using the default component.
   */
  public static ActivityFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when ViewDataBinding creates the binding for this layout from the view.
    return (ActivityFamilyBinding)bind(component, view, R.layout.activity_family);
  }
}
