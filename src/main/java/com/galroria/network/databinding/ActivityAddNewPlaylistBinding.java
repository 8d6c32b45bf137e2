/*
 * Gives typed access to the seven views of the activity_add_new_playlist layout, plus static
 * factories that create a binding for it. Callers either inflate the layout with an inflate
 * overload or wrap an already inflated tree with bind. Every overload without a component argument
 * supplies DataBindingUtil's default component and forwards to the overload that does the work.
 * The view fields are final and set once in the constructor, so they stay fixed for the life of
 * the binding.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityAddNewPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final ImageView rightImg1;

  @NonNull
  public final CardView saveBtn;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Receives views that a subclass has already located and passes the component, root and
   * observable field count to ViewDataBinding before storing them. The parameters follow
   * alphabetical field order, not their order in the layout.
   */
  public ActivityAddNewPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, RelativeLayout nameLayout, TextView nicknameTv, ImageView rightImg1,
      CardView saveBtn, TextView saveTv, TextView toolbarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.nameLayout = nameLayout;
    this.nicknameTv = nicknameTv;
    this.rightImg1 = rightImg1;
    this.saveBtn = saveBtn;
    this.saveTv = saveTv;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  public static ActivityAddNewPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves a binding for the given view against the activity_add_new_playlist layout id and
    // casts it, so the cast relies on that layout producing a subclass of this type.
    return (ActivityAddNewPlaylistBinding)bind(component, view, R.layout.activity_add_new_playlist);
  }

  @NonNull
  public static ActivityAddNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddNewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddNewPlaylistBinding)inflateInternal(inflater, R.layout.activity_add_new_playlist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, and the caller
    // must attach it.
    return (ActivityAddNewPlaylistBinding)inflateInternal(inflater, R.layout.activity_add_new_playlist, null, false, component);
  }
}
