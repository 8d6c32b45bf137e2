/*
 * Holds a selector, an untyped target and a boolean flag. On run() it casts the target to the type
 * that the selector implies, then calls that type's static method with the flag.
 */
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

/** Runs a callback taking a target and a flag; {@code a} selects which one. */
public final class f implements Runnable {
    public final int a;
    public final Object c;
    public final boolean b;

    public f(int kind, Object target, boolean flag) {
        this.a = kind;
        this.c = target;
        this.b = flag;
    }

    @Override
    public final void run() {
        // 0 means the audio event dispatcher, 1 the download helper, and anything else the
        // pre-cache helper. A target that does not match its selector fails with a
        // ClassCastException when run() executes, not at construction.
        switch (this.a) {
            case 0:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.c, this.b);
                return;
            case 1:
                DownloadHelper.d((DownloadHelper) this.c, this.b);
                return;
            default:
                PreCacheHelper.c((PreCacheHelper) this.c, this.b);
                return;
        }
    }
}
