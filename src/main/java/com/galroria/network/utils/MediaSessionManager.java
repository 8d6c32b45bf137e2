/*
 * Publishes the app's playback to the system media session and routes media-button and transport
 * actions back into the app. The constructor creates and activates the session. updateMetaData
 * pushes title, artist, duration and state, then loads the cover and republishes with it, while
 * updatePlaybackState refreshes only state and position. Play and pause both post the same sticky
 * event, skips start MainService with an action extra, and seeks go straight to the player. A
 * generation counter shared by updateMetaData and its image callbacks stops a late cover from
 * replacing newer metadata.
 */
package com.galroria.network.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galroria.network.MainService;
import com.galroria.network.UIApplication;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

import org.greenrobot.eventbus.EventBus;

public class MediaSessionManager {
    /**
     * Transport actions advertised with every state update; controllers offer only these.
     */
    private static final long MEDIA_SESSION_ACTIONS = PlaybackState.ACTION_PLAY
            | PlaybackState.ACTION_PAUSE
            | PlaybackState.ACTION_PLAY_PAUSE
            | PlaybackState.ACTION_SKIP_TO_NEXT
            | PlaybackState.ACTION_SKIP_TO_PREVIOUS
            | PlaybackState.ACTION_STOP
            | PlaybackState.ACTION_SEEK_TO;
    private static final String TAG = "MediaSessionManager";
    private final Context mContext;
    private MediaSessionCompat mMediaSession;
    MainService mainService;
    private Handler mHandler;
    /**
     * Incremented by each updateMetaData call; image callbacks compare against it to drop stale
     * covers.
     */
    private int mMetaDataGeneration;

    Player player;

    public MediaSessionManager(@NonNull Context context, Handler handler, Player sessionPlayer, MainService service) {
        mContext = context;
        mHandler = handler;
        player = sessionPlayer;
        // Setup runs inside the constructor, so the session is active as soon as the object
        // exists.
        setupMediaSession();
        mainService = service;
    }


    /**
     * Each action is ignored when no player was supplied.
     */
    private MediaSessionCompat.Callback callback = new MediaSessionCompat.Callback() {


        @Override
        public void onStop() {
            super.onStop();
        }

        @Override
        public void onSkipToPrevious() {
            if (player != null) {
                // Skipping is handed to MainService through an "action" extra instead of being
                // done on the player.
                Intent intent = new Intent(mContext, MainService.class);
                intent.putExtra("action", "play_pre");
                mContext.startService(intent);

            }

        }

        @Override
        public void onSkipToNext() {
            if (player != null) {
                Intent intent = new Intent(mContext, MainService.class);
                intent.putExtra("action", "play_next");
                mContext.startService(intent);

            }
        }


        @Override
        public void onPlay() {
            if (player != null) {

                // Play and pause post the same string, so the receiver toggles rather than sets a
                // state; posting it sticky keeps it for subscribers that register later.
                EventBus.getDefault().postSticky("performClickPlayOrPause");
            }
        }


        @Override
        public void onPause() {
            if (player != null) {

                EventBus.getDefault().postSticky("performClickPlayOrPause");

            }
        }




        @Override
        public void onSeekTo(long position) {

            debugLog("onseekto1:" + position);
            if (player != null) {
                // Republishing right after the seek lets controllers show the new position at
                // once.
                player.seekTo(position);
                updatePlaybackState();
            }


        }
    };

    private void debugLog(String s) {
    }

    private long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Set up the media session and key media callbacks
     */
    private void setupMediaSession() {
        try {
            mMediaSession = new MediaSessionCompat(mContext, TAG);
            // These flags let the session receive media buttons and transport controls; exceptions
            // are swallowed, so a failed setup leaves mMediaSession null.
            mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS
                    | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
            // Callbacks are delivered on mHandler's thread.
            mMediaSession.setCallback(callback, mHandler);
            mMediaSession.setActive(true);
        } catch (Exception e) {
        }
    }

    public MediaSessionCompat.Token getMediaSession() {
        return mMediaSession.getSessionToken();
    }

    public boolean isPlaying() {
        if (player == null) {
            // Without a local player, state comes from the current device's reported status, which
            // counts as playing only when it equals "play".
            return UIApplication.getCurrentDevice().getPlayStatusBean().getStatus().equals("play");
        }
        return player.isPlaying();
    }

    public void release() {
        // Clearing the callback first stops further actions reaching this object while the session
        // shuts down.
        mMediaSession.setCallback(null);
        mMediaSession.setActive(false);
        mMediaSession.release();
    }

    /**
     * Update metadata info of current playing item on lock screen
     */
    public void updateMetaData(MusicDataBean.DataBean localItem, String isPlay) {
        // The title is isPlay when that is non-empty, otherwise the item's name; the artist fills
        // the artist, album and album-artist fields, and duration is 0 when there is no player.
        final MediaMetadata.Builder metaDta = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, TextUtils.isEmpty(isPlay)?localItem.getName():isPlay)

                .putString(MediaMetadata.METADATA_KEY_ARTIST, localItem.getArtist())
                .putString(MediaMetadata.METADATA_KEY_ALBUM, localItem.getArtist())
                .putString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST, localItem.getArtist())
                .putLong(MediaMetadata.METADATA_KEY_DURATION, player == null ? 0 : player.getDuration())
                ;
        mMediaSession.setMetadata(MediaMetadataCompat.fromMediaMetadata(metaDta.build()));
        LogUtils.e("notification","updateMetaData2："+isPlay);
        final int state = isPlaying() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
        // Rate 1.0 lets controllers advance the position themselves between updates.
        mMediaSession.setPlaybackState(PlaybackStateCompat.fromPlaybackState(new PlaybackState.Builder()
                .setActions(MEDIA_SESSION_ACTIONS)
                .setState(state, getCurrentPosition(), 1.0f)
                .build()));
        debugLog("onseekto3:" + getCurrentPosition());
        // The cover loads asynchronously. When it arrives for the latest update, the same builder,
        // text fields included, is rebuilt with the bitmap and set again. If it never loads, the
        // session keeps the text-only metadata.
        final int generation = ++mMetaDataGeneration;
        Glide.with(mContext)
                .asBitmap()
                .load(localItem.getCoverUrl())

                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 图片加载成功时回调
                        // resource参数就是加载成功的图片Bitmap对象
                        if (generation != mMetaDataGeneration) {
                            return;
                        }
                        // The builder still holds this update's text fields, so the republished
                        // metadata keeps them alongside the art.
                        metaDta.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, resource);
                        mMediaSession.setMetadata(MediaMetadataCompat.fromMediaMetadata(metaDta.build()));
                    }

                    // Nothing to undo; art already set stays on the session.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

    }

    /**
     * Update playback state when user plays or pauses media
     */
    public void updatePlaybackState() {
        // Unlike updateMetaData, this leaves metadata untouched and only republishes state and
        // position.
        int state = isPlaying() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
        debugLog("onseekto2:" + getCurrentPosition());
        mMediaSession.setPlaybackState(PlaybackStateCompat.fromPlaybackState(new PlaybackState.Builder()
                .setActions(MEDIA_SESSION_ACTIONS)
                .setState(state, getCurrentPosition(), 1.0f)
                .build()));
    }


}
