/*
 * Wraps an event time and one boolean flag into a deferred listener event. When the listener set
 * runs it, invoke uses the stored type code to pick one of four static collector methods and hands
 * each listener to it.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeBooleanEvent implements ListenerSet.Event {
    public final int type;
    public final boolean flag;
    public final AnalyticsListener.EventTime eventTime;

    public EventTimeBooleanEvent(AnalyticsListener.EventTime eventTime, int type, boolean flag) {
        this.type = type;
        this.eventTime = eventTime;
        this.flag = flag;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Codes 0, 1 and 2 each select their own method. Any other value, not only 3, falls to the
        // default branch. Each listener is cast to AnalyticsListener, so a listener of another
        // type throws ClassCastException here.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.G(this.eventTime, this.flag, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.N(this.eventTime, this.flag, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.t0(this.eventTime, this.flag, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.V(this.eventTime, this.flag, (AnalyticsListener) listener);
                return;
        }
    }
}
