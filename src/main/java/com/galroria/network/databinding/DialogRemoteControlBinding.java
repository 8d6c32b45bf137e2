/*
 * Holds typed references to the views of the dialog_remote_control layout: a title, a close image,
 * two LinearLayout rows, six FrameLayout buttons that each have an ImageView and a TextView, and a
 * volume SeekBar with its label. Both inflate overloads build the view tree and pass its root to
 * bind. A caller may also pass an already inflated root straight to bind. bind resolves each child
 * ID in a fixed order and only constructs the binding once every lookup succeeds, so every public
 * field is non-null afterwards. All fields are final, so one binding stays tied to one view tree.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, while the other views
 * are exposed as public final fields rather than through getters.
 */
public final class DialogRemoteControlBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. bind casts the given root to this type, so a root of
   * any other class fails with ClassCastException and no binding is produced.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout controlLayoutRow1;

  @NonNull
  public final LinearLayout controlLayoutRow2;

  @NonNull
  public final FrameLayout homeBtn;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final FrameLayout leftBtn;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final FrameLayout rebootBtn;

  @NonNull
  public final ImageView rebootImg;

  @NonNull
  public final TextView rebootTv;

  @NonNull
  public final FrameLayout rightBtn;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final FrameLayout selectBtn;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final FrameLayout shutdownBtn;

  @NonNull
  public final ImageView shutdownImg;

  @NonNull
  public final TextView shutdownTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeTv;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null.
   * The constructor itself stores its arguments without checking them.
   */
  private DialogRemoteControlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout controlLayoutRow1, @NonNull LinearLayout controlLayoutRow2,
      @NonNull FrameLayout homeBtn, @NonNull ImageView homeImg, @NonNull TextView homeTv,
      @NonNull FrameLayout leftBtn, @NonNull ImageView leftImg, @NonNull TextView leftTv,
      @NonNull FrameLayout rebootBtn, @NonNull ImageView rebootImg, @NonNull TextView rebootTv,
      @NonNull FrameLayout rightBtn, @NonNull ImageView rightImg, @NonNull TextView rightTv,
      @NonNull FrameLayout selectBtn, @NonNull ImageView selectImg, @NonNull TextView selectTv,
      @NonNull FrameLayout shutdownBtn, @NonNull ImageView shutdownImg,
      @NonNull TextView shutdownTv, @NonNull TextView title, @NonNull SeekBar volumeSeekBar,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.controlLayoutRow1 = controlLayoutRow1;
    this.controlLayoutRow2 = controlLayoutRow2;
    this.homeBtn = homeBtn;
    this.homeImg = homeImg;
    this.homeTv = homeTv;
    this.leftBtn = leftBtn;
    this.leftImg = leftImg;
    this.leftTv = leftTv;
    this.rebootBtn = rebootBtn;
    this.rebootImg = rebootImg;
    this.rebootTv = rebootTv;
    this.rightBtn = rightBtn;
    this.rightImg = rightImg;
    this.rightTv = rightTv;
    this.selectBtn = selectBtn;
    this.selectImg = selectImg;
    this.selectTv = selectTv;
    this.shutdownBtn = shutdownBtn;
    this.shutdownImg = shutdownImg;
    this.shutdownTv = shutdownTv;
    this.title = title;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeTv = volumeTv;
  }

  /**
   * Returns the same root object that bind received, narrowed to RelativeLayout, and not a parent
   * or wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must place it itself.
   */
  @NonNull
  public static DialogRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. A null
   * parent in that case throws NullPointerException.
   */
  @NonNull
  public static DialogRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, and bind receives the right view. A non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.dialog_remote_control, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If a view is then missing, the exception is thrown
      // while the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include all 24 child IDs looked up below.
   * Any inflated root of that layout qualifies, whether or not it came from inflate.
   */
  @NonNull
  public static DialogRemoteControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block gives one exit: any failed lookup breaks out to the throw below. Each
    // assignment to id comes before its lookup, so id still holds the ID that failed. For example,
    // if close_btn is found but control_layout_row1 is not, id is R.id.control_layout_row1 at the
    // break.
    missingId: {
      id = R.id.close_btn;
      // findChildViewById searches beneath rootView and returns null when no view has the ID. The
      // result is assigned to the declared type, so a view of a different class under that ID
      // fails with ClassCastException.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.control_layout_row1;
      LinearLayout controlLayoutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (controlLayoutRow1 == null) {
        break missingId;
      }

      id = R.id.control_layout_row2;
      LinearLayout controlLayoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (controlLayoutRow2 == null) {
        break missingId;
      }

      id = R.id.home_btn;
      FrameLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.home_img;
      ImageView homeImg = ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.home_tv;
      TextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.left_btn;
      FrameLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.reboot_btn;
      FrameLayout rebootBtn = ViewBindings.findChildViewById(rootView, id);
      if (rebootBtn == null) {
        break missingId;
      }

      id = R.id.reboot_img;
      ImageView rebootImg = ViewBindings.findChildViewById(rootView, id);
      if (rebootImg == null) {
        break missingId;
      }

      id = R.id.reboot_tv;
      TextView rebootTv = ViewBindings.findChildViewById(rootView, id);
      if (rebootTv == null) {
        break missingId;
      }

      id = R.id.right_btn;
      FrameLayout rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.select_btn;
      FrameLayout selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.shutdown_btn;
      FrameLayout shutdownBtn = ViewBindings.findChildViewById(rootView, id);
      if (shutdownBtn == null) {
        break missingId;
      }

      id = R.id.shutdown_img;
      ImageView shutdownImg = ViewBindings.findChildViewById(rootView, id);
      if (shutdownImg == null) {
        break missingId;
      }

      id = R.id.shutdown_tv;
      TextView shutdownTv = ViewBindings.findChildViewById(rootView, id);
      if (shutdownTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast to RelativeLayout is where a root of
      // another type fails.
      return new DialogRemoteControlBinding((RelativeLayout) rootView, closeBtn, controlLayoutRow1,
          controlLayoutRow2, homeBtn, homeImg, homeTv, leftBtn, leftImg, leftTv, rebootBtn,
          rebootImg, rebootTv, rightBtn, rightImg, rightTv, selectBtn, selectImg, selectTv,
          shutdownBtn, shutdownImg, shutdownTv, title, volumeSeekBar, volumeTv);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, so a caller never sees a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
