/*
 * Concrete binding for activity_kugou_vip_order_detail. It resolves the layout's five views with
 * ids, plus its root, into a six-slot array, casts them into the parent's fields, and keeps the
 * LinearLayout root. With no variables stored and no fields observed, updates reduce to a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class ActivityKugouVipOrderDetailBindingImpl extends ActivityKugouVipOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.toolbar_title_tv, 2);
        sViewsWithIds.put(R.id.code_tv, 3);
        sViewsWithIds.put(R.id.copy_img, 4);
        sViewsWithIds.put(R.id.action_tv, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityKugouVipOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityKugouVipOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // actionTv is the first parameter but sits in slot 5, while backBtn takes slot 1 and
        // toolbarTitleTv takes slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once, so hasPendingBindings stays
        // true until the scheduled run clears the flags.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
