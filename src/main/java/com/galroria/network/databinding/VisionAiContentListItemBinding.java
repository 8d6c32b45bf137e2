/*
 * Binds a list item layout with a ConstraintLayout root that holds two ImageViews, two CardViews,
 * a ProgressBar and a TextureVideoView. The inflate overloads inflate the item without attaching
 * it, add it to a parent only when asked, and pass the root to bind. bind looks up all six
 * children in field order and builds the binding only when each is found. Otherwise it throws a
 * NullPointerException naming the first id that could not be found.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;
import com.galroria.network.customViews.TextureVideoView;

public final class VisionAiContentListItemBinding implements ViewBinding {
  /**
   * Private, and handed out through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkboxImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CardView deleteBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView videoTag;

  /**
   * Typed as the project's TextureVideoView, so the view inflated under video_view must be of that
   * type.
   */
  @NonNull
  public final TextureVideoView videoView;

  /**
   * Only bind calls this, and only after all six lookups have succeeded, so every field is
   * non-null.
   */
  private VisionAiContentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkboxImg, @NonNull ImageView coverImg, @NonNull CardView deleteBtn,
      @NonNull ProgressBar progress, @NonNull CardView videoTag,
      @NonNull TextureVideoView videoView) {
    this.rootView = rootView;
    this.checkboxImg = checkboxImg;
    this.coverImg = coverImg;
    this.deleteBtn = deleteBtn;
    this.progress = progress;
    this.videoTag = videoTag;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisionAiContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and its layout attributes produce no
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisionAiContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated item is returned rather than the parent; attaching is
    // handled below.
    View root = inflater.inflate(R.layout.vision_ai_content_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisionAiContentListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any break jumps to the throw below with id naming the failed lookup. For example, if
    // progress and video_tag are both missing, id is R.id.progress, because the lookups stop at
    // the first null.
    missingId: {
      id = R.id.checkbox_img;
      ImageView checkboxImg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImg == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      CardView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.video_tag;
      CardView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The lookup is typed by the assignment, so a view under video_view of a different class
      // fails with a ClassCastException rather than with a null result.
      TextureVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new VisionAiContentListItemBinding((ConstraintLayout) rootView, checkboxImg, coverImg,
          deleteBtn, progress, videoTag, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
