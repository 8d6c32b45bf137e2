/*
 * Gives typed access to four LinearLayouts of fragment_about_us, set once at construction. inflate
 * creates the views, and bind wraps views that already exist. Each path without a component
 * argument supplies the default one.
 */
package com.galroria.hiviswans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;

/**
 * This binding covers layout fragment_about_us, which is used through DataBindingUtil.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout feekbackLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * All four views are LinearLayouts, so swapping two arguments would still compile and would
   * silently put the wrong view in a field.
   */
  public FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emailLayout, LinearLayout feekbackLayout, LinearLayout phoneLayout, LinearLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.feekbackLayout = feekbackLayout;
    this.phoneLayout = phoneLayout;
    this.webLayout = webLayout;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null root and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a new fragment_about_us tree and creates a new binding for it.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    // Returns the view's existing binding, or creates one for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view is a fragment_about_us root.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
