/*
 * Wraps a list-item layout whose root is a RelativeLayout and keeps typed references to its title,
 * artist, checkbox and source views, so callers avoid repeated lookups. Callers get an instance
 * from either inflate overload, which builds the view tree and hands it to bind, or from bind
 * alone when the view is already inflated. bind resolves each required id in turn and throws if
 * any is absent.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class BulkOperateListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final ImageView checkboxImg;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by looking up a child.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView songTitleTv;

  @NonNull
  public final ImageView sourceTv;

  private BulkOperateListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView artistTv,
      @NonNull ImageView checkboxImg, @NonNull RelativeLayout layout,
      @NonNull TextView songTitleTv, @NonNull ImageView sourceTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.checkboxImg = checkboxImg;
    this.layout = layout;
    this.songTitleTv = songTitleTv;
    this.sourceTv = sourceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkOperateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkOperateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new item root rather than the parent, while a given
    // parent still supplies layout parameters. Attaching is then done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.bulk_operate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkOperateListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, it holds R.id.checkbox_img when the artist text was found but the
    // checkbox was not.
    missingId: {
      id = R.id.artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.checkbox_img;
      ImageView checkboxImg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImg == null) {
        break missingId;
      }

      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.song_title_tv;
      TextView songTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (songTitleTv == null) {
        break missingId;
      }

      id = R.id.source_tv;
      ImageView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      return new BulkOperateListItemBinding((RelativeLayout) rootView, artistTv, checkboxImg,
          layout, songTitleTv, sourceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
