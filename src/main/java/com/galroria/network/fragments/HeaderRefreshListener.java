/*
 * Runs the pull-to-refresh on the device list. It starts the header animation and removes the
 * manager's current master devices. It then refreshes the device list, reconnects MQTT and
 * reinitialises SWDeviceManager. After that it queues FragmentCallbackNoArgRunnable(this, 5) four
 * seconds later; finishHeaderRefresh stops the animation and ends the refresh.
 */
package com.galroria.network.fragments;

import androidx.annotation.NonNull;

import com.galroria.network.databinding.FragmentDeviceBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.flutter.adapter.SWDeviceManager;

class HeaderRefreshListener implements OnRefreshListener {
    final DeviceFragment deviceFragment;

    public HeaderRefreshListener(DeviceFragment deviceFragment) {
        this.deviceFragment = deviceFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((FragmentDeviceBinding) deviceFragment.binding).hearderView.playAnimation();
        // The manager's own master list is passed back for removal, so every master device it
        // currently holds is dropped before the list is rebuilt.
        SWDeviceManager.getInstance().removeSomeMasterDevices(SWDeviceManager.getInstance().getMasterDeviceList());
        SWDeviceManager.getInstance().refreshDevicesList();
        SWDeviceManager.getInstance().reconnectMqtt();
        SWDeviceManager.getInstance().reInit();
        // The 4000 ms delay is fixed; it is not tied to the completion of the calls above.
        deviceFragment.handler.postDelayed(new FragmentCallbackNoArgRunnable(this,5), 4000);
    }

    private void runFinishHeaderRefresh() {
        ((FragmentDeviceBinding) deviceFragment.binding).hearderView.cancelAnimation();
        ((FragmentDeviceBinding) deviceFragment.binding).refreshLayout.finishRefresh();
    }

    public static void finishHeaderRefresh(HeaderRefreshListener h) {
        h.runFinishHeaderRefresh();
    }
}
