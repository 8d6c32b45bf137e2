/*
 * Fills the FragmentSearchBinding fields by collecting the inflated fragment_search tree into an
 * array and casting each slot to its view type. A static table gives each view id a fixed slot.
 * The public constructor has mapBindings walk the root into an 18-slot array, and the private
 * constructor passes the slots to the superclass in its parameter order. The layout declares no
 * variables, so the dirty-flag methods only record that a rebind was requested and then cleared,
 * and a bind pass changes no view.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root FrameLayout and the ids use slots 1 to 17. Each number
        // must match the index read in the private constructor: for example, back_btn is put at 2
        // and read as bindings[2] for backBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg_view, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.search_card, 3);
        sViewsWithIds.put(R.id.little_search, 4);
        sViewsWithIds.put(R.id.edt_search, 5);
        sViewsWithIds.put(R.id.clear_img, 6);
        sViewsWithIds.put(R.id.search_btn, 7);
        sViewsWithIds.put(R.id.history_layout, 8);
        sViewsWithIds.put(R.id.search_title, 9);
        sViewsWithIds.put(R.id.delete_layout, 10);
        sViewsWithIds.put(R.id.delete_all_tv, 11);
        sViewsWithIds.put(R.id.finish_tv, 12);
        sViewsWithIds.put(R.id.delete_img, 13);
        sViewsWithIds.put(R.id.history_flow, 14);
        sViewsWithIds.put(R.id.data_layout, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1; any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 is one root slot plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (com.example.library.AutoFlowLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (com.google.android.material.tabs.TabLayout) bindings[16]
                , (android.view.View) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[17]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root FrameLayout's tag, after which setRootTag records this binding on root.
        this.mboundView0.setTag(null);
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
            // There is nothing to evaluate, so a pass only resets the flags, and
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (the count passed is 0), so this never reports a change
        // that would trigger a rebind.
        return false;
    }
}
