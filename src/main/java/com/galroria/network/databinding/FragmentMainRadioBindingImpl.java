/*
 * Builds a FragmentMainRadioBinding from an inflated fragment_main_radio. The static table assigns
 * each view id a slot, mapBindings collects the views into a 12-slot array, and the private
 * constructor forwards each slot to the matching base parameter. With no variables or expressions,
 * binding state is a single dirty flag, set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, each under the instance lock.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentMainRadioBindingImpl extends FragmentMainRadioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hearder_view, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.search_card, 3);
        sViewsWithIds.put(R.id.little_search, 4);
        sViewsWithIds.put(R.id.edt_search, 5);
        // radioLayout takes slots 6 and 7 while the two decade sections take 8 to 11. The
        // constructor reorders these to the base class's alphabetical parameters, e.g. slot 8 goes
        // first, as radio80erLayout.
        sViewsWithIds.put(R.id.radio_layout, 6);
        sViewsWithIds.put(R.id.radio_recyclerview, 7);
        sViewsWithIds.put(R.id.radio_80er_layout, 8);
        sViewsWithIds.put(R.id.radio_80er_recyclerview, 9);
        sViewsWithIds.put(R.id.radio_90s_layout, 10);
        sViewsWithIds.put(R.id.radio_90s_recyclerview, 11);
    }

    public FragmentMainRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 12 is the root's slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMainRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // Slot 0 is the refresh layout, and its tag is reset after mapping. setRootTag then stores
        // this binding on root so it can be found again from the view.
        this.refreshLayout.setTag(null);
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
            // Any nonzero value means a rebind is pending. The lock matches the writes in
            // invalidateAll and executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
