/*
 * Exposes the views of the activity_select_city layout as public final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding call keyed by R.layout.activity_select_city,
 * and the shorter overloads fill in DataBindingUtil's default component.
 * ActivitySelectCityBindingImpl supplies the actual view instances through the constructor.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final RecyclerView cityRecyclerview;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CardView searchCard;

  /**
   * Only stores each view reference once; the subclass picks them out of its bindings array, so
   * the argument order here must match the order in which it casts them.
   */
  public ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, ImageView btnClear, RecyclerView cityRecyclerview, EditText edtSearch,
      RecyclerView recyclerview, CardView searchCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnClear = btnClear;
    this.cityRecyclerview = cityRecyclerview;
    this.edtSearch = edtSearch;
    this.recyclerview = recyclerview;
    this.searchCard = searchCard;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding for its root; attachToRoot decides whether the
    // new tree is added to root or root only supplies layout parameters.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree comes back detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, null, false, component);
  }

  public static ActivitySelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast only
    // holds if the view really came from activity_select_city.
    return (ActivitySelectCityBinding)bind(component, view, R.layout.activity_select_city);
  }
}
