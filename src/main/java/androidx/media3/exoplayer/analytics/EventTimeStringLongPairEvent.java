/*
 * Holds an event time, a String and two longs for deferred listener dispatch. invoke passes them,
 * in the order name, elapsedMs, totalMs, to one of two static collector methods chosen by the type
 * code.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeStringLongPairEvent implements ListenerSet.Event {
    public final int type;
    public final long elapsedMs;
    public final AnalyticsListener.EventTime eventTime;
    public final String name;
    public final long totalMs;

    public EventTimeStringLongPairEvent(AnalyticsListener.EventTime eventTime, String name, long elapsedMs, long totalMs, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.name = name;
        this.elapsedMs = elapsedMs;
        this.totalMs = totalMs;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Code 0 has its own case. Any other value goes to the default method, with the same
        // argument order in both branches.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.f(this.eventTime, this.name, this.elapsedMs, this.totalMs, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.z(this.eventTime, this.name, this.elapsedMs, this.totalMs, (AnalyticsListener) listener);
                return;
        }
    }
}
