/*
 * Binds fragment_pad_recommend_data, which declares no variables or expressions, so beyond finding
 * views the class only tracks a pending-rebind flag. mapBindings stores the root NestedScrollView
 * at slot 0 and the six views named in sViewsWithIds at their slots. The private constructor casts
 * them into the superclass fields, with the root exposed as scrollview. invalidateAll sets
 * mDirtyFlags and requests a rebind, executeBindings clears it and hasPendingBindings reads it,
 * each under this object's lock.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentPadRecommendDataBindingImpl extends FragmentPadRecommendDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are recommand 1 and 2, sort 3 and 4, and new_song 5 and 6. The superclass
        // order newSong, recommand, scrollview, sort therefore reads bindings[6], [5], [2], [1],
        // [0], [4], [3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recommand_more_tv, 1);
        sViewsWithIds.put(R.id.recommand_listview, 2);
        sViewsWithIds.put(R.id.sort_more_tv, 3);
        sViewsWithIds.put(R.id.sort_listview, 4);
        sViewsWithIds.put(R.id.new_song_more_tv, 5);
        sViewsWithIds.put(R.id.new_song_listview, 6);
    }

    public FragmentPadRecommendDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views with ids; this number must stay above the largest
        // slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPadRecommendDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.scrollview.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and schedules the first executeBindings, so hasPendingBindings
        // is true until that pass runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
