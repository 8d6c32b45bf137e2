/*
 * Holds final, non-null references to the twelve views of the Bluetooth device fragment layout,
 * plus static factories for fragment_device_bluetooth_datas. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated explicit-component forms. Those
 * call ViewDataBinding.inflateInternal to inflate, or ViewDataBinding.bind to wrap an existing
 * tree. A subclass locates the views and passes them to the constructor, which assigns each field
 * exactly once.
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

import com.galroria.network.R;

/**
 * This binding covers layout fragment_device_bluetooth_datas, which is used through DataBindingUtil.
 */
public abstract class FragmentDeviceBluetoothDatasBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LinearLayout coverOutsideLayout;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * Typed as plain View, like rootMask below, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View maskLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ImageView rootImg;

  /**
   * rootLayout is a CardView, while the fragment's top view is a separate object this class does
   * not expose as a field.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final View rootMask;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final ImageView statusImg;

  /**
   * The parameters are positional. Several share the ImageView or TextView type, so a swap would
   * compile yet wire, say, coverImg to the status image.
   */
  public FragmentDeviceBluetoothDatasBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addImg, TextView artistTv, ImageView coverImg, LinearLayout coverOutsideLayout, TextView deviceNameTv, View maskLayout, LinearLayout noDataLayout, ImageView rootImg, CardView rootLayout, View rootMask, TextView songNameTv, ImageView statusImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.artistTv = artistTv;
    this.coverImg = coverImg;
    this.coverOutsideLayout = coverOutsideLayout;
    this.deviceNameTv = deviceNameTv;
    this.maskLayout = maskLayout;
    this.noDataLayout = noDataLayout;
    this.rootImg = rootImg;
    this.rootLayout = rootLayout;
    this.rootMask = rootMask;
    this.songNameTv = songNameTv;
    this.statusImg = statusImg;
  }

  @NonNull
  public static FragmentDeviceBluetoothDatasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with a null parent and attachToRoot false, returning an
    // unattached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceBluetoothDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attachToRoot through, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBluetoothDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_device_bluetooth_datas and returns the binding associated
    // with that layout.
    return ViewDataBinding.<FragmentDeviceBluetoothDatasBinding>inflateInternal(inflater, R.layout.fragment_device_bluetooth_datas, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBluetoothDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentDeviceBluetoothDatasBinding>inflateInternal(inflater, R.layout.fragment_device_bluetooth_datas, null, false, component);
  }

  public static FragmentDeviceBluetoothDatasBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from fragment_device_bluetooth_datas.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBluetoothDatasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding for this layout id to be a FragmentDeviceBluetoothDatasBinding.
    return (FragmentDeviceBluetoothDatasBinding)bind(component, view, R.layout.fragment_device_bluetooth_datas);
  }
}
