/*
 * Exposes final, non-null references to the views of the refund screen, including two EditText
 * inputs, a RecyclerView and two CardView elements, plus static factories for layout
 * activity_refund. Inflation goes through ViewDataBinding.inflateInternal, and binding an existing
 * tree goes through ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated explicit-component forms. A
 * subclass supplies the views to the constructor, which stores them once.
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
 * This binding covers layout activity_refund, which is used through DataBindingUtil.
 */
public abstract class ActivityRefundBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final CardView commitBtn;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TextView countTv;

  /**
   * Both EditText fields give direct access to the views the user types into, so callers read
   * their current text from these references.
   */
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView reasonCountTv;

  /**
   * The field name recylerView is kept as spelled, and code referring to this view must use that
   * spelling.
   */
  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final CardView videoView;

  /**
   * Twelve view parameters follow _localFieldCount in a fixed order that each field assignment
   * mirrors. Reordering them would silently attach the wrong views wherever the types match.
   */
  public ActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout areaLayout, TextView areaTv, FrameLayout backBtn, CardView commitBtn, TextView contactTv, TextView countTv, EditText edtContent, EditText edtPhone, ImageView imageView, TextView reasonCountTv, RecyclerView recylerView, CardView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaLayout = areaLayout;
    this.areaTv = areaTv;
    this.backBtn = backBtn;
    this.commitBtn = commitBtn;
    this.contactTv = contactTv;
    this.countTv = countTv;
    this.edtContent = edtContent;
    this.edtPhone = edtPhone;
    this.imageView = imageView;
    this.reasonCountTv = reasonCountTv;
    this.recylerView = recylerView;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates without a parent and returns an unattached
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component. The parent and attachToRoot reach inflateInternal
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_refund and returns the binding associated with it.
    return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, null, false, component);
  }

  public static ActivityRefundBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from activity_refund.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for activity_refund being of this type.
    return (ActivityRefundBinding)bind(component, view, R.layout.activity_refund);
  }
}
