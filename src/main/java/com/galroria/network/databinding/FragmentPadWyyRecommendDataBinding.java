/*
 * Exposes the four ImageViews and two RecyclerViews of layout fragment_pad_wyy_recommend_data as
 * public final fields. A concrete subclass looks up the views and hands them to the constructor.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind, keyed
 * by R.layout.fragment_pad_wyy_recommend_data. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

/**
 * This binding covers layout fragment_pad_wyy_recommend_data, which is used through DataBindingUtil.
 */
public abstract class FragmentPadWyyRecommendDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lomaingImg;

  @NonNull
  public final ImageView privateRoamingPlayImg;

  @NonNull
  public final RecyclerView recommandListview;

  @NonNull
  public final ImageView recommandMoreTv;

  @NonNull
  public final RecyclerView sortListview;

  @NonNull
  public final ImageView sortMoreTv;

  /**
   * The subclass must pass the views in this parameter order, since each one is stored without
   * checks; _localFieldCount sizes the superclass table of observed fields.
   */
  public FragmentPadWyyRecommendDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView lomaingImg, ImageView privateRoamingPlayImg, RecyclerView recommandListview, ImageView recommandMoreTv, RecyclerView sortListview, ImageView sortMoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lomaingImg = lomaingImg;
    this.privateRoamingPlayImg = privateRoamingPlayImg;
    this.recommandListview = recommandListview;
    this.recommandMoreTv = recommandMoreTv;
    this.sortListview = sortListview;
    this.sortMoreTv = sortMoreTv;
  }

  @NonNull
  public static FragmentPadWyyRecommendDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the returned root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPadWyyRecommendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view becomes a child of root; root
    // also sets its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPadWyyRecommendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through DataBindingUtil and returns the binding typed as this class.
    return ViewDataBinding.<FragmentPadWyyRecommendDataBinding>inflateInternal(inflater, R.layout.fragment_pad_wyy_recommend_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPadWyyRecommendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller gets a detached root and must add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentPadWyyRecommendDataBinding>inflateInternal(inflater, R.layout.fragment_pad_wyy_recommend_data, null, false, component);
  }

  public static FragmentPadWyyRecommendDataBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_pad_wyy_recommend_data layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadWyyRecommendDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the layout id on view and casts it to this type.
    return (FragmentPadWyyRecommendDataBinding)bind(component, view, R.layout.fragment_pad_wyy_recommend_data);
  }
}
