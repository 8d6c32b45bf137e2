/*
 * Declares typed references to the views of the role create-or-edit fragment layout, plus static
 * factories that produce a binding for it. Every inflate overload ends in inflateInternal with the
 * fragment_ai_role_create_or_edit layout id, substituting DataBindingUtil's default component when
 * none is passed. The bind methods wrap a view tree that is already inflated. A subclass locates
 * the 26 views in the tree and passes them to the constructor, which stores each one in a final
 * field.
 */
package com.galroria.network.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentAiRoleCreateOrEditBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout backBtn;
    @NonNull
    public final android.widget.EditText edtNickname;
    @NonNull
    public final android.widget.EditText edtPromt;
    @NonNull
    public final android.widget.EditText edtRoleName;
    @NonNull
    public final androidx.cardview.widget.CardView finishBtn;
    @NonNull
    public final android.widget.ImageView imageLogo;
    @NonNull
    public final android.view.View keybordView;
    @NonNull
    public final androidx.cardview.widget.CardView morePlatformBtn;
    /**
     * This is one of five fields ending in WrongView that are typed as plain View. Only View
     * methods such as setVisibility can be called on them without a cast.
     */
    @NonNull
    public final android.view.View nickNameWrongView;
    @NonNull
    public final android.widget.ImageView platformBg;
    @NonNull
    public final android.widget.ImageView platformLogo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView platformRecyclerview;
    @NonNull
    public final android.widget.TextView platformTv;
    @NonNull
    public final android.view.View platformWrongView;
    @NonNull
    public final android.widget.TextView promtCountTv;
    @NonNull
    public final android.view.View promtWrongView;
    @NonNull
    public final android.view.View roleNameWrongView;
    /**
     * The scroll container for the form. Code that needs to bring a field into view can scroll it
     * through this reference.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.cardview.widget.CardView selectImageBtn;
    @NonNull
    public final androidx.cardview.widget.CardView tBtn;
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final android.widget.ImageView voiceBg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView voiceIndicatorView;
    @NonNull
    public final android.widget.TextView voiceNameTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView voiceRecyclerview;
    @NonNull
    public final android.view.View voiceWrongView;
    /**
     * The parameters run in alphabetical field order, not layout order, so callers must pass views
     * in that sequence. _localFieldCount goes to ViewDataBinding as the count of observable fields
     * to track.
     */
    public FragmentAiRoleCreateOrEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout backBtn
        , android.widget.EditText edtNickname
        , android.widget.EditText edtPromt
        , android.widget.EditText edtRoleName
        , androidx.cardview.widget.CardView finishBtn
        , android.widget.ImageView imageLogo
        , android.view.View keybordView
        , androidx.cardview.widget.CardView morePlatformBtn
        , android.view.View nickNameWrongView
        , android.widget.ImageView platformBg
        , android.widget.ImageView platformLogo
        , androidx.recyclerview.widget.RecyclerView platformRecyclerview
        , android.widget.TextView platformTv
        , android.view.View platformWrongView
        , android.widget.TextView promtCountTv
        , android.view.View promtWrongView
        , android.view.View roleNameWrongView
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.cardview.widget.CardView selectImageBtn
        , androidx.cardview.widget.CardView tBtn
        , android.widget.TextView titleTv
        , android.widget.ImageView voiceBg
        , androidx.recyclerview.widget.RecyclerView voiceIndicatorView
        , android.widget.TextView voiceNameTv
        , androidx.recyclerview.widget.RecyclerView voiceRecyclerview
        , android.view.View voiceWrongView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.edtNickname = edtNickname;
        this.edtPromt = edtPromt;
        this.edtRoleName = edtRoleName;
        this.finishBtn = finishBtn;
        this.imageLogo = imageLogo;
        this.keybordView = keybordView;
        this.morePlatformBtn = morePlatformBtn;
        this.nickNameWrongView = nickNameWrongView;
        this.platformBg = platformBg;
        this.platformLogo = platformLogo;
        this.platformRecyclerview = platformRecyclerview;
        this.platformTv = platformTv;
        this.platformWrongView = platformWrongView;
        this.promtCountTv = promtCountTv;
        this.promtWrongView = promtWrongView;
        this.roleNameWrongView = roleNameWrongView;
        this.scrollView = scrollView;
        this.selectImageBtn = selectImageBtn;
        this.tBtn = tBtn;
        this.titleTv = titleTv;
        this.voiceBg = voiceBg;
        this.voiceIndicatorView = voiceIndicatorView;
        this.voiceNameTv = voiceNameTv;
        this.voiceRecyclerview = voiceRecyclerview;
        this.voiceWrongView = voiceWrongView;
    }

    @NonNull
    public static FragmentAiRoleCreateOrEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which may be null, and attaches to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiRoleCreateOrEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast to this class, so the layout id must resolve to a
        // binding of this type.
        return (FragmentAiRoleCreateOrEditBinding)androidx.databinding.ViewDataBinding.<FragmentAiRoleCreateOrEditBinding>inflateInternal(inflater, com.galroria.network.R.layout.fragment_ai_role_create_or_edit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAiRoleCreateOrEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent: the overload below passes a null root and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAiRoleCreateOrEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the new tree stays detached until the caller adds it somewhere.
        return (FragmentAiRoleCreateOrEditBinding)androidx.databinding.ViewDataBinding.<FragmentAiRoleCreateOrEditBinding>inflateInternal(inflater, com.galroria.network.R.layout.fragment_ai_role_create_or_edit, null, false, component);
    }
    public static FragmentAiRoleCreateOrEditBinding bind(@NonNull View view) {
        // Wraps views already inflated from fragment_ai_role_create_or_edit instead of creating
        // new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAiRoleCreateOrEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the returned binding.
        return (FragmentAiRoleCreateOrEditBinding)bind(component, view, com.galroria.network.R.layout.fragment_ai_role_create_or_edit);
    }
}
