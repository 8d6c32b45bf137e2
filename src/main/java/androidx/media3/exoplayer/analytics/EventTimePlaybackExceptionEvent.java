/*
 * Defers a PlaybackException with its event time until the listener set runs it. invoke then hands
 * both to one of two static collector methods, picked by the type code fixed in the constructor.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;

public final class EventTimePlaybackExceptionEvent implements ListenerSet.Event {
    public final int type;
    public final PlaybackException error;
    public final AnalyticsListener.EventTime eventTime;

    public EventTimePlaybackExceptionEvent(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.error = playbackException;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Code 0 picks the first method. Every other code reaches the default one. A null error is
        // forwarded unchanged, because nothing here checks it.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.S(this.eventTime, this.error, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.g(this.eventTime, this.error, (AnalyticsListener) listener);
                return;
        }
    }
}
