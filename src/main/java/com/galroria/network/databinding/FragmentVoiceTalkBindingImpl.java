/*
 * Maps R.layout.fragment_voice_talk, rooted in a FrameLayout, onto the fourteen view fields of its
 * parent. A static table assigns the ids to slots 1 to 14, and mapBindings fills a fifteen-slot
 * array from the root. The constructor then casts each slot into the parent's parameter list. No
 * variables are kept, so a single dirty bit, set on construction and cleared by executeBindings,
 * is all the binding's state.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentVoiceTalkBindingImpl extends FragmentVoiceTalkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table order differs from the parent's field order: grandma_btn is slot 1, yet the
        // parent's first field, aiAvatar, is filled from slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grandma_btn, 1);
        sViewsWithIds.put(R.id.grandma_tv, 2);
        sViewsWithIds.put(R.id.visualizer_view, 3);
        sViewsWithIds.put(R.id.ai_avatar_layout, 4);
        sViewsWithIds.put(R.id.ai_avatar, 5);
        sViewsWithIds.put(R.id.ai_video_view, 6);
        sViewsWithIds.put(R.id.thinking_view, 7);
        sViewsWithIds.put(R.id.recording_animation, 8);
        sViewsWithIds.put(R.id.close_reading_btn, 9);
        sViewsWithIds.put(R.id.status_text, 10);
        sViewsWithIds.put(R.id.mic_button, 11);
        sViewsWithIds.put(R.id.close_button, 12);
        sViewsWithIds.put(R.id.chat_recycler_view, 13);
        sViewsWithIds.put(R.id.go_bottom_btn, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVoiceTalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast needs the view at that id in the layout to be of the named class, the three
        // custom views included; otherwise construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.galroria.network.customViews.TextureVideoView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.galroria.network.customViews.VoiceWaveformView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.galroria.network.customViews.VisualizeView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones word to bit 0; hasPendingBindings reads any
                // non-zero value as pending.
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
            // Clearing the word is the whole bind step, because this method writes nothing to the
            // views. Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
