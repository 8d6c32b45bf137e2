/*
 * Binds fragment_pad_playlist_data, which declares no variables or expressions, so apart from
 * finding views the class only tracks whether a rebind is pending. mapBindings puts the root
 * NestedScrollView at slot 0 and the six views named in sViewsWithIds at their slots. The private
 * constructor casts them into the superclass fields, and the root is exposed as the scrollview
 * field rather than kept privately. mDirtyFlags is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under this object's lock.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentPadPlaylistDataBindingImpl extends FragmentPadPlaylistDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each TextView is paired with the RecyclerView that follows it: artist 1 and 2, playlist
        // 3 and 4, radar 5 and 6. The private constructor's casts must use the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.artist_more_tv, 1);
        sViewsWithIds.put(R.id.artist_listview, 2);
        sViewsWithIds.put(R.id.playlist_more_tv, 3);
        sViewsWithIds.put(R.id.playlist_listview, 4);
        sViewsWithIds.put(R.id.radar_more_tv, 5);
        sViewsWithIds.put(R.id.radar_listview, 6);
    }

    public FragmentPadPlaylistDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPadPlaylistDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // scrollview is bindings[0], the root, so its tag is cleared before setRootTag records
        // this binding on that same view.
        this.scrollview.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flag with 1 and requests the first pass, so
        // hasPendingBindings is true until executeBindings clears it.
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
