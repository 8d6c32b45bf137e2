/*
 * Decides whether to prompt for Wi-Fi setup from device status strings and the phone's current
 * SSID. needsSetup checks the netstat and internet flags, and isConnectedToDeviceHotspot compares
 * the current SSID with up to three device-reported names. The ForSetup and shouldPrompt variants
 * require both checks to pass. Every method is static and accepts null for any argument.
 */
package com.galroria.network.utils;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public final class WifiProvisioningPromptPolicy {

    private static final String INTERNET_AVAILABLE = "1";
    private static final String NETSTAT_CONNECTED = "2";
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private WifiProvisioningPromptPolicy() {
    }

    /**
     * Returns true when the trimmed netstat is not NETSTAT_CONNECTED, or when internet is present
     * and differs from INTERNET_AVAILABLE; a missing internet flag counts as fine. For example,
     * ("2", null) gives false, ("2", "0") gives true and (null, "1") gives true.
     */
    public static boolean needsSetup(@Nullable String netstat, @Nullable String internet) {
        final String normalizedNetstat = normalizeStatus(netstat);
        final String normalizedInternet = normalizeStatus(internet);
        return !NETSTAT_CONNECTED.equals(normalizedNetstat)
                || (!isEmpty(normalizedInternet) && !INTERNET_AVAILABLE.equals(normalizedInternet));
    }

    public static boolean isConnectedToDeviceHotspot(
            @Nullable String currentSsid,
            @Nullable String sysInfoWifiApSsid,
            @Nullable String sysInfoWifiApSsid2,
            @Nullable String sysInfoWifiApSsidB64
    ) {
        final String normalizedCurrent = normalizeSsid(currentSsid);
        // An empty or "<unknown ssid>" value, in any case, never matches. Returning early also
        // stops empty candidate names from equalling an empty current SSID.
        if (isUnknownOrEmptySsid(normalizedCurrent)) {
            return false;
        }

        // The third candidate is hex text. Undecodable input yields "", which cannot equal the
        // non-empty current SSID.
        return normalizedCurrent.equals(normalizeSsid(sysInfoWifiApSsid))
                || normalizedCurrent.equals(normalizeSsid(sysInfoWifiApSsid2))
                || normalizedCurrent.equals(normalizeSsid(decodeHexAscii(sysInfoWifiApSsidB64)));
    }

    public static boolean isConnectedToDeviceHotspotForSetup(
            @Nullable String currentSsid,
            @Nullable String sysInfoWifiApSsid,
            @Nullable String sysInfoWifiApSsid2,
            @Nullable String sysInfoWifiApSsidB64,
            @Nullable String netstat,
            @Nullable String internet
    ) {
        // Setup need is checked first, so the SSID comparison and hex decoding run only when
        // needsSetup is true.
        final boolean needsSetup = needsSetup(netstat, internet);
        if (!needsSetup) {
            return false;
        }
        return isConnectedToDeviceHotspot(
                currentSsid,
                sysInfoWifiApSsid,
                sysInfoWifiApSsid2,
                sysInfoWifiApSsidB64
        );
    }

    public static boolean shouldPromptForSetup(
            @Nullable String netstat,
            @Nullable String internet,
            @Nullable String currentSsid,
            @Nullable String sysInfoWifiApSsid,
            @Nullable String sysInfoWifiApSsid2,
            @Nullable String sysInfoWifiApSsidB64
    ) {
        // Gives the same result as isConnectedToDeviceHotspotForSetup; only the parameter order
        // differs, with the status flags first.
        return isConnectedToDeviceHotspotForSetup(
                currentSsid,
                sysInfoWifiApSsid,
                sysInfoWifiApSsid2,
                sysInfoWifiApSsidB64,
                netstat,
                internet
        );
    }

    private static String normalizeStatus(@Nullable String value) {
        return value == null ? "" : value.trim();
    }

    public static String normalizeSsid(@Nullable String value) {
        if (value == null) {
            return "";
        }
        final String trimmed = value.trim();
        // Strips one pair of surrounding double quotes and trims again, so the text Home followed
        // by a space, wrapped in quotes, becomes Home. A single quote character stays as is
        // because its length is 1.
        if (trimmed.length() >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            return trimmed.substring(1, trimmed.length() - 1).trim();
        }
        return trimmed;
    }

    private static boolean isUnknownOrEmptySsid(@Nullable String value) {
        return isEmpty(value) || UNKNOWN_SSID.equalsIgnoreCase(value);
    }

    private static boolean isEmpty(@Nullable String value) {
        return value == null || value.isEmpty();
    }

    private static String decodeHexAscii(@Nullable String hex) {
        if (isEmpty(hex)) {
            return "";
        }

        final String normalized = hex.trim();
        // Each byte needs two hex digits, so an odd length rejects the whole string.
        if (normalized.length() % 2 != 0) {
            return "";
        }

        final byte[] bytes = new byte[normalized.length() / 2];
        for (int i = 0; i < normalized.length(); i += 2) {
            try {
                // For example, "414243" parses to bytes 0x41 0x42 0x43, which decode as UTF-8 to
                // "ABC". Any non-hex pair returns "" at once.
                bytes[i / 2] = (byte) Integer.parseInt(normalized.substring(i, i + 2), 16);
            } catch (NumberFormatException e) {
                return "";
            }
        }

        return new String(bytes, StandardCharsets.UTF_8).trim();
    }
}
