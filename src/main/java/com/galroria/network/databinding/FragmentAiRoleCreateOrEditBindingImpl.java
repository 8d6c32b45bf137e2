/*
 * Builds the concrete binding for the role create-or-edit layout. A static table gives each view
 * id a slot, and mapBindings fills a 27-slot array by walking the inflated tree once. The private
 * constructor casts those slots into the superclass fields in alphabetical parameter order. The
 * layout binds no variables or observables, so the dirty flag is set by invalidateAll and cleared
 * by executeBindings with no other work in between.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentAiRoleCreateOrEditBindingImpl extends FragmentAiRoleCreateOrEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 26, and slot 0 is reserved for the root LinearLayout.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.image_logo, 4);
        sViewsWithIds.put(R.id.select_image_btn, 5);
        sViewsWithIds.put(R.id.platform_bg, 6);
        sViewsWithIds.put(R.id.platform_wrong_view, 7);
        sViewsWithIds.put(R.id.platform_logo, 8);
        sViewsWithIds.put(R.id.platform_tv, 9);
        sViewsWithIds.put(R.id.platform_recyclerview, 10);
        sViewsWithIds.put(R.id.more_platform_btn, 11);
        sViewsWithIds.put(R.id.edt_role_name, 12);
        sViewsWithIds.put(R.id.role_name_wrong_view, 13);
        sViewsWithIds.put(R.id.edt_promt, 14);
        sViewsWithIds.put(R.id.promt_count_tv, 15);
        sViewsWithIds.put(R.id.t_btn, 16);
        sViewsWithIds.put(R.id.promt_wrong_view, 17);
        sViewsWithIds.put(R.id.voice_bg, 18);
        sViewsWithIds.put(R.id.voice_wrong_view, 19);
        sViewsWithIds.put(R.id.voice_name_tv, 20);
        sViewsWithIds.put(R.id.voice_recyclerview, 21);
        sViewsWithIds.put(R.id.voice_indicator_view, 22);
        sViewsWithIds.put(R.id.edt_nickname, 23);
        sViewsWithIds.put(R.id.nick_name_wrong_view, 24);
        sViewsWithIds.put(R.id.finish_btn, 25);
        sViewsWithIds.put(R.id.keybord_view, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAiRoleCreateOrEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: 26 ids plus the root. This count must grow whenever an id is added to the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAiRoleCreateOrEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's alphabetical parameter order, not slot order. The
        // second argument, edtNickname, comes from slot 23, and the third, edtPromt, from slot 14.
        // A cast that disagrees with a view's actual class throws here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.view.View) bindings[19]
            );
        // The root is kept from slot 0. Its tag is cleared once mapBindings has read it, and
        // setRootTag records this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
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
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
