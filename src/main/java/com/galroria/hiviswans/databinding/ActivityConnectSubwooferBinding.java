/*
 * Gives typed access to the thirteen views of the activity_connect_subwoofer layout, filled in
 * once at construction and final afterwards. The static inflate overloads create a new view tree
 * from the layout, while the bind overloads wrap an already inflated view. Both paths go through
 * ViewDataBinding, passing the default component when none is given. Callers read the public view
 * fields directly; nothing here holds data or observes changes.
 */
package com.galroria.hiviswans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.hiviswans.R;

/**
 * This binding covers layout activity_connect_subwoofer, which is used through DataBindingUtil.
 */
public abstract class ActivityConnectSubwooferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  /**
   * Declared as a plain View, unlike addImg, so only the base View API is available without a
   * cast.
   */
  @NonNull
  public final View addImg2;

  @NonNull
  public final TextView backImg;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final View connected;

  @NonNull
  public final TextView connectedDevicesTv;

  @NonNull
  public final RecyclerView connectedRecyclerView;

  @NonNull
  public final LinearLayout noConnected;

  @NonNull
  public final LinearLayout noDeviceImg;

  @NonNull
  public final LinearLayout noDeviceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView returnImg;

  /**
   * Meant for a subclass that supplies the views in exactly this parameter order; each argument is
   * stored in the matching final field.
   */
  public ActivityConnectSubwooferBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addImg, View addImg2, TextView backImg, ImageView closeImg, TextView connectBtn, View connected, TextView connectedDevicesTv, RecyclerView connectedRecyclerView, LinearLayout noConnected, LinearLayout noDeviceImg, LinearLayout noDeviceLayout, RecyclerView recyclerView, ImageView returnImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.addImg2 = addImg2;
    this.backImg = backImg;
    this.closeImg = closeImg;
    this.connectBtn = connectBtn;
    this.connected = connected;
    this.connectedDevicesTv = connectedDevicesTv;
    this.connectedRecyclerView = connectedRecyclerView;
    this.noConnected = noConnected;
    this.noDeviceImg = noDeviceImg;
    this.noDeviceLayout = noDeviceLayout;
    this.recyclerView = recyclerView;
    this.returnImg = returnImg;
  }

  @NonNull
  public static ActivityConnectSubwooferBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) with the default component, so the new tree has
    // no parent and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConnectSubwooferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on. When attachToRoot is true the inflated tree is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectSubwooferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectSubwooferBinding>inflateInternal(inflater, R.layout.activity_connect_subwoofer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConnectSubwooferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectSubwooferBinding>inflateInternal(inflater, R.layout.activity_connect_subwoofer, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_connect_subwoofer instead of creating a
   * new one.
   */
  public static ActivityConnectSubwooferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectSubwooferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this view is of this class.
    return (ActivityConnectSubwooferBinding)bind(component, view, R.layout.activity_connect_subwoofer);
  }
}
