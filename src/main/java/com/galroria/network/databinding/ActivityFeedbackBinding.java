/*
 * Gives typed, final access to the thirteen views of activity_feedback. These include two
 * EditTexts, four TextViews, two LinearLayouts, two CardViews, an ImageView, a RecyclerView and
 * the back FrameLayout. The inflate overloads create the tree from the layout resource, and bind
 * wraps one that already exists. Both paths give the layout id to ViewDataBinding, which creates
 * the binding and passes the views to the constructor, where each field is set once.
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

import com.galroria.network.R;

/**
 * This binding covers layout activity_feedback, which is used through DataBindingUtil.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final FrameLayout backBtn;

  /**
   * A CardView, like videoView, and not a Button.
   */
  @NonNull
  public final CardView commitBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView reasonCountTv;

  /**
   * The field name recylerView is spelled this way, and callers must use it as written. Only the
   * view is held; its adapter is set elsewhere.
   */
  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final CardView videoView;

  /**
   * Assigns the thirteen views in parameter order. Several share a type, such as the two EditTexts
   * and the four TextViews, so a swapped argument would still compile. The caller must keep this
   * order.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout areaLayout, TextView areaTv, FrameLayout backBtn, CardView commitBtn, TextView countTv, EditText edtContent, EditText edtPhone, ImageView imageView, TextView reasonCountTv, RecyclerView recylerView, LinearLayout typeLayout, TextView typeTv, CardView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaLayout = areaLayout;
    this.areaTv = areaTv;
    this.backBtn = backBtn;
    this.commitBtn = commitBtn;
    this.countTv = countTv;
    this.edtContent = edtContent;
    this.edtPhone = edtPhone;
    this.imageView = imageView;
    this.reasonCountTv = reasonCountTv;
    this.recylerView = recylerView;
    this.typeLayout = typeLayout;
    this.typeTv = typeTv;
    this.videoView = videoView;
  }

  /**
   * Default component and a null parent, so the returned root is unattached.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the tree joins root. With false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. R.layout.activity_feedback decides which tree is built.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, with the default component.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only if ViewDataBinding created the binding for
    // activity_feedback.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
