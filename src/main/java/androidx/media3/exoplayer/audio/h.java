/*
 * Static helpers that read single keys from an Android MediaFormat with a fallback default, build
 * video performance points, and turn on offloaded playback in an AudioTrack builder. The methods
 * share no state and can be called in any order. Each format reader returns its given default when
 * the key is absent instead of throwing, so callers must check for -1 or 0 themselves.
 */
package androidx.media3.exoplayer.audio;

import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public abstract class h {
    public static int A(MediaFormat format) {
        return format.getInteger("exo-pcm-encoding", -1);
    }

    public static int B(MediaFormat mediaFormat) {
        // Rotation defaults to 0 rather than -1, as encoder delay does below, so a missing key
        // reads the same as an explicit zero.
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static int C(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    public static int D(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static float a(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int b(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    /**
     * Reads any integer key the caller names, with 0 as the default. For example, c(format,
     * "rotation-degrees") gives the same result as B(format).
     */
    public static int c(MediaFormat format, String key) {
        return format.getInteger(key, 0);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint d() {
        // Fixed performance point of 1280 by 720 at 60 frames per second, following the
        // constructor's width, height and frame-rate order.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint e(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void i() {
    }

    public static void j(AudioTrack.Builder builder, boolean offloadedPlayback) {
        // AudioTrack.Builder.setOffloadedPlayback exists only from Android API level 29, so
        // callers must guard the call on older devices.
        builder.setOffloadedPlayback(offloadedPlayback);
    }

    public static int t(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int v(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static int x(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static int z(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }
}
