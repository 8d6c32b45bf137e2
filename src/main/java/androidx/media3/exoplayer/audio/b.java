/*
 * Packs a target object, a long value and a selector into a Runnable so that one of two static
 * callbacks runs later with that value. Selector 0 casts the target to the audio event dispatcher;
 * any other selector casts it to a preload media source.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

/** Runs a callback taking a target and a time value; {@code a} selects which one. */
public final class b implements Runnable {
    public final int a;
    public final Object c;
    public final long b;

    public b(Object eventDispatcher, long audioPosition, int i) {
        this.a = i;
        this.c = eventDispatcher;
        this.b = audioPosition;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.c, this.b);
                return;
            default:
                PreloadMediaSource.e((PreloadMediaSource) this.c, this.b);
                return;
        }
    }
}
