/*
 * Gives typed, final access to the four views of activity_edit_phone: the phoneEdt EditText, an
 * ImageView and two FrameLayouts. The inflate overloads create the view tree from the layout
 * resource, while bind wraps an existing tree. Each path passes the layout id to ViewDataBinding,
 * which creates the binding and supplies the views to the constructor, where the fields are set
 * once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * This binding covers layout activity_edit_phone, which is used through DataBindingUtil.
 */
public abstract class ActivityEditPhoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final FrameLayout finishBtn;

  @NonNull
  public final EditText phoneEdt;

  /**
   * Stores the four views in parameter order. Callers must match this order because the final
   * fields cannot change later.
   */
  public ActivityEditPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, ImageView clearImg, FrameLayout finishBtn, EditText phoneEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearImg = clearImg;
    this.finishBtn = finishBtn;
    this.phoneEdt = phoneEdt;
  }

  /**
   * Uses the default component and a null parent, so the root comes back unattached.
   */
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here. The layout id decides which tree is built and which binding is
   * returned.
   */
  @Deprecated
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPhoneBinding>inflateInternal(inflater, R.layout.activity_edit_phone, root, attachToRoot, component);
  }

  /**
   * Four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPhoneBinding>inflateInternal(inflater, R.layout.activity_edit_phone, null, false, component);
  }

  /**
   * Wraps a view already built from this layout, with the default component.
   */
  public static ActivityEditPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on ViewDataBinding creating the binding for
    // activity_edit_phone.
    return (ActivityEditPhoneBinding)bind(component, view, R.layout.activity_edit_phone);
  }
}
