/*
 * Gives typed, final access to the six views of activity_edit_password: two EditTexts, each paired
 * with an ImageView, plus the back and finish FrameLayouts. inflate builds the tree from the
 * layout resource, while bind wraps a tree that was already inflated. Both paths give
 * ViewDataBinding the layout id, and it creates the binding that hands the views to the
 * constructor. The fields are fixed after construction.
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
 * This binding covers layout activity_edit_password, which is used through DataBindingUtil.
 */
public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  /**
   * The names comfirmEyeImg and comfirmPasswordEdt are spelled this way, and callers must use them
   * as written.
   */
  @NonNull
  public final ImageView comfirmEyeImg;

  @NonNull
  public final EditText comfirmPasswordEdt;

  @NonNull
  public final ImageView eyeImg;

  @NonNull
  public final FrameLayout finishBtn;

  @NonNull
  public final EditText passwordEdt;

  /**
   * Assigns the six views in parameter order. The caller's order must match, because the final
   * fields cannot be swapped afterwards.
   */
  public ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, ImageView comfirmEyeImg, EditText comfirmPasswordEdt, ImageView eyeImg, FrameLayout finishBtn, EditText passwordEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.comfirmEyeImg = comfirmEyeImg;
    this.comfirmPasswordEdt = comfirmPasswordEdt;
    this.eyeImg = eyeImg;
    this.finishBtn = finishBtn;
    this.passwordEdt = passwordEdt;
  }

  /**
   * Passes the default component and no parent, so the returned root is detached and the caller
   * must attach it.
   */
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the tree joins root. If it is false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Final step of every inflate overload. R.layout.activity_edit_password here decides which tree
   * is built.
   */
  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout using the default component.
   */
  public static ActivityEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if ViewDataBinding built the binding for activity_edit_password from
    // this view.
    return (ActivityEditPasswordBinding)bind(component, view, R.layout.activity_edit_password);
  }
}
