/*
 * Builds the role-select binding by mapping the layout's id'd views into fixed slots, casting each
 * slot into the parent's field, and keeping a dirty flag that marks a pending rebind. With no
 * layout variables or observed fields, a rebind does nothing but clear that flag.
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

public class FragmentAiRoleSelectBindingImpl extends FragmentAiRoleSelectBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Six ids occupy slots 1 to 6; slot 0 holds the root layout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.back_btn, 1);
		sViewsWithIds.put(R.id.title_tv, 2);
		sViewsWithIds.put(R.id.recyclerview, 3);
		sViewsWithIds.put(R.id.no_custom_data_layout, 4);
		sViewsWithIds.put(R.id.save_btn, 5);
		sViewsWithIds.put(R.id.add_btn, 6);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;

	public FragmentAiRoleSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 slots: the root plus the six mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private FragmentAiRoleSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Parent order, not slot order: addBtn is passed first from slot 6, while saveBtn comes
		// from slot 5.
		super(bindingComponent, root, 0
			, (androidx.cardview.widget.CardView) bindings[6]
			, (android.widget.FrameLayout) bindings[1]
			, (android.widget.LinearLayout) bindings[4]
			, (androidx.recyclerview.widget.RecyclerView) bindings[3]
			, (android.widget.FrameLayout) bindings[5]
			, (android.widget.TextView) bindings[2]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Stores this binding on the root view so a later bind call on it can reuse it.
		setRootTag(root);
		// Forces one executeBindings pass after construction.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0 alone is used; nonzero means pending.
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
		// No variables are declared, so any id is ignored and true returned.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count passed up is 0, so no field change is ever observed.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Cleared under the lock that invalidateAll also takes.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
