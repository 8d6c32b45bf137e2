/*
 * Binds fragment_pad_music_data, which declares no variables or expressions, so after the
 * constructor finds the views the class only keeps a pending-rebind flag. mapBindings walks the
 * tree once and places the root LinearLayout at slot 0 and each view named in sViewsWithIds at its
 * listed slot. The private constructor casts those slots into the superclass fields. invalidateAll
 * sets mDirtyFlags and requests a rebind, executeBindings clears the flag and hasPendingBindings
 * reads it, all under this object's lock.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentPadMusicDataBindingImpl extends FragmentPadMusicDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are voice_img 1, search_img 2, trace_img 3, tab_recyclerview 4 and view_pager
        // 5. The superclass wants search, tab, trace, viewPager, voice, so the private constructor
        // reads bindings[2], [4], [3], [5], [1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voice_img, 1);
        sViewsWithIds.put(R.id.search_img, 2);
        sViewsWithIds.put(R.id.trace_img, 3);
        sViewsWithIds.put(R.id.tab_recyclerview, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPadMusicDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPadMusicDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.galroria.network.customViews.WViewPager) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flag with 1 and schedules the first pass, so
        // hasPendingBindings stays true until executeBindings runs.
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
