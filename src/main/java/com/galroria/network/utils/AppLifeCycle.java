/*
 * Receives activity lifecycle callbacks for the whole app and relays pause, resume and destroy to
 * UIApplication hooks and, when present, to the BLE auto-connect coordinator. It also counts
 * started activities. When the count leaves zero it raises a static flag that
 * consumePendingForegroundEntry reports once, and when the count returns to zero it tells the
 * coordinator that the app went to the background.
 */
package com.galroria.network.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galroria.network.UIApplication;
import com.galroria.network.player.AddDeviceMethodChannelAdapter;

import org.greenrobot.eventbus.EventBus;

public class AppLifeCycle implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile so a flag set on the main thread is seen by callers of
     * consumePendingForegroundEntry on any thread.
     */
    private static volatile boolean sPendingForegroundEntry;

    private int startedActivityCount = 0;

    /**
     * Returns true once per foreground entry and clears the flag, so a second call before the next
     * entry returns false.
     */
    public static boolean consumePendingForegroundEntry() {
        if (!sPendingForegroundEntry) {
            return false;
        }
        sPendingForegroundEntry = false;
        return true;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if(UIApplication.instance != null){
            UIApplication.instance.onHostActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if(UIApplication.instance!=null){
            UIApplication.instance.onHostActivityPaused(activity);
        }
        if((UIApplication.instance != null) && (UIApplication.instance.getBleAutoConnectCoordinator() != null)){
            UIApplication.instance.getBleAutoConnectCoordinator().onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Posted sticky, so a subscriber that registers after this resume still receives the last
        // "setToCurrentDeviceVoice" event.
        EventBus.getDefault().postSticky("setToCurrentDeviceVoice");
        if(UIApplication.instance!=null){
            UIApplication.instance.onHostActivityResumed(activity);
        }
        if((UIApplication.instance != null) && (UIApplication.instance.getBleAutoConnectCoordinator() != null)){
            UIApplication.instance.getBleAutoConnectCoordinator().onActivityResumed(activity);
        }
        AddDeviceMethodChannelAdapter.getInstance().onForegroundActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Only the start from zero marks an entry; moving between two activities takes the count
        // 1, 2, 1 and sets nothing.
        if (startedActivityCount == 0) {
            sPendingForegroundEntry = true;
        }
        startedActivityCount++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The guard keeps the count at zero if a stop arrives without a matching start.
        if (startedActivityCount > 0) {
            startedActivityCount--;
        }
        if (startedActivityCount == 0) {
            if ((UIApplication.instance != null) && (UIApplication.instance.getBleAutoConnectCoordinator() != null)){
                UIApplication.instance.getBleAutoConnectCoordinator().onApplicationBackgrounded();
            }
        }
    }
}
