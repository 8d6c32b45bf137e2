/*
 * Looks up the 27 id-bearing views of the fragment_local_play_list layout and hands them, cast to
 * their widget types, to the parent binding constructor in slot order. The binding has no
 * variables, so its only state is mDirtyFlags. invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings clears it. hasPendingBindings therefore reports true from construction until
 * that scheduled pass has run.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

/**
 * There are no variables or expressions here. The binding only holds the views of fragment_local_play_list.
 */
public class FragmentLocalPlayListBindingImpl extends FragmentLocalPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers run in alphabetical id order, and each must agree with its argument
        // position in the super call below. For example, cover_layout is slot 6, so bindings[6] is
        // cast to CardView and becomes the sixth view argument.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.big_title_tv, 2);
        sViewsWithIds.put(R.id.count_tv, 3);
        sViewsWithIds.put(R.id.cover_img, 4);
        sViewsWithIds.put(R.id.cover_img_fore, 5);
        sViewsWithIds.put(R.id.cover_layout, 6);
        sViewsWithIds.put(R.id.date_tv, 7);
        sViewsWithIds.put(R.id.kugou_title_layout, 8);
        sViewsWithIds.put(R.id.kugou_title_line, 9);
        sViewsWithIds.put(R.id.kugou_title_tv, 10);
        sViewsWithIds.put(R.id.mask_layout, 11);
        sViewsWithIds.put(R.id.more_btn, 12);
        sViewsWithIds.put(R.id.multi_btn, 13);
        sViewsWithIds.put(R.id.padding_layout, 14);
        sViewsWithIds.put(R.id.play_all_layout, 15);
        sViewsWithIds.put(R.id.play_all_tv, 16);
        sViewsWithIds.put(R.id.qq_title_layout, 17);
        sViewsWithIds.put(R.id.qq_title_line, 18);
        sViewsWithIds.put(R.id.qq_title_tv, 19);
        sViewsWithIds.put(R.id.red_play, 20);
        sViewsWithIds.put(R.id.title_iner_layout, 21);
        sViewsWithIds.put(R.id.title_layout, 22);
        sViewsWithIds.put(R.id.title_tv, 23);
        sViewsWithIds.put(R.id.view_pager, 24);
        sViewsWithIds.put(R.id.wyy_title_layout, 25);
        sViewsWithIds.put(R.id.wyy_title_line, 26);
        sViewsWithIds.put(R.id.wyy_title_tv, 27);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLocalPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root in slot 0 plus the 27 slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentLocalPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, and several share a type, such as the plain View entries in
        // slots 9, 11, 14, 18 and 26. Swapping two of them would still compile but hand the parent
        // the wrong view. A layout view whose type changes makes its cast throw ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view so DataBindingUtil.getBinding can find it.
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
        // Ignores both arguments and returns true for every id.
        return true;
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
    /**
     * Begins with all bits set; the constructor's invalidateAll lowers it to 1, and only
     * executeBindings brings it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
