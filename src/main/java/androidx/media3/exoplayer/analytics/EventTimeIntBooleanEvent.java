/*
 * Holds an event time, an int and a boolean for later dispatch to analytics listeners. invoke
 * routes all three to one of three static collector methods picked by the type code. One
 * constructor fixes that code, and the other takes it as an argument.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeIntBooleanEvent implements ListenerSet.Event {
    public final int type;
    public final int count;
    public final boolean enabled;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * Shorthand that always sets type 1. For example, new EventTimeIntBooleanEvent(t, 3, true)
     * behaves like the four-argument form called with (t, 3, 1, true).
     */
    public EventTimeIntBooleanEvent(AnalyticsListener.EventTime eventTime, int count, boolean enabled) {
        this.type = 1;
        this.eventTime = eventTime;
        this.count = count;
        this.enabled = enabled;
    }

    public EventTimeIntBooleanEvent(AnalyticsListener.EventTime eventTime, int count, int type, boolean enabled) {
        this.type = type;
        this.eventTime = eventTime;
        this.enabled = enabled;
        this.count = count;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Codes 0 and 1 pick their own methods. Every other code, such as 2 or 5, reaches the
        // default method. The local eventTime copies only shorten the calls.
        switch (this.type) {
            case 0: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.o0(eventTime, this.count, this.enabled, (AnalyticsListener) listener);
                return;
            }
            case 1: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.k0(eventTime, this.count, this.enabled, (AnalyticsListener) listener);
                return;
            }
            default: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                DefaultAnalyticsCollector.H(eventTime, this.count, this.enabled, (AnalyticsListener) listener);
                return;
            }
        }
    }
}
