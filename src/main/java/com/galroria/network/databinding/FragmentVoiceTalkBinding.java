/*
 * Holds the fourteen views of R.layout.fragment_voice_talk as public final fields and supplies
 * static factories that inflate or bind that layout. The views include TextureVideoView,
 * VisualizeView and VoiceWaveformView alongside Lottie, CardView and RecyclerView types. Each
 * factory without a component argument forwards DataBindingUtil.getDefaultComponent(). The
 * deprecated forms then call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fixed layout id and return the binding typed as this class.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.galroria.network.customViews.TextureVideoView;
import com.galroria.network.customViews.VisualizeView;
import com.galroria.network.customViews.VoiceWaveformView;

public abstract class FragmentVoiceTalkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aiAvatar;

  @NonNull
  public final CardView aiAvatarLayout;

  @NonNull
  public final TextureVideoView aiVideoView;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CardView closeReadingBtn;

  @NonNull
  public final ImageView goBottomBtn;

  @NonNull
  public final CardView grandmaBtn;

  @NonNull
  public final TextView grandmaTv;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final VoiceWaveformView recordingAnimation;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LottieAnimationView thinkingView;

  @NonNull
  public final VisualizeView visualizerView;

  /**
   * Parameters arrive in alphabetical field order, from aiAvatar to visualizerView. A subclass
   * must pass the views in exactly that order, because several share a type, such as the four
   * ImageViews and three CardViews, and a swap would still compile.
   */
  public FragmentVoiceTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aiAvatar, CardView aiAvatarLayout, TextureVideoView aiVideoView,
      RecyclerView chatRecyclerView, ImageView closeButton, CardView closeReadingBtn,
      ImageView goBottomBtn, CardView grandmaBtn, TextView grandmaTv, ImageView micButton,
      VoiceWaveformView recordingAnimation, TextView statusText, LottieAnimationView thinkingView,
      VisualizeView visualizerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiAvatar = aiAvatar;
    this.aiAvatarLayout = aiAvatarLayout;
    this.aiVideoView = aiVideoView;
    this.chatRecyclerView = chatRecyclerView;
    this.closeButton = closeButton;
    this.closeReadingBtn = closeReadingBtn;
    this.goBottomBtn = goBottomBtn;
    this.grandmaBtn = grandmaBtn;
    this.grandmaTv = grandmaTv;
    this.micButton = micButton;
    this.recordingAnimation = recordingAnimation;
    this.statusText = statusText;
    this.thinkingView = thinkingView;
    this.visualizerView = visualizerView;
  }

  @NonNull
  public static FragmentVoiceTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoiceTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument inflate ends here, so its result has no parent and is not attached.
    return ViewDataBinding.<FragmentVoiceTalkBinding>inflateInternal(inflater, R.layout.fragment_voice_talk, null, false, component);
  }

  @NonNull
  public static FragmentVoiceTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoiceTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All other arguments are forwarded unchanged; only the layout id is fixed.
    return ViewDataBinding.<FragmentVoiceTalkBinding>inflateInternal(inflater, R.layout.fragment_voice_talk, root, attachToRoot, component);
  }

  public static FragmentVoiceTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceTalkBinding bind(@NonNull View view, @Nullable Object component) {
    // The plain bind(View) reaches this method with the default component, and the returned
    // binding is cast to this type.
    return (FragmentVoiceTalkBinding)bind(component, view, R.layout.fragment_voice_talk);
  }
}
