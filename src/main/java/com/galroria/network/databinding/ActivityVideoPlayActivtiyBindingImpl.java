/*
 * Concrete binding for the video playback layout: it finds the thirty views once, passes them to
 * the abstract base as typed fields, and tracks whether a rebind is pending. The public
 * constructor calls mapBindings with sViewsWithIds to fill a 30-slot array, where slot 0 is the
 * root and slots 1 to 29 are the id-tagged children. The dirty flag is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings. With no variables or observable
 * fields, executeBindings writes nothing to the views.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class ActivityVideoPlayActivtiyBindingImpl extends ActivityVideoPlayActivtiyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indices used in the constructor below, so
        // renumbering an entry means changing its index there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.btn_play_pause, 5);
        sViewsWithIds.put(R.id.btn_fullscreen, 6);
        sViewsWithIds.put(R.id.img_fullscreen, 7);
        sViewsWithIds.put(R.id.bottom_info, 8);
        sViewsWithIds.put(R.id.video_title, 9);
        sViewsWithIds.put(R.id.video_artist, 10);
        sViewsWithIds.put(R.id.seek_bar, 11);
        sViewsWithIds.put(R.id.time_layout, 12);
        sViewsWithIds.put(R.id.current_time, 13);
        sViewsWithIds.put(R.id.total_time, 14);
        sViewsWithIds.put(R.id.projection_layout, 15);
        sViewsWithIds.put(R.id.projection_title_bar, 16);
        sViewsWithIds.put(R.id.projection_btn_back, 17);
        sViewsWithIds.put(R.id.projection_btn_close, 18);
        sViewsWithIds.put(R.id.projection_device_name, 19);
        sViewsWithIds.put(R.id.projection_line, 20);
        sViewsWithIds.put(R.id.projection_video_title, 21);
        sViewsWithIds.put(R.id.projection_btn_play_pause, 22);
        sViewsWithIds.put(R.id.projection_video_stop_tv, 23);
        sViewsWithIds.put(R.id.seekbar_layout, 24);
        sViewsWithIds.put(R.id.projection_seek_bar, 25);
        sViewsWithIds.put(R.id.projection_current_time, 26);
        sViewsWithIds.put(R.id.projection_total_time, 27);
        sViewsWithIds.put(R.id.projection_decrease_btn, 28);
        sViewsWithIds.put(R.id.projection_increase_btn, 29);
    }

    public ActivityVideoPlayActivtiyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 30 slots: the root at 0 plus the 29 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayActivtiyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not slot order. For example, the first
        // argument, bottomInfo, is bindings[8] because R.id.bottom_info was put at 8, and
        // rootLayout is bindings[0], the root. A view whose type does not match its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[20]
            , (android.widget.SeekBar) bindings[25]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.VideoView) bindings[1]
            );
        // The root is reached through the rootLayout field, so no separate root field is kept; its
        // tag is cleared, and setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending from construction.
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
            // Any nonzero value counts, so both the initial all-ones value and the single bit from
            // invalidateAll report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
