/*
 * Connects the root FrameLayout and twenty-nine id-tagged views of fragment_recommend_detail_wyy
 * to FragmentRecommendDetailWyyBinding. The public constructor has mapBindings walk the view tree
 * into a thirty-slot array keyed by sViewsWithIds, and the private constructor casts each slot
 * into the superclass. invalidateAll ends construction by setting the dirty flag and requesting a
 * rebind. With no variables or observed fields, the rebind only clears that flag.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentRecommendDetailWyyBindingImpl extends FragmentRecommendDetailWyyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids use slots 1 to 29 and mapBindings receives 30. Adding an
        // id means a new slot and a size one larger.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_card, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.cover_img, 3);
        sViewsWithIds.put(R.id.padding_layout, 4);
        sViewsWithIds.put(R.id.title_iner_layout, 5);
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.big_title_tv, 7);
        sViewsWithIds.put(R.id.title_tv, 8);
        sViewsWithIds.put(R.id.day_tv, 9);
        sViewsWithIds.put(R.id.tip_tv, 10);
        sViewsWithIds.put(R.id.tab_1, 11);
        sViewsWithIds.put(R.id.tab_2, 12);
        sViewsWithIds.put(R.id.padding_view, 13);
        sViewsWithIds.put(R.id.play_all_layout, 14);
        sViewsWithIds.put(R.id.red_play, 15);
        sViewsWithIds.put(R.id.play_all_tv, 16);
        sViewsWithIds.put(R.id.count_tv, 17);
        sViewsWithIds.put(R.id.multi_btn, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
        sViewsWithIds.put(R.id.style_layout, 20);
        sViewsWithIds.put(R.id.mode_layout, 21);
        sViewsWithIds.put(R.id.style_value_layout, 22);
        sViewsWithIds.put(R.id.style_value_tv, 23);
        sViewsWithIds.put(R.id.style_value_line, 24);
        sViewsWithIds.put(R.id.more_layout, 25);
        sViewsWithIds.put(R.id.more_tv, 26);
        sViewsWithIds.put(R.id.more_img, 27);
        sViewsWithIds.put(R.id.style_flow, 28);
        sViewsWithIds.put(R.id.mask_card, 29);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRecommendDetailWyyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendDetailWyyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed. Views go in superclass parameter order, not slot
        // order: back_btn is slot 6 yet the first argument, big_title_tv in slot 7 is second, and
        // main_card from slot 1 is sixth. If a view's class changes in the layout, its cast must
        // change too, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it under the lock lets hasPendingBindings on
                // another thread see it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this reports true even before the
            // constructor narrows it to bit 0, and it stays true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the argument is dropped and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no notification applies and false is returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
