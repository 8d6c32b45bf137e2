/*
 * Defers one of five static FirmwareUpgradeMonitor calls on the held monitor, chosen by kind 0 to
 * 3, with every other kind, negative ones included, calling showStartDialog.
 */
package com.galroria.network.utils;

public final class FirmwareMonitorRunnable implements Runnable {
    public final int kind;
    public final FirmwareUpgradeMonitor monitor;

    /**
     * kind is fixed at construction, so each instance always makes the same call.
     */
    public FirmwareMonitorRunnable(FirmwareUpgradeMonitor monitor, int kind) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FirmwareUpgradeMonitor.runPollOnce(this.monitor);
                return;
            case 1:
                FirmwareUpgradeMonitor.hideDialogAndToastTimeout(this.monitor);
                return;
            case 2:
                FirmwareUpgradeMonitor.showInitDialog(this.monitor);
                return;
            case 3:
                FirmwareUpgradeMonitor.hideUpdateDialog(this.monitor);
                return;
            default:
                FirmwareUpgradeMonitor.showStartDialog(this.monitor);
                return;
        }
    }
}
