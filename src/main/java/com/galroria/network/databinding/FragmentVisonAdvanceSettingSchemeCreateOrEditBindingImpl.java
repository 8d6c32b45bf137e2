/*
 * Hands the views of a LinearLayout-rooted layout to the parent binding as typed fields, among
 * them three RecyclerViews, two UltraViewPagers, a tip text and reset and save buttons. The public
 * constructor gathers all ten id-tagged views with a single mapBindings walk, and the private one
 * casts them into the super call. No variables or observed fields exist, so mDirtyFlags is the
 * only state: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * without changing any view.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentVisonAdvanceSettingSchemeCreateOrEditBindingImpl extends FragmentVisonAdvanceSettingSchemeCreateOrEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ten ids fill slots 1 to 10 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.platform_recyclerview, 3);
        sViewsWithIds.put(R.id.no_result_tip_tv, 4);
        sViewsWithIds.put(R.id.result_viewpager, 5);
        sViewsWithIds.put(R.id.result_indicator_view, 6);
        sViewsWithIds.put(R.id.classify_recycler_view, 7);
        sViewsWithIds.put(R.id.content_viewpager, 8);
        sViewsWithIds.put(R.id.reset_btn, 9);
        sViewsWithIds.put(R.id.save_btn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVisonAdvanceSettingSchemeCreateOrEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root plus ten ids; a smaller size would leave no slot for save_btn at
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVisonAdvanceSettingSchemeCreateOrEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are picked out of sequence:
        // classify_recycler_view at 7 comes second, and save_btn at 10 is cast to CardView while
        // reset_btn at 9 is a FrameLayout; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first executeBindings.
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
        // Returns true for any id and stores nothing.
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
            // Clearing the flag is the whole batch, after which hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
