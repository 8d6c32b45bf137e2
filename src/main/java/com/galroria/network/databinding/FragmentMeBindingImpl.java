/*
 * Connects the views of the layout behind FragmentMeBinding to that class's fields. A static table
 * gives each of fourteen view ids a slot from 1 to 14. The public constructor has mapBindings fill
 * a 15-slot array from the root view, with slot 0 holding the root LinearLayout, and the private
 * constructor passes the slots to the superclass. The layout declares no variables, so the dirty
 * flags only track whether a rebind is still pending.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay in step with the casts in the private constructor: cover_img is
        // put at slot 3, and bindings[3] is cast to ImageView and passed as the second view
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.me_layout, 1);
        sViewsWithIds.put(R.id.cover_layout, 2);
        sViewsWithIds.put(R.id.cover_img, 3);
        sViewsWithIds.put(R.id.nickname_tv, 4);
        sViewsWithIds.put(R.id.tel_tv, 5);
        sViewsWithIds.put(R.id.me_scan_img, 6);
        sViewsWithIds.put(R.id.orders_layout, 7);
        sViewsWithIds.put(R.id.recharge_layout, 8);
        sViewsWithIds.put(R.id.family_layout, 9);
        sViewsWithIds.put(R.id.my_collect_layout, 10);
        sViewsWithIds.put(R.id.device_layout, 11);
        sViewsWithIds.put(R.id.music_quality_layout, 12);
        sViewsWithIds.put(R.id.help_layout, 13);
        sViewsWithIds.put(R.id.about_layout, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, so that index 0 can hold the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the superclass in its parameter order, not in slot order, and a slot
        // holding a view of a different class fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (CardView) bindings[14]
            , (ImageView) bindings[3]
            , (CardView) bindings[2]
            , (CardView) bindings[11]
            , (CardView) bindings[9]
            , (CardView) bindings[13]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[6]
            , (CardView) bindings[12]
            , (CardView) bindings[10]
            , (TextView) bindings[4]
            , (CardView) bindings[7]
            , (CardView) bindings[8]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then tagging the root with this binding lets the view be
        // traced back to its binding later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pending rebind runs executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags to 0 is the whole rebind, and hasPendingBindings reports false
            // until invalidateAll sets bit 1 again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
