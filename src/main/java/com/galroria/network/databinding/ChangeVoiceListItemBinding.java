/*
 * Binds a RelativeLayout list-item layout holding a name, a volume seek bar with its text, and
 * three images, and exposes each as a final field. Instances come only from bind, reached directly
 * for an existing view or through inflate after the tree is built. The private constructor means
 * every instance has passed bind's checks. The six lookups run in field order and stop at the
 * first miss.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class ChangeVoiceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView eqSettingBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final SeekBar seekbarVolume;

  @NonNull
  public final ImageView soundBtn;

  @NonNull
  public final TextView volumeTv;

  private ChangeVoiceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView eqSettingBtn, @NonNull TextView nameTv, @NonNull ImageView rightImg,
      @NonNull SeekBar seekbarVolume, @NonNull ImageView soundBtn, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.eqSettingBtn = eqSettingBtn;
    this.nameTv = nameTv;
    this.rightImg = rightImg;
    this.seekbarVolume = seekbarVolume;
    this.soundBtn = soundBtn;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeVoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so no parent layout parameters apply until the caller
    // adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeVoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_voice_list_item, parent, false);
    // The view is added here, after inflating with attach false, so the returned root is the item
    // itself. attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeVoiceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block with id still set to that view's id and
    // skips the later lookups. Reaching the return means all six were found.
    missingId: {
      id = R.id.eq_setting_btn;
      ImageView eqSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (eqSettingBtn == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
      SeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.sound_btn;
      ImageView soundBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundBtn == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      return new ChangeVoiceListItemBinding((RelativeLayout) rootView, eqSettingBtn, nameTv,
          rightImg, seekbarVolume, soundBtn, volumeTv);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, ending
    // in id/seekbar_volume when the seek bar is absent, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
