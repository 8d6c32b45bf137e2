/*
 * Defers an event carrying an event time, an int index and two long values. invoke forwards all
 * four, in constructor order, to one of two static collector methods chosen by the type code.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeIntLongPairEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final int index;
    public final long startTimeMs;
    public final long endTimeMs;

    public EventTimeIntLongPairEvent(AnalyticsListener.EventTime eventTime, int index, long startTimeMs, long endTimeMs, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.index = index;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Only code 0 has its own case; every other value, 1 or not, reaches the second method.
        // The two longs keep their positions in both calls, so swapping them at construction swaps
        // them for listeners too.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.c(this.eventTime, this.index, this.startTimeMs, this.endTimeMs, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.r(this.eventTime, this.index, this.startTimeMs, this.endTimeMs, (AnalyticsListener) listener);
                return;
        }
    }
}
