/*
 * Builds the concrete binding for activity_pad_playing. The public constructor has mapBindings
 * walk the inflated tree and fill a six-slot array from the id table. The private constructor
 * casts each slot into the parent's view fields. invalidateAll then schedules one rebind pass, and
 * that pass only clears the dirty flag.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * There are no variables or expressions here. The binding only holds the views of activity_pad_playing.
 */
public class ActivityPadPlayingBindingImpl extends ActivityPadPlayingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout declares no included layouts that need their own bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // five ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.artist_tv, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.lrcView, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.visualizer_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPadPlayingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus the five ids in sViewsWithIds. It must stay one more
        // than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPadPlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order. For example, slot 3
        // comes from R.id.lrcView and is cast to LyricView. A shifted slot would throw
        // ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.galroria.network.customViews.LyricView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.galroria.network.customViews.VisualizeView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done. setRootTag then records this binding
        // on the root, so a later lookup on that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. This call narrows
        // it to the single bit 0x1 and requests a rebind.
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
        // Pending work lasts from invalidateAll until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the lock, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, so the binding counts as dirty from the moment super() returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
