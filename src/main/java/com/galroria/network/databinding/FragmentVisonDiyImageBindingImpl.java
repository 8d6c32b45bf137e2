/*
 * Wires the views of its layout to the typed view fields of its parent binding class. A static
 * table gives each of 21 view ids a slot, mapBindings fills a 22-slot array from the root view,
 * and the private constructor casts each slot into the parent's constructor. No variables are kept
 * and no fields are observed, so the only state is a dirty-flag word. Construction marks that word
 * dirty and asks for a rebind, and executeBindings later clears it without touching any view.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentVisonDiyImageBindingImpl extends FragmentVisonDiyImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the array that mapBindings returns.
        // Slot 0 is left for the root, so the indexes run from 1 to 21 and the size passed below
        // is 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.cover_img, 3);
        sViewsWithIds.put(R.id.cover_tv, 4);
        sViewsWithIds.put(R.id.recyler_view, 5);
        sViewsWithIds.put(R.id.diy_btn, 6);
        sViewsWithIds.put(R.id.price_tv, 7);
        sViewsWithIds.put(R.id.recharge_tv, 8);
        sViewsWithIds.put(R.id.dialog_layout, 9);
        sViewsWithIds.put(R.id.close_img, 10);
        sViewsWithIds.put(R.id.exit_wait_tv, 11);
        sViewsWithIds.put(R.id.loading_layout, 12);
        sViewsWithIds.put(R.id.loading_view, 13);
        sViewsWithIds.put(R.id.cost_money_tv, 14);
        sViewsWithIds.put(R.id.result_layout, 15);
        sViewsWithIds.put(R.id.result_img, 16);
        sViewsWithIds.put(R.id.play_ctl_btn, 17);
        sViewsWithIds.put(R.id.redo_layout, 18);
        sViewsWithIds.put(R.id.use_btn, 19);
        sViewsWithIds.put(R.id.create_video_btn, 20);
        sViewsWithIds.put(R.id.video_price_tv, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVisonDiyImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and puts each view whose id is in sViewsWithIds at
        // that id's slot; for example, the view with R.id.close_img lands in bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentVisonDiyImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. The slots are passed in the order of the
        // parent constructor's parameters, not in slot order. Each cast throws ClassCastException
        // if the layout holds a different view type at that id.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read the tree, and setRootTag then stores
        // this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag. After construction the word drops from all ones to 1,
                // so hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
