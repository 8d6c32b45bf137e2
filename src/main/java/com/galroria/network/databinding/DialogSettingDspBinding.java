/*
 * Holds typed references to the views of the dialog_setting_dsp layout so that callers can reach
 * each one without repeated lookups. There are two ways in. The inflate overloads inflate the
 * layout and pass the resulting root to bind, or a caller can call bind directly on a view tree
 * that is already inflated. bind looks up each required id below the root in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names that id. Only
 * when every lookup succeeds does it call the private constructor, which stores each view in a
 * final field that is never reassigned afterwards.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;
import com.galroria.network.customViews.CustomSeekBar;
import com.galroria.network.customViews.EQBezier;
import com.galroria.network.customViews.FlowLayout;
import com.galroria.network.customViews.VerticalSeekBar;

/**
 * The constructor is private, so the static bind method is the only way to build an instance, and
 * the inflate overloads reach it through bind. Every public field is final and holds a view inside
 * the tree that getRoot returns. A binding therefore stays tied to the one inflated tree it was
 * built from and must be rebuilt if that tree is replaced.
 */
public final class DialogSettingDspBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * whatever root it receives to that class, so a layout whose outermost element is a different
   * view class fails at that cast instead of here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.close_btn. It is distinct from closeBtnLayout, which is the FrameLayout
   * looked up through R.id.close_btn_layout. A caller that wants a larger touch target may attach
   * listeners to either one.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FrameLayout closeBtnLayout;

  @NonNull
  public final LinearLayout customEqLayout;

  /**
   * Typed as the project's EQBezier. The lookup in bind is generic and is narrowed to this field's
   * type at the assignment, so if the view carrying eq_bezier is of another class, bind fails with
   * a ClassCastException rather than the missing-view error. The same applies to every typed field
   * here.
   */
  @NonNull
  public final EQBezier eqBezier;

  @NonNull
  public final FrameLayout eqCloseBtnLayout;

  /**
   * First of eight numbered image references. The suffixes 1 to 8 match the ids eq_ctl_img1 to
   * eq_ctl_img8. The eqCtlLayout, eqCtlTv, eqSeekbar and eqShadow groups use the same 1 to 8
   * numbering, so index N in one group was looked up with the Nth id of its own group.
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
  public final ImageView eqCtlImg7;

  @NonNull
  public final ImageView eqCtlImg8;

  /**
   * Eight FrameLayout references looked up through eq_ctl_layout1 to eq_ctl_layout8. Renaming an
   * id in the layout breaks bind at runtime unless the matching lookup below is changed as well.
   */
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
  public final FrameLayout eqCtlLayout7;

  @NonNull
  public final FrameLayout eqCtlLayout8;

  /**
   * Eight TextView references from eq_ctl_tv1 to eq_ctl_tv8. Each must really be a TextView or a
   * subclass, or the narrowing in bind throws.
   */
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

  @NonNull
  public final TextView eqCtlTv7;

  @NonNull
  public final TextView eqCtlTv8;

  /**
   * Typed as the project's VerticalSeekBar rather than the platform SeekBar. Code that reads these
   * fields can therefore use that class's own methods, but the layout must declare that exact
   * class or a subclass for each of the eight ids.
   */
  @NonNull
  public final VerticalSeekBar eqSeekbar1;

  @NonNull
  public final VerticalSeekBar eqSeekbar2;

  @NonNull
  public final VerticalSeekBar eqSeekbar3;

  @NonNull
  public final VerticalSeekBar eqSeekbar4;

  @NonNull
  public final VerticalSeekBar eqSeekbar5;

  @NonNull
  public final VerticalSeekBar eqSeekbar6;

  @NonNull
  public final VerticalSeekBar eqSeekbar7;

  @NonNull
  public final VerticalSeekBar eqSeekbar8;

  /**
   * Typed as plain View, so the views behind eq_shadow_1 to eq_shadow_8 can be any view class
   * without failing the narrowing in bind. The ids contain an underscore before the digit while
   * the field names do not.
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
  public final View eqShadow7;

  @NonNull
  public final View eqShadow8;

  /**
   * Looked up through R.id.eq_title_tv.
   */
  @NonNull
  public final TextView eqTitleTv;

  /**
   * Four ImageView references numbered 1 to 4, from flow_shadow1 to flow_shadow4. The flowTitleTv,
   * icon and modeBtn groups are also numbered 1 to 4 against their own ids.
   */
  @NonNull
  public final ImageView flowShadow1;

  @NonNull
  public final ImageView flowShadow2;

  @NonNull
  public final ImageView flowShadow3;

  @NonNull
  public final ImageView flowShadow4;

  @NonNull
  public final TextView flowTitleTv1;

  @NonNull
  public final TextView flowTitleTv2;

  @NonNull
  public final TextView flowTitleTv3;

  @NonNull
  public final TextView flowTitleTv4;

  /**
   * Looked up through icon1 to icon4, in that order, after the flow title lookups.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  /**
   * Looked up through the ids ll_1 to ll_8, which carry an underscore that the field names drop.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  /**
   * A ScrollView found below the root, not the root itself. The root is the LinearLayout held in
   * rootView.
   */
  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final LinearLayout microphoneModeContentLayout;

  @NonNull
  public final ImageView microphoneModeImg;

  @NonNull
  public final FrameLayout microphoneModeLayout;

  /**
   * Typed as TextView. The other shadow groups are typed as View and ImageView, so each id must
   * keep the view class its field expects.
   */
  @NonNull
  public final TextView microphoneModeShadow;

  @NonNull
  public final TextView microphoneModeTv;

  @NonNull
  public final LinearLayout modeBtn1;

  @NonNull
  public final LinearLayout modeBtn2;

  @NonNull
  public final LinearLayout modeBtn3;

  @NonNull
  public final LinearLayout modeBtn4;

  /**
   * Typed as the project's FlowLayout and looked up through R.id.mode_flow.
   */
  @NonNull
  public final FlowLayout modeFlow;

  @NonNull
  public final ImageView resetBtn;

  /**
   * Five platform SeekBar references for bass, echo, reverb, treble and volume. Any SeekBar
   * subclass in the layout satisfies these fields.
   */
  @NonNull
  public final SeekBar seekbarBass;

  @NonNull
  public final SeekBar seekbarEcho;

  @NonNull
  public final SeekBar seekbarReverb;

  @NonNull
  public final SeekBar seekbarTreble;

  @NonNull
  public final SeekBar seekbarVolume;

  @NonNull
  public final ImageView selectBtn;

  @NonNull
  public final FrameLayout selectBtnLayout;

  @NonNull
  public final LinearLayout speakerModeContentLayout;

  @NonNull
  public final ImageView speakerModeImg;

  @NonNull
  public final FrameLayout speakerModeLayout;

  @NonNull
  public final TextView speakerModeShadow;

  @NonNull
  public final TextView speakerModeTv;

  /**
   * The speaker bass and treble fields use the project's CustomSeekBar, while speakerSeekbarVolume
   * below uses the platform SeekBar. Swapping the view classes in the layout requires changing
   * these field types to match.
   */
  @NonNull
  public final CustomSeekBar speakerSeekbarBass;

  @NonNull
  public final CustomSeekBar speakerSeekbarTreble;

  @NonNull
  public final SeekBar speakerSeekbarVolume;

  /**
   * Typed as RelativeLayout and looked up through R.id.title_layout.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this. Many neighbouring parameters share a type, such as the eight ImageView
   * image references, so passing two of them in swapped positions compiles and silently binds the
   * wrong view. The argument order in bind must match this parameter list exactly.
   */
  private DialogSettingDspBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull FrameLayout closeBtnLayout, @NonNull LinearLayout customEqLayout,
      @NonNull EQBezier eqBezier, @NonNull FrameLayout eqCloseBtnLayout,
      @NonNull ImageView eqCtlImg1, @NonNull ImageView eqCtlImg2, @NonNull ImageView eqCtlImg3,
      @NonNull ImageView eqCtlImg4, @NonNull ImageView eqCtlImg5, @NonNull ImageView eqCtlImg6,
      @NonNull ImageView eqCtlImg7, @NonNull ImageView eqCtlImg8, @NonNull FrameLayout eqCtlLayout1,
      @NonNull FrameLayout eqCtlLayout2, @NonNull FrameLayout eqCtlLayout3,
      @NonNull FrameLayout eqCtlLayout4, @NonNull FrameLayout eqCtlLayout5,
      @NonNull FrameLayout eqCtlLayout6, @NonNull FrameLayout eqCtlLayout7,
      @NonNull FrameLayout eqCtlLayout8, @NonNull TextView eqCtlTv1, @NonNull TextView eqCtlTv2,
      @NonNull TextView eqCtlTv3, @NonNull TextView eqCtlTv4, @NonNull TextView eqCtlTv5,
      @NonNull TextView eqCtlTv6, @NonNull TextView eqCtlTv7, @NonNull TextView eqCtlTv8,
      @NonNull VerticalSeekBar eqSeekbar1, @NonNull VerticalSeekBar eqSeekbar2,
      @NonNull VerticalSeekBar eqSeekbar3, @NonNull VerticalSeekBar eqSeekbar4,
      @NonNull VerticalSeekBar eqSeekbar5, @NonNull VerticalSeekBar eqSeekbar6,
      @NonNull VerticalSeekBar eqSeekbar7, @NonNull VerticalSeekBar eqSeekbar8,
      @NonNull View eqShadow1, @NonNull View eqShadow2, @NonNull View eqShadow3,
      @NonNull View eqShadow4, @NonNull View eqShadow5, @NonNull View eqShadow6,
      @NonNull View eqShadow7, @NonNull View eqShadow8, @NonNull TextView eqTitleTv,
      @NonNull ImageView flowShadow1, @NonNull ImageView flowShadow2, @NonNull ImageView flowShadow3,
      @NonNull ImageView flowShadow4, @NonNull TextView flowTitleTv1, @NonNull TextView flowTitleTv2,
      @NonNull TextView flowTitleTv3, @NonNull TextView flowTitleTv4, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout ll5, @NonNull LinearLayout ll6,
      @NonNull LinearLayout ll7, @NonNull LinearLayout ll8, @NonNull ScrollView mainLayout,
      @NonNull LinearLayout microphoneModeContentLayout, @NonNull ImageView microphoneModeImg,
      @NonNull FrameLayout microphoneModeLayout, @NonNull TextView microphoneModeShadow,
      @NonNull TextView microphoneModeTv, @NonNull LinearLayout modeBtn1,
      @NonNull LinearLayout modeBtn2, @NonNull LinearLayout modeBtn3, @NonNull LinearLayout modeBtn4,
      @NonNull FlowLayout modeFlow, @NonNull ImageView resetBtn, @NonNull SeekBar seekbarBass,
      @NonNull SeekBar seekbarEcho, @NonNull SeekBar seekbarReverb, @NonNull SeekBar seekbarTreble,
      @NonNull SeekBar seekbarVolume, @NonNull ImageView selectBtn,
      @NonNull FrameLayout selectBtnLayout, @NonNull LinearLayout speakerModeContentLayout,
      @NonNull ImageView speakerModeImg, @NonNull FrameLayout speakerModeLayout,
      @NonNull TextView speakerModeShadow, @NonNull TextView speakerModeTv,
      @NonNull CustomSeekBar speakerSeekbarBass, @NonNull CustomSeekBar speakerSeekbarTreble,
      @NonNull SeekBar speakerSeekbarVolume, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleTv) {
    // Each parameter is stored with no checks of its own. The @NonNull annotations add no runtime
    // checks, so bind's null tests before the call are what keep these fields non-null.
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.closeBtnLayout = closeBtnLayout;
    this.customEqLayout = customEqLayout;
    this.eqBezier = eqBezier;
    this.eqCloseBtnLayout = eqCloseBtnLayout;
    this.eqCtlImg1 = eqCtlImg1;
    this.eqCtlImg2 = eqCtlImg2;
    this.eqCtlImg3 = eqCtlImg3;
    this.eqCtlImg4 = eqCtlImg4;
    this.eqCtlImg5 = eqCtlImg5;
    this.eqCtlImg6 = eqCtlImg6;
    this.eqCtlImg7 = eqCtlImg7;
    this.eqCtlImg8 = eqCtlImg8;
    this.eqCtlLayout1 = eqCtlLayout1;
    this.eqCtlLayout2 = eqCtlLayout2;
    this.eqCtlLayout3 = eqCtlLayout3;
    this.eqCtlLayout4 = eqCtlLayout4;
    this.eqCtlLayout5 = eqCtlLayout5;
    this.eqCtlLayout6 = eqCtlLayout6;
    this.eqCtlLayout7 = eqCtlLayout7;
    this.eqCtlLayout8 = eqCtlLayout8;
    this.eqCtlTv1 = eqCtlTv1;
    this.eqCtlTv2 = eqCtlTv2;
    this.eqCtlTv3 = eqCtlTv3;
    this.eqCtlTv4 = eqCtlTv4;
    this.eqCtlTv5 = eqCtlTv5;
    this.eqCtlTv6 = eqCtlTv6;
    this.eqCtlTv7 = eqCtlTv7;
    this.eqCtlTv8 = eqCtlTv8;
    this.eqSeekbar1 = eqSeekbar1;
    this.eqSeekbar2 = eqSeekbar2;
    this.eqSeekbar3 = eqSeekbar3;
    this.eqSeekbar4 = eqSeekbar4;
    this.eqSeekbar5 = eqSeekbar5;
    this.eqSeekbar6 = eqSeekbar6;
    this.eqSeekbar7 = eqSeekbar7;
    this.eqSeekbar8 = eqSeekbar8;
    this.eqShadow1 = eqShadow1;
    this.eqShadow2 = eqShadow2;
    this.eqShadow3 = eqShadow3;
    this.eqShadow4 = eqShadow4;
    this.eqShadow5 = eqShadow5;
    this.eqShadow6 = eqShadow6;
    this.eqShadow7 = eqShadow7;
    this.eqShadow8 = eqShadow8;
    this.eqTitleTv = eqTitleTv;
    this.flowShadow1 = flowShadow1;
    this.flowShadow2 = flowShadow2;
    this.flowShadow3 = flowShadow3;
    this.flowShadow4 = flowShadow4;
    this.flowTitleTv1 = flowTitleTv1;
    this.flowTitleTv2 = flowTitleTv2;
    this.flowTitleTv3 = flowTitleTv3;
    this.flowTitleTv4 = flowTitleTv4;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.mainLayout = mainLayout;
    this.microphoneModeContentLayout = microphoneModeContentLayout;
    this.microphoneModeImg = microphoneModeImg;
    this.microphoneModeLayout = microphoneModeLayout;
    this.microphoneModeShadow = microphoneModeShadow;
    this.microphoneModeTv = microphoneModeTv;
    this.modeBtn1 = modeBtn1;
    this.modeBtn2 = modeBtn2;
    this.modeBtn3 = modeBtn3;
    this.modeBtn4 = modeBtn4;
    this.modeFlow = modeFlow;
    this.resetBtn = resetBtn;
    this.seekbarBass = seekbarBass;
    this.seekbarEcho = seekbarEcho;
    this.seekbarReverb = seekbarReverb;
    this.seekbarTreble = seekbarTreble;
    this.seekbarVolume = seekbarVolume;
    this.selectBtn = selectBtn;
    this.selectBtnLayout = selectBtnLayout;
    this.speakerModeContentLayout = speakerModeContentLayout;
    this.speakerModeImg = speakerModeImg;
    this.speakerModeLayout = speakerModeLayout;
    this.speakerModeShadow = speakerModeShadow;
    this.speakerModeTv = speakerModeTv;
    this.speakerSeekbarBass = speakerSeekbarBass;
    this.speakerSeekbarTreble = speakerSeekbarTreble;
    this.speakerSeekbarVolume = speakerSeekbarVolume;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  /**
   * Part of the ViewBinding contract. It returns the same LinearLayout that bind received, which
   * is what a caller passes to a dialog or activity as its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The root's layout_ attributes are therefore
   * not resolved against any parent until the caller adds the returned root to a container.
   */
  @NonNull
  public static DialogSettingDspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to parent
   * directly and addView on a null parent throws.
   */
  @NonNull
  public static DialogSettingDspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so the inflater returns the inflated root itself
    // rather than the parent. A non-null parent is still used to build layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.dialog_setting_dsp, parent, false);
    // Attaching is done by hand after inflation, so root is the layout's own top view, whatever
    // the flag. That is the view bind expects to receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below the inflated root, so a missing or mistyped id in dialog_setting_dsp
    // surfaces here as an exception from bind.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose outermost view is a LinearLayout containing every id
   * looked up below. It performs the lookups one by one and builds the binding only if none is
   * missing.
   */
  @NonNull
  public static DialogSettingDspBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that it still holds the id of the lookup that failed
    // when control leaves the block through a break.
    int id;
    // Every break in this block jumps past the return to the error path after the block. For
    // example, if close_btn is found but close_btn_layout is not, id holds R.id.close_btn_layout
    // at the break, and the message names that id's resource name. Only the first missing id in
    // this order is reported, even when several are absent.
    missingId: {
      id = R.id.close_btn;
      // ViewBindings.findChildViewById returns null when no view below rootView carries the id.
      // The result is narrowed to the declared local type, which can throw a ClassCastException if
      // the view has a different class.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_btn_layout;
      FrameLayout closeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnLayout == null) {
        break missingId;
      }

      id = R.id.custom_eq_layout;
      LinearLayout customEqLayout = ViewBindings.findChildViewById(rootView, id);
      if (customEqLayout == null) {
        break missingId;
      }

      id = R.id.eq_bezier;
      // The first lookup into a project view class. A layout element of another class with this id
      // makes the assignment throw rather than taking the break.
      EQBezier eqBezier = ViewBindings.findChildViewById(rootView, id);
      if (eqBezier == null) {
        break missingId;
      }

      id = R.id.eq_close_btn_layout;
      FrameLayout eqCloseBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (eqCloseBtnLayout == null) {
        break missingId;
      }

      // The eight image lookups run in numeric order, so a layout missing both eq_ctl_img3 and
      // eq_ctl_img5 reports only eq_ctl_img3.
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

      id = R.id.eq_ctl_img7;
      ImageView eqCtlImg7 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlImg7 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_img8;
      ImageView eqCtlImg8 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlImg8 == null) {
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

      id = R.id.eq_ctl_layout7;
      FrameLayout eqCtlLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlLayout7 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_layout8;
      FrameLayout eqCtlLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlLayout8 == null) {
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

      id = R.id.eq_ctl_tv7;
      TextView eqCtlTv7 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlTv7 == null) {
        break missingId;
      }

      id = R.id.eq_ctl_tv8;
      TextView eqCtlTv8 = ViewBindings.findChildViewById(rootView, id);
      if (eqCtlTv8 == null) {
        break missingId;
      }

      // Narrowed to VerticalSeekBar, so a plain SeekBar declared with this id in the layout throws
      // here instead of binding.
      id = R.id.eq_seekbar1;
      VerticalSeekBar eqSeekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (eqSeekbar1 == null) {
        break missingId;
      }

      id = R.id.eq_seekbar2;
      VerticalSeekBar eqSeekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (eqSeekbar2 == null) {
        break missingId;
      }

      id = R.id.eq_seekbar3;
      VerticalSeekBar eqSeekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (eqSeekbar3 == null) {
        break missingId;
      }

      id = R.id.eq_seekbar4;
      VerticalSeekBar eqSeekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (eqSeekbar4 == null) {
        break missingId;
      }

      id = R.id.eq_seekbar5;
      VerticalSeekBar eqSeekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (eqSeekbar5 == null) {
        break missingId;
      }

      id = R.id.eq_seekbar6;
      VerticalSeekBar eqSeekbar6 = ViewBindings.findChildViewById(rootView, id);
      if (eqSeekbar6 == null) {
        break missingId;
      }

      id = R.id.eq_seekbar7;
      VerticalSeekBar eqSeekbar7 = ViewBindings.findChildViewById(rootView, id);
      if (eqSeekbar7 == null) {
        break missingId;
      }

      id = R.id.eq_seekbar8;
      VerticalSeekBar eqSeekbar8 = ViewBindings.findChildViewById(rootView, id);
      if (eqSeekbar8 == null) {
        break missingId;
      }

      // Assigned to a plain View, so this lookup and the seven after it can only fail through a
      // missing id, not through the view's class.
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

      id = R.id.eq_shadow_7;
      View eqShadow7 = ViewBindings.findChildViewById(rootView, id);
      if (eqShadow7 == null) {
        break missingId;
      }

      id = R.id.eq_shadow_8;
      View eqShadow8 = ViewBindings.findChildViewById(rootView, id);
      if (eqShadow8 == null) {
        break missingId;
      }

      id = R.id.eq_title_tv;
      TextView eqTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eqTitleTv == null) {
        break missingId;
      }

      // The flow shadow views must be ImageView instances, unlike the eq shadow views above.
      id = R.id.flow_shadow1;
      ImageView flowShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (flowShadow1 == null) {
        break missingId;
      }

      id = R.id.flow_shadow2;
      ImageView flowShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (flowShadow2 == null) {
        break missingId;
      }

      id = R.id.flow_shadow3;
      ImageView flowShadow3 = ViewBindings.findChildViewById(rootView, id);
      if (flowShadow3 == null) {
        break missingId;
      }

      id = R.id.flow_shadow4;
      ImageView flowShadow4 = ViewBindings.findChildViewById(rootView, id);
      if (flowShadow4 == null) {
        break missingId;
      }

      id = R.id.flow_title_tv1;
      TextView flowTitleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (flowTitleTv1 == null) {
        break missingId;
      }

      id = R.id.flow_title_tv2;
      TextView flowTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (flowTitleTv2 == null) {
        break missingId;
      }

      id = R.id.flow_title_tv3;
      TextView flowTitleTv3 = ViewBindings.findChildViewById(rootView, id);
      if (flowTitleTv3 == null) {
        break missingId;
      }

      id = R.id.flow_title_tv4;
      TextView flowTitleTv4 = ViewBindings.findChildViewById(rootView, id);
      if (flowTitleTv4 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      // The lookups here use ll_1 to ll_8, with an underscore before the digit.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll_8;
      LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      // The ScrollView is searched below the root like every other view. A layout whose root is
      // itself main_layout would not satisfy this lookup.
      id = R.id.main_layout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.microphone_mode_content_layout;
      LinearLayout microphoneModeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (microphoneModeContentLayout == null) {
        break missingId;
      }

      id = R.id.microphone_mode_img;
      ImageView microphoneModeImg = ViewBindings.findChildViewById(rootView, id);
      if (microphoneModeImg == null) {
        break missingId;
      }

      id = R.id.microphone_mode_layout;
      FrameLayout microphoneModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (microphoneModeLayout == null) {
        break missingId;
      }

      id = R.id.microphone_mode_shadow;
      TextView microphoneModeShadow = ViewBindings.findChildViewById(rootView, id);
      if (microphoneModeShadow == null) {
        break missingId;
      }

      id = R.id.microphone_mode_tv;
      TextView microphoneModeTv = ViewBindings.findChildViewById(rootView, id);
      if (microphoneModeTv == null) {
        break missingId;
      }

      id = R.id.mode_btn1;
      LinearLayout modeBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn1 == null) {
        break missingId;
      }

      id = R.id.mode_btn2;
      LinearLayout modeBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn2 == null) {
        break missingId;
      }

      id = R.id.mode_btn3;
      LinearLayout modeBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn3 == null) {
        break missingId;
      }

      id = R.id.mode_btn4;
      LinearLayout modeBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn4 == null) {
        break missingId;
      }

      // Narrowed to the project's FlowLayout.
      id = R.id.mode_flow;
      FlowLayout modeFlow = ViewBindings.findChildViewById(rootView, id);
      if (modeFlow == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      ImageView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      // The five platform seek bars are looked up in the order bass, echo, reverb, treble, volume.
      // This order is the order in which a missing id among them is reported.
      id = R.id.seekbar_bass;
      SeekBar seekbarBass = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBass == null) {
        break missingId;
      }

      id = R.id.seekbar_echo;
      SeekBar seekbarEcho = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEcho == null) {
        break missingId;
      }

      id = R.id.seekbar_reverb;
      SeekBar seekbarReverb = ViewBindings.findChildViewById(rootView, id);
      if (seekbarReverb == null) {
        break missingId;
      }

      id = R.id.seekbar_treble;
      SeekBar seekbarTreble = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTreble == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
      SeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.select_btn;
      ImageView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.select_btn_layout;
      FrameLayout selectBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBtnLayout == null) {
        break missingId;
      }

      id = R.id.speaker_mode_content_layout;
      LinearLayout speakerModeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerModeContentLayout == null) {
        break missingId;
      }

      id = R.id.speaker_mode_img;
      ImageView speakerModeImg = ViewBindings.findChildViewById(rootView, id);
      if (speakerModeImg == null) {
        break missingId;
      }

      id = R.id.speaker_mode_layout;
      FrameLayout speakerModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerModeLayout == null) {
        break missingId;
      }

      id = R.id.speaker_mode_shadow;
      TextView speakerModeShadow = ViewBindings.findChildViewById(rootView, id);
      if (speakerModeShadow == null) {
        break missingId;
      }

      id = R.id.speaker_mode_tv;
      TextView speakerModeTv = ViewBindings.findChildViewById(rootView, id);
      if (speakerModeTv == null) {
        break missingId;
      }

      // The speaker bass and treble lookups need CustomSeekBar, while the speaker volume lookup
      // below accepts any SeekBar.
      id = R.id.speaker_seekbar_bass;
      CustomSeekBar speakerSeekbarBass = ViewBindings.findChildViewById(rootView, id);
      if (speakerSeekbarBass == null) {
        break missingId;
      }

      id = R.id.speaker_seekbar_treble;
      CustomSeekBar speakerSeekbarTreble = ViewBindings.findChildViewById(rootView, id);
      if (speakerSeekbarTreble == null) {
        break missingId;
      }

      id = R.id.speaker_seekbar_volume;
      SeekBar speakerSeekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (speakerSeekbarVolume == null) {
        break missingId;
      }

      // Narrowed to RelativeLayout and looked up just before the final title text lookup.
      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The root is cast to LinearLayout only at
      // this point, so a layout with a different root class passes every lookup and then fails
      // here with a ClassCastException.
      return new DialogSettingDspBinding((LinearLayout) rootView, closeBtn, closeBtnLayout,
          customEqLayout, eqBezier, eqCloseBtnLayout, eqCtlImg1, eqCtlImg2, eqCtlImg3, eqCtlImg4,
          eqCtlImg5, eqCtlImg6, eqCtlImg7, eqCtlImg8, eqCtlLayout1, eqCtlLayout2, eqCtlLayout3,
          eqCtlLayout4, eqCtlLayout5, eqCtlLayout6, eqCtlLayout7, eqCtlLayout8, eqCtlTv1, eqCtlTv2,
          eqCtlTv3, eqCtlTv4, eqCtlTv5, eqCtlTv6, eqCtlTv7, eqCtlTv8, eqSeekbar1, eqSeekbar2,
          eqSeekbar3, eqSeekbar4, eqSeekbar5, eqSeekbar6, eqSeekbar7, eqSeekbar8, eqShadow1,
          eqShadow2, eqShadow3, eqShadow4, eqShadow5, eqShadow6, eqShadow7, eqShadow8, eqTitleTv,
          flowShadow1, flowShadow2, flowShadow3, flowShadow4, flowTitleTv1, flowTitleTv2,
          flowTitleTv3, flowTitleTv4, icon1, icon2, icon3, icon4, ll1, ll2, ll3, ll4, ll5, ll6, ll7,
          ll8, mainLayout, microphoneModeContentLayout, microphoneModeImg, microphoneModeLayout,
          microphoneModeShadow, microphoneModeTv, modeBtn1, modeBtn2, modeBtn3, modeBtn4, modeFlow,
          resetBtn, seekbarBass, seekbarEcho, seekbarReverb, seekbarTreble, seekbarVolume,
          selectBtn, selectBtnLayout, speakerModeContentLayout, speakerModeImg, speakerModeLayout,
          speakerModeShadow, speakerModeTv, speakerSeekbarBass, speakerSeekbarTreble,
          speakerSeekbarVolume, titleLayout, titleTv);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:id/entry name, which makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message starts with the fixed text and ends with the
    // resource name, so callers catching it see which single id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
