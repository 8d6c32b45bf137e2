/*
 * Binds the views of a music fragment layout to the typed fields of its abstract parent binding,
 * with no variables or expressions to evaluate. A static table maps each view id to a slot index,
 * and mapBindings walks the inflated tree to fill a 22-slot array in which slot 0 is the root
 * FrameLayout. The private constructor then casts each slot into the parent's parameter order. The
 * dirty-flag methods keep the library's rebind cycle going: invalidateAll marks the binding dirty
 * and requests a rebind, executeBindings clears the flag, and hasPendingBindings reports whether a
 * pass is still due.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentNeteaseMusicBindingImpl extends FragmentNeteaseMusicBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot indices run from 1 to 21 because slot 0 is reserved for the root view. For example,
        // the view with id back_btn lands in bindings[1], which the constructor passes as the
        // third view argument, cast to FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.hearder_view, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.search_card, 5);
        sViewsWithIds.put(R.id.little_search, 6);
        sViewsWithIds.put(R.id.edt_search, 7);
        sViewsWithIds.put(R.id.lomaing_img, 8);
        sViewsWithIds.put(R.id.user_collect_listview, 9);
        sViewsWithIds.put(R.id.recommand_more_tv, 10);
        sViewsWithIds.put(R.id.recommand_listview, 11);
        sViewsWithIds.put(R.id.sort_more_tv, 12);
        sViewsWithIds.put(R.id.sort_listview, 13);
        sViewsWithIds.put(R.id.artist_more_tv, 14);
        sViewsWithIds.put(R.id.artist_listview, 15);
        sViewsWithIds.put(R.id.playlist_more_tv, 16);
        sViewsWithIds.put(R.id.playlist_tablayout, 17);
        sViewsWithIds.put(R.id.playlist_view_pager, 18);
        sViewsWithIds.put(R.id.podcast_more_tv, 19);
        sViewsWithIds.put(R.id.podcast_tablayout, 20);
        sViewsWithIds.put(R.id.podcast_view_pager, 21);
    }
    /**
     * The root has no entry in sViewsWithIds and no field in the parent, so it is held here from
     * slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentNeteaseMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 22 is the 21 mapped ids plus the root slot. It must stay one more than the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentNeteaseMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false. The casts follow the parent constructor's parameter order, not
        // slot order, so bindings[15] comes first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the root view carried. setRootTag then records this binding on the
        // root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is only requested after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables; any nonzero value counts
                // as pending.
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
        // Reports success for any id without storing anything, since the binding declares no
        // variables.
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
            // Clearing the flag is the whole pass; there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
