/*
 * Declares the data-binding base for the dialog_dsp layout: twelve public view fields plus static
 * bind and inflate entry points. These entry points defer to ViewDataBinding and DataBindingUtil,
 * which create the concrete subclass registered for that layout. Overloads without a component
 * argument pass DataBindingUtil's default component, so every path ends in either
 * ViewDataBinding.bind or inflateInternal with R.layout.dialog_dsp.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class DialogDspBinding extends ViewDataBinding {
  @NonNull
  public final CardView addImg;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final TextView connectedDevicesTv;

  @NonNull
  public final View lineView;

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

  @NonNull
  public final ImageView searchingImg;

  @NonNull
  public final TextView searchingTv;

  /**
   * The subclass supplies each view already resolved; the base only stores them and forwards the
   * component, root and local field count to ViewDataBinding.
   */
  public DialogDspBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addImg, ImageView closeImg, TextView connectBtn, TextView connectedDevicesTv,
      View lineView, LinearLayout noConnected, LinearLayout noDeviceImg,
      LinearLayout noDeviceLayout, RecyclerView recyclerView, ImageView returnImg,
      ImageView searchingImg, TextView searchingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.closeImg = closeImg;
    this.connectBtn = connectBtn;
    this.connectedDevicesTv = connectedDevicesTv;
    this.lineView = lineView;
    this.noConnected = noConnected;
    this.noDeviceImg = noDeviceImg;
    this.noDeviceLayout = noDeviceLayout;
    this.recyclerView = recyclerView;
    this.returnImg = returnImg;
    this.searchingImg = searchingImg;
    this.searchingTv = searchingTv;
  }

  /**
   * Binds to an existing view tree using the default component; this delegates to the overload
   * below.
   */
  public static DialogDspBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDspBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which generated class to build for this view; the cast
    // relies on that class extending DialogDspBinding.
    return (DialogDspBinding)bind(component, view, R.layout.dialog_dsp);
  }

  @NonNull
  public static DialogDspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no parent-derived layout
    // params.
    return (DialogDspBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dsp, null, false, component);
  }

  @NonNull
  public static DialogDspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, keeping parent and attach
    // handling in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogDspBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dsp, root, attachToRoot, component);
  }
}
