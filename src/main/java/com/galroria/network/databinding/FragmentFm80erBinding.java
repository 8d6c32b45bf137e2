/*
 * Holds final references to the views of the fragment_fm_80er layout, including a back button, a
 * search card with its text field and icon, a radio list, and a no-data layout with its image.
 * Static factories inflate that layout or attach to an existing tree through ViewDataBinding, then
 * cast the result to this type. The cast holds only while the layout id resolves to a subclass of
 * this class.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class FragmentFm80erBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView littleSearch;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final ImageView noFmImg;

  @NonNull
  public final RecyclerView radioRecyclerview;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments must come in field declaration order, which is alphabetical by name.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  public FragmentFm80erBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, EditText edtSearch, ImageView littleSearch, RelativeLayout noDataLayout,
      ImageView noFmImg, RecyclerView radioRecyclerview, CardView searchCard, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.edtSearch = edtSearch;
    this.littleSearch = littleSearch;
    this.noDataLayout = noDataLayout;
    this.noFmImg = noFmImg;
    this.radioRecyclerview = radioRecyclerview;
    this.searchCard = searchCard;
    this.titleTv = titleTv;
  }

  public static FragmentFm80erBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_fm_80er.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFm80erBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is false, parent only provides layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFm80erBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on fragment_fm_80er resolving to a FragmentFm80erBinding subclass.
    return (FragmentFm80erBinding)bind(component, view, R.layout.fragment_fm_80er);
  }

  @Deprecated
  @NonNull
  public static FragmentFm80erBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentFm80erBinding)inflateInternal(inflater, R.layout.fragment_fm_80er, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFm80erBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFm80erBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller must attach the returned root and give it
    // layout params.
    return (FragmentFm80erBinding)inflateInternal(inflater, R.layout.fragment_fm_80er, null, false, component);
  }
}
