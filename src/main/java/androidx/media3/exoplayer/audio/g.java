/*
 * Defers a callback that receives a string and two long values, sending it to either the audio or
 * the video renderer event dispatcher. The target is stored as Object so that one class can serve
 * both dispatcher types. The selector decides the cast: 0 selects audio and every other value
 * selects video.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/** Runs a callback taking a name and two time values; {@code a} selects audio or video. */
public final class g implements Runnable {
    public final int a;
    public final Object e;
    public final String b;
    public final long c;
    public final long d;

    public g(Object eventDispatcher, String name, long startTimeUs, long endTimeUs, int i) {
        this.a = i;
        this.e = eventDispatcher;
        this.b = name;
        this.c = startTimeUs;
        this.d = endTimeUs;
    }

    @Override
    public final void run() {
        // Each branch declares its own dispatcher local inside braces, so the two same-named
        // variables of different types do not clash.
        switch (this.a) {
            case 0: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.e;
                AudioRendererEventListener.EventDispatcher.l(dispatcher, this.b, this.c, this.d);
                return;
            }
            default: {
                VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) this.e;
                VideoRendererEventListener.EventDispatcher.a(dispatcher, this.b, this.c, this.d);
                return;
            }
        }
    }
}
