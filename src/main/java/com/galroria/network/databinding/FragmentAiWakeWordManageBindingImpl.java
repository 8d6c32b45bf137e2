/*
 * Fills the wake-word binding: mapBindings places each id'd view in the slot given by the static
 * table, and the private constructor casts those slots into the parent's four fields. A dirty flag
 * records a pending rebind; since the layout has no variables, executeBindings only clears it.
 */
package com.galroria.network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galroria.network.R;

public class FragmentAiWakeWordManageBindingImpl extends FragmentAiWakeWordManageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Ids fill slots 1 to 4; slot 0 is the root layout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.back_btn, 1);
		sViewsWithIds.put(R.id.title_tv, 2);
		sViewsWithIds.put(R.id.recyclerview, 3);
		sViewsWithIds.put(R.id.new_wake_word_btn, 4);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;

	public FragmentAiWakeWordManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 5 slots: root plus four ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private FragmentAiWakeWordManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// In parent order: backBtn from slot 1, newWakeWordBtn from slot 4, recyclerview from 3,
		// titleTv from 2.
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[1]
			, (androidx.cardview.widget.CardView) bindings[4]
			, (androidx.recyclerview.widget.RecyclerView) bindings[3]
			, (android.widget.TextView) bindings[2]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Ties this binding to the root view so later bind calls on it return the same object.
		setRootTag(root);
		// Schedules one executeBindings pass after construction.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0 is the only flag; any nonzero value is a pending rebind.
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// The layout declares no variables; every id is ignored and true is returned.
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
			// Shares its lock with invalidateAll, so a concurrent invalidate is not lost between
			// the two.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
