/*
 * Gives direct, final access to the views of the fragment_ai_wake_word_manage layout and static
 * methods to inflate it or bind an existing root. All of them reach ViewDataBinding with
 * R.layout.fragment_ai_wake_word_manage and cast the result to this type. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and call the deprecated ones.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.R;

public abstract class FragmentAiWakeWordManageBinding extends ViewDataBinding {

	/**
	 * 返回按钮
	 */
	@NonNull
	public final FrameLayout backBtn;

	/**
	 * 新建唤醒词按钮
	 */
	@NonNull
	public final CardView newWakeWordBtn;

	/**
	 * Typed as RecyclerView, so the caller must attach an adapter and layout manager before it
	 * shows anything.
	 */
	@NonNull
	public final RecyclerView recyclerview;

	/**
	 * 标题
	 */
	@NonNull
	public final TextView titleTv;

	/**
	 * Views follow the three ViewDataBinding arguments in field order; a subclass must keep that
	 * order.
	 */
	public FragmentAiWakeWordManageBinding(Object _bindingComponent, View _root,
	int _localFieldCount, FrameLayout backBtn, CardView newWakeWordBtn,
	RecyclerView recyclerview, TextView titleTv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backBtn = backBtn;
		this.newWakeWordBtn = newWakeWordBtn;
		this.recyclerview = recyclerview;
		this.titleTv = titleTv;
	}

	@NonNull
	public static FragmentAiWakeWordManageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Adds the default component and lets the four-argument overload inflate.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentAiWakeWordManageBinding inflate(@NonNull LayoutInflater inflater) {
		// Routes to the overload that inflates without a parent and without attaching.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Works only on a root of fragment_ai_wake_word_manage, since that layout id selects the
	 * binding.
	 */
	public static FragmentAiWakeWordManageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentAiWakeWordManageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object bindingComponent) {
		return (FragmentAiWakeWordManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_wake_word_manage, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static FragmentAiWakeWordManageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Null parent and false: the caller attaches the returned root view itself.
		return (FragmentAiWakeWordManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_wake_word_manage, null, false, bindingComponent);
	}
	@Deprecated
	public static FragmentAiWakeWordManageBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		return (FragmentAiWakeWordManageBinding)bind(bindingComponent, view, R.layout.fragment_ai_wake_word_manage);
	}
}
