/*
 * Fills the FragmentMainMusicBinding fields. A static table gives each view id a slot, mapBindings
 * walks the inflated tree into a 12-slot array, and the private constructor passes those slots to
 * the base constructor in its parameter order. The binding has no variables or expressions, so its
 * rebind cycle is one dirty flag: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reads it, and executeBindings clears it.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentMainMusicBindingImpl extends FragmentMainMusicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array from mapBindings. Slot 0 is not listed here, and the
        // constructor reads refreshLayout from it.
        sViewsWithIds.put(R.id.hearder_view, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.search_card, 3);
        sViewsWithIds.put(R.id.little_search, 4);
        sViewsWithIds.put(R.id.edt_search, 5);
        sViewsWithIds.put(R.id.qq_layout, 6);
        sViewsWithIds.put(R.id.qq_recyclerview, 7);
        sViewsWithIds.put(R.id.wyy_layout, 8);
        sViewsWithIds.put(R.id.wyy_recyclerview, 9);
        sViewsWithIds.put(R.id.kugou_layout, 10);
        sViewsWithIds.put(R.id.kugou_recyclerview, 11);
    }

    public FragmentMainMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 covers slot 0 plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMainMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each slot is cast to
        // the type the base parameter expects, e.g. slot 11 to RecyclerView for kugouRecyclerview.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so one rebind is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. The field's initial value has every bit
                // set, so hasPendingBindings is already true before this runs.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to push into views, clearing the flag is the whole rebind, and
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
