/*
 * Concrete data binding class with no bound expressions. A static table gives each tagged child
 * view id a slot number. The constructor has mapBindings fill a 19-slot array from the view tree,
 * passes 18 of those views to the superclass, and keeps slot 0 as its own root LinearLayout.
 * mDirtyFlags drives the library's rebind cycle: the constructor ends with invalidateAll, which
 * sets the flag and requests a rebind, and executeBindings only clears the flag again.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class ActivityDeviceParamsSettingBindingImpl extends ActivityDeviceParamsSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root view in slot 0; the highest slot, 18,
        // is why the array size passed below is 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.padding_layout, 1);
        sViewsWithIds.put(R.id.title_iner_layout, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.name_layout, 5);
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.right_img1, 7);
        sViewsWithIds.put(R.id.version_layout, 8);
        sViewsWithIds.put(R.id.version_tv, 9);
        sViewsWithIds.put(R.id.right_img2, 10);
        sViewsWithIds.put(R.id.update_tv, 11);
        sViewsWithIds.put(R.id.add_img, 12);
        sViewsWithIds.put(R.id.voice_layout, 13);
        sViewsWithIds.put(R.id.right_img3, 14);
        sViewsWithIds.put(R.id.reset_layout, 15);
        sViewsWithIds.put(R.id.right_img5, 16);
        sViewsWithIds.put(R.id.network_layout, 17);
        sViewsWithIds.put(R.id.right_img4, 18);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings;
     * after that only invalidateAll sets it, and only to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityDeviceParamsSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 tagged ids plus the root; a smaller size would leave no slot for
        // right_img4, which is at index 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceParamsSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table above, e.g. add_img is slot 12, so the first view
        // argument is bindings[12]; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (FrameLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[17]
            , (View) bindings[1]
            , (RelativeLayout) bindings[15]
            , (ImageView) bindings[7]
            , (CardView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root view so the library can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that all fields are set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this matches hasPendingBindings and executeBindings, so reads and writes of
        // mDirtyFlags do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, means executeBindings has not run since the
        // last invalidation.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and every call reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no change calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; there are no expressions to apply, so the views keep what the
        // layout gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
