/*
 * Builds the concrete binding for fragment_play_history. A static id-to-slot table drives
 * mapBindings, which walks the inflated tree into a four-slot array, and the private constructor
 * casts those slots into the parent's fields. The layout declares no variables or expressions, so
 * the dirty flag is the only binding state, and executeBindings only clears it.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentPlayHistoryBindingImpl extends FragmentPlayHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array: back_btn lands in slot 1, which the constructor
        // casts to FrameLayout for backBtn.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    /**
     * Only this subclass keeps the root, because the parent declares no field for it; it is the
     * view that mapBindings put in slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout boundRootLayout;

    public FragmentPlayHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at index 0 and the three ids above at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPlayHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings used to find it; setRootTag then links
        // the root to this binding.
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no expressions, that pass only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used; the all-ones initial value is overwritten here
                // during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; once executeBindings has run, the flag is
            // zero and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so nothing is stored, and every id reports true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
