/*
 * Abstract binding for activity_music_quality_select that exposes nine views as public final
 * fields: a back button, four numbered level rows and four numbered right-side images. The level
 * rows are of two types, RelativeLayout for levels 0 and 1 and LinearLayout for levels 2 and 3, so
 * the subclass's casts must match. The inflate overloads pass parent, attach flag and component
 * down to inflateInternal with R.layout.activity_music_quality_select, substituting
 * DataBindingUtil.getDefaultComponent where none is given. bind does the same through the static
 * ViewDataBinding.bind.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * This binding covers layout activity_music_quality_select, which is used through DataBindingUtil.
 */
public abstract class ActivityMusicQualitySelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout level0Layout;

  @NonNull
  public final RelativeLayout level1Layout;

  @NonNull
  public final LinearLayout level2Layout;

  @NonNull
  public final LinearLayout level3Layout;

  @NonNull
  public final ImageView rightImg0;

  @NonNull
  public final ImageView rightImg1;

  @NonNull
  public final ImageView rightImg2;

  @NonNull
  public final ImageView rightImg3;

  /**
   * Arguments follow the order in which the subclass passes its cast slots: the back button first,
   * then level0Layout through level3Layout, then rightImg0 through rightImg3. Swapping two
   * arguments of the same type would still compile but would bind the wrong view.
   */
  public ActivityMusicQualitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, RelativeLayout level0Layout, RelativeLayout level1Layout, LinearLayout level2Layout, LinearLayout level3Layout, ImageView rightImg0, ImageView rightImg1, ImageView rightImg2, ImageView rightImg3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.level0Layout = level0Layout;
    this.level1Layout = level1Layout;
    this.level2Layout = level2Layout;
    this.level3Layout = level3Layout;
    this.rightImg0 = rightImg0;
    this.rightImg1 = rightImg1;
    this.rightImg2 = rightImg2;
    this.rightImg3 = rightImg3;
  }

  @NonNull
  public static ActivityMusicQualitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMusicQualitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicQualitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicQualitySelectBinding>inflateInternal(inflater, R.layout.activity_music_quality_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMusicQualitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicQualitySelectBinding>inflateInternal(inflater, R.layout.activity_music_quality_select, null, false, component);
  }

  public static ActivityMusicQualitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicQualitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the static ViewDataBinding.bind, passing the component first and the layout id
    // last, and casts its result.
    return (ActivityMusicQualitySelectBinding)bind(component, view, R.layout.activity_music_quality_select);
  }
}
