/*
 * Gives typed access to fourteen views of the fragment_me layout. Each view is held in a final
 * field that the constructor sets once from its arguments. Inflation, and binding of an existing
 * view, go through ViewDataBinding with that layout id. The overloads without a component argument
 * supply DataBindingUtil's default component and forward to the deprecated ones that take it
 * explicitly. This class declares no binding variables, so it only holds view references.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Nine of the fourteen fields are CardView. Because they share a type, a mix-up in the order of
   * constructor arguments would still compile but bind the wrong card.
   */
  @NonNull
  public final CardView aboutLayout;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final CardView deviceLayout;

  @NonNull
  public final CardView familyLayout;

  @NonNull
  public final CardView helpLayout;

  @NonNull
  public final RelativeLayout meLayout;

  @NonNull
  public final ImageView meScanImg;

  @NonNull
  public final CardView musicQualityLayout;

  @NonNull
  public final CardView myCollectLayout;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final CardView ordersLayout;

  @NonNull
  public final CardView rechargeLayout;

  @NonNull
  public final TextView telTv;

  /**
   * Arguments arrive in the same alphabetical order as the fields and are stored unchanged;
   * _localFieldCount goes to the base class, which tracks that many observable fields.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView aboutLayout, ImageView coverImg, CardView coverLayout, CardView deviceLayout,
      CardView familyLayout, CardView helpLayout, RelativeLayout meLayout, ImageView meScanImg,
      CardView musicQualityLayout, CardView myCollectLayout, TextView nicknameTv,
      CardView ordersLayout, CardView rechargeLayout, TextView telTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.deviceLayout = deviceLayout;
    this.familyLayout = familyLayout;
    this.helpLayout = helpLayout;
    this.meLayout = meLayout;
    this.meScanImg = meScanImg;
    this.musicQualityLayout = musicQualityLayout;
    this.myCollectLayout = myCollectLayout;
    this.nicknameTv = nicknameTv;
    this.ordersLayout = ordersLayout;
    this.rechargeLayout = rechargeLayout;
    this.telTv = telTv;
  }

  /**
   * root lends layout parameters to the new tree and, with attachToRoot true, also becomes its
   * parent.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_me, using the default component.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the base class's general binding type to this type.
   */
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
