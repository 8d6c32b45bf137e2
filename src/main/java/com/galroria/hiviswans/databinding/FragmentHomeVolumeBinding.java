/*
 * Exposes the views with ids in the fragment_home_volume layout as final, non-null fields:
 * ImageViews named imageView and imageViewDisconect, a volume icon and label, a title, a value
 * text, a seek bar between left and right images, a switch and a mask view. Callers get an
 * instance by inflating the layout through inflate or by wrapping an existing tree through bind.
 * ViewDataBinding then builds the concrete subclass that fills these fields.
 */
package com.galroria.hiviswans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;

@SuppressWarnings("unchecked")
public abstract class FragmentHomeVolumeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewDisconect;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final ImageView volumeImg;

  @NonNull
  public final TextView volumeTv;

  /**
   * Views arrive by position. imageView, imageViewDisconect, leftImg, rightImg and volumeImg are
   * all ImageViews, so reordering them compiles but mislabels the views.
   */
  public FragmentHomeVolumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView imageViewDisconect, ImageView leftImg,
      View maskView, ImageView rightImg, SeekBar seekbarProgress, Switch switchView,
      TextView titleTv, TextView valueTv, ImageView volumeImg, TextView volumeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageViewDisconect = imageViewDisconect;
    this.leftImg = leftImg;
    this.maskView = maskView;
    this.rightImg = rightImg;
    this.seekbarProgress = seekbarProgress;
    this.switchView = switchView;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
    this.volumeImg = volumeImg;
    this.volumeTv = volumeTv;
  }

  @NonNull
  public static FragmentHomeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeVolumeBinding>inflateInternal(inflater, R.layout.fragment_home_volume, null, false, component);
  }

  @NonNull
  public static FragmentHomeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the container lets the root's layout attributes take effect; attachToRoot true also
    // adds the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeVolumeBinding>inflateInternal(inflater, R.layout.fragment_home_volume, root, attachToRoot, component);
  }

  public static FragmentHomeVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast is valid only for trees inflated from
    // fragment_home_volume.
    return (FragmentHomeVolumeBinding)bind(component, view, R.layout.fragment_home_volume);
  }
}
