/*
 * Builds the concrete binding for fragment_device. It maps the inflated tree into 18 slots, passes
 * them to the parent fields and tracks a dirty flag that only schedules and clears empty binding
 * passes. Unlike a root without an id, this root is exposed through the parent's rootLayout field.
 * The constructor must finish with invalidateAll so that a first pass is requested.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Maps each view id to its slot. Slot 0 is the root, which has its own id here and is exposed
    // as rootLayout, so these slots run 1 to 17.
    sViewsWithIds.put(R.id.title_tv, 1);
    sViewsWithIds.put(R.id.how_to_connect_tv, 2);
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.card_layout, 4);
    sViewsWithIds.put(R.id.wifi_card, 5);
    sViewsWithIds.put(R.id.wifi_card_tv, 6);
    sViewsWithIds.put(R.id.bluetooth_card, 7);
    sViewsWithIds.put(R.id.bluetooth_card_tv, 8);
    sViewsWithIds.put(R.id.subwoofer_card, 9);
    sViewsWithIds.put(R.id.subwoofer_card_tv, 10);
    sViewsWithIds.put(R.id.dsp_card, 11);
    sViewsWithIds.put(R.id.dsp_card_tv, 12);
    sViewsWithIds.put(R.id.refresh_layout, 13);
    sViewsWithIds.put(R.id.hearder_view, 14);
    sViewsWithIds.put(R.id.recyler_view, 15);
    sViewsWithIds.put(R.id.tab_recyclerview, 16);
    // 17 is the highest slot, so the array passed to mapBindings must be larger than 17.
    sViewsWithIds.put(R.id.view_pager, 17);
  }

  public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 18 slots: the root plus the 17 id'd views above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent constructor's order. For example, bluetoothCard comes first
      // and reads bindings[7], from bluetooth_card, while rootLayout reads bindings[0], the root.
      // A local field count of 0 means nothing is observed.
      super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root is reached through rootLayout, since it was handed to the parent. Its tag is
        // cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 marks a rebind as pending, and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bindings to apply, so resetting the flag is all the work.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
