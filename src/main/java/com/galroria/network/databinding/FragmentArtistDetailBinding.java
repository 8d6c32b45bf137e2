/*
 * Holds final references to the 28 views of the fragment_artist_detail layout and the static
 * factories that inflate the layout or wrap an existing root of it. Each factory ends in
 * ViewDataBinding with R.layout.fragment_artist_detail and casts the result to this type; the
 * overloads without a component add DataBindingUtil.getDefaultComponent() and delegate. Among the
 * fields are two RecyclerViews, two SmartRefreshLayouts from the scwang library and two Lottie
 * animation views, along with header widgets such as coverImg, bigTitleTv and a play-all row.
 * Nothing here wires these views together, so adapters, refresh listeners and visibility are all
 * set by the caller.
 */
package com.galroria.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galroria.network.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentArtistDetailBinding extends ViewDataBinding {

	/**
	 * Typed as plain View, so callers can only change its visibility, size or background;
	 * songBottomLine and paddingLayout are typed the same way.
	 */
	@NonNull
	public final View ablumBottomLine;

	/**
	 * One of two LottieAnimationView fields, the other being hearderView; each plays independently
	 * and must be started or stopped on its own.
	 */
	@NonNull
	public final LottieAnimationView ablumHearderView;

	@NonNull
	public final LinearLayout ablumLayout;

	/**
	 * A second RecyclerView next to recyclerview; each needs its own adapter and layout manager.
	 */
	@NonNull
	public final RecyclerView ablumRecyclerview;

	/**
	 * One of two SmartRefreshLayout fields, the other being refreshLayout; each keeps its own
	 * refresh state, so listeners and finish calls must target the right one.
	 */
	@NonNull
	public final SmartRefreshLayout ablumRefreshLayout;

	/**
	 * ablumSize and ablumTitle are both TextView, as are songSize and songTitle, so the compiler
	 * cannot catch one being used in place of another.
	 */
	@NonNull
	public final TextView ablumSize;

	@NonNull
	public final TextView ablumTitle;

	@NonNull
	public final RelativeLayout ablumTitleLayout;

	/**
	 * Back control held as a FrameLayout, so the caller attaches its click listener to the
	 * container.
	 */
	@NonNull
	public final FrameLayout backBtn;

	@NonNull
	public final TextView bigTitleTv;

	@NonNull
	public final TextView countTv;

	/**
	 * An ImageView with no image source set here; the caller loads the cover into it.
	 */
	@NonNull
	public final ImageView coverImg;

	@NonNull
	public final LottieAnimationView hearderView;

	@NonNull
	public final FrameLayout multiBtn;

	@NonNull
	public final View paddingLayout;

	@NonNull
	public final RelativeLayout playAllLayout;

	@NonNull
	public final TextView playAllTv;

	@NonNull
	public final RecyclerView recyclerview;

	/**
	 * An ImageView with no click handling here; any action for it is attached by the caller.
	 */
	@NonNull
	public final ImageView redPlay;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	@NonNull
	public final View songBottomLine;

	@NonNull
	public final LinearLayout songLayout;

	@NonNull
	public final TextView songSize;

	@NonNull
	public final TextView songTitle;

	@NonNull
	public final RelativeLayout songTitleLayout;

	/**
	 * titleInerLayout and titleLayout are both RelativeLayout; the name is used as it stands.
	 */
	@NonNull
	public final RelativeLayout titleInerLayout;

	@NonNull
	public final RelativeLayout titleLayout;

	/**
	 * 标题
	 */
	@NonNull
	public final TextView titleTv;

	/**
	 * The 28 views come after the three ViewDataBinding arguments in alphabetical field order,
	 * from ablumBottomLine to titleTv; since neighbours often share a type, a swapped argument
	 * would still compile, so a subclass must keep this exact order.
	 */
	public FragmentArtistDetailBinding(Object _bindingComponent, View _root,
	int _localFieldCount, View ablumBottomLine, LottieAnimationView ablumHearderView, LinearLayout ablumLayout,
	RecyclerView ablumRecyclerview, SmartRefreshLayout ablumRefreshLayout, TextView ablumSize,
	TextView ablumTitle, RelativeLayout ablumTitleLayout, FrameLayout backBtn, TextView bigTitleTv,
	TextView countTv, ImageView coverImg, LottieAnimationView hearderView, FrameLayout multiBtn,
	View paddingLayout, RelativeLayout playAllLayout, TextView playAllTv, RecyclerView recyclerview,
	ImageView redPlay, SmartRefreshLayout refreshLayout, View songBottomLine, LinearLayout songLayout,
	TextView songSize, TextView songTitle, RelativeLayout songTitleLayout,
	RelativeLayout titleInerLayout, RelativeLayout titleLayout, TextView titleTv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ablumBottomLine = ablumBottomLine;
		this.ablumHearderView = ablumHearderView;
		this.ablumLayout = ablumLayout;
		this.ablumRecyclerview = ablumRecyclerview;
		this.ablumRefreshLayout = ablumRefreshLayout;
		this.ablumSize = ablumSize;
		this.ablumTitle = ablumTitle;
		this.ablumTitleLayout = ablumTitleLayout;
		this.backBtn = backBtn;
		this.bigTitleTv = bigTitleTv;
		this.countTv = countTv;
		this.coverImg = coverImg;
		this.hearderView = hearderView;
		this.multiBtn = multiBtn;
		this.paddingLayout = paddingLayout;
		this.playAllLayout = playAllLayout;
		this.playAllTv = playAllTv;
		this.recyclerview = recyclerview;
		this.redPlay = redPlay;
		this.refreshLayout = refreshLayout;
		this.songBottomLine = songBottomLine;
		this.songLayout = songLayout;
		this.songSize = songSize;
		this.songTitle = songTitle;
		this.songTitleLayout = songTitleLayout;
		this.titleInerLayout = titleInerLayout;
		this.titleLayout = titleLayout;
		this.titleTv = titleTv;
	}

	@NonNull
	public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Adds the default component; the four-argument overload does the inflation.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, through the two-argument overload.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * The view must be the root of fragment_artist_detail, because that layout id decides which
	 * binding the library builds.
	 */
	public static FragmentArtistDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object bindingComponent) {
		// When attachToRoot is true, the inflated view is added to root; either way, the binding's
		// root is the layout's top view.
		return (FragmentArtistDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_artist_detail, root, attachToRoot, bindingComponent);
	}
	@Deprecated
	@NonNull
	public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Null parent and false: the returned root has no parent layout params until the caller
		// adds it to a container.
		return (FragmentArtistDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_artist_detail, null, false, bindingComponent);
	}
	@Deprecated
	public static FragmentArtistDetailBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		// Calls the inherited static bind with the component first and the layout id last, then
		// casts to this type.
		return (FragmentArtistDetailBinding)bind(bindingComponent, view, R.layout.fragment_artist_detail);
	}
}
