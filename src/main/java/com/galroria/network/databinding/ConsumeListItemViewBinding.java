/*
 * Binds a list item whose root is a CardView and which shows a name, a date and an amount in three
 * text views. bind resolves the three ids in order and builds the binding only when all are
 * present. inflate creates the card from its layout and delegates to bind, adding it to a parent
 * first if asked.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class ConsumeListItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, so callers get the card type without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nameTv;

  private ConsumeListItemViewBinding(@NonNull CardView rootView, @NonNull TextView dateTv,
      @NonNull TextView moneyTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consume_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumeListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, break jumps past the constructor call with id holding the failed lookup, for
    // example R.id.money_tv when the date was found but the money text was not. Later ids are then
    // not searched.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, which no lookup above checks.
      return new ConsumeListItemViewBinding((CardView) rootView, dateTv, moneyTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
