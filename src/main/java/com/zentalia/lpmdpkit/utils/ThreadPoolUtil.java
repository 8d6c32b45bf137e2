/*
 * Hands out one shared cached thread pool, created on the first getCachedThread call and reused
 * afterward.
 */
package com.zentalia.lpmdpkit.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtil {
    private static ExecutorService cachedExecutor;

    private ThreadPoolUtil() {
    }

    public static ExecutorService getCachedThread() {
        if (cachedExecutor == null)
            cachedExecutor = Executors.newCachedThreadPool();
        return cachedExecutor;
    }
}
