/*
 * Declares the view binding for the main recommend fragment, which has no bound expressions and
 * only exposes the layout's views to callers. The static id table sends each view id to a fixed
 * slot, and `mapBindings` fills an array of 27 slots from the root view. The private constructor
 * hands those slots to the parent as typed views, then keeps the root `FrameLayout`.
 * `invalidateAll`, `hasPendingBindings` and `executeBindings` all share `mDirtyFlags` under the
 * object's lock, which is set, tested and cleared.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentMainRecommendBindingImpl extends FragmentMainRecommendBinding  {

    /**
     * Null because the layout includes no other binding layouts, so `mapBindings` has no include
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a slot in the bindings array, with slot 0 left for the root; for
        // example `R.id.artist_listview` maps to 22, so `mapBindings` puts that `RecyclerView` in
        // `bindings[22]`.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.hearder_view, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.search_card, 4);
        sViewsWithIds.put(R.id.little_search, 5);
        sViewsWithIds.put(R.id.edt_search, 6);
        sViewsWithIds.put(R.id.platform_recyclerview, 7);
        sViewsWithIds.put(R.id.user_collect_title_layout, 8);
        sViewsWithIds.put(R.id.user_collect_listview, 9);
        sViewsWithIds.put(R.id.user_collect__card, 10);
        sViewsWithIds.put(R.id.listening_history_title_layout, 11);
        sViewsWithIds.put(R.id.history_listview, 12);
        sViewsWithIds.put(R.id.editor_choice_title_layout, 13);
        sViewsWithIds.put(R.id.editor_list_view, 14);
        sViewsWithIds.put(R.id.popular_songs_title_layout, 15);
        sViewsWithIds.put(R.id.hot_recommand_listview, 16);
        sViewsWithIds.put(R.id.podcast_title_layout, 17);
        sViewsWithIds.put(R.id.podcast_listview, 18);
        sViewsWithIds.put(R.id.curated_title_layout, 19);
        sViewsWithIds.put(R.id.heart_recommend_list_view, 20);
        sViewsWithIds.put(R.id.singer_title_layout, 21);
        sViewsWithIds.put(R.id.artist_listview, 22);
        sViewsWithIds.put(R.id.day_title_layout, 23);
        sViewsWithIds.put(R.id.day_songs_listview, 24);
        sViewsWithIds.put(R.id.songs_type_title, 25);
        sViewsWithIds.put(R.id.songs_type_listview, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMainRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length: the root in slot 0 plus the 26 mapped views in slots 1 to 26, so
        // a new view id needs slot 27 and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentMainRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given to that id in `sViewsWithIds`, so the argument order must
        // match the parent constructor's parameter order, and a wrong slot fails with a
        // `ClassCastException` here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Slot 0 is the root `FrameLayout`; its view tag is cleared once the view has been found.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The `mDirtyFlags` field starts with all bits set, because its initializer runs after
        // `super` returns. This call runs after every view field is assigned, so it resets the
        // flags to 1 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag this binding uses, so 1 stands for a full rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from `invalidateAll` until `executeBindings` has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never causes a rebind.
        return false;
    }

    // No bound expressions; only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
