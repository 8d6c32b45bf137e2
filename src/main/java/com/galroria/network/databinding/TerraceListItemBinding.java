/*
 * Binds the terrace_list_item layout to typed fields for its nine child views and for its
 * RelativeLayout root, which the class exposes twice: through getRoot and as the public layout
 * field. inflate creates the view tree and hands it to bind. bind looks up each required id in a
 * fixed order, then either builds the binding or throws with the first id it did not find. All
 * fields are final, so the lookups happen once per binding.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galroria.network.R;

public final class TerraceListItemBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the same object as the public layout
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accessLayout;

  @NonNull
  public final TextView accessTv;

  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageView aiLogoImg;

  @NonNull
  public final CardView aiLogoLayout;

  /**
   * Not a looked-up child: bind fills this with the root itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ImageView smallVip;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipBtn;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private TerraceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accessLayout, @NonNull TextView accessTv, @NonNull ImageView action,
      @NonNull ImageView aiLogoImg, @NonNull CardView aiLogoLayout, @NonNull RelativeLayout layout,
      @NonNull ImageView logoImg, @NonNull ImageView smallVip, @NonNull TextView title,
      @NonNull ImageView vipBtn) {
    this.rootView = rootView;
    this.accessLayout = accessLayout;
    this.accessTv = accessTv;
    this.action = action;
    this.aiLogoImg = aiLogoImg;
    this.aiLogoLayout = aiLogoLayout;
    this.layout = layout;
    this.logoImg = logoImg;
    this.smallVip = smallVip;
    this.title = title;
    this.vipBtn = vipBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerraceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerraceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams for the root
    // from its layout_ attributes; the manual addView below then puts the view at the end of the
    // parent's children.
    View root = inflater.inflate(R.layout.terrace_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerraceListItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id of the lookup in progress, so breaking out of this block
    // leaves the failing id behind; for example, if access_layout and access_tv are found but
    // action is not, id equals R.id.action when the exception is built.
    missingId: {
      id = R.id.access_layout;
      LinearLayout accessLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessLayout == null) {
        break missingId;
      }

      id = R.id.access_tv;
      TextView accessTv = ViewBindings.findChildViewById(rootView, id);
      if (accessTv == null) {
        break missingId;
      }

      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.ai_logo_img;
      ImageView aiLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (aiLogoImg == null) {
        break missingId;
      }

      id = R.id.ai_logo_layout;
      CardView aiLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiLogoLayout == null) {
        break missingId;
      }

      // No id is updated here because the root is cast, not searched for; a root that is not a
      // RelativeLayout fails at this cast with ClassCastException, after the first five lookups
      // but before logo_img is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.small_vip;
      ImageView smallVip = ViewBindings.findChildViewById(rootView, id);
      if (smallVip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_btn;
      ImageView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      return new TerraceListItemBinding((RelativeLayout) rootView, accessLayout, accessTv, action,
          aiLogoImg, aiLogoLayout, layout, logoImg, smallVip, title, vipBtn);
    }
    // Turns the id of the first missing view into its full resource name in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
