/*
 * Looks up the eighteen id-bearing views of fragment_pad_search, among them a StickyHeadContainer
 * from this app's customViews package. It passes them, cast to their types, to
 * FragmentPadSearchBinding, and keeps the root LinearLayout privately as mboundView0. The only
 * state is mDirtyFlags: invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * clears it. hasPendingBindings reports whether that pass is still due.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * There are no variables or expressions here. The binding only holds the views of fragment_pad_search.
 */
public class FragmentPadSearchBindingImpl extends FragmentPadSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot must equal its argument position in the super call. edt_search is slot 3, so
        // bindings[3] is cast to EditText and passed as the third view argument.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.clear_img, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.little_search, 4);
        sViewsWithIds.put(R.id.no_data_img, 5);
        sViewsWithIds.put(R.id.no_data_layout, 6);
        sViewsWithIds.put(R.id.no_data_tv, 7);
        sViewsWithIds.put(R.id.no_fm_data_img, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.search_card, 11);
        sViewsWithIds.put(R.id.sticky_head_containere, 12);
        sViewsWithIds.put(R.id.terraceType_action_tv, 13);
        sViewsWithIds.put(R.id.terraceType_img, 14);
        sViewsWithIds.put(R.id.terraceType_layout, 15);
        sViewsWithIds.put(R.id.terraceType_left_img, 16);
        sViewsWithIds.put(R.id.terraceType_right_img, 17);
        sViewsWithIds.put(R.id.terraceType_tv, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPadSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is slot 0 for the root plus the eighteen mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPadSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, and slots 1, 2, 4, 5, 8, 14, 16 and 17 are all ImageView
        // casts. Swapping two of those entries still compiles but hands the parent the wrong
        // views. A layout view whose type changes makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.galroria.network.customViews.StickyHeadContainer) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can return it;
        // the tag cleared just before was only used by mapBindings to find the root.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
