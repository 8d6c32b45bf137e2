/*
 * Gives typed, non-null access to the views of fragment_main_radio: a SmartRefreshLayout, a
 * NestedScrollView, a search card with text and an icon, a Lottie header, and three FrameLayout
 * sections (radioLayout, radio80erLayout, radio90sLayout), each with its own RecyclerView.
 * Instances come from the static inflate and bind methods. Those without a component pass
 * DataBindingUtil's default to the deprecated forms, which hand R.layout.fragment_main_radio to
 * ViewDataBinding to create the concrete binding. Fields are set once in the constructor and never
 * reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMainRadioBinding extends ViewDataBinding {
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final FrameLayout radio80erLayout;

  @NonNull
  public final RecyclerView radio80erRecyclerview;

  @NonNull
  public final FrameLayout radio90sLayout;

  @NonNull
  public final RecyclerView radio90sRecyclerview;

  @NonNull
  public final FrameLayout radioLayout;

  @NonNull
  public final RecyclerView radioRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CardView searchCard;

  /**
   * Arguments follow the fields' alphabetical order, so radio80erLayout comes before radioLayout.
   * A caller must keep this order, because same-typed arguments swapped by mistake still compile.
   */
  public FragmentMainRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView edtSearch, LottieAnimationView hearderView, ImageView littleSearch,
      FrameLayout radio80erLayout, RecyclerView radio80erRecyclerview, FrameLayout radio90sLayout,
      RecyclerView radio90sRecyclerview, FrameLayout radioLayout, RecyclerView radioRecyclerview,
      SmartRefreshLayout refreshLayout, NestedScrollView scrollview, CardView searchCard) {
    // The base class keeps the root view, which getRoot later returns, and the component that
    // supplies binding adapters.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.hearderView = hearderView;
    this.littleSearch = littleSearch;
    this.radio80erLayout = radio80erLayout;
    this.radio80erRecyclerview = radio80erRecyclerview;
    this.radio90sLayout = radio90sLayout;
    this.radio90sRecyclerview = radio90sRecyclerview;
    this.radioLayout = radioLayout;
    this.radioRecyclerview = radioRecyclerview;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
    this.searchCard = searchCard;
  }

  @NonNull
  public static FragmentMainRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root at once. With false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes of the layout's root element are not applied until the
    // view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainRadioBinding>inflateInternal(inflater, R.layout.fragment_main_radio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainRadioBinding>inflateInternal(inflater, R.layout.fragment_main_radio, null, false, component);
  }

  @Deprecated
  public static FragmentMainRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this binding type. The view must be the root of an inflated
    // fragment_main_radio.
    return (FragmentMainRadioBinding)bind(component, view, R.layout.fragment_main_radio);
  }
}
