/*
 * Delivers an event time and a single int value to analytics listeners, despite the type name. The
 * int type code given at construction picks which of six static collector methods invoke calls,
 * and that method receives the value and each listener.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeIntPairEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * The one payload forwarded to listeners. The separate type field is used only for routing.
     */
    public final int value;

    public EventTimeIntPairEvent(AnalyticsListener.EventTime eventTime, int value, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Codes 0 to 4 select their own methods. Any other code, negative or 5 and above, uses the
        // default one. Every branch casts the listener to AnalyticsListener before the call.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.F(this.eventTime, this.value, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.L(this.eventTime, this.value, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.s(this.eventTime, this.value, (AnalyticsListener) listener);
                return;
            case 3:
                DefaultAnalyticsCollector.d(this.eventTime, this.value, (AnalyticsListener) listener);
                return;
            case 4:
                DefaultAnalyticsCollector.U(this.eventTime, this.value, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.s0(this.eventTime, this.value, (AnalyticsListener) listener);
                return;
        }
    }
}
