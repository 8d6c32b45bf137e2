/*
 * Handles pull-to-refresh on the device list. It starts the header animation, removes the master
 * devices from SWDeviceManager, refreshes the list, reconnects MQTT and reinitialises the manager,
 * then schedules a DelayedRefreshTask four seconds later. The static runFinishRefreshAnimation
 * lets package classes stop the animation and end the refresh layout's refreshing state.
 */
package com.galroria.network.fragments;

import androidx.annotation.NonNull;

import io.flutter.adapter.SWDeviceManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class DeviceListRefreshListener implements OnRefreshListener {
    final DeviceFragment deviceFragment;

    public DeviceListRefreshListener(DeviceFragment fragment) {
        this.deviceFragment = fragment;
    }

    public static void runFinishRefreshAnimation(DeviceListRefreshListener o) {
        o.finishRefreshAnimationTask();
    }

    private void finishRefreshAnimationTask() {
        deviceFragment.binding.hearderView.cancelAnimation();
        deviceFragment.binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        deviceFragment.binding.hearderView.playAnimation();
        SWDeviceManager.getInstance().removeSomeMasterDevices(SWDeviceManager.getInstance().getMasterDeviceList());
        SWDeviceManager.getInstance().refreshDevicesList();
        SWDeviceManager.getInstance().reconnectMqtt();
        SWDeviceManager.getInstance().reInit();
        deviceFragment.handler.postDelayed(new DelayedRefreshTask(this, 7), 4000L);
    }
}
