/*
 * Concrete binding with no variables for the voice-setting layout. mapBindings fills a 14-slot
 * array from thirteen tagged ids plus the root in slot 0, and the constructor casts each slot into
 * the matching superclass field. The constructor ends with invalidateAll, and the single flag it
 * sets is cleared in executeBindings without touching any view.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class ActivityDeviceVoiceSettingBindingImpl extends ActivityDeviceVoiceSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Thirteen ids take slots 1 to 13; with the root at 0, the array has the 14 slots passed
        // below.
        sViewsWithIds.put(R.id.padding_layout, 1);
        sViewsWithIds.put(R.id.title_iner_layout, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.fix_layout, 5);
        sViewsWithIds.put(R.id.fix_tv, 6);
        sViewsWithIds.put(R.id.fix_img, 7);
        sViewsWithIds.put(R.id.left_layout, 8);
        sViewsWithIds.put(R.id.left_tv, 9);
        sViewsWithIds.put(R.id.left_img, 10);
        sViewsWithIds.put(R.id.right_layout, 11);
        sViewsWithIds.put(R.id.right_tv, 12);
        sViewsWithIds.put(R.id.right_img, 13);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeviceVoiceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to its field's parameter, e.g. fix_img is slot 7, so fixImg gets
        // bindings[7]; a mismatch would cast the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[1]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the root's tag after mapping, and setRootTag lets the library find this binding
        // from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last so that the requested rebind sees every field already set.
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
            // Nonzero means invalidated and not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is stored; the call always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to evaluate, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
