/*
 * Gives typed access to seven views of fragment_pad_recommend_data: a NestedScrollView, three
 * TextViews and three RecyclerViews, grouped by the names newSong, recommand and sort. The inflate
 * overloads build the view tree from that layout, and the bind overloads wrap a tree already
 * inflated from it. Overloads without a component fill in DataBindingUtil's default and pass the
 * call to the deprecated ones, which hand the fixed layout id to ViewDataBinding. A concrete
 * subclass finds the views and passes them to the protected constructor, which alone sets the
 * final fields.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class FragmentPadRecommendDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView newSongListview;

  @NonNull
  public final TextView newSongMoreTv;

  @NonNull
  public final RecyclerView recommandListview;

  @NonNull
  public final TextView recommandMoreTv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RecyclerView sortListview;

  @NonNull
  public final TextView sortMoreTv;

  /**
   * The arguments come in alphabetical field order, which puts scrollview in the middle. Views of
   * the same type passed in another order still compile but wire, for example, sortListview to the
   * new-song list.
   */
  protected FragmentPadRecommendDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView newSongListview, TextView newSongMoreTv,
      RecyclerView recommandListview, TextView recommandMoreTv, NestedScrollView scrollview,
      RecyclerView sortListview, TextView sortMoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newSongListview = newSongListview;
    this.newSongMoreTv = newSongMoreTv;
    this.recommandListview = recommandListview;
    this.recommandMoreTv = recommandMoreTv;
    this.scrollview = scrollview;
    this.sortListview = sortListview;
    this.sortMoreTv = sortMoreTv;
  }

  @NonNull
  public static FragmentPadRecommendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadRecommendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to LayoutInflater unchanged. When attachToRoot is true the tree is
    // added to root at once, so a caller must not add getRoot() again, since a view that already
    // has a parent cannot be added to another.
    return ViewDataBinding.<FragmentPadRecommendDataBinding>inflateInternal(inflater, R.layout.fragment_pad_recommend_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPadRecommendDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadRecommendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the tree detached and without layout parameters from a container.
    return ViewDataBinding.<FragmentPadRecommendDataBinding>inflateInternal(inflater, R.layout.fragment_pad_recommend_data, null, false, component);
  }

  public static FragmentPadRecommendDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadRecommendDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for this layout id, and the cast narrows it to this
    // type.
    return (FragmentPadRecommendDataBinding)bind(component, view, R.layout.fragment_pad_recommend_data);
  }
}
