package com.galroria.network.activitys;

class MainActivityUpdatingStateRunnable implements Runnable {
    final MainActivityRemoteUpdateCallback updateCallback;

    public MainActivityUpdatingStateRunnable(MainActivityRemoteUpdateCallback mainActivity$13$1) {
        this.updateCallback = mainActivity$13$1;
    }

    @Override
    public void run() {
        // Runs on the UI thread to show the updating state for the device captured in
        // MainActivityUpgradeStopCallback.
        this.updateCallback.stopCallback.activity.showUpdatingFirmwareStateUis(this.updateCallback.stopCallback.selectedDevice);
    }
}
