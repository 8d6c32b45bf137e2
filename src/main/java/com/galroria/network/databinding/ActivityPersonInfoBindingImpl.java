/*
 * Builds the concrete binding for activity_person_info. mapBindings fills a fifteen-slot array
 * from the id table. The private constructor casts slots 1 to 14 into the parent's fields and
 * keeps slot 0 as the root LinearLayout. invalidateAll then schedules one pass that only clears
 * the dirty flag. No variables or observables exist, so nothing else ever changes the flag.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * There are no variables or expressions here. The binding only holds the views of activity_person_info.
 */
public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts that carry bindings.
        sIncludes = null;
        // Slots 1 to 14 follow the same order as the parent constructor's view parameters. Slot 0
        // stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.cover_img, 2);
        sViewsWithIds.put(R.id.cover_layout, 3);
        sViewsWithIds.put(R.id.email_layout, 4);
        sViewsWithIds.put(R.id.email_tv, 5);
        sViewsWithIds.put(R.id.exit_layout, 6);
        sViewsWithIds.put(R.id.nickname_layout, 7);
        sViewsWithIds.put(R.id.nickname_tv, 8);
        sViewsWithIds.put(R.id.password_layout, 9);
        sViewsWithIds.put(R.id.password_tv, 10);
        sViewsWithIds.put(R.id.tel_tv, 11);
        sViewsWithIds.put(R.id.unbind_layout, 12);
        sViewsWithIds.put(R.id.unbind_line, 13);
        sViewsWithIds.put(R.id.unsubscribe_layout, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root plus fourteen ids. It must be more than the highest slot in the
        // table, or slot 14 would have no place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view's real type. For example, slot 3 (R.id.cover_layout) becomes
        // a CardView and slot 13 (R.id.unbind_line) becomes a plain View. A mismatch between table
        // order and this list throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then records this binding on the
        // root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer at this point. The call narrows
        // it to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1, the only dirty bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and value without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered to change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind pass has no view to update, so it just clears the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set, so the binding reads as dirty until its first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
