/*
 * Binds the views of the dialog_select_date layout: a LinearLayout holding a title, close and
 * reset controls, a sure CardView, a divider and two WheelView columns named for month and year.
 * inflate builds the layout, optionally attaches it, and passes the root to bind. bind looks up
 * all seven children in a fixed order and only then calls the private constructor, so a returned
 * binding never holds a null field. The first id not found is turned into its resource name and
 * thrown in a NullPointerException.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;
import com.wx.wheelview.widget.WheelView;

/**
 * A view binding class for the layout {@code dialog_select_date.xml}.
 * <p>
 * The instance of this class can be obtained using the static methods
 * {@link #bind(View)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class DialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Held as a plain View, so callers get only base View methods through this field.
   */
  @NonNull
  public final View divider;

  /**
   * WheelView comes from the com.wx.wheelview library; this binding only stores the reference and
   * configures nothing on it.
   */
  @NonNull
  public final WheelView monthWheelview;

  @NonNull
  public final FrameLayout resetBtn;

  @NonNull
  public final CardView sureBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WheelView yearWheelview;

  private DialogSelectDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull View divider, @NonNull WheelView monthWheelview, @NonNull FrameLayout resetBtn,
      @NonNull CardView sureBtn, @NonNull TextView titleTv, @NonNull WheelView yearWheelview) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.monthWheelview = monthWheelview;
    this.resetBtn = resetBtn;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
    this.yearWheelview = yearWheelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: with no parent, the root's own XML layout params are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field-name order, so when several views are absent the exception names
      // whichever comes first. With both month_wheelview and year_wheelview missing,
      // month_wheelview is reported.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.month_wheelview;
      WheelView monthWheelview = ViewBindings.findChildViewById(rootView, id);
      if (monthWheelview == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      FrameLayout resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      CardView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.year_wheelview;
      WheelView yearWheelview = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelview == null) {
        break missingId;
      }

      return new DialogSelectDateBinding((LinearLayout) rootView, closeBtn, divider, monthWheelview,
          resetBtn, sureBtn, titleTv, yearWheelview);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with :id/ and
    // the missing entry, such as id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
