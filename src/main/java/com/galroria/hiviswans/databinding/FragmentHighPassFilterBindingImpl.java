/*
 * Concrete binding for fragment_high_pass_filter. The static id table gives each view with an id a
 * slot, mapBindings walks the inflated tree once to fill a 23-slot array, and the private
 * constructor casts each slot to its widget type and hands it to the parent's constructor. The
 * layout declares no variables or observables, so the dirty flag only records whether a binding
 * pass is pending. invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it, all under the object's lock.
 */
package com.galroria.hiviswans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;

public class FragmentHighPassFilterBindingImpl extends FragmentHighPassFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 22 in the array that mapBindings fills. Slot 0 is
        // kept for the root, which the constructor reads as a FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.switch_view, 2);
        sViewsWithIds.put(R.id.hz_value_layout, 3);
        sViewsWithIds.put(R.id.hz_value_tv, 4);
        sViewsWithIds.put(R.id.hz_tv, 5);
        sViewsWithIds.put(R.id.hz_setting_layout, 6);
        sViewsWithIds.put(R.id.hz_left_img, 7);
        sViewsWithIds.put(R.id.hz_seekbar_progress, 8);
        sViewsWithIds.put(R.id.hz_right_img, 9);
        sViewsWithIds.put(R.id.db_tv, 10);
        sViewsWithIds.put(R.id.db_value_layout, 11);
        sViewsWithIds.put(R.id.db_value_tv, 12);
        sViewsWithIds.put(R.id.db, 13);
        sViewsWithIds.put(R.id.level_one_layout, 14);
        sViewsWithIds.put(R.id.level_one_img, 15);
        sViewsWithIds.put(R.id.level_two_layout, 16);
        sViewsWithIds.put(R.id.level_two_img, 17);
        sViewsWithIds.put(R.id.level_three_layout, 18);
        sViewsWithIds.put(R.id.level_three_img, 19);
        sViewsWithIds.put(R.id.level_four_layout, 20);
        sViewsWithIds.put(R.id.level_four_img, 21);
        sViewsWithIds.put(R.id.mask_view, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHighPassFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the 22 id slots. A new view with an id needs both a table entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHighPassFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count. Slots are passed in the parent's parameter order,
        // not slot order: db is the first parameter, so slot 13, mapped from R.id.db, goes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so binding lookups from that view return
        // this instance.
        setRootTag(root);
        // Starts the binding with one pending pass, so the views get a first binding.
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
        // There are no variable values to write, so the pass only clears the flag and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
