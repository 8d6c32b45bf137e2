/*
 * Exposes six views of layout fragment_wyy_podcast_classify as public final fields: a FrameLayout,
 * a RecyclerView, a plain View, an ImageView, a TabLayout and a ViewPager. A concrete subclass
 * finds these views and hands them to the constructor. Each static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_wyy_podcast_classify.
 * Overloads with no component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galroria.network.R;
import com.google.android.material.tabs.TabLayout;

/**
 * This binding covers layout fragment_wyy_podcast_classify, which is used through DataBindingUtil.
 */
public abstract class FragmentWyyPodcastClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RecyclerView classifyRecyclerView;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View modeView;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass must keep this parameter order, since each view is stored as given;
   * _localFieldCount sizes the superclass table of observed fields.
   */
  public FragmentWyyPodcastClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, RecyclerView classifyRecyclerView, View modeView, ImageView moreImg, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.classifyRecyclerView = classifyRecyclerView;
    this.modeView = modeView;
    this.moreImg = moreImg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentWyyPodcastClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the default component with no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWyyPodcastClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, which also
    // provides its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWyyPodcastClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through DataBindingUtil and returns the binding typed as this class.
    return ViewDataBinding.<FragmentWyyPodcastClassifyBinding>inflateInternal(inflater, R.layout.fragment_wyy_podcast_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWyyPodcastClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<FragmentWyyPodcastClassifyBinding>inflateInternal(inflater, R.layout.fragment_wyy_podcast_classify, null, false, component);
  }

  public static FragmentWyyPodcastClassifyBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_wyy_podcast_classify.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWyyPodcastClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding that the layout id selects for view and casts it to this type.
    return (FragmentWyyPodcastClassifyBinding)bind(component, view, R.layout.fragment_wyy_podcast_classify);
  }
}
