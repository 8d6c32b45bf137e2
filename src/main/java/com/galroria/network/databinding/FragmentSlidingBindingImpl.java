/*
 * Concrete binding for R.layout.fragment_sliding: it locates the layout's views and passes them to
 * FragmentSlidingBinding, and it has no binding expressions to evaluate. The static block maps 52
 * view ids to slots 1 through 52. The public constructor asks ViewDataBinding.mapBindings to walk
 * the root's tree and fill a 53-slot array, with the root at slot 0 and each id-matched view at
 * its mapped slot. The private constructor then casts each slot into a superclass field.
 * mDirtyFlags is the only state: invalidateAll marks it dirty and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;
import com.galroria.network.customViews.CircleImageView;
import com.galroria.network.customViews.CoverMediaSwitcher;
import com.galroria.network.customViews.LyricView;
import com.galroria.network.customViews.MarqueeTextView;
import com.galroria.network.customViews.VinylView;
import com.galroria.network.widgets.SlidingDownFrameLayout;

public class FragmentSlidingBindingImpl extends FragmentSlidingBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is
        // reserved for the root, so values start at 1, and the largest value, 52, fixes the array
        // size of 53 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mask_layout, 1);
        sViewsWithIds.put(R.id.open_mode_layout, 2);
        sViewsWithIds.put(R.id.padding, 3);
        sViewsWithIds.put(R.id.down_btn, 4);
        sViewsWithIds.put(R.id.drop_img, 5);
        sViewsWithIds.put(R.id.current_device_tv, 6);
        sViewsWithIds.put(R.id.device_btn, 7);
        sViewsWithIds.put(R.id.device_img, 8);
        sViewsWithIds.put(R.id.lrc_song_name_tv, 9);
        sViewsWithIds.put(R.id.lrc_artist_tv, 10);
        sViewsWithIds.put(R.id.lrc_layout, 11);
        sViewsWithIds.put(R.id.lrcView, 12);
        sViewsWithIds.put(R.id.no_lrc_tv, 13);
        sViewsWithIds.put(R.id.song_datas_layout, 14);
        sViewsWithIds.put(R.id.song_name_layout, 15);
        sViewsWithIds.put(R.id.song_name_tv, 16);
        sViewsWithIds.put(R.id.artist_tv, 17);
        sViewsWithIds.put(R.id.big_cover_layout, 18);
        sViewsWithIds.put(R.id.qq_cover_img, 19);
        sViewsWithIds.put(R.id.cover_layout, 20);
        sViewsWithIds.put(R.id.cover_media_switcher, 21);
        sViewsWithIds.put(R.id.fm_cover_layout, 22);
        sViewsWithIds.put(R.id.fm_cover_img, 23);
        sViewsWithIds.put(R.id.fm_title_tv, 24);
        sViewsWithIds.put(R.id.source_img, 25);
        sViewsWithIds.put(R.id.vip_img, 26);
        sViewsWithIds.put(R.id.mode_img, 27);
        sViewsWithIds.put(R.id.seekbar_layout, 28);
        sViewsWithIds.put(R.id.seekbar_volume, 29);
        sViewsWithIds.put(R.id.start_time_tv, 30);
        sViewsWithIds.put(R.id.end_time_tv, 31);
        sViewsWithIds.put(R.id.play_ctr_layout, 32);
        sViewsWithIds.put(R.id.normal_play_ctr_layout, 33);
        sViewsWithIds.put(R.id.loop_img, 34);
        sViewsWithIds.put(R.id.preious_img, 35);
        sViewsWithIds.put(R.id.play_ctrl_img, 36);
        sViewsWithIds.put(R.id.next_img, 37);
        sViewsWithIds.put(R.id.list_btn, 38);
        sViewsWithIds.put(R.id.list_img, 39);
        sViewsWithIds.put(R.id.voice_btn, 40);
        sViewsWithIds.put(R.id.voice_img, 41);
        sViewsWithIds.put(R.id.add_btn, 42);
        sViewsWithIds.put(R.id.add_img, 43);
        sViewsWithIds.put(R.id.like_btn, 44);
        sViewsWithIds.put(R.id.like_img, 45);
        sViewsWithIds.put(R.id.fm_play_ctr_layout, 46);
        sViewsWithIds.put(R.id.preious_img_fm, 47);
        sViewsWithIds.put(R.id.play_ctrl_img_fm, 48);
        sViewsWithIds.put(R.id.next_img_fm, 49);
        sViewsWithIds.put(R.id.fm_padding_layout, 50);
        sViewsWithIds.put(R.id.volume_img_fm, 51);
        sViewsWithIds.put(R.id.fm_bg_img, 52);
    }
    /**
     * -1L has every bit set, so the binding counts as dirty from construction; invalidateAll then
     * narrows it to bit 0x1, the only flag this class sets.
     */
    private long mDirtyFlags = -1L;

    public FragmentSlidingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 must be the largest slot in sViewsWithIds plus one, so that every mapped slot, 0
        // through 52, fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentSlidingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that the static map gave to that view id. For example,
        // R.id.add_btn was put at 42, so bindings[42] becomes addBtn. Arguments follow the
        // superclass constructor's order, not slot order, so a new view needs both a map entry and
        // an argument in the matching position.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[42]
            , (ImageView) bindings[43]
            , (TextView) bindings[17]
            , (SlidingDownFrameLayout) bindings[0]
            , (CardView) bindings[18]
            , (FrameLayout) bindings[20]
            , (CoverMediaSwitcher) bindings[21]
            , (MarqueeTextView) bindings[6]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[31]
            , (ImageView) bindings[52]
            , (CircleImageView) bindings[23]
            , (FrameLayout) bindings[22]
            , (FrameLayout) bindings[50]
            , (LinearLayout) bindings[46]
            , (TextView) bindings[24]
            , (FrameLayout) bindings[44]
            , (ImageView) bindings[45]
            , (FrameLayout) bindings[38]
            , (ImageView) bindings[39]
            , (ImageView) bindings[34]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[9]
            , (LyricView) bindings[12]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[27]
            , (ImageView) bindings[37]
            , (ImageView) bindings[49]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[33]
            , (RelativeLayout) bindings[2]
            , (View) bindings[3]
            , (FrameLayout) bindings[32]
            , (ImageView) bindings[36]
            , (ImageView) bindings[48]
            , (ImageView) bindings[35]
            , (ImageView) bindings[47]
            , (VinylView) bindings[19]
            , (RelativeLayout) bindings[28]
            , (SeekBar) bindings[29]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (MarqueeTextView) bindings[16]
            , (ImageView) bindings[25]
            , (TextView) bindings[30]
            , (ImageView) bindings[26]
            , (FrameLayout) bindings[40]
            , (ImageView) bindings[41]
            , (ImageView) bindings[51]
            );
        // Clears the root's plain tag once mapping has read it. setRootTag then stores this
        // binding on the root so the binding can later be found from the view.
        this.backgroudLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind, as the last step once every
        // field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to the flags happen under the binding's lock so they cannot interleave with the
        // clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pending-bindings work rather than running it now, so several
        // invalidations before it runs lead to a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L and the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding holds no variables: any id is accepted, nothing is stored, and the call
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing observable is registered and no field change ever
        // calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because there are no expressions to
            // evaluate. After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
