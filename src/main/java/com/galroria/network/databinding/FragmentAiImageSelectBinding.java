/*
 * Declares typed view fields for the image-selection fragment layout, plus static ways to obtain a
 * binding for it. Each inflate overload reaches inflateInternal with the fragment_ai_image_select
 * layout id and fills in DataBindingUtil's default component when none is given. The bind methods
 * wrap a view tree that already exists instead of inflating one. The constructor only stores the
 * views a subclass hands it after locating them in the inflated tree.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentAiImageSelectBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout backBtn;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView hearderView;
    @NonNull
    public final androidx.cardview.widget.CardView newImageBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.FrameLayout selectBtn;
    @NonNull
    public final android.widget.TextView titleTv;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track. The
     * view arguments are stored exactly as given, in the order the fields are declared.
     */
    public FragmentAiImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout backBtn
        , com.airbnb.lottie.LottieAnimationView hearderView
        , androidx.cardview.widget.CardView newImageBtn
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.FrameLayout selectBtn
        , android.widget.TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.hearderView = hearderView;
        this.newImageBtn = newImageBtn;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.selectBtn = selectBtn;
        this.titleTv = titleTv;
    }

    @NonNull
    public static FragmentAiImageSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as its default, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiImageSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast to this type, so the layout id must resolve to a
        // binding of this class.
        return (FragmentAiImageSelectBinding)androidx.databinding.ViewDataBinding.<FragmentAiImageSelectBinding>inflateInternal(inflater, com.galroria.network.R.layout.fragment_ai_image_select, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAiImageSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent: the overload below passes a null root and attachToRoot false,
        // so the new tree is not added to any container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiImageSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAiImageSelectBinding)androidx.databinding.ViewDataBinding.<FragmentAiImageSelectBinding>inflateInternal(inflater, com.galroria.network.R.layout.fragment_ai_image_select, null, false, component);
    }
    public static FragmentAiImageSelectBinding bind(@NonNull View view) {
        // Binds to views already inflated from fragment_ai_image_select instead of inflating new
        // ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAiImageSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the returned binding.
        return (FragmentAiImageSelectBinding)bind(component, view, com.galroria.network.R.layout.fragment_ai_image_select);
    }
}
