/*
 * Fragment base class that gives subclasses a shared-preferences handle, a Gson instance, a
 * main-looper Handler and a data-binding field, and listens on the default EventBus only between
 * onStart and onStop.
 */
package com.galroria.hiviswans.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment <B extends ViewDataBinding> extends Fragment {
    public SharedPreferences sharedPreferences;
    public Gson gson = new Gson();
    B binding;
    public Handler handler = new Handler();

    /**
     * Subscribes to String events on the main thread; a class registering with EventBus needs at
     * least one subscriber method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String string){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment is attached, since getActivity is dereferenced.
        sharedPreferences = getActivity().getSharedPreferences("hivinetwork", Context.MODE_PRIVATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void setContentView(LayoutInflater inflater,int layoutId, ViewGroup container){
        // The view is not attached to container here; binding stays null until this is called.
        binding = DataBindingUtil.inflate(inflater,layoutId,container,false);
    }
}
