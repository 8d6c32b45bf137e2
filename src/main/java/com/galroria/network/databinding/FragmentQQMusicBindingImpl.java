/*
 * Builds the binding for fragment_q_q_music by mapping twenty-nine view ids to array slots 1
 * through 29, with the root FrameLayout in slot 0, and passing the cast views to
 * FragmentQQMusicBinding. There are no variables or observed fields, so the binding's state is a
 * single dirty bit. The constructor sets it through invalidateAll, requestRebind schedules a pass,
 * and executeBindings clears it without changing any view.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentQQMusicBindingImpl extends FragmentQQMusicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index from 1 to 29 is used once, and it must match the bindings[] subscript used
        // for the same view in the private constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.projection_btn, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.hearder_view, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.search_card, 6);
        sViewsWithIds.put(R.id.little_search, 7);
        sViewsWithIds.put(R.id.edt_search, 8);
        sViewsWithIds.put(R.id.recommand_more_tv, 9);
        sViewsWithIds.put(R.id.recommand_listview, 10);
        sViewsWithIds.put(R.id.user_collect_listview, 11);
        sViewsWithIds.put(R.id.sort_more_tv, 12);
        sViewsWithIds.put(R.id.sort_listview, 13);
        sViewsWithIds.put(R.id.new_song_more_tv, 14);
        sViewsWithIds.put(R.id.new_song_tablayout, 15);
        sViewsWithIds.put(R.id.new_song_view_pager, 16);
        sViewsWithIds.put(R.id.artist_more_tv, 17);
        sViewsWithIds.put(R.id.artist_listview, 18);
        sViewsWithIds.put(R.id.playlist_more_tv, 19);
        sViewsWithIds.put(R.id.playlist_tablayout, 20);
        sViewsWithIds.put(R.id.playlist_view_pager, 21);
        sViewsWithIds.put(R.id.radar_more_tv, 22);
        sViewsWithIds.put(R.id.radar_tablayout, 23);
        sViewsWithIds.put(R.id.radar_view_pager, 24);
        sViewsWithIds.put(R.id.video_type_title, 25);
        sViewsWithIds.put(R.id.video_more_tv, 26);
        sViewsWithIds.put(R.id.video_type_listview, 27);
        sViewsWithIds.put(R.id.video_playing_floating_layout, 28);
        sViewsWithIds.put(R.id.floating_close_btn, 29);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentQQMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count: the root at index 0 plus the highest mapped index, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentQQMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so the subscripts jump
        // around. For example, artistListview comes first but reads bindings[18], the index put
        // for R.id.artist_listview.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.FrameLayout) bindings[25]
            );
        // The root is kept in its own field because it is not among the superclass's fields. Its
        // tag is cleared after mapping, and setRootTag then links this binding to the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after the super constructor returns, so mDirtyFlags starts as all
        // ones. This call narrows it to 0x1 before requesting a rebind.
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
            // Any nonzero value, including the initial all-ones value, counts as pending. Only
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bit under the lock, because there are no expressions to
            // evaluate or views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
