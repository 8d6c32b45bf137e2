/*
 * Declares the typed view references for the video playback layout, plus the static entry points
 * that create or attach a binding for it. Every view is a public final field assigned once in the
 * constructor, which a concrete subclass calls with views taken from the inflated hierarchy. The
 * inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.activity_video_play_activtiy. The bind overloads go through ViewDataBinding.bind with
 * the same layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public abstract class ActivityVideoPlayActivtiyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomInfo;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView btnFullscreen;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView imgFullscreen;

  /**
   * The projection-prefixed fields form a second set of controls beside seekBar, currentTime and
   * the other unprefixed playback views, each set with its own play-pause button, seek bar and
   * time labels.
   */
  @NonNull
  public final ImageButton projectionBtnBack;

  @NonNull
  public final ImageButton projectionBtnClose;

  @NonNull
  public final ImageButton projectionBtnPlayPause;

  @NonNull
  public final TextView projectionCurrentTime;

  @NonNull
  public final ImageView projectionDecreaseBtn;

  @NonNull
  public final TextView projectionDeviceName;

  @NonNull
  public final ImageView projectionIncreaseBtn;

  @NonNull
  public final RelativeLayout projectionLayout;

  @NonNull
  public final View projectionLine;

  @NonNull
  public final SeekBar projectionSeekBar;

  @NonNull
  public final FrameLayout projectionTitleBar;

  @NonNull
  public final TextView projectionTotalTime;

  @NonNull
  public final TextView projectionVideoStopTv;

  @NonNull
  public final TextView projectionVideoTitle;

  /**
   * Also the layout root: the subclass fills it from slot 0 of its mapped views.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView videoArtist;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters come in the same order as the fields, so a subclass must pass each view in that
   * exact position. _localFieldCount tells ViewDataBinding how many observable fields to track,
   * and the subclass here passes 0.
   */
  public ActivityVideoPlayActivtiyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomInfo, ImageButton btnBack, CardView btnFullscreen,
      ImageButton btnPlayPause, TextView currentTime, ImageView imgFullscreen,
      ImageButton projectionBtnBack, ImageButton projectionBtnClose,
      ImageButton projectionBtnPlayPause, TextView projectionCurrentTime,
      ImageView projectionDecreaseBtn, TextView projectionDeviceName,
      ImageView projectionIncreaseBtn, RelativeLayout projectionLayout, View projectionLine,
      SeekBar projectionSeekBar, FrameLayout projectionTitleBar, TextView projectionTotalTime,
      TextView projectionVideoStopTv, TextView projectionVideoTitle, FrameLayout rootLayout,
      SeekBar seekBar, LinearLayout seekbarLayout, FrameLayout timeLayout, TextView title,
      FrameLayout toolbar, TextView totalTime, TextView videoArtist, TextView videoTitle,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInfo = bottomInfo;
    this.btnBack = btnBack;
    this.btnFullscreen = btnFullscreen;
    this.btnPlayPause = btnPlayPause;
    this.currentTime = currentTime;
    this.imgFullscreen = imgFullscreen;
    this.projectionBtnBack = projectionBtnBack;
    this.projectionBtnClose = projectionBtnClose;
    this.projectionBtnPlayPause = projectionBtnPlayPause;
    this.projectionCurrentTime = projectionCurrentTime;
    this.projectionDecreaseBtn = projectionDecreaseBtn;
    this.projectionDeviceName = projectionDeviceName;
    this.projectionIncreaseBtn = projectionIncreaseBtn;
    this.projectionLayout = projectionLayout;
    this.projectionLine = projectionLine;
    this.projectionSeekBar = projectionSeekBar;
    this.projectionTitleBar = projectionTitleBar;
    this.projectionTotalTime = projectionTotalTime;
    this.projectionVideoStopTv = projectionVideoStopTv;
    this.projectionVideoTitle = projectionVideoTitle;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.seekbarLayout = seekbarLayout;
    this.timeLayout = timeLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.totalTime = totalTime;
    this.videoArtist = videoArtist;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoPlayActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step; with attachToRoot true, the inflated
    // view is added to root.
    return ViewDataBinding.<ActivityVideoPlayActivtiyBinding>inflateInternal(inflater, R.layout.activity_video_play_activtiy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form but with no parent and no attaching, so the result carries no
    // layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false creates the view detached, so its root layout attributes have no
    // parent to apply to.
    return ViewDataBinding.<ActivityVideoPlayActivtiyBinding>inflateInternal(inflater, R.layout.activity_video_play_activtiy, null, false, component);
  }

  public static ActivityVideoPlayActivtiyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayActivtiyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id, then casts it to this type.
    return (ActivityVideoPlayActivtiyBinding)bind(component, view, R.layout.activity_video_play_activtiy);
  }
}
