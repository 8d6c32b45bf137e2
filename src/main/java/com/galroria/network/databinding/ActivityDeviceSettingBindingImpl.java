/*
 * Concrete binding with no variables for the ActivityDeviceSettingBinding layout. mapBindings
 * fills a seven-slot array from the id-to-slot table. The constructor casts each slot into a
 * superclass field, and the root FrameLayout in slot 0 becomes rootLayout. The constructor then
 * invalidates the binding, so the library runs executeBindings once, and that pass only resets the
 * dirty flags.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 1 to 6; with the root in slot 0, that gives the size 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.padding_layout, 1);
        sViewsWithIds.put(R.id.title_iner_layout, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.no_data_layout, 5);
        sViewsWithIds.put(R.id.add_img, 6);
    }
    /**
     * Starts with all bits set; invalidateAll narrows it to 0x1 and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeviceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: addImg is slot 6,
        // backBtn is slot 3, and the root in slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (CardView) bindings[6]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (View) bindings[1]
            , (RecyclerView) bindings[4]
            , (FrameLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            );
        // rootLayout is the superclass field that the super call has already set, so it is safe to
        // use at this point.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind once all fields are in place.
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
        // Every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no bound expressions, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
