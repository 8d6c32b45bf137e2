/*
 * Builds a FragmentSearchDataBinding by having mapBindings collect the fragment_search_data tree
 * into a 14-slot array and casting each slot to the superclass's parameter type. The root here is
 * the SmartRefreshLayout itself, stored as refreshLayout, so no separate root field is kept. The
 * layout binds no variables, so the dirty-flag methods only track whether a rebind was requested,
 * and executeBindings just clears that request.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentSearchDataBindingImpl extends FragmentSearchDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and the ids fill slots 1 to 13. Each number must match the index cast
        // in the private constructor: for example, no_data_tv at 13 becomes noDataTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hearder_view, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.sticky_head_containere, 3);
        sViewsWithIds.put(R.id.terraceType_layout, 4);
        sViewsWithIds.put(R.id.terraceType_img, 5);
        sViewsWithIds.put(R.id.terraceType_tv, 6);
        sViewsWithIds.put(R.id.terraceType_action_tv, 7);
        sViewsWithIds.put(R.id.terraceType_left_img, 8);
        sViewsWithIds.put(R.id.terraceType_right_img, 9);
        sViewsWithIds.put(R.id.no_data_layout, 10);
        sViewsWithIds.put(R.id.no_data_img, 11);
        sViewsWithIds.put(R.id.no_fm_data_img, 12);
        sViewsWithIds.put(R.id.no_data_tv, 13);
    }

    /**
     * All bits are set until invalidateAll in the constructor sets the value to 0x1; non-zero
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 is one root slot plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentSearchDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
                , (com.galroria.network.customViews.StickyHeadContainer) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        // refreshLayout is bindings[0], the root itself, so its tag is cleared before setRootTag
        // records this binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated, so a pass only resets the flags until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variableId and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never triggers a rebind.
        return false;
    }
}
