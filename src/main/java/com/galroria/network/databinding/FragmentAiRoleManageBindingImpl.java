/*
 * Fills the role-manage binding: a static table tells mapBindings which array slot each view id
 * lands in, the private constructor casts those slots into the parent's fields, and a dirty flag
 * tracks whether a rebind is pending. The layout declares no variables and no observed fields, so
 * a rebind only clears that flag.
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

public class FragmentAiRoleManageBindingImpl extends FragmentAiRoleManageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots 1 to 8 hold the views with ids; slot 0 is left for the root layout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.back_btn, 1);
		sViewsWithIds.put(R.id.title_tv, 2);
		sViewsWithIds.put(R.id.recyclerview, 3);
		sViewsWithIds.put(R.id.no_custom_data_layout, 4);
		sViewsWithIds.put(R.id.add_btn, 5);
		sViewsWithIds.put(R.id.select_all_layout, 6);
		sViewsWithIds.put(R.id.check_box, 7);
		sViewsWithIds.put(R.id.delete_btn, 8);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;

	public FragmentAiRoleManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 is the slot count, the root plus the eight ids in the table above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private FragmentAiRoleManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order, not slot order: addBtn comes first but
		// reads slot 5, and backBtn second reads slot 1.
		super(bindingComponent, root, 0
			, (androidx.cardview.widget.CardView) bindings[5]
			, (android.widget.FrameLayout) bindings[1]
			, (android.widget.ImageView) bindings[7]
			, (androidx.cardview.widget.CardView) bindings[8]
			, (android.widget.LinearLayout) bindings[4]
			, (androidx.recyclerview.widget.RecyclerView) bindings[3]
			, (androidx.cardview.widget.CardView) bindings[6]
			, (android.widget.TextView) bindings[2]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// setRootTag stores this binding on the root view, so a later bind on the same view can
		// find it.
		setRootTag(root);
		// Marks the binding dirty and schedules a rebind, so executeBindings runs once after
		// construction.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only bit 0 is used since nothing else can change; any nonzero value counts as
				// pending.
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
		// No variable ids exist for this layout; the id and value are ignored and true is returned
		// for every call.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (the local field count passed up is 0), so no change
		// can trigger a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent
			// when threads overlap.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
