/*
 * Releases the BLE session a page owns when the page is destroyed, then asks for automatic scan
 * recovery. All device state and actions go through ExitController. The owned MAC is the one
 * requested on entry, or the page's current MAC if none was requested. It is matched against the
 * connected device first and then the page device, so at most one disconnect is issued.
 */
package com.galroria.network.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SetNetworkExitRecovery {

    private SetNetworkExitRecovery() {
    }

    public interface ExitLogger {
        void log(@NonNull String line);
    }

    public interface ExitController {
        @Nullable
        String getConnectedDeviceMac();

        @Nullable
        String getPageDeviceMac();

        void disconnectConnectedDevice();

        void disconnectPageDevice();

        void requestAutoScanRecovery(@NonNull String reason);
    }

    public static void handleDestroy(@NonNull ExitController controller,
            @Nullable String requestedMacOnEntry,
            boolean shouldReleaseBleOnExit,
            @NonNull String sourceTag,
            @NonNull ExitLogger logger) {
        // When release is not wanted, nothing happens, not even the recovery request.
        if (!shouldReleaseBleOnExit) {
            return;
        }
        releaseOwnedSessionIfNeeded(controller, requestedMacOnEntry, sourceTag, logger);
        // Recovery is requested even if no session matched, and sourceTag is passed as the reason.
        controller.requestAutoScanRecovery(sourceTag);
    }

    public static boolean releaseOwnedSessionIfNeeded(@NonNull ExitController controller,
            @Nullable String requestedMacOnEntry,
            @NonNull String sourceTag,
            @NonNull ExitLogger logger) {
        String effectiveMac = resolveOwnedDeviceMac(
                requestedMacOnEntry,
                controller.getPageDeviceMac());
        if (effectiveMac == null || effectiveMac.isEmpty()) {
            return false;
        }
        // The connected device wins. If the MAC equals both the connected and the page MAC, only
        // disconnectConnectedDevice runs.
        if (effectiveMac.equals(controller.getConnectedDeviceMac())) {
            logger.log(sourceTag + ": release connected BLE session, mac=" + effectiveMac);
            controller.disconnectConnectedDevice();
            return true;
        }
        if (effectiveMac.equals(controller.getPageDeviceMac())) {
            logger.log(sourceTag + ": release page BLE session, mac=" + effectiveMac);
            controller.disconnectPageDevice();
            return true;
        }
        // Returns false when neither matches. For example, entry "A", connected "B" and page "C".
        return false;
    }

    @Nullable
    public static String resolveOwnedDeviceMac(@Nullable String requestedMacOnEntry,
            @Nullable String currentPageMac) {
        // An empty string counts as absent, just like null.
        if (requestedMacOnEntry != null && !requestedMacOnEntry.isEmpty()) {
            return requestedMacOnEntry;
        }
        if (currentPageMac != null && !currentPageMac.isEmpty()) {
            return currentPageMac;
        }
        return null;
    }
}
