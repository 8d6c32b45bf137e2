/*
 * Wraps an inflated layout for the Android data binding library. The public constructor walks the
 * view tree once, collects 22 views by id plus the root into a 23-slot array, and casts them into
 * the fields of the base binding class. It then tags the root and schedules a first rebind. No
 * binding variables or observed fields are declared, so the only state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.galroria.hiviswans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.hiviswans.R;

public class FragmentLowPassFilterBindingImpl extends FragmentLowPassFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids fill slots 1 to 22 with no gaps.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final android.widget.FrameLayout rootLayout;

    public FragmentLowPassFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 23 must exceed the highest slot registered in sViewsWithIds, which is 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentLowPassFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Views are passed ordered by id name
        // alphabetically, not by slot, so db (slot 13) comes first and title_tv (slot 1) last.
        // Each cast throws ClassCastException if the layout gives that id a different view type.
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
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried for mapping, then setRootTag records this binding on the
        // root view so it can be looked up from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind request runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables; any nonzero value counts as
                // pending.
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
        // Never asks for a rebind, since no observable fields are registered.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The flag field starts with every bit set, and the constructor's invalidateAll narrows it to
     * 0x1.
     */
    @Override
    public void executeBindings()  {
        // With no expressions to evaluate, a rebind only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
