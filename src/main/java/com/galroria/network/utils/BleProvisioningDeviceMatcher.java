/*
 * Decides whether a BLE advertisement comes from a device in provisioning mode by looking for a
 * fixed marker, ignoring case. It checks the device name, then the local name, then the raw scan
 * record, and stops at the first match.
 */
package com.galroria.network.utils;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class BleProvisioningDeviceMatcher {

    private static final String PROVISIONING_NAME_MARKER = "SWAN_AUDIO";

    private BleProvisioningDeviceMatcher() {
    }

    private static String bytesToAscii(@Nullable byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        // The scan record is decoded as UTF-8 so a marker embedded anywhere in the advertisement
        // bytes is found by substring search.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static boolean containsProvisioningMarker(@Nullable String value) {
        if (value == null || value.length() <= 0) {
            return false;
        }
        // Upper-casing with Locale.US keeps the comparison independent of the phone's language.
        return value.toUpperCase(Locale.US).contains(PROVISIONING_NAME_MARKER);
    }

    public static boolean isProvisioningAdvertisement(@Nullable String deviceName,
                                                      @Nullable String localName,
                                                      @Nullable byte[] scanRecord) {
        return containsProvisioningMarker(deviceName)
                || containsProvisioningMarker(localName)
                || containsProvisioningMarker(bytesToAscii(scanRecord));
    }
}
