/*
 * Holds direct references to the views of the fragment_ai_role_manage layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in a ViewDataBinding call that takes R.layout.fragment_ai_role_manage, and the result is
 * cast to this type. The non-deprecated overloads only add DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones. Fields are final and set once by the constructor, so
 * callers can hold them for the binding's whole lifetime.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class FragmentAiRoleManageBinding extends ViewDataBinding {

	/**
	 * 新增按钮
	 */
	@NonNull
	public final CardView addBtn;

	/**
	 * 返回按钮
	 */
	@NonNull
	public final FrameLayout backBtn;

	/**
	 * A plain ImageView with no checked state of its own, so any selection mark must be set and
	 * tracked by the caller.
	 */
	@NonNull
	public final ImageView checkBox;

	/**
	 * 删除按钮
	 */
	@NonNull
	public final CardView deleteBtn;

	/**
	 * Container meant for the empty state; nothing here toggles it against recyclerview, so the
	 * caller sets both visibilities.
	 */
	@NonNull
	public final LinearLayout noCustomDataLayout;

	@NonNull
	public final RecyclerView recyclerview;

	/**
	 * 全选
	 */
	@NonNull
	public final CardView selectAllLayout;

	/**
	 * 标题
	 */
	@NonNull
	public final TextView titleTv;

	/**
	 * The first three arguments go straight to ViewDataBinding, and the views follow in field
	 * order, so a subclass must pass them in exactly this order.
	 */
	public FragmentAiRoleManageBinding(Object _bindingComponent, View _root,
	int _localFieldCount, CardView addBtn, FrameLayout backBtn, ImageView checkBox,
	CardView deleteBtn, LinearLayout noCustomDataLayout, RecyclerView recyclerview,
	CardView selectAllLayout, TextView titleTv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.addBtn = addBtn;
		this.backBtn = backBtn;
		this.checkBox = checkBox;
		this.deleteBtn = deleteBtn;
		this.noCustomDataLayout = noCustomDataLayout;
		this.recyclerview = recyclerview;
		this.selectAllLayout = selectAllLayout;
		this.titleTv = titleTv;
	}

	@NonNull
	public static FragmentAiRoleManageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies the default component and defers to the four-argument overload, which does the
		// actual inflation.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentAiRoleManageBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes on to the two-argument overload, which inflates with no parent and without
		// attaching, so the root keeps no parent layout params.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Wraps an existing view, which has to be the root of fragment_ai_role_manage because that
	 * layout id is what the library uses to pick the binding.
	 */
	public static FragmentAiRoleManageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentAiRoleManageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object bindingComponent) {
		return (FragmentAiRoleManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_role_manage, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static FragmentAiRoleManageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Null parent and attachToRoot false: the caller must add the returned root view to a
		// container itself.
		return (FragmentAiRoleManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_role_manage, null, false, bindingComponent);
	}
	@Deprecated
	public static FragmentAiRoleManageBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		return (FragmentAiRoleManageBinding)bind(bindingComponent, view, R.layout.fragment_ai_role_manage);
	}
}
