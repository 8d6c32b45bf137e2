/*
 * Wraps the views of the dialog_select_ai_role layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds each required child by id and constructs the binding only once all three are
 * present; a missing child ends in a NullPointerException that names it. The result holds the
 * LinearLayout root plus a finish TextView, a RecyclerView and a title TextView.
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
 * A view binding class for the layout {@code dialog_select_ai_role.xml}.
 * <p>
 * The instance of this class can be obtained using the static methods
 * {@link #bind(View)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class DialogSelectAiRoleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTv;

  private DialogSelectAiRoleBinding(@NonNull LinearLayout rootView, @NonNull TextView finishTv,
      @NonNull RecyclerView recyclerview, @NonNull TextView titleTv) {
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
  public static DialogSelectAiRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAiRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater build layout params
    // from parent without adding the view. The addView below then attaches it only when asked, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_ai_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAiRoleBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all three
      // lookups succeed.
      return new DialogSelectAiRoleBinding((LinearLayout) rootView, finishTv, recyclerview,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
