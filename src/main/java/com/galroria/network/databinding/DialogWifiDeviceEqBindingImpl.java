/*
 * Binds the inflated EQ dialog layout to typed view fields, with no data variables or binding
 * expressions. A static table gives each view id a slot in the array that mapBindings fills from
 * the view tree. The private constructor casts those slots to their widget types and hands them to
 * the base binding class. Since nothing is bound, the dirty-flag methods only record that a pass
 * was requested: invalidateAll sets the flag and schedules a pass, and executeBindings just clears
 * it.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class DialogWifiDeviceEqBindingImpl extends DialogWifiDeviceEqBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 53 and slot 0
        // is kept for the root, so this table must stay in step with the casts in the private
        // constructor. For example, close_btn goes to slot 1, which the constructor reads as
        // bindings[1] and casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.gongfang_layout, 2);
        sViewsWithIds.put(R.id.gongfang_tv, 3);
        sViewsWithIds.put(R.id.gongfang_line, 4);
        sViewsWithIds.put(R.id.erji_layout, 5);
        sViewsWithIds.put(R.id.erji_tv, 6);
        sViewsWithIds.put(R.id.erji_line, 7);
        sViewsWithIds.put(R.id.title_tv, 8);
        sViewsWithIds.put(R.id.reset_img, 9);
        sViewsWithIds.put(R.id.lineChart, 10);
        sViewsWithIds.put(R.id.eqChartChart, 11);
        sViewsWithIds.put(R.id.select_eq_layout, 12);
        sViewsWithIds.put(R.id.level_one_layout, 13);
        sViewsWithIds.put(R.id.shadow_1, 14);
        sViewsWithIds.put(R.id.level_one_img, 15);
        sViewsWithIds.put(R.id.level_two_layout, 16);
        sViewsWithIds.put(R.id.shadow_2, 17);
        sViewsWithIds.put(R.id.level_two_img, 18);
        sViewsWithIds.put(R.id.level_three_layout, 19);
        sViewsWithIds.put(R.id.shadow_3, 20);
        sViewsWithIds.put(R.id.level_three_img, 21);
        sViewsWithIds.put(R.id.level_four_layout, 22);
        sViewsWithIds.put(R.id.shadow_4, 23);
        sViewsWithIds.put(R.id.level_four_img, 24);
        sViewsWithIds.put(R.id.padding_five, 25);
        sViewsWithIds.put(R.id.level_five_layout, 26);
        sViewsWithIds.put(R.id.shadow_5, 27);
        sViewsWithIds.put(R.id.level_five_img, 28);
        sViewsWithIds.put(R.id.padding_six, 29);
        sViewsWithIds.put(R.id.level_six_layout, 30);
        sViewsWithIds.put(R.id.shadow_6, 31);
        sViewsWithIds.put(R.id.level_six_img, 32);
        sViewsWithIds.put(R.id.item_view, 33);
        sViewsWithIds.put(R.id.freq_item_title_layout, 34);
        sViewsWithIds.put(R.id.freq_title_tv, 35);
        sViewsWithIds.put(R.id.freq_value_tv, 36);
        sViewsWithIds.put(R.id.freq_unit_tv, 37);
        sViewsWithIds.put(R.id.freq_left_img, 38);
        sViewsWithIds.put(R.id.freq_seekbar_progress, 39);
        sViewsWithIds.put(R.id.freq_right_img, 40);
        sViewsWithIds.put(R.id.boost_item_title_layout, 41);
        sViewsWithIds.put(R.id.boost_title_tv, 42);
        sViewsWithIds.put(R.id.boost_value_tv, 43);
        sViewsWithIds.put(R.id.boost_unit_tv, 44);
        sViewsWithIds.put(R.id.boost_left_img, 45);
        sViewsWithIds.put(R.id.boost_seekbar_progress, 46);
        sViewsWithIds.put(R.id.boost_right_img, 47);
        sViewsWithIds.put(R.id.factor_item_title_layout, 48);
        sViewsWithIds.put(R.id.factor_title_tv, 49);
        sViewsWithIds.put(R.id.factor_value_tv, 50);
        sViewsWithIds.put(R.id.factor_left_img, 51);
        sViewsWithIds.put(R.id.factor_seekbar_progress, 52);
        sViewsWithIds.put(R.id.factor_right_img, 53);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Dirty bits, guarded by this object's lock. The value -1 marks every bit dirty until the
     * constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogWifiDeviceEqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 54 covers slot 0 for the root plus the 53 slots from sViewsWithIds;
        // any slot number of 54 or more in the table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private DialogWifiDeviceEqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base class's parameters, not in slot order. Each
        // cast must match the widget in the layout, or a ClassCastException is thrown here. The 0
        // tells the base class there are no observable fields to watch, which agrees with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.SeekBar) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[1]
            , (com.galroria.hiviswans.customViews.EQChartView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.SeekBar) bindings[52]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.SeekBar) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (com.galroria.hiviswans.customViews.MyLineChart) bindings[10]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root layout's tag once mapBindings has read it, which leaves the tag free for
        // other uses.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found later from the view alone.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used because there are no variables. The write is locked
                // so that it cannot interleave with the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it inline, and is called outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means that a requested pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only clears the dirty bits. After
            // that, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
