/*
 * Carries an event time and a DecoderCounters instance until the listener set dispatches it.
 * invoke then forwards both, with each listener, to one of four static collector methods chosen by
 * the type code fixed at construction.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

public final class EventTimeDecoderCountersEvent implements ListenerSet.Event {
    public final int type;
    /**
     * The counters object is held by reference, so any change made to it before dispatch is what
     * the listeners receive.
     */
    public final DecoderCounters counters;
    public final AnalyticsListener.EventTime eventTime;

    public EventTimeDecoderCountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Codes 0, 1 and 2 have their own cases. Every other code, including 3 and negative
        // values, reaches the default method.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.K(this.eventTime, this.counters, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.D(this.eventTime, this.counters, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.T(this.eventTime, this.counters, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.C(this.eventTime, this.counters, (AnalyticsListener) listener);
                return;
        }
    }
}
