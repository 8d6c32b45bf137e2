/*
 * Concrete binding for fragment_main_vision. A static table maps each view id to a slot number,
 * the public constructor has ViewDataBinding.mapBindings walk the inflated tree and fill a 42-slot
 * array, and the private constructor casts each slot into the matching superclass field. A single
 * long of dirty flags, guarded by synchronized(this), records whether a rebind is pending:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it. With no variables
 * and no observed fields, a rebind has nothing to evaluate and only resets the flags.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentMainVisionBindingImpl extends FragmentMainVisionBinding {

    /**
     * Null, so mapBindings treats no child as an included layout with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 41 with no gaps and no repeats, and slot 0 is left for the
        // root view, which is why the array has 42 entries. A new id in the layout needs a new
        // slot here, a larger count in the public constructor and a cast in the private one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_data_layout, 1);
        sViewsWithIds.put(R.id.no_data_inner_layout, 2);
        sViewsWithIds.put(R.id.no_data_title, 3);
        sViewsWithIds.put(R.id.data_layout, 4);
        sViewsWithIds.put(R.id.device_recyclerView, 5);
        sViewsWithIds.put(R.id.scan_btn, 6);
        sViewsWithIds.put(R.id.select_wallpaper_layout, 7);
        sViewsWithIds.put(R.id.select_wallpaper_banner_iv, 8);
        sViewsWithIds.put(R.id.scrcpy_btn, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.hearder_view, 11);
        sViewsWithIds.put(R.id.scrollview, 12);
        sViewsWithIds.put(R.id.video_more_btn, 13);
        sViewsWithIds.put(R.id.video_view, 14);
        sViewsWithIds.put(R.id.video_img, 15);
        sViewsWithIds.put(R.id.no_video_view, 16);
        sViewsWithIds.put(R.id.video_action_btn, 17);
        sViewsWithIds.put(R.id.access_layout, 18);
        sViewsWithIds.put(R.id.learn_tv, 19);
        sViewsWithIds.put(R.id.wake_layout, 20);
        sViewsWithIds.put(R.id.no_data_wake_logo, 21);
        sViewsWithIds.put(R.id.no_data_wake_title, 22);
        sViewsWithIds.put(R.id.wake_count_start_tv, 23);
        sViewsWithIds.put(R.id.wake_count_tv, 24);
        sViewsWithIds.put(R.id.wake_count_end_tv, 25);
        sViewsWithIds.put(R.id.wake_setting_btn, 26);
        sViewsWithIds.put(R.id.ai_more_btn, 27);
        sViewsWithIds.put(R.id.ai_img, 28);
        sViewsWithIds.put(R.id.ai_video_view, 29);
        sViewsWithIds.put(R.id.ai_progress, 30);
        sViewsWithIds.put(R.id.no_ai_view, 31);
        sViewsWithIds.put(R.id.ai_action_btn, 32);
        sViewsWithIds.put(R.id.music_platform_title_row, 33);
        sViewsWithIds.put(R.id.music_more_btn, 34);
        sViewsWithIds.put(R.id.music_viewpager, 35);
        sViewsWithIds.put(R.id.music_indicator_view, 36);
        sViewsWithIds.put(R.id.no_music_view, 37);
        sViewsWithIds.put(R.id.music_action_btn, 38);
        sViewsWithIds.put(R.id.adavnce_btn, 39);
        sViewsWithIds.put(R.id.adavnce_tv, 40);
        sViewsWithIds.put(R.id.settings_recycler_view, 41);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings visits the root and its descendants and puts each view whose id appears in
     * sViewsWithIds into its slot. The array it returns goes straight to the private constructor,
     * because Java allows no statements before this(...).
     */
    public FragmentMainVisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentMainVisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot for the named view, cast to its type, in the superclass's
        // alphabetical order. For example, access_layout was given slot 18, so bindings[18] comes
        // first and becomes accessLayout. The 0 tells the base class that no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ProgressBar) bindings[30]
            , (com.galroria.network.customViews.TextureVideoView) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.FrameLayout) bindings[33]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[26]
            );
        // Slot 0 holds the root FrameLayout, which is kept here because no public field exposes
        // it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag; setRootTag then attaches this binding to the root so that a
        // later lookup of the binding for that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set mDirtyFlags to all ones; this call
        // narrows it to 0x1, leaving one pending rebind for executeBindings to clear.
        invalidateAll();
    }

    /**
     * The flag is written inside the synchronized block, and requestRebind is called only after
     * that block ends.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings zeroes the flags. For
     * example, right after construction the flags are 0x1, so this returns true until the first
     * rebind runs.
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
     * No variables are stored, so variableId and variable are ignored and every call reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed (the local field count is 0), so no field change ever marks the binding
     * dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to apply, a rebind consists only of clearing the flags, which makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
