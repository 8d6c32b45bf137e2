package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Video player drawn into a TextureView, so it can sit inside lists and pagers and be faded or
 * clipped like any view. The player opens once both the video URI and the surface are there; a
 * start() before the video is prepared plays it as soon as it is.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private Uri uri;
    private boolean prepared;
    private boolean startWhenPrepared;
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
        startWhenPrepared = false;
        openVideo();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
        if (mediaPlayer != null) mediaPlayer.setOnCompletionListener(listener);
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
        if (mediaPlayer != null) mediaPlayer.setOnInfoListener(listener);
    }

    /** Plays, or plays once prepared; after stopPlayback it opens the last URI again. */
    public void start() {
        startWhenPrepared = true;
        if (mediaPlayer == null) {
            openVideo();
        } else if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        startWhenPrepared = false;
        release();
    }

    private void openVideo() {
        if (uri == null || surface == null) {
            return;
        }
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setSurface(surface);
        player.setOnCompletionListener(onCompletionListener);
        player.setOnInfoListener(onInfoListener);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (startWhenPrepared) mp.start();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
        try {
            player.setDataSource(getContext(), uri);
            player.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        release();
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
