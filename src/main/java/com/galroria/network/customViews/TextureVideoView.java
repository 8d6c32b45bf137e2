/*
 * Playback starts only when a URI is set, the TextureView's surface exists and the MediaPlayer has
 * finished preparing. A start() that comes earlier is remembered in startRequested and acted on in
 * the prepared callback. Both setVideoURI and onSurfaceTextureAvailable call openVideo, so either
 * order works, and each open releases the previous player first. The completion and info listeners
 * are read when each event fires, so they can be set at any time.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * A video view on a TextureView (so it can be faded, scaled and stacked like any view): plays
 * one URI with a MediaPlayer once the surface and the start request are both there.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mediaPlayer;
    private Uri uri;
    private Surface surface;
    /**
     * True only between the prepared callback and the next release. Until then, start, pause and
     * isPlaying leave a preparing player alone.
     */
    private boolean prepared;
    private boolean startRequested;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnInfoListener onInfoListener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new URI drops any earlier start request, so start() must be called again after
        // setVideoURI.
        startRequested = false;
        openVideo();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void start() {
        startRequested = true;
        // Before preparation ends this only records the request, and the prepared callback starts
        // playback.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        // The request is cleared as well, so a player that finishes preparing after pause stays
        // paused.
        startRequested = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        startRequested = false;
        release();
    }

    private void openVideo() {
        // Returns until both the URI and the surface exist; whichever of them arrives second
        // triggers the real open.
        if (uri == null || surface == null) {
            return;
        }
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (startRequested) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        // With no info listener set, it returns false, so the event is reported as not handled.
        mediaPlayer.setOnInfoListener((mp, what, extra) -> onInfoListener != null && onInfoListener.onInfo(mp, what, extra));
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    private void release() {
        // prepared is cleared even when there is no player, which keeps it false whenever
        // mediaPlayer is null.
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        if (surface != null) {
            surface.release();
        }
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself, since the player
        // and surface are already gone.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
