/*
 * Binds the dialog_setting_aw_83 layout and exposes its FrameLayout root and twenty-five child
 * views as public final fields. inflate creates the tree and hands it to bind. bind looks up each
 * id in a fixed sequence and either builds the binding or throws a NullPointerException naming the
 * first missing view. The views fall into related groups: two CardView blocks (anc_strong and
 * anc_weak), each with an image, a title and a content TextView, plus setting items with title and
 * subtitle TextViews and several buttons. Callers read the fields directly, and every field is
 * guaranteed non-null once construction succeeds.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class DialogSettingAw83Binding implements ViewBinding {
  /**
   * Typed as FrameLayout, and getRoot returns it with that type, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ancStrongContent;

  @NonNull
  public final ImageView ancStrongImg;

  /**
   * A CardView. With ancStrongImg, ancStrongTitle and ancStrongContent it forms one group, and the
   * four anc_weak fields below follow the same shape.
   */
  @NonNull
  public final CardView ancStrongLayout;

  @NonNull
  public final TextView ancStrongTitle;

  @NonNull
  public final TextView ancWeakContent;

  @NonNull
  public final ImageView ancWeakImg;

  @NonNull
  public final CardView ancWeakLayout;

  @NonNull
  public final TextView ancWeakTitle;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * radio1 and radio2 are declared as plain View, so only View methods such as setSelected or
   * setBackground are available on them without a cast.
   */
  @NonNull
  public final View radio1;

  @NonNull
  public final View radio2;

  @NonNull
  public final RelativeLayout resetItem;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final ImageView settingCloseBtn;

  /**
   * settingItem1 and settingItem2 are RelativeLayout containers. Their title and subtitle text
   * lives in the separate settingItemTitle and settingItemSubtitle fields, not inside these
   * references.
   */
  @NonNull
  public final RelativeLayout settingItem1;

  @NonNull
  public final RelativeLayout settingItem2;

  @NonNull
  public final TextView settingItemSubtitle1;

  @NonNull
  public final TextView settingItemSubtitle2;

  @NonNull
  public final TextView settingItemSubtitle4;

  @NonNull
  public final TextView settingItemTitle1;

  @NonNull
  public final TextView settingItemTitle2;

  @NonNull
  public final TextView settingItemTitle4;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes twenty-six arguments in field declaration order, and bind passes them in that same
   * order. Adding or removing a view means changing the field, this parameter list and the call in
   * bind together, or arguments land in the wrong fields.
   */
  private DialogSettingAw83Binding(@NonNull FrameLayout rootView,
      @NonNull TextView ancStrongContent, @NonNull ImageView ancStrongImg,
      @NonNull CardView ancStrongLayout, @NonNull TextView ancStrongTitle,
      @NonNull TextView ancWeakContent, @NonNull ImageView ancWeakImg,
      @NonNull CardView ancWeakLayout, @NonNull TextView ancWeakTitle,
      @NonNull ImageView closeBtn, @NonNull LinearLayout mainLayout,
      @NonNull View radio1, @NonNull View radio2, @NonNull RelativeLayout resetItem,
      @NonNull ImageView settingBtn, @NonNull ImageView settingCloseBtn,
      @NonNull RelativeLayout settingItem1, @NonNull RelativeLayout settingItem2,
      @NonNull TextView settingItemSubtitle1, @NonNull TextView settingItemSubtitle2,
      @NonNull TextView settingItemSubtitle4, @NonNull TextView settingItemTitle1,
      @NonNull TextView settingItemTitle2, @NonNull TextView settingItemTitle4,
      @NonNull LinearLayout settingLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.ancStrongContent = ancStrongContent;
    this.ancStrongImg = ancStrongImg;
    this.ancStrongLayout = ancStrongLayout;
    this.ancStrongTitle = ancStrongTitle;
    this.ancWeakContent = ancWeakContent;
    this.ancWeakImg = ancWeakImg;
    this.ancWeakLayout = ancWeakLayout;
    this.ancWeakTitle = ancWeakTitle;
    this.closeBtn = closeBtn;
    this.mainLayout = mainLayout;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.resetItem = resetItem;
    this.settingBtn = settingBtn;
    this.settingCloseBtn = settingCloseBtn;
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.settingItemSubtitle1 = settingItemSubtitle1;
    this.settingItemSubtitle2 = settingItemSubtitle2;
    this.settingItemSubtitle4 = settingItemSubtitle4;
    this.settingItemTitle1 = settingItemTitle1;
    this.settingItemTitle2 = settingItemTitle2;
    this.settingItemTitle4 = settingItemTitle4;
    this.settingLayout = settingLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingAw83Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingAw83Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true the root is added to parent in the
    // next step, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_setting_aw_83, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingAw83Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // Lookups follow the alphabetical order of the id names, not the screen order. For example, if
    // both close_btn and title_tv are missing, close_btn is checked earlier, so it is the one
    // reported.
    missingId: {
      id = R.id.anc_strong_content;
      TextView ancStrongContent = ViewBindings.findChildViewById(rootView, id);
      if (ancStrongContent == null) {
        break missingId;
      }

      id = R.id.anc_strong_img;
      ImageView ancStrongImg = ViewBindings.findChildViewById(rootView, id);
      if (ancStrongImg == null) {
        break missingId;
      }

      id = R.id.anc_strong_layout;
      CardView ancStrongLayout = ViewBindings.findChildViewById(rootView, id);
      if (ancStrongLayout == null) {
        break missingId;
      }

      id = R.id.anc_strong_title;
      TextView ancStrongTitle = ViewBindings.findChildViewById(rootView, id);
      if (ancStrongTitle == null) {
        break missingId;
      }

      id = R.id.anc_weak_content;
      TextView ancWeakContent = ViewBindings.findChildViewById(rootView, id);
      if (ancWeakContent == null) {
        break missingId;
      }

      id = R.id.anc_weak_img;
      ImageView ancWeakImg = ViewBindings.findChildViewById(rootView, id);
      if (ancWeakImg == null) {
        break missingId;
      }

      id = R.id.anc_weak_layout;
      CardView ancWeakLayout = ViewBindings.findChildViewById(rootView, id);
      if (ancWeakLayout == null) {
        break missingId;
      }

      id = R.id.anc_weak_title;
      TextView ancWeakTitle = ViewBindings.findChildViewById(rootView, id);
      if (ancWeakTitle == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Because the target type is View, any view carrying the radio_1 id passes this check,
      // whatever its class.
      id = R.id.radio_1;
      View radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      View radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.reset_item;
      RelativeLayout resetItem = ViewBindings.findChildViewById(rootView, id);
      if (resetItem == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.setting_close_btn;
      ImageView settingCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingCloseBtn == null) {
        break missingId;
      }

      id = R.id.setting_item_1;
      RelativeLayout settingItem1 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem1 == null) {
        break missingId;
      }

      id = R.id.setting_item_2;
      RelativeLayout settingItem2 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem2 == null) {
        break missingId;
      }

      id = R.id.setting_item_subtitle_1;
      TextView settingItemSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSubtitle1 == null) {
        break missingId;
      }

      id = R.id.setting_item_subtitle_2;
      TextView settingItemSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSubtitle2 == null) {
        break missingId;
      }

      // The subtitle and title ids checked here are numbered 1, 2 and 4, and each must exist for
      // the binding to succeed.
      id = R.id.setting_item_subtitle_4;
      TextView settingItemSubtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSubtitle4 == null) {
        break missingId;
      }

      id = R.id.setting_item_title_1;
      TextView settingItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTitle1 == null) {
        break missingId;
      }

      id = R.id.setting_item_title_2;
      TextView settingItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTitle2 == null) {
        break missingId;
      }

      id = R.id.setting_item_title_4;
      TextView settingItemTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTitle4 == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. The cast requires the
      // layout's root to be a FrameLayout, or it throws ClassCastException.
      return new DialogSettingAw83Binding((FrameLayout) rootView, ancStrongContent, ancStrongImg,
          ancStrongLayout, ancStrongTitle, ancWeakContent, ancWeakImg, ancWeakLayout, ancWeakTitle,
          closeBtn, mainLayout, radio1, radio2, resetItem, settingBtn, settingCloseBtn, settingItem1,
          settingItem2, settingItemSubtitle1, settingItemSubtitle2, settingItemSubtitle4,
          settingItemTitle1, settingItemTitle2, settingItemTitle4, settingLayout, titleTv);
    }
    // getResourceName yields the full package:type/entry form of the failing id, which the next
    // line appends to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
