/*
 * Builds the concrete binding for fragment_artists_wyy. It maps the inflated tree into a fixed
 * array of view slots, hands each slot to the matching parent field, and keeps a dirty flag for
 * the rebind cycle. The layout has no variables or observed fields, so a rebind does nothing but
 * clear that flag. The constructor ends with invalidateAll, which schedules the first binding
 * pass.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.R;

public class FragmentArtistsWyyBindingImpl extends FragmentArtistsWyyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot 0 is not in this map because it is kept for the root view, so the mapped views use
    // slots 1 to 13.
    sViewsWithIds.put(R.id.back_btn, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.collapsingToolbarLayout, 4);
    sViewsWithIds.put(R.id.search_card, 5);
    sViewsWithIds.put(R.id.little_search, 6);
    sViewsWithIds.put(R.id.edt_search, 7);
    sViewsWithIds.put(R.id.params_layout, 8);
    sViewsWithIds.put(R.id.area_layout, 9);
    sViewsWithIds.put(R.id.area_flow, 10);
    sViewsWithIds.put(R.id.sex_layout, 11);
    sViewsWithIds.put(R.id.sex_flow, 12);
    sViewsWithIds.put(R.id.recyler_view, 13);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentArtistsWyyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The array has 14 slots: the root in slot 0 plus the 13 mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentArtistsWyyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent constructor's order, not slot order. For example, appBarLayout
      // comes first but reads bindings[3], because R.id.appBarLayout is mapped to slot 3. The
      // local field count is 0 because nothing is observed.
      super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.example.library.AutoFlowLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.example.library.AutoFlowLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // The root has no id in the map, so it is kept only in this private field and never
        // exposed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings reads while mapping. setRootTag then
        // records this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks a pending rebind. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until executeBindings sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
