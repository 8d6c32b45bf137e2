/*
 * Captures the coordinator, activity and BLE device when a button is wired up. On click, it hands
 * them, with the clicked view, to one of two static BleAutoConnectCoordinator handlers chosen by
 * kind.
 */
package com.galroria.network.utils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.clj.fastble.data.BleDevice;

/**
 * Routes prompt button clicks to the auto-connect coordinator.
 */
public final class ConnectClickListener implements View.OnClickListener {

    public final int kind;
    public final BleAutoConnectCoordinator coordinator;
    public final FragmentActivity activity;
    public final BleDevice device;

    public ConnectClickListener(BleAutoConnectCoordinator coordinator, FragmentActivity activity,
                         BleDevice device, int kind) {
        this.kind = kind;
        this.coordinator = coordinator;
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 shows the ignore confirmation dialog. Every other kind, not only 1, opens the
        // network setup page.
        switch (kind) {
            case 0:
                BleAutoConnectCoordinator.showIgnoreConfirmDialog(coordinator,
                        activity, device, v);
                break;
            default:
                BleAutoConnectCoordinator.openNetworkSetupPage(coordinator,
                        activity, device, v);
                break;
        }
    }
}
