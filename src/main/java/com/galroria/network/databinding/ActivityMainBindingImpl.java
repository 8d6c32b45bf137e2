/*
 * Builds the concrete binding for the activity_main layout. The public constructor has the library
 * walk the inflated tree once with mapBindings, collecting each view whose id appears in a static
 * id-to-slot table into an Object array. The private constructor then casts each slot to its field
 * type and hands it to the parent constructor. The rest of the class is the ViewDataBinding
 * contract in its simplest form. A single long of dirty flags, guarded by this object's lock, is
 * set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, with no
 * variables, observables or view updates involved.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Passed to mapBindings as null, so no included-layout bindings are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built once in the static block and shared by every instance. Only mapBindings reads it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 69 with no
        // gaps, and slot 0 is the root, which has no entry here. A new view needs a unique slot, a
        // larger count than the 70 passed to mapBindings, and a matching constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id pad_layout lands in bindings[1]. The private constructor
        // casts it to LinearLayout and passes it as the padLayout argument.
        sViewsWithIds.put(R.id.pad_layout, 1);
        sViewsWithIds.put(R.id.pad_play_ctr_layout, 2);
        sViewsWithIds.put(R.id.pad_data_layout, 3);
        sViewsWithIds.put(R.id.root_layout, 4);
        sViewsWithIds.put(R.id.main_top_bg, 5);
        sViewsWithIds.put(R.id.main_content_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.main_viewpager, 8);
        sViewsWithIds.put(R.id.ai_content_layout, 9);
        sViewsWithIds.put(R.id.close_mode_layout, 10);
        sViewsWithIds.put(R.id.close_mode_layout_large, 11);
        sViewsWithIds.put(R.id.close_bg, 12);
        sViewsWithIds.put(R.id.play_ctrl_layout_large, 13);
        sViewsWithIds.put(R.id.device_title_tv_large, 14);
        sViewsWithIds.put(R.id.song_title_tv_large, 15);
        sViewsWithIds.put(R.id.right_btn, 16);
        sViewsWithIds.put(R.id.right_img, 17);
        sViewsWithIds.put(R.id.seekbar_layout, 18);
        sViewsWithIds.put(R.id.seekbar_progress, 19);
        sViewsWithIds.put(R.id.start_time_tv, 20);
        sViewsWithIds.put(R.id.end_time_tv, 21);
        sViewsWithIds.put(R.id.playlist_layout_large, 22);
        sViewsWithIds.put(R.id.playlist_btn_large, 23);
        sViewsWithIds.put(R.id.previous_frame_large, 24);
        sViewsWithIds.put(R.id.previous_btn_large, 25);
        sViewsWithIds.put(R.id.play_frame_large, 26);
        sViewsWithIds.put(R.id.play_btn_large, 27);
        sViewsWithIds.put(R.id.next_frame_large, 28);
        sViewsWithIds.put(R.id.next_btn_large, 29);
        sViewsWithIds.put(R.id.devices_layout_large, 30);
        sViewsWithIds.put(R.id.devices_btn_large, 31);
        sViewsWithIds.put(R.id.wyy_cover_layout_large, 32);
        sViewsWithIds.put(R.id.circle_cover_large, 33);
        sViewsWithIds.put(R.id.circle_cover_foreground_large, 34);
        sViewsWithIds.put(R.id.circle_cover_bg_large, 35);
        sViewsWithIds.put(R.id.cover_layout_large, 36);
        sViewsWithIds.put(R.id.cover_img_large, 37);
        sViewsWithIds.put(R.id.close_mode_layout_small, 38);
        sViewsWithIds.put(R.id.bar_bg_layout, 39);
        sViewsWithIds.put(R.id.wyy_cover_layout, 40);
        sViewsWithIds.put(R.id.circle_cover, 41);
        sViewsWithIds.put(R.id.circle_cover_foreground, 42);
        sViewsWithIds.put(R.id.circle_cover_bg, 43);
        sViewsWithIds.put(R.id.cover_layout, 44);
        sViewsWithIds.put(R.id.cover_img, 45);
        sViewsWithIds.put(R.id.device_title_tv, 46);
        sViewsWithIds.put(R.id.song_title_tv, 47);
        sViewsWithIds.put(R.id.play_frame, 48);
        sViewsWithIds.put(R.id.play_btn, 49);
        sViewsWithIds.put(R.id.playlist_layout, 50);
        sViewsWithIds.put(R.id.playlist_btn, 51);
        sViewsWithIds.put(R.id.devices_layout, 52);
        sViewsWithIds.put(R.id.devices_btn, 53);
        sViewsWithIds.put(R.id.bottom_toolbar, 54);
        sViewsWithIds.put(R.id.tab_home_layout, 55);
        sViewsWithIds.put(R.id.tab_home_img, 56);
        sViewsWithIds.put(R.id.tab_home_tv, 57);
        sViewsWithIds.put(R.id.tab_music_layout, 58);
        sViewsWithIds.put(R.id.tab_music_img, 59);
        sViewsWithIds.put(R.id.tab_music_tv, 60);
        sViewsWithIds.put(R.id.tab_device_layout, 61);
        sViewsWithIds.put(R.id.tab_device_img, 62);
        sViewsWithIds.put(R.id.tab_device_tv, 63);
        sViewsWithIds.put(R.id.tab_me_layout, 64);
        sViewsWithIds.put(R.id.tab_me_img, 65);
        sViewsWithIds.put(R.id.tab_me_tv, 66);
        sViewsWithIds.put(R.id.sliding_container, 67);
        // Slots 68 and 69 feed the last two constructor arguments, bottomBarHost and
        // flutterPlayerSlidingLayout.
        sViewsWithIds.put(R.id.bottom_bar_host, 68);
        sViewsWithIds.put(R.id.flutter_player_sliding_layout, 69);
    }

    /**
     * root is the top view of the tree. mapBindings must fill the array inside the this(...) call,
     * because that call has to be the constructor's first statement.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 70 is the array size: root slot 0 plus the 69 id slots. Any view whose id is not listed
        // stays null in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent constructor expects. If a view's class in the layout
     * no longer matches its cast, construction fails here with a ClassCastException.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable objects are tracked, which matches
        // onFieldChange returning false. As a trace, the aiContentLayout argument is bindings[9],
        // the slot that ai_content_layout maps to, and mainRootLayout is bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.widget.LinearLayout) bindings[54]
            , (com.galroria.network.customViews.CircleImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[34]
            , (com.galroria.network.customViews.CircleImageView) bindings[33]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.galroria.network.customViews.CircleImageView) bindings[45]
            , (com.galroria.network.customViews.CircleImageView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.FrameLayout) bindings[67]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (com.galroria.network.customViews.NoScrollViewPager) bindings[7]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[32]
            , (com.galroria.network.widgets.BottomBarHostLayout) bindings[68]
            , (com.galroria.network.widgets.SlidingDownFrameLayout) bindings[69]
            );
        // Clears the root view's tag. setRootTag then associates this binding with root, so later
        // bind calls on that view can find it.
        this.mainRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit, value 1, rather than all bits. Any nonzero value counts as
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind asks the library to run executeBindings instead
        // of doing the work here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings. The field starts at all ones,
        // invalidateAll sets it to 1, and only executeBindings writes 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id without storing the value, so nothing passed in reaches
        // executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, returns false, so no change notification triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags under the lock; no view is updated. Afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
