/*
 * Holds final references to the views of the fragment_artists_wyy layout and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in ViewDataBinding's bind or inflateInternal with this layout id. The result
 * is cast to this abstract type, so each cast holds only while that layout id resolves to a
 * subclass of this class. The fields are set once by the constructor, which a subclass calls with
 * the views it found in the inflated tree.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library.AutoFlowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galroria.network.R;

public abstract class FragmentArtistsWyyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AutoFlowLayout areaFlow;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final LinearLayout paramsLayout;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final AutoFlowLayout sexFlow;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments come in the same order as the fields are declared, so a subclass must pass views in
   * exactly that order. _localFieldCount tells the base class how many observable fields it must
   * track for this layout.
   */
  public FragmentArtistsWyyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AutoFlowLayout areaFlow, LinearLayout areaLayout,
      FrameLayout backBtn, CollapsingToolbarLayout collapsingToolbarLayout, EditText edtSearch,
      ImageView littleSearch, LinearLayout paramsLayout, RecyclerView recylerView,
      CardView searchCard, AutoFlowLayout sexFlow, LinearLayout sexLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.areaFlow = areaFlow;
    this.areaLayout = areaLayout;
    this.backBtn = backBtn;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.edtSearch = edtSearch;
    this.littleSearch = littleSearch;
    this.paramsLayout = paramsLayout;
    this.recylerView = recylerView;
    this.searchCard = searchCard;
    this.sexFlow = sexFlow;
    this.sexLayout = sexLayout;
    this.titleTv = titleTv;
  }

  /**
   * The view must be the root of a tree inflated from fragment_artists_wyy, because the lookup
   * goes by that layout id.
   */
  public static FragmentArtistsWyyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArtistsWyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, LayoutInflater uses parent only to build layout params for the
    // new root and does not add the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistsWyyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for fragment_artists_wyy being a
    // FragmentArtistsWyyBinding subclass.
    return (FragmentArtistsWyyBinding)bind(component, view, R.layout.fragment_artists_wyy);
  }

  @Deprecated
  @NonNull
  public static FragmentArtistsWyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentArtistsWyyBinding)inflateInternal(inflater, R.layout.fragment_artists_wyy, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentArtistsWyyBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the inflated root gets no layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArtistsWyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachment is off, so the caller must add the returned root to a
    // container itself.
    return (FragmentArtistsWyyBinding)inflateInternal(inflater, R.layout.fragment_artists_wyy, null, false, component);
  }
}
