/*
 * Binds fragment_pad_me_data, which declares no variables or expressions, so once the constructor
 * has found the views the class only tracks whether a rebind is pending. mapBindings walks the
 * tree once and puts the root LinearLayout at slot 0 and each view named in sViewsWithIds at its
 * listed slot. The private constructor casts those slots into the superclass fields. mDirtyFlags
 * is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under
 * this object's lock.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentPadMeDataBindingImpl extends FragmentPadMeDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are like_layout 1, new_playlist_layout 2 and collect_playlist_layout 3. The
        // superclass takes the views in the order collect, like, new, so the private constructor
        // reads bindings[3], [1], [2], and changing a slot here means changing that cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.like_layout, 1);
        sViewsWithIds.put(R.id.new_playlist_layout, 2);
        sViewsWithIds.put(R.id.collect_playlist_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPadMeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root at slot 0 plus three views with ids, so it must stay
        // above the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPadMeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field starts at all ones; this sets it to 1 and schedules the first executeBindings,
        // so hasPendingBindings reports true until that pass runs.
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
        // Both arguments are ignored and nothing is stored; the result is true for any variable
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only clears the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
