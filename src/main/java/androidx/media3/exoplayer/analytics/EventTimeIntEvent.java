/*
 * Defers a listener callback that carries nothing but an event time. The int field is never passed
 * on; it only chooses which of six static collector methods invoke calls for each listener.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeIntEvent implements ListenerSet.Event {
    /**
     * Selector only; it is not forwarded to any listener method.
     */
    public final int type;
    public final AnalyticsListener.EventTime eventTime;

    public EventTimeIntEvent(AnalyticsListener.EventTime eventTime, int type) {
        this.type = type;
        this.eventTime = eventTime;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Codes 0 to 4 each map onto one case. Any other code, whether negative or above 4, runs
        // the default method, so a caller adding a new code must also add a case here.
        int i = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.c0(eventTime, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.m(eventTime, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.j0(eventTime, (AnalyticsListener) listener);
                return;
            case 3:
                DefaultAnalyticsCollector.b(eventTime, (AnalyticsListener) listener);
                return;
            case 4:
                DefaultAnalyticsCollector.u(eventTime, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.Y(eventTime, (AnalyticsListener) listener);
                return;
        }
    }
}
