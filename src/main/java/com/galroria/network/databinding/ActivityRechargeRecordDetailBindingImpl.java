/*
 * Builds the concrete binding for the recharge record detail layout by mapping an inflated view
 * tree into an array and handing the typed slots to the parent constructor. The id table drives
 * the mapping, and the cast order in the private constructor must match it slot for slot. Since
 * nothing is bound or observed, the remaining overrides only keep the dirty flags, so
 * hasPendingBindings is true between invalidateAll and the next executeBindings.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * There are no variables or expressions here. The binding only holds the views of activity_recharge_record_detail.
 */
public class ActivityRechargeRecordDetailBindingImpl extends ActivityRechargeRecordDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root. action_btn_layout takes slot 1,
        // refund_tv takes slot 19, and that ordering fixes which cast below reads which slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_btn_layout, 1);
        sViewsWithIds.put(R.id.action_btn_line, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
        sViewsWithIds.put(R.id.contact_tv, 5);
        sViewsWithIds.put(R.id.invoice_img, 6);
        sViewsWithIds.put(R.id.invoice_status_tv, 7);
        sViewsWithIds.put(R.id.invoice_tv, 8);
        sViewsWithIds.put(R.id.money_tv, 9);
        sViewsWithIds.put(R.id.order_number_tv, 10);
        sViewsWithIds.put(R.id.order_status_tv, 11);
        sViewsWithIds.put(R.id.pay_btn, 12);
        sViewsWithIds.put(R.id.pay_tpye_tv, 13);
        sViewsWithIds.put(R.id.platform_logo, 14);
        sViewsWithIds.put(R.id.platform_tv, 15);
        sViewsWithIds.put(R.id.rechange_money_tv, 16);
        sViewsWithIds.put(R.id.refound_layout, 17);
        sViewsWithIds.put(R.id.refund_img, 18);
        sViewsWithIds.put(R.id.refund_tv, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRechargeRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the 19 ids in the table. The count must grow with the table, or
        // mapping would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 19 are cast in table order. Slot 2 is cast only to View, matching the
        // parent's actionBtnLine type, and a layout view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // The root in slot 0 must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root so it can be retrieved from that view later.
        setRootTag(root);
        // Puts the flags at 0x1 and requests a rebind, which later reaches executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the instance lock that invalidateAll and executeBindings also
            // use for their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire bind step, so views keep whatever the layout set.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
