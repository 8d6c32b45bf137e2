package com.galroria.network.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The recording waveform: WaveformView's bars, scaled by the loudness of the last microphone
 * buffer (16-bit PCM), flat when reset or stopped.
 */
public class VoiceWaveformView extends WaveformView {

    public VoiceWaveformView(Context context) {
        super(context);
    }

    public VoiceWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onAnimatorUpdate(VoiceWaveformView view, ValueAnimator animation) {
        WaveformView.onAnimatorUpdate(view, animation);
    }

    public void updateAudioData(byte[] pcm, int sampleRate) {
        long sum = 0;
        int samples = pcm.length / 2;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) s * s;
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / (double) samples);
        // Full scale is 32768; the level rises on a log scale from about -60 dBFS.
        double db = rms <= 0 ? -60 : 20 * Math.log10(rms / 32768.0);
        setDbPercent((int) Math.round(Math.max(0, Math.min(100, (db + 60) * 100 / 60))));
    }

    public void resetAudioData() {
        setDbPercent(0);
        invalidate();
    }

    public void stopAnimation() {
        resetAudioData();
    }
}
