/*
 * Declares typed fields for the fragment_ai_chat layout's views on top of the data-binding base
 * class ViewDataBinding. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, and each bind overload ends in ViewDataBinding.bind. Overloads without a component
 * argument fetch one from DataBindingUtil.getDefaultComponent. The constructor only passes the
 * binding component, root and local field count to the base class and stores the view references.
 * The class is abstract, so an instance comes back from those library calls and is cast to this
 * type.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.galroria.network.customViews.WaveformView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract because it only declares the view fields and the constructor. Instances are obtained
 * from the static inflate and bind methods, not created directly.
 */
public abstract class FragmentAiChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiNameTv;

  @NonNull
  public final TextView aiSubTv;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView changeBtn;

  @NonNull
  public final LinearLayout chatRootLayout;

  @NonNull
  public final FrameLayout createNewChatBtn;

  @NonNull
  public final FrameLayout deviceBtn;

  @NonNull
  public final EditText edtTalk;

  @NonNull
  public final ImageView goBottomBtn;

  @NonNull
  public final LottieAnimationView hearderView;

  @NonNull
  public final FrameLayout historyBackBtn;

  @NonNull
  public final FrameLayout historyBtn;

  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final LinearLayout historyRootLayout;

  @NonNull
  public final View keybordView;

  @NonNull
  public final RecyclerView llmRecyclerview;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final FrameLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final LinearLayout noHistoryLayout;

  @NonNull
  public final View paddingView;

  @NonNull
  public final FrameLayout phoneBtn;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CardView renameBtn;

  @NonNull
  public final FrameLayout renameLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final ImageView textBtn;

  @NonNull
  public final CardView textInputLayout;

  @NonNull
  public final LinearLayout titleTextLayout;

  @NonNull
  public final ImageView voiceBtn;

  @NonNull
  public final CardView voiceInputLayout;

  @NonNull
  public final CardView voiceInputingLayout;

  @NonNull
  public final TextView voiceTipTv;

  @NonNull
  public final WaveformView waveformView;

  /**
   * Takes the three base-class values first, then one argument per view field in the same order as
   * the fields. A caller must keep that order, since several arguments share a type and a swap
   * would not be caught at compile time.
   */
  public FragmentAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiNameTv, TextView aiSubTv, FrameLayout backBtn, ImageView changeBtn,
      LinearLayout chatRootLayout, FrameLayout createNewChatBtn, FrameLayout deviceBtn,
      EditText edtTalk, ImageView goBottomBtn, LottieAnimationView hearderView,
      FrameLayout historyBackBtn, FrameLayout historyBtn, RecyclerView historyRecyclerview,
      LinearLayout historyRootLayout, View keybordView, RecyclerView llmRecyclerview, ImageView logo,
      ImageView noDataImg, FrameLayout noDataLayout, TextView noDataTv,
      LinearLayout noHistoryLayout, View paddingView, FrameLayout phoneBtn,
      RecyclerView recylerView, SmartRefreshLayout refreshLayout, CardView renameBtn,
      FrameLayout renameLayout, FrameLayout rootLayout, ImageView sendBtn, ImageView textBtn,
      CardView textInputLayout, LinearLayout titleTextLayout, ImageView voiceBtn,
      CardView voiceInputLayout, CardView voiceInputingLayout, TextView voiceTipTv,
      WaveformView waveformView) {
    // The base class receives the binding component, the root view and the count of observable
    // local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiNameTv = aiNameTv;
    this.aiSubTv = aiSubTv;
    this.backBtn = backBtn;
    this.changeBtn = changeBtn;
    this.chatRootLayout = chatRootLayout;
    this.createNewChatBtn = createNewChatBtn;
    this.deviceBtn = deviceBtn;
    this.edtTalk = edtTalk;
    this.goBottomBtn = goBottomBtn;
    this.hearderView = hearderView;
    this.historyBackBtn = historyBackBtn;
    this.historyBtn = historyBtn;
    this.historyRecyclerview = historyRecyclerview;
    this.historyRootLayout = historyRootLayout;
    this.keybordView = keybordView;
    this.llmRecyclerview = llmRecyclerview;
    this.logo = logo;
    this.noDataImg = noDataImg;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
    this.noHistoryLayout = noHistoryLayout;
    this.paddingView = paddingView;
    this.phoneBtn = phoneBtn;
    this.recylerView = recylerView;
    this.refreshLayout = refreshLayout;
    this.renameBtn = renameBtn;
    this.renameLayout = renameLayout;
    this.rootLayout = rootLayout;
    this.sendBtn = sendBtn;
    this.textBtn = textBtn;
    this.textInputLayout = textInputLayout;
    this.titleTextLayout = titleTextLayout;
    this.voiceBtn = voiceBtn;
    this.voiceInputLayout = voiceInputLayout;
    this.voiceInputingLayout = voiceInputingLayout;
    this.voiceTipTv = voiceTipTv;
    this.waveformView = waveformView;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default binding component and uses the overload that passes a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag, and adds only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation goes through inflateInternal with R.layout.fragment_ai_chat. That call
    // inflates the layout, attaches it to root when attachToRoot is true, and returns the binding
    // for it.
    return ViewDataBinding.<FragmentAiChatBinding>inflateInternal(inflater, R.layout.fragment_ai_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with a null root and attachToRoot false, so the result is
    // not attached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentAiChatBinding>inflateInternal(inflater, R.layout.fragment_ai_chat, null, false, component);
  }

  public static FragmentAiChatBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, so the cast narrows it
    // to this binding. The view must come from fragment_ai_chat for the layout id to match.
    return (FragmentAiChatBinding)bind(component, view, R.layout.fragment_ai_chat);
  }
}
