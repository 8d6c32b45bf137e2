/*
 * Binds R.layout.fragment_vison_music_low_setting, whose root is a LinearLayout, to the nine view
 * fields of its parent class. Nine ids map to slots 1 to 9 of a ten-slot array built by
 * mapBindings, and the constructor casts the slots into the parent's fields. The only state is a
 * dirty-flag word, which is set on construction and cleared by executeBindings, because no
 * variables are kept and no fields are observed.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentVisonMusicLowSettingBindingImpl extends FragmentVisonMusicLowSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of this table, not the parent's field order: back_btn is
        // slot 1, but the parent's second parameter, classifyRecyclerView, takes slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.no_result_tip_tv, 3);
        sViewsWithIds.put(R.id.result_viewpager, 4);
        sViewsWithIds.put(R.id.result_indicator_view, 5);
        sViewsWithIds.put(R.id.classify_recycler_view, 6);
        sViewsWithIds.put(R.id.content_viewpager, 7);
        sViewsWithIds.put(R.id.reset_btn, 8);
        sViewsWithIds.put(R.id.save_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVisonMusicLowSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slot 0 for the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVisonMusicLowSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag word to 1 and requests a rebind, so a later executeBindings resets the
        // word to 0 and hasPendingBindings then reports false.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
