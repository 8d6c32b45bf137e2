/*
 * Binds the Bluetooth network-setup screen's layout to its views: a root FrameLayout and
 * twenty-four id-tagged children. The public constructor asks mapBindings to collect the views
 * into a 25-slot array, using sViewsWithIds to place each id at its slot. It then hands those
 * slots to the base class as typed references. A single dirty-flag field drives rebinding:
 * invalidateAll marks it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set. No variables or observable fields are bound, so a rebind only
 * clears the flag.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class ActivitySetNetworkByBluetoothBindingImpl extends ActivitySetNetworkByBluetoothBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is left for the layout
        // root, so the ids run from 1 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.padding_layout, 1);
        sViewsWithIds.put(R.id.title_iner_layout, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.no_data_layout, 5);
        sViewsWithIds.put(R.id.tip_img, 6);
        sViewsWithIds.put(R.id.set_password_layout, 7);
        sViewsWithIds.put(R.id.edt_ssid, 8);
        sViewsWithIds.put(R.id.edt_psd, 9);
        sViewsWithIds.put(R.id.eye_img, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(R.id.agree_tv, 12);
        sViewsWithIds.put(R.id.connecting_layout, 13);
        sViewsWithIds.put(R.id.checkbox1, 14);
        sViewsWithIds.put(R.id.checkbox2, 15);
        sViewsWithIds.put(R.id.checkbox3, 16);
        sViewsWithIds.put(R.id.progress_view, 17);
        sViewsWithIds.put(R.id.progress_tv, 18);
        sViewsWithIds.put(R.id.searching_layout, 19);
        sViewsWithIds.put(R.id.searching_tv, 20);
        sViewsWithIds.put(R.id.searching_img, 21);
        sViewsWithIds.put(R.id.device_name_tv, 22);
        sViewsWithIds.put(R.id.next_img, 23);
        sViewsWithIds.put(R.id.next_tv, 24);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySetNetworkByBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 25 is the root slot plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySetNetworkByBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, since nothing is observed, followed by each slot cast
        // to its view type. For example, bindings[12] holds the view placed under R.id.agree_tv. A
        // view whose layout type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (com.galroria.network.customViews.CircleProgressView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root FrameLayout, kept in its own field because the base class receives
        // only the child views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag now that mapping is done, and setRootTag then ties this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the binding's lock, as hasPendingBindings and
                // executeBindings read and clear the same field.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
