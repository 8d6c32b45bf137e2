/*
 * Holds no receiver, only a kind code, and when playback completes it calls one of four static
 * handlers with the finished MediaPlayer.
 */
package com.galroria.network.adapters;

import android.media.MediaPlayer;

/** Forwards playback completion to one of several adapters, chosen by {@code kind}. */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
  public final int kind;

  public MediaCompletionListener(int i) {
    this.kind = i;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    int i = this.kind;
    // Kinds 0, 1 and 2 map to the content, music and result pager adapters, and any other value
    // goes to VisonAiContentAdapter.
    if (i == 0) {
      VisionContentUltraPagerAdapter.onContentAudioCompleted(mediaPlayer);
    } else if (i == 1) {
      VisionMusicUltraPagerAdapter.onMusicAudioCompleted(mediaPlayer);
    } else if (i == 2) {
      VisionResultUltraPagerAdapter.onResultAudioCompleted(mediaPlayer);
    } else {
      VisonAiContentAdapter.onAiContentAudioCompleted(mediaPlayer);
    }
  }
}
