/*
 * Builds the concrete binding for activity_pay_result. The public constructor lets mapBindings
 * fill a nine-slot array from the id table. The private constructor casts slots 1 to 8 into the
 * parent's fields and slot 0 into the root LinearLayout. invalidateAll then schedules one rebind
 * pass that just clears the flags. No variable or observable is involved, so later calls change
 * nothing but mDirtyFlags.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * There are no variables or expressions here. The binding only holds the views of activity_pay_result.
 */
public class ActivityPayResultBindingImpl extends ActivityPayResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout needs its own binding.
        sIncludes = null;
        // Slot numbers run 1 to 8 in the same order as the parent constructor's view parameters.
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_order_tv, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.detail_btn, 3);
        sViewsWithIds.put(R.id.pay_result_img, 4);
        sViewsWithIds.put(R.id.pay_result_sub_tv, 5);
        sViewsWithIds.put(R.id.pay_result_tv, 6);
        sViewsWithIds.put(R.id.repay_btn, 7);
        sViewsWithIds.put(R.id.return_home_btn, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root plus the eight ids. It must exceed the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type in the layout. For example, slot 4 is
        // R.id.pay_result_img and is cast to ImageView, while slots 2, 3, 7 and 8 are
        // FrameLayouts. Reordering the table without reordering this list breaks the casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag after mapping. setRootTag then stores the binding on the root
        // so a later lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has filled mDirtyFlags with ones, and replaces that
        // value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks pending work. 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to push into the views, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first, which keeps hasPendingBindings true until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
