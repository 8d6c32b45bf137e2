/*
 * Carries an event time and a MediaLoadData for deferred dispatch to analytics listeners. invoke
 * forwards both, with each listener, to one of two static collector methods selected by the type
 * code.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class EventTimeMediaLoadDataEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public EventTimeMediaLoadDataEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Only code 0 is matched. All other codes, such as 1, go to the default method, and the
        // listener is cast to AnalyticsListener in both branches.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.J(this.eventTime, this.mediaLoadData, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.r0(this.eventTime, this.mediaLoadData, (AnalyticsListener) listener);
                return;
        }
    }
}
