/*
 * Plays two separate roles over the same fields. Built from an event time, it is a listener event
 * whose invoke forwards that time and a long to one of four static collector methods by type code.
 * Built from a clock, it is a sample eviction function whose shouldEvictSample delegates to
 * SlidingWeightedAverageBandwidthStatistic.a with the long, the clock and the sample deque. Which
 * role an instance can fill follows from the constructor used, because each method casts the
 * shared Object field to the type it expects.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class EventTimeLongEvent implements ListenerSet.Event, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final int type;
    // Holds the event time for listener events, or the clock for sample eviction.
    public final Object clock;
    /**
     * Forwarded to listeners in the event role, and given to the eviction helper in the eviction
     * role.
     */
    public final long durationMs;

    public EventTimeLongEvent(AnalyticsListener.EventTime eventTime, long durationMs, int type) {
        this.type = type;
        this.clock = eventTime;
        this.durationMs = durationMs;
    }

    @Override
    public void invoke(Object listener) {
        int i = this.type;
        // Requires the event-time constructor. A Clock stored here would throw ClassCastException
        // on this cast.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.clock;
        long j = this.durationMs;
        // Codes 0, 1 and 2 have their own cases. Any other code, 3 or higher, reaches the default
        // method.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.X(eventTime, j, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.y(eventTime, j, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.j(eventTime, j, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.i(eventTime, j, (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        // Requires the clock constructor; the type field is not consulted here. The helper's
        // boolean decides whether the deque's sample is evicted.
        Clock clock = (Clock) this.clock;
        return SlidingWeightedAverageBandwidthStatistic.a(this.durationMs, clock, deque);
    }

    /**
     * Marks the eviction role with type 4. The long argument comes first here, unlike the event
     * constructor.
     */
    public EventTimeLongEvent(long durationMs, Clock clock) {
        this.type = 4;
        this.durationMs = durationMs;
        this.clock = clock;
    }
}
