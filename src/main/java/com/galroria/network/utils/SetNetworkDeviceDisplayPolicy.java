/*
 * Pure helpers for a device name: one picks the name to show right away, and the other decides
 * whether a failed name read should be tried again.
 */
package com.galroria.network.utils;

public final class SetNetworkDeviceDisplayPolicy {

    public static final int MAX_READ_NAME_ATTEMPTS = 3;

    public static final long READ_NAME_RETRY_DELAY_MS = 250L;

    private SetNetworkDeviceDisplayPolicy() {
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String resolveImmediateDeviceName(String preferredName,
            String fallbackName) {
        if (!isBlank(preferredName)) {
            return preferredName;
        }
        if (!isBlank(fallbackName)) {
            return fallbackName;
        }
        return "";
    }

    public static boolean shouldRetryReadName(int attempt, String errorMessage) {
        // Attempt is zero-based. With a limit of 3, attempts 0 and 1 may retry but attempt 2 never
        // does, so there are at most three reads.
        if (attempt >= MAX_READ_NAME_ATTEMPTS - 1) {
            return false;
        }
        // A missing or blank error message is treated as retryable.
        if (isBlank(errorMessage)) {
            return true;
        }
        String normalized = errorMessage.toLowerCase();
        // Case-insensitive substring match. For example, "GATT Timeout" retries, while other
        // messages stop.
        return normalized.contains("characteristic")
                || normalized.contains("gatt")
                || normalized.contains("timeout")
                || normalized.contains("read");
    }
}
