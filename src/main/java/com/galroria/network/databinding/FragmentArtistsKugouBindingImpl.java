/*
 * Fills FragmentArtistsKugouBinding from an inflated fragment_artists_kugou root; it has no
 * variables and observes no fields. Fifteen view ids map to slots 1 to 15, and mapBindings builds
 * a 16-slot array with the root at 0. The private constructor casts those slots into the
 * superclass, then schedules a pass. mDirtyFlags, guarded by this object's lock, is the only
 * mutable state.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentArtistsKugouBindingImpl extends FragmentArtistsKugouBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so mapBindings gets no included-layout table.
        sIncludes = null;
        // The same ids as FragmentArtistsBindingImpl's first 14 slots, but with no type group, so
        // R.id.recyler_view takes slot 15 instead of 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 4);
        sViewsWithIds.put(R.id.search_card, 5);
        sViewsWithIds.put(R.id.little_search, 6);
        sViewsWithIds.put(R.id.edt_search, 7);
        sViewsWithIds.put(R.id.params_layout, 8);
        sViewsWithIds.put(R.id.area_layout, 9);
        sViewsWithIds.put(R.id.area_all, 10);
        sViewsWithIds.put(R.id.area_flow, 11);
        sViewsWithIds.put(R.id.sex_layout, 12);
        sViewsWithIds.put(R.id.sex_all, 13);
        sViewsWithIds.put(R.id.sex_flow, 14);
        sViewsWithIds.put(R.id.recyler_view, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentArtistsKugouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: root at 0 plus the 15 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentArtistsKugouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so bindings[3] becomes appBarLayout and
        // bindings[15] becomes recylerView; the 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.example.library.AutoFlowLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (com.example.library.AutoFlowLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id and value yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, since there are no observed fields and so nothing to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass just clears the flag, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
