/*
 * Binds the four required child views of the family_peoples_list_item layout, whose top element is
 * a RelativeLayout. The two inflate overloads funnel into bind, which checks each view in turn and
 * throws on the first one it cannot find, so a returned binding never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class FamilyPeoplesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPeopleImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final TextView nicknameTv;

  private FamilyPeoplesListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addPeopleImg, @NonNull ImageView coverImg, @NonNull CardView coverLayout,
      @NonNull TextView nicknameTv) {
    this.rootView = rootView;
    this.addPeopleImg = addPeopleImg;
    this.coverImg = coverImg;
    this.coverLayout = coverLayout;
    this.nicknameTv = nicknameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyPeoplesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no parent layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyPeoplesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root itself. Attaching
    // through addView afterwards keeps that root available to bind.
    View root = inflater.inflate(R.layout.family_peoples_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyPeoplesListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable tracks the lookup in progress. A null result breaks out with id still naming
    // the missing view, and the code below turns that id into an error message.
    missingId: {
      id = R.id.add_people_img;
      ImageView addPeopleImg = ViewBindings.findChildViewById(rootView, id);
      if (addPeopleImg == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      CardView coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      // All four views were found. The root is cast to RelativeLayout, which fails with
      // ClassCastException if the layout's top element is of another type.
      return new FamilyPeoplesListItemBinding((RelativeLayout) rootView, addPeopleImg, coverImg,
          coverLayout, nicknameTv);
    }
    // Converts the failing id into its resource name, so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
