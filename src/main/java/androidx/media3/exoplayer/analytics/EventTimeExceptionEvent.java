/*
 * Defers delivery of an Exception together with its event time. The constructor's type code later
 * decides which of four static collector methods invoke calls for each listener, passing the
 * exception on unchanged.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeExceptionEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public EventTimeExceptionEvent(AnalyticsListener.EventTime eventTime, Exception exception, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // 0, 1 and 2 map one to one onto cases. Any other int takes the default branch. A null
        // exception is passed through as is, because nothing here checks it.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.k(this.eventTime, this.exception, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.e0(this.eventTime, this.exception, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.Z(this.eventTime, this.exception, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.m0(this.eventTime, this.exception, (AnalyticsListener) listener);
                return;
        }
    }
}
