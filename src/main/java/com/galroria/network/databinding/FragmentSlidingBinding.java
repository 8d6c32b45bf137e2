/*
 * Exposes each view of R.layout.fragment_sliding that the binding tracks as a public final field.
 * Static factories produce a binding either by inflating that layout or by attaching to a view
 * tree that is already inflated. The three-argument and one-argument inflate overloads, and
 * bind(View), fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass the layout id to ViewDataBinding.inflateInternal or bind. FragmentSlidingBindingImpl
 * finds the views and passes them, in constructor-parameter order, into the fields set here, so
 * callers can then reach each view directly without looking it up by id.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;
import com.galroria.network.customViews.CircleImageView;
import com.galroria.network.customViews.CoverMediaSwitcher;
import com.galroria.network.customViews.LyricView;
import com.galroria.network.customViews.MarqueeTextView;
import com.galroria.network.customViews.VinylView;
import com.galroria.network.widgets.SlidingDownFrameLayout;

/**
 * Abstract, so instances come only from the factories below, which return whatever binding the
 * data binding library creates for this layout. The fields are final and assigned once in the
 * constructor, so one binding always refers to the views of a single inflated tree.
 */
public abstract class FragmentSlidingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addBtn;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final TextView artistTv;

  /**
   * Root of the layout: FragmentSlidingBindingImpl passes mapped slot 0 here, the view at which
   * the inflated tree starts.
   */
  @NonNull
  public final SlidingDownFrameLayout backgroudLayout;

  @NonNull
  public final CardView bigCoverLayout;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final CoverMediaSwitcher coverMediaSwitcher;

  @NonNull
  public final MarqueeTextView currentDeviceTv;

  @NonNull
  public final FrameLayout deviceBtn;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final FrameLayout downBtn;

  @NonNull
  public final ImageView dropImg;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView fmBgImg;

  @NonNull
  public final CircleImageView fmCoverImg;

  @NonNull
  public final FrameLayout fmCoverLayout;

  @NonNull
  public final FrameLayout fmPaddingLayout;

  @NonNull
  public final LinearLayout fmPlayCtrLayout;

  @NonNull
  public final TextView fmTitleTv;

  @NonNull
  public final FrameLayout likeBtn;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final FrameLayout listBtn;

  @NonNull
  public final ImageView listImg;

  @NonNull
  public final ImageView loopImg;

  @NonNull
  public final TextView lrcArtistTv;

  @NonNull
  public final FrameLayout lrcLayout;

  @NonNull
  public final TextView lrcSongNameTv;

  @NonNull
  public final LyricView lrcView;

  @NonNull
  public final LinearLayout maskLayout;

  @NonNull
  public final ImageView modeImg;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final ImageView nextImgFm;

  @NonNull
  public final TextView noLrcTv;

  @NonNull
  public final LinearLayout normalPlayCtrLayout;

  @NonNull
  public final RelativeLayout openModeLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View padding;

  @NonNull
  public final FrameLayout playCtrLayout;

  @NonNull
  public final ImageView playCtrlImg;

  @NonNull
  public final ImageView playCtrlImgFm;

  @NonNull
  public final ImageView preiousImg;

  @NonNull
  public final ImageView preiousImgFm;

  /**
   * Typed as VinylView rather than a framework image class, so callers get that class's own API
   * directly.
   */
  @NonNull
  public final VinylView qqCoverImg;

  @NonNull
  public final RelativeLayout seekbarLayout;

  @NonNull
  public final SeekBar seekbarVolume;

  @NonNull
  public final RelativeLayout songDatasLayout;

  @NonNull
  public final LinearLayout songNameLayout;

  @NonNull
  public final MarqueeTextView songNameTv;

  @NonNull
  public final ImageView sourceImg;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final FrameLayout voiceBtn;

  @NonNull
  public final ImageView voiceImg;

  @NonNull
  public final ImageView volumeImgFm;

  /**
   * Stores each view argument in the field of the same name. Parameters follow alphabetical field
   * order, and FragmentSlidingBindingImpl must pass its mapped views in exactly this order.
   * Swapping two views of the same type, for example two FrameLayouts, would still compile but
   * would bind the wrong views. _localFieldCount goes to ViewDataBinding unchanged; the subclass
   * passes 0.
   */
  public FragmentSlidingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addBtn, ImageView addImg, TextView artistTv, SlidingDownFrameLayout backgroudLayout,
      CardView bigCoverLayout, FrameLayout coverLayout, CoverMediaSwitcher coverMediaSwitcher,
      MarqueeTextView currentDeviceTv, FrameLayout deviceBtn, ImageView deviceImg,
      FrameLayout downBtn, ImageView dropImg, TextView endTimeTv, ImageView fmBgImg,
      CircleImageView fmCoverImg, FrameLayout fmCoverLayout, FrameLayout fmPaddingLayout,
      LinearLayout fmPlayCtrLayout, TextView fmTitleTv, FrameLayout likeBtn, ImageView likeImg,
      FrameLayout listBtn, ImageView listImg, ImageView loopImg, TextView lrcArtistTv,
      FrameLayout lrcLayout, TextView lrcSongNameTv, LyricView lrcView, LinearLayout maskLayout,
      ImageView modeImg, ImageView nextImg, ImageView nextImgFm, TextView noLrcTv,
      LinearLayout normalPlayCtrLayout, RelativeLayout openModeLayout, View padding,
      FrameLayout playCtrLayout, ImageView playCtrlImg, ImageView playCtrlImgFm,
      ImageView preiousImg, ImageView preiousImgFm, VinylView qqCoverImg,
      RelativeLayout seekbarLayout, SeekBar seekbarVolume, RelativeLayout songDatasLayout,
      LinearLayout songNameLayout, MarqueeTextView songNameTv, ImageView sourceImg,
      TextView startTimeTv, ImageView vipImg, FrameLayout voiceBtn, ImageView voiceImg,
      ImageView volumeImgFm) {
    // The superclass must be built first. It keeps the binding component, the root view and the
    // local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.addImg = addImg;
    this.artistTv = artistTv;
    this.backgroudLayout = backgroudLayout;
    this.bigCoverLayout = bigCoverLayout;
    this.coverLayout = coverLayout;
    this.coverMediaSwitcher = coverMediaSwitcher;
    this.currentDeviceTv = currentDeviceTv;
    this.deviceBtn = deviceBtn;
    this.deviceImg = deviceImg;
    this.downBtn = downBtn;
    this.dropImg = dropImg;
    this.endTimeTv = endTimeTv;
    this.fmBgImg = fmBgImg;
    this.fmCoverImg = fmCoverImg;
    this.fmCoverLayout = fmCoverLayout;
    this.fmPaddingLayout = fmPaddingLayout;
    this.fmPlayCtrLayout = fmPlayCtrLayout;
    this.fmTitleTv = fmTitleTv;
    this.likeBtn = likeBtn;
    this.likeImg = likeImg;
    this.listBtn = listBtn;
    this.listImg = listImg;
    this.loopImg = loopImg;
    this.lrcArtistTv = lrcArtistTv;
    this.lrcLayout = lrcLayout;
    this.lrcSongNameTv = lrcSongNameTv;
    this.lrcView = lrcView;
    this.maskLayout = maskLayout;
    this.modeImg = modeImg;
    this.nextImg = nextImg;
    this.nextImgFm = nextImgFm;
    this.noLrcTv = noLrcTv;
    this.normalPlayCtrLayout = normalPlayCtrLayout;
    this.openModeLayout = openModeLayout;
    this.padding = padding;
    this.playCtrLayout = playCtrLayout;
    this.playCtrlImg = playCtrlImg;
    this.playCtrlImgFm = playCtrlImgFm;
    this.preiousImg = preiousImg;
    this.preiousImgFm = preiousImgFm;
    this.qqCoverImg = qqCoverImg;
    this.seekbarLayout = seekbarLayout;
    this.seekbarVolume = seekbarVolume;
    this.songDatasLayout = songDatasLayout;
    this.songNameLayout = songNameLayout;
    this.songNameTv = songNameTv;
    this.sourceImg = sourceImg;
    this.startTimeTv = startTimeTv;
    this.vipImg = vipImg;
    this.voiceBtn = voiceBtn;
    this.voiceImg = voiceImg;
    this.volumeImgFm = volumeImgFm;
  }

  @NonNull
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the process-wide component, which is null unless
    // the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sliding through DataBindingUtil and returns the
    // binding for it. When attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<FragmentSlidingBinding>inflateInternal(inflater, R.layout.fragment_sliding, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with root null and attachToRoot false, so the caller must add the returned
    // root view to a parent itself.
    return ViewDataBinding.<FragmentSlidingBinding>inflateInternal(inflater, R.layout.fragment_sliding, null, false, component);
  }

  public static FragmentSlidingBinding bind(@NonNull View view) {
    // For a view that was inflated elsewhere, for example by a fragment, rather than through the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSlidingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout; the cast relies on
    // the view having been inflated from R.layout.fragment_sliding.
    return (FragmentSlidingBinding)bind(component, view, R.layout.fragment_sliding);
  }
}
