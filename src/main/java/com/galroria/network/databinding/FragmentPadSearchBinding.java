/*
 * Gives typed access to eighteen views of the fragment_pad_search layout. Among them are an
 * EditText, a RecyclerView, a SmartRefreshLayout, a CardView, a StickyHeadContainer, ImageViews
 * and TextViews, and layouts grouping the no-data and terrace-type views. The inflate overloads
 * build the view tree from that layout, and the bind overloads wrap a tree already inflated from
 * it. Overloads without a component fill in DataBindingUtil's default and pass the call to the
 * deprecated ones, which hand the fixed layout id to ViewDataBinding. The protected constructor is
 * the only place the final fields are set.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.galroria.network.customViews.StickyHeadContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPadSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final ImageView noFmDataImg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final StickyHeadContainer stickyHeadContainere;

  @NonNull
  public final TextView terraceTypeActionTv;

  @NonNull
  public final ImageView terraceTypeImg;

  @NonNull
  public final RelativeLayout terraceTypeLayout;

  @NonNull
  public final ImageView terraceTypeLeftImg;

  @NonNull
  public final ImageView terraceTypeRightImg;

  @NonNull
  public final TextView terraceTypeTv;

  /**
   * The eighteen arguments follow alphabetical field order. Eight of them are ImageViews and three
   * are TextViews, so the compiler cannot catch a swap among those. A subclass must match each
   * view to its parameter by position, or, for example, clearImg would point at the back button.
   */
  protected FragmentPadSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView clearImg, EditText edtSearch, ImageView littleSearch,
      ImageView noDataImg, LinearLayout noDataLayout, TextView noDataTv, ImageView noFmDataImg,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, CardView searchCard,
      StickyHeadContainer stickyHeadContainere, TextView terraceTypeActionTv,
      ImageView terraceTypeImg, RelativeLayout terraceTypeLayout, ImageView terraceTypeLeftImg,
      ImageView terraceTypeRightImg, TextView terraceTypeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearImg = clearImg;
    this.edtSearch = edtSearch;
    this.littleSearch = littleSearch;
    this.noDataImg = noDataImg;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.noFmDataImg = noFmDataImg;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.searchCard = searchCard;
    this.stickyHeadContainere = stickyHeadContainere;
    this.terraceTypeActionTv = terraceTypeActionTv;
    this.terraceTypeImg = terraceTypeImg;
    this.terraceTypeLayout = terraceTypeLayout;
    this.terraceTypeLeftImg = terraceTypeLeftImg;
    this.terraceTypeRightImg = terraceTypeRightImg;
    this.terraceTypeTv = terraceTypeTv;
  }

  @NonNull
  public static FragmentPadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever the app registered with
    // DataBindingUtil.setDefaultComponent; that value is passed to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to LayoutInflater unchanged. With attachToRoot true the tree is
    // added to root at once, so adding getRoot() again would throw; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentPadSearchBinding>inflateInternal(inflater, R.layout.fragment_pad_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater builds no layout parameters for the root, so the root's
    // layout_ attributes in the XML are not applied until a caller adds it to a container.
    return ViewDataBinding.<FragmentPadSearchBinding>inflateInternal(inflater, R.layout.fragment_pad_search, null, false, component);
  }

  public static FragmentPadSearchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_pad_search instead of inflating a new one, so a
    // caller that inflated the layout some other way still gets the typed fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for this layout id, and the cast narrows it to this
    // type.
    return (FragmentPadSearchBinding)bind(component, view, R.layout.fragment_pad_search);
  }
}
