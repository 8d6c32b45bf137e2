/*
 * Builds the concrete binding for activity_connect_subwoofer. A static table assigns each view id
 * a slot, mapBindings fills an array of views by slot, and the constructor hands slots 1 to 13 to
 * the parent's fields while keeping slot 0 as the root layout. A single dirty flag tracks pending
 * work: invalidateAll sets it, and executeBindings clears it without updating any view.
 */
package com.galroria.hiviswans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;

/**
 * There are no variables or expressions here. The binding only holds the views of activity_connect_subwoofer.
 */
public class ActivityConnectSubwooferBindingImpl extends ActivityConnectSubwooferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example,
        // R.id.recycler_view goes to slot 12, which is passed on as recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_img, 1);
        sViewsWithIds.put(R.id.add_img2, 2);
        sViewsWithIds.put(R.id.back_img, 3);
        sViewsWithIds.put(R.id.close_img, 4);
        sViewsWithIds.put(R.id.connect_btn, 5);
        sViewsWithIds.put(R.id.connected, 6);
        sViewsWithIds.put(R.id.connected_devices_tv, 7);
        sViewsWithIds.put(R.id.connected_recycler_view, 8);
        sViewsWithIds.put(R.id.no_connected, 9);
        sViewsWithIds.put(R.id.no_device_img, 10);
        sViewsWithIds.put(R.id.no_device_layout, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.return_img, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConnectSubwooferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the 13 id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityConnectSubwooferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it; setRootTag then records this
        // binding on the root so that later lookups of that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending, and requestRebind then schedules
                // executeBindings.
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
        return true;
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
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that value with 1
     * before the object is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
