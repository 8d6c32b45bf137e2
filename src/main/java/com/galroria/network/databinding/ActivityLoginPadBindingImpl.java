/*
 * Implements the binding for activity_login_pad. The public constructor asks mapBindings for a
 * thirteen-slot array, with the root RelativeLayout at index 0 and twelve id-registered views
 * after it, and the private constructor casts each slot to the field type the parent expects. No
 * variables or observables are bound. mDirtyFlags only records whether a binding pass is pending:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class ActivityLoginPadBindingImpl extends ActivityLoginPadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns view ids to array slots starting at 1, because mapBindings places the root at 0. As
     * a trace, R.id.checkbox_layout is slot 10, cast to FrameLayout, and R.id.checkbox is slot 11,
     * cast to ImageView, in the private constructor below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.qrcode_toggle, 1);
        sViewsWithIds.put(R.id.password_toggle, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.title_tv2, 4);
        sViewsWithIds.put(R.id.area_tv, 5);
        sViewsWithIds.put(R.id.phone_edt, 6);
        sViewsWithIds.put(R.id.auth_edt, 7);
        sViewsWithIds.put(R.id.get_auth_tv, 8);
        sViewsWithIds.put(R.id.login_btn, 9);
        sViewsWithIds.put(R.id.checkbox_layout, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(R.id.agree_tv, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLoginPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 here is one root slot plus the twelve entries of sViewsWithIds; a smaller size
        // would leave the higher-numbered ids without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not numeric order; agreeTv is first yet
        // comes from slot 12.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag from the root now that mapping is finished.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the single dirty bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value signals pending work; one bit suffices because nothing
                // finer-grained is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers so a concurrent invalidateAll or
            // executeBindings is not half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and keeps nothing, always answering true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero completes the pass; no view is touched.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no change callback applies, so this always returns
        // false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
