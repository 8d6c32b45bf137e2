/*
 * Gives typed, non-null access to the views of the fragment_main_music layout: a
 * SmartRefreshLayout, a NestedScrollView, a search card with text and an icon, a Lottie header,
 * and three FrameLayout sections, each with its own RecyclerView. Instances come only from the
 * static inflate and bind methods. The overloads without a component pass DataBindingUtil's
 * default to the deprecated forms. Those forms hand the layout id to ViewDataBinding so the
 * library builds the concrete subclass. The constructor only stores the views it receives, so
 * every field is fixed once the binding exists.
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

public abstract class FragmentMainMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final FrameLayout kugouLayout;

  @NonNull
  public final RecyclerView kugouRecyclerview;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final FrameLayout qqLayout;

  @NonNull
  public final RecyclerView qqRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final FrameLayout wyyLayout;

  @NonNull
  public final RecyclerView wyyRecyclerview;

  /**
   * Parameters follow the fields' alphabetical order, and a subclass must pass each view in
   * exactly this position. Swapping two FrameLayout or two RecyclerView arguments still compiles
   * but points a field at the wrong section.
   */
  public FragmentMainMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView edtSearch, LottieAnimationView hearderView, FrameLayout kugouLayout,
      RecyclerView kugouRecyclerview, ImageView littleSearch, FrameLayout qqLayout,
      RecyclerView qqRecyclerview, SmartRefreshLayout refreshLayout, NestedScrollView scrollview,
      CardView searchCard, FrameLayout wyyLayout, RecyclerView wyyRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.hearderView = hearderView;
    this.kugouLayout = kugouLayout;
    this.kugouRecyclerview = kugouRecyclerview;
    this.littleSearch = littleSearch;
    this.qqLayout = qqLayout;
    this.qqRecyclerview = qqRecyclerview;
    this.refreshLayout = refreshLayout;
    this.scrollview = scrollview;
    this.searchCard = searchCard;
    this.wyyLayout = wyyLayout;
    this.wyyRecyclerview = wyyRecyclerview;
  }

  @NonNull
  public static FragmentMainMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // later, as a Fragment's onCreateView does with its container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainMusicBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_main_music instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMusicBinding>inflateInternal(inflater, R.layout.fragment_main_music, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMusicBinding>inflateInternal(inflater, R.layout.fragment_main_music, null, false, component);
  }

  @Deprecated
  public static FragmentMainMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (FragmentMainMusicBinding)bind(component, view, R.layout.fragment_main_music);
  }
}
