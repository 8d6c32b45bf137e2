/*
 * A process-wide, one-shot flag for a pending recommendation refresh, kept in a static
 * AtomicBoolean. acknowledgeRefresh and reset both just clear it.
 */
package com.galroria.network.utils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecommendPageRefreshState {

    private static final AtomicBoolean PENDING_REFRESH = new AtomicBoolean(false);

    private RecommendPageRefreshState() {
    }

    public static void markPendingRefresh() {
        PENDING_REFRESH.set(true);
    }

    /**
     * Returns true at most once per mark, because getAndSet clears the flag in the same atomic
     * step.
     */
    public static boolean consumePendingRefresh() {
        return PENDING_REFRESH.getAndSet(false);
    }

    public static void acknowledgeRefresh() {
        PENDING_REFRESH.set(false);
    }

    public static void reset() {
        PENDING_REFRESH.set(false);
    }
}
