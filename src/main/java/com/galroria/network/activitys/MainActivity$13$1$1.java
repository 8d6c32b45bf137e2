package com.galroria.network.activitys;

class MainActivity$13$1$1 implements Runnable {
    final MainActivity$13$1 this$1;

    public MainActivity$13$1$1(MainActivity$13$1 mainActivity$13$1) {
        this.this$1 = mainActivity$13$1;
    }

    @Override
    public void run() {
        // Runs on the UI thread to show the updating state for the device captured in
        // MainActivity$13.
        this.this$1.this$0.this$0.showUpdatingFirmwareStateUis(this.this$1.this$0.val$selectedDevice);
    }
}
