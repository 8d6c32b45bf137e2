/*
 * Binds the landscape layout of the sliding fragment to its views. A static table gives each view
 * id a slot number, and mapBindings fills a 39-slot array from the root view. The private
 * constructor then casts each slot to the view type the base class expects. This layout binds no
 * variables: setVariable accepts any id, onFieldChange handles nothing, and executeBindings only
 * clears the dirty flags. Those flags are the only mutable state, and invalidateAll,
 * hasPendingBindings and executeBindings read and write them under the instance lock.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentSlidingBindingLandImpl extends FragmentSlidingBinding  {

    /**
     * Null means the layout has no included layouts that carry their own bindings, so mapBindings
     * has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * the numbering here starts at 1 and ends at 38.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads. The slot numbers must agree with the indices read in
        // the private constructor, or views would be cast to the wrong type.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.mask_layout, 1);
        sViewsWithIds.put(R.id.open_mode_layout, 2);
        sViewsWithIds.put(R.id.padding, 3);
        sViewsWithIds.put(R.id.down_btn, 4);
        sViewsWithIds.put(R.id.drop_img, 5);
        sViewsWithIds.put(R.id.current_device_tv, 6);
        sViewsWithIds.put(R.id.device_btn, 7);
        sViewsWithIds.put(R.id.lrc_song_name_tv, 8);
        sViewsWithIds.put(R.id.lrc_artist_tv, 9);
        sViewsWithIds.put(R.id.lrcView, 10);
        sViewsWithIds.put(R.id.song_datas_layout, 11);
        sViewsWithIds.put(R.id.shadow_view, 12);
        sViewsWithIds.put(R.id.big_cover_layout, 13);
        sViewsWithIds.put(R.id.big_cover_img, 14);
        sViewsWithIds.put(R.id.cover_layout, 15);
        sViewsWithIds.put(R.id.cover_media_switcher, 16);
        sViewsWithIds.put(R.id.mode_img, 17);
        sViewsWithIds.put(R.id.song_name_layout, 18);
        sViewsWithIds.put(R.id.song_name_tv, 19);
        sViewsWithIds.put(R.id.artist_tv, 20);
        sViewsWithIds.put(R.id.source_img, 21);
        sViewsWithIds.put(R.id.vip_img, 22);
        sViewsWithIds.put(R.id.seekbar_layout, 23);
        sViewsWithIds.put(R.id.seekbar_volume, 24);
        sViewsWithIds.put(R.id.start_time_tv, 25);
        sViewsWithIds.put(R.id.end_time_tv, 26);
        sViewsWithIds.put(R.id.play_ctr_layout, 27);
        sViewsWithIds.put(R.id.loop_img, 28);
        sViewsWithIds.put(R.id.preious_img, 29);
        sViewsWithIds.put(R.id.play_ctrl_img, 30);
        sViewsWithIds.put(R.id.next_img, 31);
        sViewsWithIds.put(R.id.list_img, 32);
        sViewsWithIds.put(R.id.voice_btn, 33);
        sViewsWithIds.put(R.id.voice_img, 34);
        sViewsWithIds.put(R.id.add_btn, 35);
        sViewsWithIds.put(R.id.add_img, 36);
        sViewsWithIds.put(R.id.like_btn, 37);
        sViewsWithIds.put(R.id.like_img, 38);
    }

    public FragmentSlidingBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots means the root in slot 0 plus the 38 ids in the table. mapBindings walks the
        // view tree from root and stores each view it finds in its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentSlidingBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the number of observed local fields, which is why
        // onFieldChange never has anything to handle. The view arguments must follow the base
        // constructor's parameter order; bindings[0], the root, is passed as the FrameLayout that
        // becomes backgroudLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (com.galroria.network.customViews.CoverMediaSwitcher) bindings[16]
            , (com.galroria.network.customViews.MarqueeTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.galroria.network.customViews.LyricView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.SeekBar) bindings[24]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (com.galroria.network.customViews.MarqueeTextView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            );
        // Clears the tag the root view had in the layout, then setRootTag attaches this binding to
        // the root so it can be looked up from the view.
        this.backgroudLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; setting it means all bindings are out
                // of date.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are written from invalidateAll and executeBindings, so they are read under the
        // same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, so no variable id is ever rejected. None is stored, because
        // the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no bound value changed, which matches the 0
        // observed fields passed to the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
