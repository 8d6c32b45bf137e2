/*
 * Carries an event time, an int and a long to analytics listeners. The constructor used decides
 * which of two static collector methods invoke calls: argument order (int then long, or long then
 * int) sets the type code.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeIntLongEvent implements ListenerSet.Event {
    public final int type;
    public final int count;
    public final long durationMs;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * Passing the int before the long selects type 0. For example, (t, 2, 500L) later calls the
     * collector's e method with 2 and 500.
     */
    public EventTimeIntLongEvent(AnalyticsListener.EventTime eventTime, int count, long durationMs) {
        this.type = 0;
        this.eventTime = eventTime;
        this.count = count;
        this.durationMs = durationMs;
    }

    /**
     * Passing the long before the int selects type 1, routing to b0. Both forms pass count before
     * durationMs to the collector.
     */
    public EventTimeIntLongEvent(AnalyticsListener.EventTime eventTime, long durationMs, int count) {
        this.type = 1;
        this.eventTime = eventTime;
        this.durationMs = durationMs;
        this.count = count;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Only type 0 is matched explicitly. Type 1, and any other value, goes to the default
        // method.
        switch (this.type) {
            case 0:
                long j = this.durationMs;
                DefaultAnalyticsCollector.e(this.eventTime, this.count, j, (AnalyticsListener) listener);
                return;
            default:
                int i = this.count;
                DefaultAnalyticsCollector.b0(this.eventTime, i, this.durationMs, (AnalyticsListener) listener);
                return;
        }
    }
}
