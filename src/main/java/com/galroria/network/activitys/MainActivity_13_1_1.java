package com.galroria.network.activitys;

class MainActivity_13_1_1 implements Runnable {
    final MainActivity_13_1 updateCallback;

    public MainActivity_13_1_1(MainActivity_13_1 mainActivity$13$1) {
        this.updateCallback = mainActivity$13$1;
    }

    @Override
    public void run() {
        // Runs on the UI thread to show the updating state for the device captured in
        // MainActivity_13.
        this.updateCallback.stopCallback.activity.showUpdatingFirmwareStateUis(this.updateCallback.stopCallback.selectedDevice);
    }
}
