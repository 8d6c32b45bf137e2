/*
 * Builds the concrete binding for activity_re_charge. The public constructor has mapBindings fill
 * a thirty-four-slot array from the id table. The private constructor casts slots 1 to 33 into the
 * parent's fields and keeps slot 0 as the root LinearLayout. invalidateAll then schedules one
 * rebind pass that only clears the dirty flag. With no variables or observables, the flag is the
 * only state that changes after construction.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * There are no variables or expressions here. The binding only holds the views of activity_re_charge.
 */
public class ActivityReChargeBindingImpl extends ActivityReChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout carries its own binding.
        sIncludes = null;
        // Slots follow the parent constructor's parameter order. The hundred group takes 6 to 9,
        // sixty 11 to 14, ten 16 to 19, thirty 20 to 23, twenty 24 to 27 and two_hundred 28 to 31,
        // while sum_coin_tv sits alone at 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ali_checkbox, 1);
        sViewsWithIds.put(R.id.ali_layout, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.detail_tv, 4);
        sViewsWithIds.put(R.id.google_layout, 5);
        sViewsWithIds.put(R.id.hundred_btn, 6);
        sViewsWithIds.put(R.id.hundred_coin_tv, 7);
        sViewsWithIds.put(R.id.hundred_number_tv, 8);
        sViewsWithIds.put(R.id.hundred_unit_tv, 9);
        // Slot 10 is cast to CardView below, not FrameLayout like the other buttons.
        sViewsWithIds.put(R.id.recharge_btn, 10);
        sViewsWithIds.put(R.id.sixty_btn, 11);
        sViewsWithIds.put(R.id.sixty_coin_tv, 12);
        sViewsWithIds.put(R.id.sixty_number_tv, 13);
        sViewsWithIds.put(R.id.sixty_unit_tv, 14);
        sViewsWithIds.put(R.id.sum_coin_tv, 15);
        sViewsWithIds.put(R.id.ten_btn, 16);
        sViewsWithIds.put(R.id.ten_coin_tv, 17);
        sViewsWithIds.put(R.id.ten_number_tv, 18);
        sViewsWithIds.put(R.id.ten_unit_tv, 19);
        sViewsWithIds.put(R.id.thirty_btn, 20);
        sViewsWithIds.put(R.id.thirty_coin_tv, 21);
        sViewsWithIds.put(R.id.thirty_number_tv, 22);
        sViewsWithIds.put(R.id.thirty_unit_tv, 23);
        sViewsWithIds.put(R.id.twenty_btn, 24);
        sViewsWithIds.put(R.id.twenty_coin_tv, 25);
        sViewsWithIds.put(R.id.twenty_number_tv, 26);
        sViewsWithIds.put(R.id.twenty_unit_tv, 27);
        sViewsWithIds.put(R.id.two_hundred_btn, 28);
        sViewsWithIds.put(R.id.two_hundred_coin_tv, 29);
        sViewsWithIds.put(R.id.two_hundred_number_tv, 30);
        sViewsWithIds.put(R.id.two_hundred_unit_tv, 31);
        // The last two slots, 32 and 33, are the wechat checkbox image and its row.
        sViewsWithIds.put(R.id.wechat_checkbox, 32);
        sViewsWithIds.put(R.id.wechat_layout, 33);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 34 is the root slot plus thirty-three ids. It must be one more than the
        // highest slot, 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityReChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the view's real type. For example, slot 10 (R.id.recharge_btn)
        // becomes a CardView and slot 32 (R.id.wechat_checkbox) an ImageView. If the table and
        // this list drift apart, the cast throws ClassCastException, or a same-typed view lands in
        // the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then records this binding on the
        // root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces it with
        // 0x1 before requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and keeps neither.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change can schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is no bound value to apply, so the pass just resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    /**
     * All 64 bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
