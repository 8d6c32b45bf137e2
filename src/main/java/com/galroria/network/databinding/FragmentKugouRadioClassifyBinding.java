/*
 * Holds typed references to the views of a layout that has a back button, a title, a TabLayout
 * with a ViewPager, a more image, a RecyclerView and a plain View. Every bind and inflate overload
 * here substitutes the default binding component when none is passed. Each then hands this
 * layout's resource id to ViewDataBinding. The generated subclass supplies the seven view
 * references to the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;

public abstract class FragmentKugouRadioClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RecyclerView classifyRecyclerView;

  @NonNull
  public final View modeView;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  public FragmentKugouRadioClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, RecyclerView classifyRecyclerView, View modeView,
      ImageView moreImg, TabLayout tabLayout, TextView titleTv, ViewPager viewPager) {
    // The fields are final and assigned once here. All seven arrive already cast by the subclass
    // from the mapped bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.classifyRecyclerView = classifyRecyclerView;
    this.modeView = modeView;
    this.moreImg = moreImg;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  public static FragmentKugouRadioClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKugouRadioClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentKugouRadioClassifyBinding)bind(component, view, R.layout.fragment_kugou_radio_classify);
  }

  @NonNull
  public static FragmentKugouRadioClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKugouRadioClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentKugouRadioClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Use this entry point when a parent exists. With attachToParent false, the parent only
    // supplies layout parameters, and the caller adds the view itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKugouRadioClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library creating the binding class registered for this layout id.
    return (FragmentKugouRadioClassifyBinding)inflateInternal(inflater, R.layout.fragment_kugou_radio_classify, root, attachToRoot, component);
  }
}
