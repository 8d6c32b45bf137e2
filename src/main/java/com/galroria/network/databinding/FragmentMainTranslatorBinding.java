/*
 * Declares the typed handle for the translator fragment's layout, with one final public reference
 * for each of six views and static factories that inflate or bind that layout. Each `inflate`
 * overload that has no component resolves `DataBindingUtil.getDefaultComponent()` and passes it to
 * its deprecated twin. That twin calls `inflateInternal` with `R.layout.fragment_main_translator`.
 * `bind` wraps a view that has already been inflated.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class FragmentMainTranslatorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final CardView deviceLayout;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final RelativeLayout noDataInnerLayout;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final TextView noDataTitle;

  /**
   * Stores the views found by the subclass once; they are final, so a view in the layout can't be
   * swapped after construction.
   */
  public FragmentMainTranslatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataLayout, CardView deviceLayout, TextView deviceNameTv,
      RelativeLayout noDataInnerLayout, RelativeLayout noDataLayout, TextView noDataTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.deviceLayout = deviceLayout;
    this.deviceNameTv = deviceNameTv;
    this.noDataInnerLayout = noDataInnerLayout;
    this.noDataLayout = noDataLayout;
    this.noDataTitle = noDataTitle;
  }

  @NonNull
  public static FragmentMainTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `R.layout.fragment_main_translator` into `root`, attaching it only when
    // `attachToRoot` is true, and returns the binding built for it.
    return ViewDataBinding.<FragmentMainTranslatorBinding>inflateInternal(inflater, R.layout.fragment_main_translator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without a parent and the root's
    // layout params are not resolved against any container.
    return ViewDataBinding.<FragmentMainTranslatorBinding>inflateInternal(inflater, R.layout.fragment_main_translator, null, false, component);
  }

  public static FragmentMainTranslatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTranslatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout and casts the result to this type.
    return (FragmentMainTranslatorBinding)bind(component, view, R.layout.fragment_main_translator);
  }
}
