/*
 * Binds the artist-detail fragment layout to typed view references; it has no data variables and
 * observes no fields. The static table gives each layout id a slot, and the public constructor has
 * mapBindings fill a 29-slot array from the root view. The private constructor then casts each
 * slot to its view type and passes it to the superclass. After that, the only mutable state is
 * mDirtyFlags, guarded by this object's lock: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentArtistDetailBindingImpl extends FragmentArtistDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included into this one, so mapBindings receives null for included
        // layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots run from 1 to 28 without
        // gaps, and slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.cover_img, 2);
        sViewsWithIds.put(R.id.padding_layout, 3);
        sViewsWithIds.put(R.id.title_iner_layout, 4);
        sViewsWithIds.put(R.id.back_btn, 5);
        sViewsWithIds.put(R.id.big_title_tv, 6);
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.ablum_title_layout, 8);
        sViewsWithIds.put(R.id.ablum_layout, 9);
        sViewsWithIds.put(R.id.ablum_title, 10);
        sViewsWithIds.put(R.id.ablum_bottom_line, 11);
        sViewsWithIds.put(R.id.ablum_size, 12);
        sViewsWithIds.put(R.id.song_title_layout, 13);
        sViewsWithIds.put(R.id.song_layout, 14);
        sViewsWithIds.put(R.id.song_title, 15);
        sViewsWithIds.put(R.id.song_bottom_line, 16);
        sViewsWithIds.put(R.id.song_size, 17);
        sViewsWithIds.put(R.id.play_all_layout, 18);
        sViewsWithIds.put(R.id.red_play, 19);
        sViewsWithIds.put(R.id.play_all_tv, 20);
        sViewsWithIds.put(R.id.count_tv, 21);
        sViewsWithIds.put(R.id.multi_btn, 22);
        sViewsWithIds.put(R.id.refresh_layout, 23);
        sViewsWithIds.put(R.id.hearder_view, 24);
        sViewsWithIds.put(R.id.recyclerview, 25);
        sViewsWithIds.put(R.id.ablum_refresh_layout, 26);
        sViewsWithIds.put(R.id.ablum_hearder_view, 27);
        sViewsWithIds.put(R.id.ablum_recyclerview, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentArtistDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest mapped slot, 28, so every mapped index plus the root's
        // index 0 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentArtistDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Arguments follow the superclass
        // constructor's order rather than slot order, so the first one is bindings[11], the slot
        // R.id.ablum_bottom_line maps to. A view whose runtime type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.FrameLayout) bindings[22]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[23]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 holds the layout's root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view, and setRootTag then attaches this binding to that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this replaces the all-ones
        // starting value of mDirtyFlags with 0x1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending; 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        // Runs after the synchronized block, so this object's lock is not held while the pass is
        // scheduled.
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
        // Stores nothing, and returns true for every id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never alters state, and false asks for no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the pending flag and leaves
        // every view as it was inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
