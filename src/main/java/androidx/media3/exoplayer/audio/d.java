/*
 * Defers one of two audio-track-config callbacks on the audio event dispatcher as a Runnable. The
 * fields are final and set once in the constructor, so each call to run() uses the same dispatcher
 * and config.
 */
package androidx.media3.exoplayer.audio;

/** Runs an audio track config callback on the dispatcher; {@code a} selects which one. */
public final class d implements Runnable {
    public final int a;
    public final AudioRendererEventListener.EventDispatcher b;
    public final AudioSink.AudioTrackConfig c;

    public d(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.a = i;
        this.b = eventDispatcher;
        this.c = audioTrackConfig;
    }

    @Override
    public final void run() {
        // Only selector 0 calls i; every other value, not just 1, falls through to f.
        switch (this.a) {
            case 0:
                AudioRendererEventListener.EventDispatcher.i(this.b, this.c);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.f(this.b, this.c);
                return;
        }
    }
}
