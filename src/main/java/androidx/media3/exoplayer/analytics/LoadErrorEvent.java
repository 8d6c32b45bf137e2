package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * Carries one load failure (LoadEventInfo, MediaLoadData, IOException and a fatal flag) to two
 * kinds of listener. As a Consumer, accept treats the shared context as a
 * MediaSourceEventListener.EventDispatcher and forwards everything to its static helper. As a
 * ListenerSet.Event, invoke treats the context as an event time and forwards the same four values
 * to a static collector method. No type code is kept, so the caller must use only the interface
 * that matches the object passed as context.
 */
public final class LoadErrorEvent implements ListenerSet.Event, Consumer {
    // Holds the event dispatcher for accept, or the event time for invoke.
    public final Object context;
    /**
     * Passed unchanged to both forwarding paths.
     */
    public final boolean fatal;
    public final IOException ioException;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;

    public LoadErrorEvent(Object context, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException ioException, boolean fatal) {
        this.context = context;
        this.loadInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.ioException = ioException;
        this.fatal = fatal;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object listener) {
        // Requires an EventDispatcher as context. An event time here would make this cast throw
        // ClassCastException.
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.context;
        MediaSourceEventListener.EventDispatcher.b(eventDispatcher, this.loadInfo, this.mediaLoadData, this.ioException, this.fatal, (MediaSourceEventListener) listener);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Requires an event time as context. The load fields reach the collector in the same order
        // that accept passes them to the dispatcher helper.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.context;
        DefaultAnalyticsCollector.O(eventTime, this.loadInfo, this.mediaLoadData, this.ioException, this.fatal, (AnalyticsListener) listener);
    }
}
