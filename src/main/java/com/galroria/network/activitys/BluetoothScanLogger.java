/*
 * Serves as both the shared BLE scan logger and the network exit logger, forwarding each message
 * to one of three SetNetworkByBluetoothActivity log methods picked by the tag.
 */
package com.galroria.network.activitys;

import com.galroria.network.utils.SetNetworkExitRecovery;
import com.galroria.network.utils.SharedBleScanBootstrapper;

public final class BluetoothScanLogger implements SharedBleScanBootstrapper.ScanLogger, SetNetworkExitRecovery.ExitLogger {
    public final int type;

    public BluetoothScanLogger(int i) {
        this.type = i;
    }

    @Override
    public final void log(String str) {
        switch (this.type) {
            case 0:
                SetNetworkByBluetoothActivity.logSharedScanMessage(str);
                return;
            case 1:
                SetNetworkByBluetoothActivity.logReleaseMessage(str);
                return;
            // Tags other than 0 and 1 fall through to the destroy log.
            default:
                SetNetworkByBluetoothActivity.logDestroyMessage(str);
                return;
        }
    }
}
