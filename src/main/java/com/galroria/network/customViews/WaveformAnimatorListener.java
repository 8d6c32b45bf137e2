/*
 * Animation update listener that passes each frame to the static onAnimatorUpdate of one of two
 * waveform views, chosen by the type code: 0 means VoiceWaveformView and any other value means
 * WaveformView.
 */
package com.galroria.network.customViews;

import android.animation.ValueAnimator;
import android.view.View;

// Animator listeners (method references)
public final class WaveformAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int viewType;
    public final View view;

    public WaveformAnimatorListener(int viewType, View view) {
        this.viewType = viewType;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast happens on every frame, so the view must match viewType or the update throws
        // ClassCastException.
        switch (viewType){
            case 0:
                VoiceWaveformView.onAnimatorUpdate((VoiceWaveformView)view, animation);
                break;
            default:
                WaveformView.onAnimatorUpdate((WaveformView)view, animation);
        }
    }
}
