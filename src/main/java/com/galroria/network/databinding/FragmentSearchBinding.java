/*
 * Holds typed references to the seventeen views of the fragment_search layout. Its static
 * factories either inflate that layout or attach to a view that is already inflated, and return an
 * instance of this type. Each factory without a component argument looks up DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one. Those overloads call
 * the ViewDataBinding helpers with R.layout.fragment_search and cast the result. The fields are
 * final and set once by the constructor, so an instance stays tied to the one inflated copy of the
 * layout it was created for.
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
import androidx.viewpager.widget.ViewPager;

import com.example.library.AutoFlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;

/**
 * Abstract: a subclass supplies the constructor arguments, and callers work only through the
 * factories and the public fields.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView deleteAllTv;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final AutoFlowLayout historyFlow;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final LinearLayout searchBtn;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topBgView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view argument in the field of the same name without checking it. The subclass
   * passes them by position, so swapping two parameters of the same type, such as backBtn and
   * clearImg, would still compile and silently mix up the fields. _localFieldCount tells
   * ViewDataBinding how many observable fields the binding tracks.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView clearImg, LinearLayout dataLayout, TextView deleteAllTv,
      ImageView deleteImg, LinearLayout deleteLayout, EditText edtSearch, TextView finishTv,
      AutoFlowLayout historyFlow, RelativeLayout historyLayout, ImageView littleSearch,
      LinearLayout searchBtn, CardView searchCard, TextView searchTitle, TabLayout tabLayout,
      View topBgView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearImg = clearImg;
    this.dataLayout = dataLayout;
    this.deleteAllTv = deleteAllTv;
    this.deleteImg = deleteImg;
    this.deleteLayout = deleteLayout;
    this.edtSearch = edtSearch;
    this.finishTv = finishTv;
    this.historyFlow = historyFlow;
    this.historyLayout = historyLayout;
    this.littleSearch = littleSearch;
    this.searchBtn = searchBtn;
    this.searchCard = searchCard;
    this.searchTitle = searchTitle;
    this.tabLayout = tabLayout;
    this.topBgView = topBgView;
    this.viewPager = viewPager;
  }

  /**
   * Attaches to a view that already holds this layout, such as a fragment's root, instead of
   * inflating a new copy.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with a null root, attachToRoot has no effect and the new tree
    // is not added anywhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_search; the layout id lets the
    // helper pick the matching binding class.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSearchBinding)inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchBinding)inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }
}
