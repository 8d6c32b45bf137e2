/*
 * Fills FragmentKugouMusicBinding from the fragment_kugou_music view tree. A static table numbers
 * the twenty-five identified views 1 to 25. mapBindings walks the FrameLayout root once and
 * returns a twenty-six-slot array. The private constructor casts each slot to its field's type and
 * passes them in the superclass's parameter order. No variables or observables sit behind
 * rebinding, so the dirty flag is the only state: invalidateAll sets it and executeBindings clears
 * it.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentKugouMusicBindingImpl extends FragmentKugouMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every id needs a slot that no other id uses, below the count given to mapBindings, and
        // slot 0 is the root. Adding a view as slot 26 means raising 26 to 27 and inserting its
        // cast at the matching position in the constructor call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.hearder_view, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.search_card, 5);
        sViewsWithIds.put(R.id.little_search, 6);
        sViewsWithIds.put(R.id.edt_search, 7);
        sViewsWithIds.put(R.id.recommand_layout, 8);
        sViewsWithIds.put(R.id.day_recommend_layout, 9);
        sViewsWithIds.put(R.id.day_recommend_img, 10);
        sViewsWithIds.put(R.id.daily_recommendations_tip, 11);
        sViewsWithIds.put(R.id.day_date_tv, 12);
        sViewsWithIds.put(R.id.month_date_tv, 13);
        sViewsWithIds.put(R.id.your_like_layout, 14);
        sViewsWithIds.put(R.id.your_like_img, 15);
        sViewsWithIds.put(R.id.user_collect_listview, 16);
        sViewsWithIds.put(R.id.ranking_more_tv, 17);
        sViewsWithIds.put(R.id.sort_listview, 18);
        sViewsWithIds.put(R.id.artist_more_tv, 19);
        sViewsWithIds.put(R.id.artist_listview, 20);
        sViewsWithIds.put(R.id.playlist_more_tv, 21);
        sViewsWithIds.put(R.id.play_list_view, 22);
        sViewsWithIds.put(R.id.radio_more_tv, 23);
        sViewsWithIds.put(R.id.radio_tablayout, 24);
        sViewsWithIds.put(R.id.radio_view_pager, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentKugouMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentKugouMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots. The first argument is slot
        // 20, artistListview, while backBtn, slot 1, comes third. Each cast must match the view
        // type in the layout, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's own tag and then tagging root with this binding lets
        // DataBindingUtil.getBinding(root) find this object later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll. Otherwise it returns false, since nothing else sets the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so the value is discarded for every id, yet the call still
     * reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
