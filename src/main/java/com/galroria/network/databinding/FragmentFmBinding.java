/*
 * Declares the view fields of the fragment_fm layout and the static entry points that create or
 * attach a binding for it. The constructor sets each public field once, from views a subclass has
 * already looked up, and the field never changes after that. The short inflate and bind calls add
 * DataBindingUtil's default component and forward to the longer overloads. Those overloads name
 * R.layout.fragment_fm so the library creates the class registered for that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentFmBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final LinearLayout locationBtn;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final ImageView noFmImg;

  @NonNull
  public final RecyclerView radioRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final RecyclerView tabRecyclerview;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments come in alphabetical order of the field names, and a subclass must pass views in
   * that same order. Several views share a type: two RecyclerViews, three TextViews and two
   * ImageViews. Swapping two views of the same type compiles and runs, but binds the wrong view.
   */
  public FragmentFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, TextView cityTv, EditText edtSearch, ImageView littleSearch,
      LinearLayout locationBtn, RelativeLayout noDataLayout, ImageView noFmImg,
      RecyclerView radioRecyclerview, SmartRefreshLayout refreshLayout, CardView searchCard, RecyclerView tabRecyclerview,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.cityTv = cityTv;
    this.edtSearch = edtSearch;
    this.littleSearch = littleSearch;
    this.locationBtn = locationBtn;
    this.noDataLayout = noDataLayout;
    this.noFmImg = noFmImg;
    this.radioRecyclerview = radioRecyclerview;
    this.refreshLayout = refreshLayout;
    this.searchCard = searchCard;
    this.tabRecyclerview = tabRecyclerview;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of a tree inflated from fragment_fm, because the layout id passed on is what
   * selects the binding class.
   */
  public static FragmentFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFmBinding>inflateInternal(inflater, R.layout.fragment_fm, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root stays detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentFmBinding>inflateInternal(inflater, R.layout.fragment_fm, null, false, component);
  }

  @Deprecated
  public static FragmentFmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFmBinding)bind(component, view, R.layout.fragment_fm);
  }
}
