/*
 * Binds the views of the dialog_select_music_quality layout: a LinearLayout root holding a finish
 * TextView, a RecyclerView and a title TextView. inflate creates the view tree from that layout
 * and always routes it through bind. bind resolves the three children by id in a fixed order and
 * builds the binding only when all exist. Otherwise it throws a NullPointerException carrying the
 * first missing id's resource name.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * A view binding class for the layout {@code dialog_select_music_quality.xml}.
 * <p>
 * The instance of this class can be obtained using the static methods
 * {@link #bind(View)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class DialogSelectMusicQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTv;

  private DialogSelectMusicQualityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView finishTv, @NonNull RecyclerView recyclerview,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.finishTv = finishTv;
    this.recyclerview = recyclerview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMusicQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMusicQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_music_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMusicQualityBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // If finish_tv is present but recyclerview is not, id holds R.id.recyclerview at the break,
      // so that is the name the message reports.
      id = R.id.finish_tv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All three locals are non-null here, which is what keeps the constructor's NonNull
      // annotations true.
      return new DialogSelectMusicQualityBinding((LinearLayout) rootView, finishTv, recyclerview,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
