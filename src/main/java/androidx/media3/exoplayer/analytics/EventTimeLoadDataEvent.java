/*
 * Pairs LoadEventInfo with MediaLoadData and an event time, so a load-related callback can be
 * dispatched later. invoke forwards all three with each listener to one of two static collector
 * methods, chosen by the type code.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class EventTimeLoadDataEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;

    public EventTimeLoadDataEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.loadInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Code 0 uses the first method. Every other code, such as 1 or 7, uses the default one.
        // Both the load info and the media data are held by reference until dispatch.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.t(this.eventTime, this.loadInfo, this.mediaLoadData, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.a0(this.eventTime, this.loadInfo, this.mediaLoadData, (AnalyticsListener) listener);
                return;
        }
    }
}
