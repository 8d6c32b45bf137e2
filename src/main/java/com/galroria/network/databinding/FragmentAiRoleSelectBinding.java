/*
 * Keeps final references to the views of the fragment_ai_role_select layout and provides static
 * ways to inflate that layout or bind an existing view of it. Each path ends in ViewDataBinding
 * with R.layout.fragment_ai_role_select, and the result is cast to this class. The overloads
 * without a component argument just insert DataBindingUtil.getDefaultComponent() and call the
 * deprecated versions.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class FragmentAiRoleSelectBinding extends ViewDataBinding {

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
	 * Empty-state container; nothing here switches it against recyclerview, so the caller controls
	 * both.
	 */
	@NonNull
	public final LinearLayout noCustomDataLayout;

	@NonNull
	public final RecyclerView recyclerview;

	/**
	 * 保存按钮
	 */
	@NonNull
	public final FrameLayout saveBtn;

	/**
	 * 标题
	 */
	@NonNull
	public final TextView titleTv;

	/**
	 * After the three ViewDataBinding arguments the views arrive in field order; saveBtn and
	 * backBtn are both FrameLayout, so swapping them would still compile.
	 */
	public FragmentAiRoleSelectBinding(Object _bindingComponent, View _root,
	int _localFieldCount, CardView addBtn, FrameLayout backBtn, LinearLayout noCustomDataLayout,
	RecyclerView recyclerview, FrameLayout saveBtn, TextView titleTv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.addBtn = addBtn;
		this.backBtn = backBtn;
		this.noCustomDataLayout = noCustomDataLayout;
		this.recyclerview = recyclerview;
		this.saveBtn = saveBtn;
		this.titleTv = titleTv;
	}

	@NonNull
	public static FragmentAiRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Fills in the default component; the four-argument overload does the inflation.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentAiRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, via the two-argument overload.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * The view passed in must be the root of fragment_ai_role_select, as the layout id decides
	 * which binding is built.
	 */
	public static FragmentAiRoleSelectBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentAiRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object bindingComponent) {
		return (FragmentAiRoleSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_role_select, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static FragmentAiRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// The null parent means the root has no parent layout params until the caller adds it
		// somewhere.
		return (FragmentAiRoleSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_role_select, null, false, bindingComponent);
	}
	@Deprecated
	public static FragmentAiRoleSelectBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		return (FragmentAiRoleSelectBinding)bind(bindingComponent, view, R.layout.fragment_ai_role_select);
	}
}
