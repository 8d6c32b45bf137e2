/*
 * Exposes the 24 views of the activity_set_network_by_bluetooth layout as public final fields and
 * offers static factories that inflate that layout or bind to a view already inflated from it. The
 * views include two EditText inputs, four ImageView check boxes, several LinearLayout groups and a
 * CircleProgressView from the app's customViews package. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.activity_set_network_by_bluetooth. Overloads without a
 * component fill in DataBindingUtil's default component before delegating to the deprecated ones.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;
import com.galroria.network.customViews.CircleProgressView;

public abstract class ActivitySetNetworkByBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final FrameLayout backBtn;

  /**
   * checkbox and checkbox1 to checkbox3 are separate ImageView references, not a single checkable
   * widget.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView checkbox1;

  @NonNull
  public final ImageView checkbox2;

  @NonNull
  public final ImageView checkbox3;

  @NonNull
  public final LinearLayout connectingLayout;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final EditText edtPsd;

  @NonNull
  public final EditText edtSsid;

  @NonNull
  public final ImageView eyeImg;

  /**
   * Typed as a CardView, so code treating it as an image view will not compile.
   */
  @NonNull
  public final CardView nextImg;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final FrameLayout noDataLayout;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View paddingLayout;

  @NonNull
  public final TextView progressTv;

  /**
   * Its type is CircleProgressView from com.galroria.network.customViews, so the layout must
   * declare that exact class.
   */
  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final ImageView searchingImg;

  @NonNull
  public final LinearLayout searchingLayout;

  @NonNull
  public final TextView searchingTv;

  @NonNull
  public final LinearLayout setPasswordLayout;

  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final RelativeLayout titleInerLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Only assigns each reference once; a subclass must pass the views in exactly this parameter
   * order, since adjacent parameters of the same type would swap silently.
   */
  public ActivitySetNetworkByBluetoothBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreeTv, FrameLayout backBtn, ImageView checkbox,
      ImageView checkbox1, ImageView checkbox2, ImageView checkbox3, LinearLayout connectingLayout,
      TextView deviceNameTv, EditText edtPsd, EditText edtSsid, ImageView eyeImg, CardView nextImg,
      TextView nextTv, FrameLayout noDataLayout, View paddingLayout, TextView progressTv,
      CircleProgressView progressView, ImageView searchingImg, LinearLayout searchingLayout,
      TextView searchingTv, LinearLayout setPasswordLayout, ImageView tipImg,
      RelativeLayout titleInerLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeTv = agreeTv;
    this.backBtn = backBtn;
    this.checkbox = checkbox;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.connectingLayout = connectingLayout;
    this.deviceNameTv = deviceNameTv;
    this.edtPsd = edtPsd;
    this.edtSsid = edtSsid;
    this.eyeImg = eyeImg;
    this.nextImg = nextImg;
    this.nextTv = nextTv;
    this.noDataLayout = noDataLayout;
    this.paddingLayout = paddingLayout;
    this.progressTv = progressTv;
    this.progressView = progressView;
    this.searchingImg = searchingImg;
    this.searchingLayout = searchingLayout;
    this.searchingTv = searchingTv;
    this.setPasswordLayout = setPasswordLayout;
    this.tipImg = tipImg;
    this.titleInerLayout = titleInerLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivitySetNetworkByBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNetworkByBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding for its root; with a non-null root, attachToRoot
    // decides whether the tree is added to it or root only supplies layout parameters.
    return ViewDataBinding.<ActivitySetNetworkByBluetoothBinding>inflateInternal(inflater, R.layout.activity_set_network_by_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNetworkByBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNetworkByBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached and the
    // caller must place it.
    return ViewDataBinding.<ActivitySetNetworkByBluetoothBinding>inflateInternal(inflater, R.layout.activity_set_network_by_bluetooth, null, false, component);
  }

  public static ActivitySetNetworkByBluetoothBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNetworkByBluetoothBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast fails if the view
    // came from a different layout.
    return (ActivitySetNetworkByBluetoothBinding)bind(component, view, R.layout.activity_set_network_by_bluetooth);
  }
}
