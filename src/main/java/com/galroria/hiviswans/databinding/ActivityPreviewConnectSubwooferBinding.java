/*
 * Gives typed access to the two image views of activity_preview_connect_subwoofer, set once in the
 * constructor. inflate creates a new tree from that layout and bind wraps an existing one. The
 * overloads without a component pass the default one along.
 */
package com.galroria.hiviswans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;

/**
 * This binding covers layout activity_preview_connect_subwoofer, which is used through DataBindingUtil.
 */
public abstract class ActivityPreviewConnectSubwooferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView returnImg;

  /**
   * Stores addImg and returnImg as passed, so the caller decides which view goes into which field
   * through argument order.
   */
  public ActivityPreviewConnectSubwooferBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addImg, ImageView returnImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.returnImg = returnImg;
  }

  @NonNull
  public static ActivityPreviewConnectSubwooferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result has no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewConnectSubwooferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewConnectSubwooferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given root and attach flag, passing the given component on to
    // inflateInternal.
    return ViewDataBinding.<ActivityPreviewConnectSubwooferBinding>inflateInternal(inflater, R.layout.activity_preview_connect_subwoofer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewConnectSubwooferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewConnectSubwooferBinding>inflateInternal(inflater, R.layout.activity_preview_connect_subwoofer, null, false, component);
  }

  public static ActivityPreviewConnectSubwooferBinding bind(@NonNull View view) {
    // Returns the binding for a root view of this layout, creating one if the view does not have
    // one yet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewConnectSubwooferBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this class, which only works when the view came from
    // activity_preview_connect_subwoofer.
    return (ActivityPreviewConnectSubwooferBinding)bind(component, view, R.layout.activity_preview_connect_subwoofer);
  }
}
