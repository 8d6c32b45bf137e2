/*
 * Delivers an event time and a String to analytics listeners later. The type code picks which of
 * two static collector methods invoke calls with them.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeStringEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final String text;

    public EventTimeStringEvent(AnalyticsListener.EventTime eventTime, String text, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.text = text;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Code 0 uses the first method. Every other code, including 1, falls to the default
        // branch.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.q0(this.eventTime, this.text, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.f0(this.eventTime, this.text, (AnalyticsListener) listener);
                return;
        }
    }
}
