/*
 * Limits progress reports to one per interval, with a trailing edge. A request outside the window
 * is reported at once. Requests inside the window only overwrite one pending position and sink,
 * and schedule a single flush for when the window ends. The Scheduler supplies time and delayed
 * posting, and the posted Runnable is a MultiTaskRunnable of kind 3 that calls back into
 * flushPending. All fields are guarded by the object lock, and the sink is called only after the
 * lock is released.
 */
package com.galroria.network.player;

import androidx.annotation.NonNull;

/** 进度同步节流：在时间窗口内合并高频 {@link #requestSync}，只保留最后一次并在窗口结束后延迟一次上报。 */
final class ProgressSyncThrottler {

    public interface Scheduler {
        void postDelayed(@NonNull Runnable r, long delayMs);

        void removeCallbacks(@NonNull Runnable r);

        long nowMs();
    }

    public interface Sink {
        void onProgressSync(int posMs, int durMs);
    }

    private final long intervalMs;
    @NonNull
    private final Scheduler scheduler;

    private boolean hasLastSync;
    private long lastSyncMs;

    private boolean trailingFlushScheduled;
    private boolean hasPendingProgress;
    private int pendingPosition;
    private int pendingDuration;
    private Sink pendingSink;

    @NonNull
    private final Runnable trailingFlushRunnable = new MultiTaskRunnable(this, 3);

    public ProgressSyncThrottler(long intervalMs, @NonNull Scheduler scheduler) {
        // A negative interval is clamped to 0, which makes every request report immediately.
        this.intervalMs = Math.max(0L, intervalMs);
        this.scheduler = scheduler;
    }

    public static void runTrailingFlush(ProgressSyncThrottler throttler) {
        throttler.flushPending();
    }

    /**
     * 若距上次同步未满 interval，则只缓存最后一帧位置并安排 trailing 上报；否则立即通过
     * {@link Sink#onProgressSync} 上报。
     */
    public void requestSync(int posMs, int durMs, @NonNull Sink sink) {
        synchronized (this) {
            long now = scheduler.nowMs();
            // Example with interval 1000: a first request at time 0 reports at once. A request at
            // 300 is cached and a flush is posted 700 ms later. A request at 600 replaces the
            // cached values without a second post. The flush at about 1000 reports the values from
            // 600 and starts a new window.
            if (!hasLastSync || (now - lastSyncMs) >= intervalMs || intervalMs == 0L) {
                // An immediate report discards any older cached values, so a trailing flush cannot
                // later report a position behind this one.
                cancelPendingLocked();
                markSyncedLocked(now);
            } else {
                pendingPosition = posMs;
                pendingDuration = durMs;
                pendingSink = sink;
                hasPendingProgress = true;
                if (!trailingFlushScheduled) {
                    // elapsed is clamped at 0 in case the clock reads earlier than lastSyncMs,
                    // which keeps the delay no longer than one interval.
                    long elapsed = Math.max(0L, now - lastSyncMs);
                    long delay = Math.max(0L, intervalMs - elapsed);
                    trailingFlushScheduled = true;
                    scheduler.postDelayed(trailingFlushRunnable, delay);
                }
                return;
            }
        }
        // The sink runs outside the lock, so a slow sink does not hold the monitor while other
        // threads call requestSync.
        sink.onProgressSync(posMs, durMs);
    }

    /** 外部已另行上报时调用：取消待上报的进度，并以当前时间开始新的窗口期。 */
    public void markImmediateSync() {
        synchronized (this) {
            cancelPendingLocked();
            markSyncedLocked(scheduler.nowMs());
        }
    }

    private void flushPending() {
        final Sink sink;
        final int pos;
        final int dur;
        synchronized (this) {
            trailingFlushScheduled = false;
            // A flush that finds nothing pending, for example after markImmediateSync cleared it,
            // only resets the scheduled flag and reports nothing.
            if (!hasPendingProgress || pendingSink == null) {
                return;
            }
            pos = pendingPosition;
            dur = pendingDuration;
            sink = pendingSink;
            hasPendingProgress = false;
            pendingSink = null;
            markSyncedLocked(scheduler.nowMs());
        }
        sink.onProgressSync(pos, dur);
    }

    private void cancelPendingLocked() {
        if (trailingFlushScheduled) {
            // removeCallbacks must receive the same Runnable instance that requestSync posted,
            // which is why that Runnable is a single final field.
            scheduler.removeCallbacks(trailingFlushRunnable);
            trailingFlushScheduled = false;
        }
        hasPendingProgress = false;
        pendingSink = null;
    }

    private void markSyncedLocked(long now) {
        hasLastSync = true;
        lastSyncMs = now;
    }
}
