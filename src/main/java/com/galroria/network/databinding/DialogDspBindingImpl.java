/*
 * Concrete binding for dialog_dsp. The static table maps each view id to a slot, mapBindings fills
 * a 13-slot array from the view tree, and the private constructor casts those slots into the base
 * class fields. The layout declares no variables or observables, so the dirty-flag handling only
 * tracks whether the one pending rebind has run: invalidateAll sets the flag and schedules a
 * rebind, and executeBindings clears it.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class DialogDspBindingImpl extends DialogDspBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array; slot 0 is left for the root. For
        // example, add_img maps to 3, so bindings[3] becomes addImg in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_device_img, 1);
        sViewsWithIds.put(R.id.return_img, 2);
        sViewsWithIds.put(R.id.add_img, 3);
        sViewsWithIds.put(R.id.no_connected, 4);
        sViewsWithIds.put(R.id.connected_devices_tv, 5);
        sViewsWithIds.put(R.id.close_img, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.no_device_layout, 8);
        sViewsWithIds.put(R.id.line_view, 9);
        sViewsWithIds.put(R.id.connect_btn, 10);
        sViewsWithIds.put(R.id.searching_tv, 11);
        sViewsWithIds.put(R.id.searching_img, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDspBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids registered above in slots 1
        // through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogDspBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // The root is stored separately and its tag cleared, and setRootTag then links the root
        // view to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field's all-ones initial value is replaced here with a single bit during
                // construction; while any bit is set, hasPendingBindings reports true.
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
        // With no variables declared in the layout, nothing is stored, and the method returns true
        // whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the base is 0, so there are no observed fields whose
        // changes could require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the same lock as invalidateAll marks the scheduled rebind as
        // done; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
