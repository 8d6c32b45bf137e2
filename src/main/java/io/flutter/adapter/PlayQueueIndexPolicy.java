package io.flutter.adapter;

/**
 * How a device counts positions in its play queue. No model is known to count from zero, so every
 * device is treated as counting from one.
 */
public final class PlayQueueIndexPolicy {
    private PlayQueueIndexPolicy() {
    }

    public static boolean requiresZeroBasedPlayQueueIndex(SWDevice device) {
        return false;
    }

    /** A one-based index 3 becomes 2; a zero-based one is kept; nothing goes below 0. */
    public static int normalizeDeviceQueueIndexToZeroBased(int rawIndex, boolean deviceIndexZeroBased) {
        return Math.max(deviceIndexZeroBased ? rawIndex : rawIndex - 1, 0);
    }
}
