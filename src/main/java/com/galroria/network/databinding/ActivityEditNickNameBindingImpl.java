/*
 * Connects the LinearLayout root of activity_edit_nick_name to the four views its parent exposes
 * and keeps a single dirty-flag word. mapBindings fills a five-slot array in one walk of the tree.
 * The private constructor casts slots 1 to 4 into the parent's constructor and then calls
 * invalidateAll. That call, hasPendingBindings and executeBindings all read or write mDirtyFlags
 * under the lock on this.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * There are no variables or expressions here. The binding only holds the views of activity_edit_nick_name.
 */
public class ActivityEditNickNameBindingImpl extends ActivityEditNickNameBinding {

    /**
     * Null since the layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root in slot 0. R.id.nickname_edt
        // at 4 becomes bindings[4], cast to EditText and passed last.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.clear_img, 2);
        sViewsWithIds.put(R.id.finish_btn, 3);
        sViewsWithIds.put(R.id.nickname_edt, 4);
    }
    /**
     * Slot 0, the root of the layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditNickNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditNickNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types, or a ClassCastException is thrown here. A
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this lowers mDirtyFlags from all ones to 0x1 and
        // requests a rebind.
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
            // Takes the same lock that executeBindings uses when it clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Assigns nothing to any view. Resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first, then reduced to 0x1 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
