/*
 * Holds typed, non-null references to the views of the fragment_artists_kugou layout, and provides
 * static factories to inflate that layout or bind an existing root view to it. It matches
 * FragmentArtistsBinding except that it has no typeAll, typeFlow or typeLayout, leaving 15 views.
 * The subclass passes each view once through the constructor, and the fields are final afterwards.
 * Short overloads add DataBindingUtil's default component, and the long ones call inflateInternal
 * or bind with R.layout.fragment_artists_kugou.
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

public abstract class FragmentArtistsKugouBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Only the area and sex groups exist here, each a TextView, an AutoFlowLayout and a
   * LinearLayout.
   */
  @NonNull
  public final TextView areaAll;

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

  /**
   * FragmentArtistsKugouBindingImpl fills this from slot 15, the slot of R.id.recyler_view.
   */
  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final TextView sexAll;

  @NonNull
  public final AutoFlowLayout sexFlow;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView titleTv;

  public FragmentArtistsKugouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView areaAll, AutoFlowLayout areaFlow,
      LinearLayout areaLayout, FrameLayout backBtn,
      CollapsingToolbarLayout collapsingToolbarLayout, EditText edtSearch, ImageView littleSearch,
      LinearLayout paramsLayout, RecyclerView recylerView, CardView searchCard, TextView sexAll,
      AutoFlowLayout sexFlow, LinearLayout sexLayout, TextView titleTv) {
    // FragmentArtistsKugouBindingImpl passes 0 here, so ViewDataBinding tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.areaAll = areaAll;
    this.areaFlow = areaFlow;
    this.areaLayout = areaLayout;
    this.backBtn = backBtn;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.edtSearch = edtSearch;
    this.littleSearch = littleSearch;
    this.paramsLayout = paramsLayout;
    this.recylerView = recylerView;
    this.searchCard = searchCard;
    this.sexAll = sexAll;
    this.sexFlow = sexFlow;
    this.sexLayout = sexLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentArtistsKugouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the component overload with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArtistsKugouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If a parent is supplied, its layout params apply, and attachToRoot controls whether the view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArtistsKugouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what makes the created binding an instance of this type.
    return ViewDataBinding.<FragmentArtistsKugouBinding>inflateInternal(inflater, R.layout.fragment_artists_kugou, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentArtistsKugouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root has no parent-supplied layout params.
    return ViewDataBinding.<FragmentArtistsKugouBinding>inflateInternal(inflater, R.layout.fragment_artists_kugou, null, false, component);
  }

  public static FragmentArtistsKugouBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of an inflated
    // fragment_artists_kugou layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArtistsKugouBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, which the layout id ties to this binding type.
    return (FragmentArtistsKugouBinding)bind(component, view, R.layout.fragment_artists_kugou);
  }
}
