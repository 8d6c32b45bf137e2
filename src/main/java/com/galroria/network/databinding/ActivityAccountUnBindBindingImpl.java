/*
 * Fills the activity_account_un_bind binding from the view tree for a layout with no variables or
 * expressions. A static table gives fourteen ids slots 1 to 14. mapBindings fills a fifteen-slot
 * array whose slot 0 is the root LinearLayout. The constructor passes the slots to the superclass
 * in field order, keeps the root privately, and registers the binding on it. Rebind calls only set
 * and clear one dirty flag.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class ActivityAccountUnBindBindingImpl extends ActivityAccountUnBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the layout's order; for example, wx_layout is 4 and apple_layout is
        // 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.padding_layout, 1);
        sViewsWithIds.put(R.id.title_iner_layout, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.wx_layout, 4);
        sViewsWithIds.put(R.id.wx_tv, 5);
        sViewsWithIds.put(R.id.right_img1, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.weibo_layout, 8);
        sViewsWithIds.put(R.id.weibo_tv, 9);
        sViewsWithIds.put(R.id.right_img2, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.apple_layout, 12);
        sViewsWithIds.put(R.id.apple_tv, 13);
        sViewsWithIds.put(R.id.right_img3, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountUnBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root plus fourteen ids; adding an id without raising this count
        // would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAccountUnBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the alphabetical constructor; for example, appleLayout, the
        // first field, receives slot 12.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root has no public field in the base class, so it is held here, and its tag is
        // cleared so it is not treated as an unbound layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by marking the binding dirty and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit before requestRebind makes hasPendingBindings report true
                // until the rebind runs.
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
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, since no expression updates any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
