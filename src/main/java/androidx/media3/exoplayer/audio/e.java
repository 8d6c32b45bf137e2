/*
 * Carries a dispatcher, an exception and a selector so that one of two exception callbacks on the
 * audio event dispatcher runs when this Runnable is invoked.
 */
package androidx.media3.exoplayer.audio;

/** Runs an exception callback on the dispatcher; {@code a} selects which one. */
public final class e implements Runnable {
    public final int a;
    public final AudioRendererEventListener.EventDispatcher b;
    public final Exception c;

    public e(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception e, int i) {
        this.a = i;
        this.b = eventDispatcher;
        this.c = e;
    }

    @Override
    public final void run() {
        // Only 0 picks g; any other selector, negative values included, calls k with the same
        // arguments.
        switch (this.a) {
            case 0:
                AudioRendererEventListener.EventDispatcher.g(this.b, this.c);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.k(this.b, this.c);
                return;
        }
    }
}
