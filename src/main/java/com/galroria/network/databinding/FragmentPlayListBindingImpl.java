/*
 * Binds the fragment_play_list layout to its 33 fields. The static table assigns slots to ids,
 * mapBindings walks the inflated tree into a bindings array sized to hold every slot, and the
 * private constructor casts each slot to the parent parameter of matching type. With no variables
 * or expressions in the layout, the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentPlayListBindingImpl extends FragmentPlayListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are 32 ids in slots 1 to 32, in layout order. The root FrameLayout takes slot 0
        // without an entry, so 33 is passed below. refresh_layout is slot 6 here; in
        // fragment_play_history_data it is the root instead.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indices the constructor reads: play_all_layout at 1 becomes
        // playAllLayout, and red_play at 2 becomes redPlay.
        sViewsWithIds.put(R.id.play_all_layout, 1);
        sViewsWithIds.put(R.id.red_play, 2);
        sViewsWithIds.put(R.id.play_all_tv, 3);
        sViewsWithIds.put(R.id.count_tv, 4);
        sViewsWithIds.put(R.id.multi_btn, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.hearder_view, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
        sViewsWithIds.put(R.id.no_data_layout, 9);
        sViewsWithIds.put(R.id.no_data_img, 10);
        sViewsWithIds.put(R.id.no_data_tv, 11);
        sViewsWithIds.put(R.id.mode_view, 12);
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.mask_layout, 14);
        sViewsWithIds.put(R.id.padding_layout, 15);
        sViewsWithIds.put(R.id.title_iner_layout, 16);
        sViewsWithIds.put(R.id.back_btn, 17);
        // big_title_tv sits next to back_btn and more_btn in slots 17 to 19, all in the title area
        // after title_iner_layout at 16.
        sViewsWithIds.put(R.id.big_title_tv, 18);
        sViewsWithIds.put(R.id.more_btn, 19);
        sViewsWithIds.put(R.id.cover_layout, 20);
        sViewsWithIds.put(R.id.cover_img, 21);
        sViewsWithIds.put(R.id.cover_img_fore, 22);
        sViewsWithIds.put(R.id.title_tv, 23);
        sViewsWithIds.put(R.id.date_tv, 24);
        sViewsWithIds.put(R.id.play_time_tv, 25);
        // qq_collect_btn at 26 and qq_collect_img at 27 become a CardView and an ImageView
        // respectively.
        sViewsWithIds.put(R.id.qq_collect_btn, 26);
        sViewsWithIds.put(R.id.qq_collect_img, 27);
        sViewsWithIds.put(R.id.desc_tv, 28);
        sViewsWithIds.put(R.id.more_layout, 29);
        sViewsWithIds.put(R.id.more_tv, 30);
        sViewsWithIds.put(R.id.more_img, 31);
        // link_btn is the last slot, so 32 is the highest index the constructor reads.
        sViewsWithIds.put(R.id.link_btn, 32);
    }

    public FragmentPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the next alphabetical parameter: bindings[17] (back_btn)
        // goes first to backBtn, bindings[4] (count_tv) third to countTv, and bindings[0] to
        // rootLayout. Swapping two slots of the same type would compile but wire the wrong views,
        // and a wrong type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.FrameLayout) bindings[32]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[23]
            );
        // rootLayout is the root view, so this clears the plain tag mapBindings relied on before
        // setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag starts at 1 so that the scheduled pass runs executeBindings once, which only
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used, replacing the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flag, after which this reports no pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the argument is ignored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always declines and never requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
