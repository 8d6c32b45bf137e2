/*
 * Says to stop the shared scan before connecting only while scanning and when the target MAC has
 * non-blank text.
 */
package com.galroria.network.utils;

import androidx.annotation.Nullable;

public final class SetNetworkScanReleasePolicy {

    private SetNetworkScanReleasePolicy() {
    }

    public static boolean shouldStopSharedScanBeforeConnect(boolean scanning,
            @Nullable String targetMac) {
        return scanning && targetMac != null && !targetMac.trim().isEmpty();
    }
}
