/*
 * Base for fragments that inflate a data-binding layout and need the host activity's MainService.
 * onCreate registers with EventBus and posts watchDog. watchDog reads mainService from the
 * BaseActivity every 200 ms until it is non-null, then calls onServiceConnected and stops
 * rescheduling. Subclasses start their work there. EventBus registration is dropped in
 * onDestroyView and restored in onViewCreated if missing.
 */
package com.galroria.network.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.activitys.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public Gson gson = new Gson();
    public SharedPreferences sharedPreferences;
    public Handler handler = new Handler();

    public MainService mainService;
    B binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A private preferences file named "hivinetwork" that all subclasses share.
        sharedPreferences = getActivity().getSharedPreferences("hivinetwork", Context.MODE_PRIVATE);
      EventBus.getDefault().register(this);
        // Cleared, so watchDog always fetches the service again for this instance.
        mainService = null;
        handler.post(watchDog);
    }

    @Override
    public void onDestroy() {
        // Stops a pending poll, so onServiceConnected is not called after the fragment is
        // destroyed.
        handler.removeCallbacks(watchDog);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void setContentView(@NonNull LayoutInflater inflater, int layout, ViewGroup viewGroup) {
        binding = DataBindingUtil.inflate(inflater, layout, viewGroup, false);
    }

    /**
     * Called on the main thread by watchDog the first time it finds mainService non-null.
     */
    public abstract void onServiceConnected();

    // Polls every 200 ms until the activity's service is available
    Runnable watchDog = new Runnable() {

        @Override
        public void run() {
            if (mainService == null) {
                if (getActivity()!=null) {
                    mainService = ((BaseActivity) getActivity()).mainService;
                }
                handler.postDelayed(watchDog, 200);
            } else {
                onServiceConnected();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String message) {
    }
}
