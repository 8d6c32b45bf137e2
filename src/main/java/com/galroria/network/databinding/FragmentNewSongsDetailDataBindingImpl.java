/*
 * Fills the seven view fields of FragmentNewSongsDetailDataBinding from an eight-slot array
 * produced by mapBindings, in which slot 0 is the root LinearLayout held privately. The
 * constructor ends with invalidateAll, and executeBindings only clears the dirty flag, because no
 * variables or observable fields exist.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public class FragmentNewSongsDetailDataBindingImpl extends FragmentNewSongsDetailDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final LinearLayout mboundView0;

  static {
    // For example, play_all_layout takes slot 1, which the constructor passes as the fourth view
    // argument, playAllLayout.
    sViewsWithIds.put(R.id.play_all_layout, 1);
    sViewsWithIds.put(R.id.red_play, 2);
    sViewsWithIds.put(R.id.play_all_tv, 3);
    sViewsWithIds.put(R.id.count_tv, 4);
    sViewsWithIds.put(R.id.multi_btn, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.no_data_layout, 7);
  }

  public FragmentNewSongsDetailDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 8 is the seven mapped ids plus root slot 0, so it must exceed the highest index
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentNewSongsDetailDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order. For example, countTv receives bindings[4]
    // and redPlay receives bindings[2].
    super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[7], (RelativeLayout) bindings[1], (TextView) bindings[3], (RecyclerView) bindings[6], (ImageView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
    		// One bit stands for the whole binding, since there is nothing finer to track.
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
    // Returns true for every id without storing the value.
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
      // Resetting the flag ends the pending state reported by hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
