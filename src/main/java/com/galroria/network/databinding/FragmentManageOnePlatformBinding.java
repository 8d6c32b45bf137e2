/*
 * Gives typed access to six views of the fragment_manage_one_platform layout, stored in final
 * fields by the constructor from values its subclass extracts from the inflated tree. The inflate
 * and bind methods forward to ViewDataBinding with that layout id; the forms without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentManageOnePlatformBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike the other five fields, this is the layout's root view itself, the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters follow the alphabetical field order. The subclass fills them from mapBindings
   * slots, so any reordering here needs the same reordering in its super call.
   */
  public FragmentManageOnePlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, LottieAnimationView hearderView,
      RecyclerView recylerView, SmartRefreshLayout refreshLayout, LinearLayout rootLayout,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.hearderView = hearderView;
    this.recylerView = recylerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  /**
   * With attachToRoot true the new tree becomes a child of root; a null root leaves it detached.
   */
  @NonNull
  public static FragmentManageOnePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation of fragment_manage_one_platform through
   * ViewDataBinding.inflateInternal, typed by the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static FragmentManageOnePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManageOnePlatformBinding>inflateInternal(inflater, R.layout.fragment_manage_one_platform, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() where it belongs.
   */
  @NonNull
  public static FragmentManageOnePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageOnePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManageOnePlatformBinding>inflateInternal(inflater, R.layout.fragment_manage_one_platform, null, false, component);
  }

  /**
   * Builds the binding over a view already inflated from this layout rather than inflating it
   * again.
   */
  public static FragmentManageOnePlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManageOnePlatformBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentManageOnePlatformBinding)bind(component, view, R.layout.fragment_manage_one_platform);
  }
}
