/*
 * Connects the views of the AI chat fragment layout to the typed fields of FragmentAiChatBinding.
 * A static table gives each view id a slot, and mapBindings walks the inflated tree once to fill a
 * 37-slot array. The private constructor then casts each slot to the field the superclass expects,
 * in that superclass's parameter order. The layout binds no variables or observables, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears a
 * flag.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentAiChatBindingImpl extends FragmentAiChatBinding  {

    /**
     * Null because this layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; slot 0 is kept for the root, so
        // the ids take slots 1 to 36. For example send_btn gets 21, and the constructor later
        // casts bindings[21] to an ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chat_root_layout, 1);
        sViewsWithIds.put(R.id.padding_view, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.title_text_layout, 5);
        sViewsWithIds.put(R.id.ai_name_tv, 6);
        sViewsWithIds.put(R.id.ai_sub_tv, 7);
        sViewsWithIds.put(R.id.phone_btn, 8);
        sViewsWithIds.put(R.id.history_btn, 9);
        sViewsWithIds.put(R.id.change_btn, 10);
        sViewsWithIds.put(R.id.device_btn, 11);
        sViewsWithIds.put(R.id.recyler_view, 12);
        sViewsWithIds.put(R.id.no_data_layout, 13);
        sViewsWithIds.put(R.id.no_data_img, 14);
        sViewsWithIds.put(R.id.no_data_tv, 15);
        sViewsWithIds.put(R.id.llm_recyclerview, 16);
        sViewsWithIds.put(R.id.voice_tip_tv, 17);
        sViewsWithIds.put(R.id.text_input_layout, 18);
        sViewsWithIds.put(R.id.edt_talk, 19);
        sViewsWithIds.put(R.id.voice_btn, 20);
        sViewsWithIds.put(R.id.send_btn, 21);
        sViewsWithIds.put(R.id.voice_input_layout, 22);
        sViewsWithIds.put(R.id.text_btn, 23);
        sViewsWithIds.put(R.id.voice_inputing_layout, 24);
        sViewsWithIds.put(R.id.waveform_view, 25);
        sViewsWithIds.put(R.id.keybord_view, 26);
        sViewsWithIds.put(R.id.history_root_layout, 27);
        sViewsWithIds.put(R.id.history_back_btn, 28);
        sViewsWithIds.put(R.id.create_new_chat_btn, 29);
        sViewsWithIds.put(R.id.no_history_layout, 30);
        sViewsWithIds.put(R.id.refresh_layout, 31);
        sViewsWithIds.put(R.id.hearder_view, 32);
        sViewsWithIds.put(R.id.history_recyclerview, 33);
        sViewsWithIds.put(R.id.rename_layout, 34);
        sViewsWithIds.put(R.id.rename_btn, 35);
        sViewsWithIds.put(R.id.go_bottom_btn, 36);
    }

    public FragmentAiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size: 36 mapped ids plus the root at slot 0. An id added to the table
        // with an index at or beyond this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from its slot in the order of the superclass constructor's parameters,
     * not in slot order. A slot whose view type differs from its cast throws ClassCastException
     * while the binding is being built. The leading 0 means no observable fields are tracked.
     */
    private FragmentAiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[36]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.view.View) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (com.galroria.network.customViews.WaveformView) bindings[25]
            );
        // Slot 0 is the root FrameLayout. Its tag is cleared once mapBindings has read it, and
        // setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used because the layout has no variables to track
                // separately.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the value is not stored; true is returned
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flags; after
            // that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
