/*
 * Connects the fragment_play_history_data layout to its binding fields. The static table gives
 * each of 13 ids a slot, mapBindings fills a 14-slot array from the inflated tree, and the private
 * constructor casts every slot into the matching parent field. No variables or expressions exist,
 * so the single dirty flag set by invalidateAll and cleared by executeBindings is all the state
 * there is.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentPlayHistoryDataBindingImpl extends FragmentPlayHistoryDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow this table; slot 0 is the root view, which has no entry and becomes
        // refreshLayout.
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

    public FragmentPlayHistoryDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the 13 id slots plus the root; a smaller count would leave no room for slot 13,
        // which is no_data_tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPlayHistoryDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are paired with the parent's alphabetical parameters: bindings[11] (no_data_img)
        // goes to noDataImg and bindings[10] (no_data_layout) to noDataLayout. A view whose type
        // differs from its cast throws ClassCastException here.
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
        // refreshLayout is the root, so this clears the root's plain tag before setRootTag links
        // the root to the binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts with flag 1 so that the scheduled pass runs executeBindings once, which only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, replacing the all-ones starting value of the field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has zeroed the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
