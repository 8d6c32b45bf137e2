/*
 * Fills the three view fields of FragmentNewSongsDataBinding from a four-slot array built by
 * mapBindings, in which slot 0 is the root LinearLayout. It keeps a one-bit dirty flag so the
 * library's rebind cycle runs even though there are no variables to apply.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public class FragmentNewSongsDataBindingImpl extends FragmentNewSongsDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final LinearLayout mboundView0;

  static {
    // For example, the view with id recyclerview goes to bindings[1], which the constructor passes
    // as the last view argument.
    sViewsWithIds.put(R.id.recyclerview, 1);
    sViewsWithIds.put(R.id.no_data_layout, 2);
    sViewsWithIds.put(R.id.no_data_tv, 3);
  }

  public FragmentNewSongsDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 4 is the three mapped ids plus root slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentNewSongsDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects noDataLayout, noDataTv and recyclerview in that order, so the slots are
    // read as 2, 3, 1.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
    		// Any nonzero value marks the binding dirty. requestRebind then schedules a later
    		// executeBindings pass.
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
    // Accepts any variable id and keeps nothing, because the layout declares no variables.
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
      // Resetting the flag is all the pass does, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
