/*
 * Fills the nineteen view fields of FragmentPlatformBinding from a 19-slot array built by
 * mapBindings. Slot 0, the root LinearLayout, goes straight into the parent's rootLayout field
 * rather than a private one. As in the other bindings, a one-bit dirty flag drives the library's
 * rebind cycle, and executeBindings has nothing to apply.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentPlatformBindingImpl extends FragmentPlatformBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Indices start at 1 because the root, which has no entry here, always fills slot 0.
    sViewsWithIds.put(R.id.title_tv, 1);
    sViewsWithIds.put(R.id.detail_tv, 2);
    sViewsWithIds.put(R.id.money_title_tv, 3);
    sViewsWithIds.put(R.id.money_tv, 4);
    sViewsWithIds.put(R.id.money_tip_tv, 5);
    sViewsWithIds.put(R.id.recharge_btn, 6);
    sViewsWithIds.put(R.id.recharge_tv, 7);
    sViewsWithIds.put(R.id.content_layout, 8);
    sViewsWithIds.put(R.id.card_layout, 9);
    sViewsWithIds.put(R.id.music_card, 10);
    sViewsWithIds.put(R.id.music_card_tv, 11);
    sViewsWithIds.put(R.id.ai_card, 12);
    sViewsWithIds.put(R.id.ai_card_tv, 13);
    sViewsWithIds.put(R.id.radio_card, 14);
    sViewsWithIds.put(R.id.radio_card_tv, 15);
    sViewsWithIds.put(R.id.refresh_layout, 16);
    sViewsWithIds.put(R.id.hearder_view, 17);
    sViewsWithIds.put(R.id.recyler_view, 18);
  }

  public FragmentPlatformBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 19 is the 18 mapped ids plus root slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentPlatformBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to the parent's parameter order. For example, bindings[12] goes first as
    // aiCard, and bindings[0] is passed as rootLayout, second to last.
    super(bindingComponent, root, 0, (CardView) bindings[12], (TextView) bindings[13], (LinearLayout) bindings[9], (RelativeLayout) bindings[8], (TextView) bindings[2], (LottieAnimationView) bindings[17], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (CardView) bindings[10], (TextView) bindings[11], (CardView) bindings[14], (TextView) bindings[15], (CardView) bindings[6], (TextView) bindings[7], (RecyclerView) bindings[18], (SmartRefreshLayout) bindings[16], (LinearLayout) bindings[0], (TextView) bindings[1]);
    // Uses the public rootLayout field because this class keeps no separate root field.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
    		// Setting the one bit marks a pass as pending until executeBindings clears it.
    		mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
    	if (mDirtyFlags != 0) {
    		return true;
    	}
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and ignored, because the layout declares none.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag completes the pass, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
