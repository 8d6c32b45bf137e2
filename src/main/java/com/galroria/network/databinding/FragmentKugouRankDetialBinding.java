/*
 * Holds typed references to the views of a layout with a back button, title text, a TabLayout and
 * a ViewPager. The bind and inflate overloads all converge on ViewDataBinding with this layout's
 * resource id. They fill in the default binding component when the caller gives none. The subclass
 * passes the four resolved views to the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;

public abstract class FragmentKugouRankDetialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  public FragmentKugouRankDetialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout backBtn, TabLayout tabLayout, TextView titleTv,
      ViewPager viewPager) {
    // Forwards the component, the root and the local field count, which the subclass sets to zero.
    // The super call must run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  public static FragmentKugouRankDetialBinding bind(@NonNull View view) {
    // Use this on a view already inflated from this layout. The default component comes from
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKugouRankDetialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentKugouRankDetialBinding)bind(component, view, R.layout.fragment_kugou_rank_detial);
  }

  @NonNull
  public static FragmentKugouRankDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKugouRankDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root is detached, and its own layout parameters
    // are not resolved against a parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentKugouRankDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKugouRankDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentKugouRankDetialBinding)inflateInternal(inflater, R.layout.fragment_kugou_rank_detial, root, attachToRoot, component);
  }
}
