/*
 * Binds the fragment_phase layout to typed view fields, with no variables or expressions. The
 * public constructor has mapBindings scan the root into an 11-slot array. The private constructor
 * then casts slots 1 to 10 into the superclass fields and keeps slot 0 as a LinearLayout.
 * mDirtyFlags tracks pending work: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.galroria.hiviswans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;

/**
 * There are no variables or expressions here. The binding only holds the views of fragment_phase.
 */
public class FragmentPhaseBindingImpl extends FragmentPhaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is left free for the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hz_left_img, 1);
        sViewsWithIds.put(R.id.hz_right_img, 2);
        sViewsWithIds.put(R.id.hz_seekbar_progress, 3);
        sViewsWithIds.put(R.id.hz_tv, 4);
        sViewsWithIds.put(R.id.hz_value_tv, 5);
        sViewsWithIds.put(R.id.level_one_tv, 6);
        sViewsWithIds.put(R.id.level_three_tv, 7);
        sViewsWithIds.put(R.id.level_two_tv, 8);
        sViewsWithIds.put(R.id.mask_view, 9);
        sViewsWithIds.put(R.id.switch_view, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPhaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 covers slot 0 plus slots 1 to 10 from sViewsWithIds; a smaller size would leave
        // no room for index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPhaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has a field to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.Switch) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because there are no variables, and any nonzero value means
                // a rebind is pending.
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
            // There is nothing to apply, so executing only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
