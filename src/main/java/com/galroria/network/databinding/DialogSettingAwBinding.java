/*
 * Holds typed references to the views of the dialog_setting_aw layout so callers can reach them
 * without repeated id lookups. The two inflate methods build the view tree from that layout and
 * hand its root to bind. bind looks up each required child by id and, if one is absent, throws a
 * NullPointerException naming the first missing id. Otherwise it passes every child it found to
 * the private constructor. The finished object keeps the FrameLayout root, returned by getRoot,
 * plus one public final field per looked-up id, and none of these references change after
 * construction. Callers can either inflate fresh views or call bind on a root already inflated
 * from the same layout.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;
import com.galroria.network.customViews.AwEQChartView;

public final class DialogSettingAwBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot, which
   * returns it typed as FrameLayout rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field below is final and assigned once in the constructor. bind refuses to
   * build the object when any lookup returns null, so on a constructed instance none of these
   * fields is null despite being plain references.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView customEqCloseBtn;

  @NonNull
  public final LinearLayout customEqLayout;

  @NonNull
  public final ImageView customEqResetImg;

  @NonNull
  public final TextView customEqTitleTv;

  /**
   * Declared with the app's own chart view class, so the lookup in bind yields that type. The
   * layout must put a view of this class, or a subclass, at the matching id, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final AwEQChartView eqChartChart;

  /**
   * The eqCtlImg, eqCtlLayout, eqCtlTv and eqShadow fields each run from 1 to 6 and line up by
   * number. The noiseCtl fields further down run only from 1 to 5, so index 6 exists only in the
   * eq set.
   */
  @NonNull
  public final ImageView eqCtlImg1;

  @NonNull
  public final ImageView eqCtlImg2;

  @NonNull
  public final ImageView eqCtlImg3;

  @NonNull
  public final ImageView eqCtlImg4;

  @NonNull
  public final ImageView eqCtlImg5;

  @NonNull
  public final ImageView eqCtlImg6;

  @NonNull
  public final FrameLayout eqCtlLayout1;

  @NonNull
  public final FrameLayout eqCtlLayout2;

  @NonNull
  public final FrameLayout eqCtlLayout3;

  @NonNull
  public final FrameLayout eqCtlLayout4;

  @NonNull
  public final FrameLayout eqCtlLayout5;

  @NonNull
  public final FrameLayout eqCtlLayout6;

  @NonNull
  public final TextView eqCtlTv1;

  @NonNull
  public final TextView eqCtlTv2;

  @NonNull
  public final TextView eqCtlTv3;

  @NonNull
  public final TextView eqCtlTv4;

  @NonNull
  public final TextView eqCtlTv5;

  @NonNull
  public final TextView eqCtlTv6;

  /**
   * Typed as plain View, so the lookup accepts whatever widget the layout uses at this id. Callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View eqShadow1;

  @NonNull
  public final View eqShadow2;

  @NonNull
  public final View eqShadow3;

  @NonNull
  public final View eqShadow4;

  @NonNull
  public final View eqShadow5;

  @NonNull
  public final View eqShadow6;

  @NonNull
  public final TextView eqValuesTv;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The noiseCtlImg, noiseCtlLayout and noiseCtlTv groups each have five members, 1 to 5, paired
   * by number in the same way as the six-member eq groups.
   */
  @NonNull
  public final ImageView noiseCtlImg1;

  @NonNull
  public final ImageView noiseCtlImg2;

  @NonNull
  public final ImageView noiseCtlImg3;

  @NonNull
  public final ImageView noiseCtlImg4;

  @NonNull
  public final ImageView noiseCtlImg5;

  @NonNull
  public final FrameLayout noiseCtlLayout1;

  @NonNull
  public final FrameLayout noiseCtlLayout2;

  @NonNull
  public final FrameLayout noiseCtlLayout3;

  @NonNull
  public final FrameLayout noiseCtlLayout4;

  @NonNull
  public final FrameLayout noiseCtlLayout5;

  @NonNull
  public final TextView noiseCtlTv1;

  @NonNull
  public final TextView noiseCtlTv2;

  @NonNull
  public final TextView noiseCtlTv3;

  @NonNull
  public final TextView noiseCtlTv4;

  @NonNull
  public final TextView noiseCtlTv5;

  /**
   * The three radio fields are plain View references like the shadow fields. Any widget type at
   * these ids passes the lookup, and nothing here ties them to a button group.
   */
  @NonNull
  public final View radio1;

  @NonNull
  public final View radio2;

  @NonNull
  public final View radio3;

  @NonNull
  public final RelativeLayout resetItem;

  @NonNull
  public final SeekBar seekbarAmp;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final ImageView settingCloseBtn;

  /**
   * settingItem runs from 1 to 3 while settingItemSubtitle and settingItemTitle run from 1 to 4.
   * The fourth title and subtitle therefore have no settingItem field with the same number.
   */
  @NonNull
  public final RelativeLayout settingItem1;

  @NonNull
  public final RelativeLayout settingItem2;

  @NonNull
  public final RelativeLayout settingItem3;

  @NonNull
  public final TextView settingItemSubtitle1;

  @NonNull
  public final TextView settingItemSubtitle2;

  @NonNull
  public final TextView settingItemSubtitle3;

  @NonNull
  public final TextView settingItemSubtitle4;

  @NonNull
  public final TextView settingItemTitle1;

  @NonNull
  public final TextView settingItemTitle2;

  @NonNull
  public final TextView settingItemTitle3;

  @NonNull
  public final TextView settingItemTitle4;

  @NonNull
  public final LinearLayout settingLayout;

  /**
   * A second set of shadow views, five of them, separate from the six eqShadow fields. They are
   * looked up by their own ids and are not paired with them.
   */
  @NonNull
  public final View shadow1;

  @NonNull
  public final View shadow2;

  @NonNull
  public final View shadow3;

  @NonNull
  public final View shadow4;

  @NonNull
  public final View shadow5;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes 73 arguments, the root followed by the children in the same order as the fields. Many
   * neighbouring parameters share a type, so swapping two ImageView or TextView arguments still
   * compiles and silently binds the wrong view. Keep this list, the field list and the call in
   * bind aligned.
   */
  private DialogSettingAwBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView customEqCloseBtn, @NonNull LinearLayout customEqLayout,
      @NonNull ImageView customEqResetImg, @NonNull TextView customEqTitleTv,
      @NonNull AwEQChartView eqChartChart, @NonNull ImageView eqCtlImg1,
      @NonNull ImageView eqCtlImg2, @NonNull ImageView eqCtlImg3, @NonNull ImageView eqCtlImg4,
      @NonNull ImageView eqCtlImg5, @NonNull ImageView eqCtlImg6, @NonNull FrameLayout eqCtlLayout1,
      @NonNull FrameLayout eqCtlLayout2, @NonNull FrameLayout eqCtlLayout3,
      @NonNull FrameLayout eqCtlLayout4, @NonNull FrameLayout eqCtlLayout5,
      @NonNull FrameLayout eqCtlLayout6, @NonNull TextView eqCtlTv1, @NonNull TextView eqCtlTv2,
      @NonNull TextView eqCtlTv3, @NonNull TextView eqCtlTv4, @NonNull TextView eqCtlTv5,
      @NonNull TextView eqCtlTv6, @NonNull View eqShadow1, @NonNull View eqShadow2,
      @NonNull View eqShadow3, @NonNull View eqShadow4, @NonNull View eqShadow5,
      @NonNull View eqShadow6, @NonNull TextView eqValuesTv, @NonNull LinearLayout mainLayout,
      @NonNull ImageView noiseCtlImg1, @NonNull ImageView noiseCtlImg2,
      @NonNull ImageView noiseCtlImg3, @NonNull ImageView noiseCtlImg4,
      @NonNull ImageView noiseCtlImg5, @NonNull FrameLayout noiseCtlLayout1,
      @NonNull FrameLayout noiseCtlLayout2, @NonNull FrameLayout noiseCtlLayout3,
      @NonNull FrameLayout noiseCtlLayout4, @NonNull FrameLayout noiseCtlLayout5,
      @NonNull TextView noiseCtlTv1, @NonNull TextView noiseCtlTv2, @NonNull TextView noiseCtlTv3,
      @NonNull TextView noiseCtlTv4, @NonNull TextView noiseCtlTv5, @NonNull View radio1,
      @NonNull View radio2, @NonNull View radio3, @NonNull RelativeLayout resetItem,
      @NonNull SeekBar seekbarAmp, @NonNull ImageView settingBtn,
      @NonNull ImageView settingCloseBtn, @NonNull RelativeLayout settingItem1,
      @NonNull RelativeLayout settingItem2, @NonNull RelativeLayout settingItem3,
      @NonNull TextView settingItemSubtitle1, @NonNull TextView settingItemSubtitle2,
      @NonNull TextView settingItemSubtitle3, @NonNull TextView settingItemSubtitle4,
      @NonNull TextView settingItemTitle1, @NonNull TextView settingItemTitle2,
      @NonNull TextView settingItemTitle3, @NonNull TextView settingItemTitle4,
      @NonNull LinearLayout settingLayout, @NonNull View shadow1, @NonNull View shadow2,
      @NonNull View shadow3, @NonNull View shadow4, @NonNull View shadow5,
      @NonNull TextView titleTv) {
    // Plain copies with no null checks of their own. The non-null guarantee comes from bind, the
    // only caller of this private constructor.
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.customEqCloseBtn = customEqCloseBtn;
    this.customEqLayout = customEqLayout;
    this.customEqResetImg = customEqResetImg;
    this.customEqTitleTv = customEqTitleTv;
    this.eqChartChart = eqChartChart;
    this.eqCtlImg1 = eqCtlImg1;
    this.eqCtlImg2 = eqCtlImg2;
    this.eqCtlImg3 = eqCtlImg3;
    this.eqCtlImg4 = eqCtlImg4;
    this.eqCtlImg5 = eqCtlImg5;
    this.eqCtlImg6 = eqCtlImg6;
    this.eqCtlLayout1 = eqCtlLayout1;
    this.eqCtlLayout2 = eqCtlLayout2;
    this.eqCtlLayout3 = eqCtlLayout3;
    this.eqCtlLayout4 = eqCtlLayout4;
    this.eqCtlLayout5 = eqCtlLayout5;
    this.eqCtlLayout6 = eqCtlLayout6;
    this.eqCtlTv1 = eqCtlTv1;
    this.eqCtlTv2 = eqCtlTv2;
    this.eqCtlTv3 = eqCtlTv3;
    this.eqCtlTv4 = eqCtlTv4;
    this.eqCtlTv5 = eqCtlTv5;
    this.eqCtlTv6 = eqCtlTv6;
    this.eqShadow1 = eqShadow1;
    this.eqShadow2 = eqShadow2;
    this.eqShadow3 = eqShadow3;
    this.eqShadow4 = eqShadow4;
    this.eqShadow5 = eqShadow5;
    this.eqShadow6 = eqShadow6;
    this.eqValuesTv = eqValuesTv;
    this.mainLayout = mainLayout;
    this.noiseCtlImg1 = noiseCtlImg1;
    this.noiseCtlImg2 = noiseCtlImg2;
    this.noiseCtlImg3 = noiseCtlImg3;
    this.noiseCtlImg4 = noiseCtlImg4;
    this.noiseCtlImg5 = noiseCtlImg5;
    this.noiseCtlLayout1 = noiseCtlLayout1;
    this.noiseCtlLayout2 = noiseCtlLayout2;
    this.noiseCtlLayout3 = noiseCtlLayout3;
    this.noiseCtlLayout4 = noiseCtlLayout4;
    this.noiseCtlLayout5 = noiseCtlLayout5;
    this.noiseCtlTv1 = noiseCtlTv1;
    this.noiseCtlTv2 = noiseCtlTv2;
    this.noiseCtlTv3 = noiseCtlTv3;
    this.noiseCtlTv4 = noiseCtlTv4;
    this.noiseCtlTv5 = noiseCtlTv5;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.resetItem = resetItem;
    this.seekbarAmp = seekbarAmp;
    this.settingBtn = settingBtn;
    this.settingCloseBtn = settingCloseBtn;
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.settingItem3 = settingItem3;
    this.settingItemSubtitle1 = settingItemSubtitle1;
    this.settingItemSubtitle2 = settingItemSubtitle2;
    this.settingItemSubtitle3 = settingItemSubtitle3;
    this.settingItemSubtitle4 = settingItemSubtitle4;
    this.settingItemTitle1 = settingItemTitle1;
    this.settingItemTitle2 = settingItemTitle2;
    this.settingItemTitle3 = settingItemTitle3;
    this.settingItemTitle4 = settingItemTitle4;
    this.settingLayout = settingLayout;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.shadow3 = shadow3;
    this.shadow4 = shadow4;
    this.shadow5 = shadow5;
    this.titleTv = titleTv;
  }

  /**
   * Satisfies ViewBinding with a covariant FrameLayout return type, so callers can use FrameLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance on every call, the exact view that was passed to bind.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater ignores the layout_ attributes on
   * the layout's root element when there is no parent, so the root gets no layout params from the
   * file until it is added somewhere.
   */
  @NonNull
  public static DialogSettingAwBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch in the
    // three-argument form cannot run here.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params while inflating and, when attachToParent is true, as the
   * container the root is added to. A caller passing true must also pass a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static DialogSettingAwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater even when attachment is requested. With true, inflate
    // returns the parent instead of the new root, and bind would then search the wrong view and
    // cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.dialog_setting_aw, parent, false);
    // Attachment is done by hand after inflation. This gives the same end state as inflating with
    // attach set to true, while keeping root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached. A missing id therefore throws only after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the top view of a dialog_setting_aw tree, a FrameLayout holding every id
   * listed below. This method does no inflating and can be used on views inflated elsewhere, but a
   * different layout fails at the first absent id.
   */
  @NonNull
  public static DialogSettingAwBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. Only a
    // complete run reaches the return inside, so the code after the block runs only when some view
    // was missing.
    missingId: {
      // id is assigned before each lookup so that, at a break, it still holds the id that just
      // failed. Moving the assignment after the lookup would report the previous, successfully
      // found view instead.
      id = R.id.close_btn;
      // findChildViewById is generic in its return type, so the declared local type decides the
      // cast. A view of the wrong class at this id causes a ClassCastException here rather than a
      // null.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.custom_eq_close_btn;
      ImageView customEqCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (customEqCloseBtn == null) {
        break missingId;
      }

      id = R.id.custom_eq_layout;
      LinearLayout customEqLayout = ViewBindings.findChildViewById(rootView, id);
      if (customEqLayout == null) {
        break missingId;
      }

      id = R.id.custom_eq_reset_img;
      ImageView customEqResetImg = ViewBindings.findChildViewById(rootView, id);
      if (customEqResetImg == null) {
        break missingId;
      }

      id = R.id.custom_eq_title_tv;
      TextView customEqTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (customEqTitleTv == null) {
        break missingId;
      }

      // Unlike most ids in this method, this resource name is camelCase. It must match the layout
      // exactly, and the error message reports it in this form.
      id = R.id.eqChartChart;
      AwEQChartView eqChartChart = ViewBindings.findChildViewById(rootView, id);
      if (eqChartChart == null) {
        break missingId;
      }

      id = R.id.eq_ctl_img1;
      ImageView eqCtlImg1 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlImg1 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_img2;
      ImageView eqCtlImg2 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlImg2 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_img3;
      ImageView eqCtlImg3 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlImg3 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_img4;
      ImageView eqCtlImg4 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlImg4 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_img5;
      ImageView eqCtlImg5 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlImg5 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_img6;
      ImageView eqCtlImg6 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlImg6 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_layout1;
      FrameLayout eqCtlLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlLayout1 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_layout2;
      FrameLayout eqCtlLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlLayout2 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_layout3;
      FrameLayout eqCtlLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlLayout3 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_layout4;
      FrameLayout eqCtlLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlLayout4 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_layout5;
      FrameLayout eqCtlLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlLayout5 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_layout6;
      FrameLayout eqCtlLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlLayout6 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_tv1;
      TextView eqCtlTv1 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlTv1 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_tv2;
      TextView eqCtlTv2 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlTv2 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_tv3;
      TextView eqCtlTv3 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlTv3 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_tv4;
      TextView eqCtlTv4 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlTv4 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_tv5;
      TextView eqCtlTv5 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlTv5 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_tv6;
      TextView eqCtlTv6 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlTv6 == null) {
        break missingId;
      }

      // The shadow ids put an underscore before the digit, while the eq_ctl ids do not. The R.id
      // names here must follow the layout's spelling exactly.
      id = R.id.eq_shadow_1;
      View eqShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (eqShadow1 == null) {
        break missingId;
      }

      id = R.id.eq_shadow_2;
      View eqShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (eqShadow2 == null) {
        break missingId;
      }

      id = R.id.eq_shadow_3;
      View eqShadow3 = ViewBindings.findChildViewById(rootView, id);
      if (eqShadow3 == null) {
        break missingId;
      }

      id = R.id.eq_shadow_4;
      View eqShadow4 = ViewBindings.findChildViewById(rootView, id);
      if (eqShadow4 == null) {
        break missingId;
      }

      id = R.id.eq_shadow_5;
      View eqShadow5 = ViewBindings.findChildViewById(rootView, id);
      if (eqShadow5 == null) {
        break missingId;
      }

      id = R.id.eq_shadow_6;
      View eqShadow6 = ViewBindings.findChildViewById(rootView, id);
      if (eqShadow6 == null) {
        break missingId;
      }

      id = R.id.eq_values_tv;
      TextView eqValuesTv = ViewBindings.findChildViewById(rootView, id);
      if (eqValuesTv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noise_ctl_img1;
      ImageView noiseCtlImg1 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlImg1 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_img2;
      ImageView noiseCtlImg2 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlImg2 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_img3;
      ImageView noiseCtlImg3 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlImg3 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_img4;
      ImageView noiseCtlImg4 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlImg4 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_img5;
      ImageView noiseCtlImg5 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlImg5 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_layout1;
      FrameLayout noiseCtlLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlLayout1 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_layout2;
      FrameLayout noiseCtlLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlLayout2 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_layout3;
      FrameLayout noiseCtlLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlLayout3 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_layout4;
      FrameLayout noiseCtlLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlLayout4 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_layout5;
      FrameLayout noiseCtlLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlLayout5 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_tv1;
      TextView noiseCtlTv1 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlTv1 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_tv2;
      TextView noiseCtlTv2 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlTv2 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_tv3;
      TextView noiseCtlTv3 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlTv3 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_tv4;
      TextView noiseCtlTv4 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlTv4 == null) {
        break missingId;
      }

      id = R.id.noise_ctl_tv5;
      TextView noiseCtlTv5 = ViewBindings.findChildViewById(rootView, id);
      if (noiseCtlTv5 == null) {
        break missingId;
      }

      // Assigned to plain View, so no cast can fail for these ids; only a missing view stops the
      // bind.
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

      id = R.id.radio_3;
      View radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.reset_item;
      RelativeLayout resetItem = ViewBindings.findChildViewById(rootView, id);
      if (resetItem == null) {
        break missingId;
      }

      // Typed as SeekBar, so the layout must use SeekBar or a subclass at seekbar_amp.
      id = R.id.seekbar_amp;
      SeekBar seekbarAmp = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAmp == null) {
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

      id = R.id.setting_item_3;
      RelativeLayout settingItem3 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem3 == null) {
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

      id = R.id.setting_item_subtitle_3;
      TextView settingItemSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSubtitle3 == null) {
        break missingId;
      }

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

      id = R.id.setting_item_title_3;
      TextView settingItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTitle3 == null) {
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

      // The lookups run in field-name order, and that order decides which id is reported. If both
      // close_btn and shadow_1 are missing, only close_btn appears in the message, because the
      // first break ends the search.
      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.shadow_2;
      View shadow2 = ViewBindings.findChildViewById(rootView, id);
      if (shadow2 == null) {
        break missingId;
      }

      id = R.id.shadow_3;
      View shadow3 = ViewBindings.findChildViewById(rootView, id);
      if (shadow3 == null) {
        break missingId;
      }

      id = R.id.shadow_4;
      View shadow4 = ViewBindings.findChildViewById(rootView, id);
      if (shadow4 == null) {
        break missingId;
      }

      id = R.id.shadow_5;
      View shadow5 = ViewBindings.findChildViewById(rootView, id);
      if (shadow5 == null) {
        break missingId;
      }

      // Last of the 72 lookups. Passing this check means every required child was found, and
      // execution falls through to the constructor call.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout. Any other root type throws a
      // ClassCastException here, after all child lookups have already succeeded. The argument
      // order must match the constructor parameters one for one.
      return new DialogSettingAwBinding((FrameLayout) rootView, closeBtn, customEqCloseBtn,
          customEqLayout, customEqResetImg, customEqTitleTv, eqChartChart, eqCtlImg1, eqCtlImg2,
          eqCtlImg3, eqCtlImg4, eqCtlImg5, eqCtlImg6, eqCtlLayout1, eqCtlLayout2, eqCtlLayout3,
          eqCtlLayout4, eqCtlLayout5, eqCtlLayout6, eqCtlTv1, eqCtlTv2, eqCtlTv3, eqCtlTv4,
          eqCtlTv5, eqCtlTv6, eqShadow1, eqShadow2, eqShadow3, eqShadow4, eqShadow5, eqShadow6,
          eqValuesTv, mainLayout, noiseCtlImg1, noiseCtlImg2, noiseCtlImg3, noiseCtlImg4,
          noiseCtlImg5, noiseCtlLayout1, noiseCtlLayout2, noiseCtlLayout3, noiseCtlLayout4,
          noiseCtlLayout5, noiseCtlTv1, noiseCtlTv2, noiseCtlTv3, noiseCtlTv4, noiseCtlTv5, radio1,
          radio2, radio3, resetItem, seekbarAmp, settingBtn, settingCloseBtn, settingItem1,
          settingItem2, settingItem3, settingItemSubtitle1, settingItemSubtitle2,
          settingItemSubtitle3, settingItemSubtitle4, settingItemTitle1, settingItemTitle2,
          settingItemTitle3, settingItemTitle4, settingLayout, shadow1, shadow2, shadow3, shadow4,
          shadow5, titleTv);
    }
    // Reached only through a break. For example, if custom_eq_layout is absent, the first two
    // lookups succeed, id becomes R.id.custom_eq_layout, that lookup returns null, and
    // getResourceName turns the id into a string of the form package:id/custom_eq_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended. A broken layout therefore
    // fails at bind time with the id named, rather than later at whichever use of a null field
    // came first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
