/*
 * Plays a local video in a VideoView and, when started in projection mode, also acts as a remote
 * control for a device found by UUID. Views are bound and the intent is read only in
 * onServiceConnected, so lifecycle methods guard against views that are still null. Local playback
 * is driven by a main-thread Handler loop that moves the seek bar each second, and an auto-hide
 * timer hides the controls 4 s after the last touch. In projection mode a java.util.Timer polls
 * the device for position, media metadata and transport state every second. Each reply is applied
 * to the projection overlay through runOnUiThread, and currentTransportState decides what the
 * remote buttons do. onDestroy stops both loops, stops playback and posts an EventBus message.
 */
package com.galroria.network.activitys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.galroria.network.R;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.databinding.ActivityVideoPlayActivtiyBinding;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.utils.MediaInfo;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.Formatter;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayActivtiyBinding> implements View.OnClickListener {
    private VideoView mVideoView;
    private TextView mTitleTextView;
    private TextView mVideoTitleTextView;
    private TextView mVideoArtistTextView;
    private TextView mCurrentTimeTextView;
    private TextView mTotalTimeTextView;

    private ImageButton mPlayPauseButton;
    private SeekBar mSeekBar;
    private LinearLayout mBottomInfoLayout;

    private CardView mFullscreenButton;
    private ImageButton mBackButton;


    /**
     * Bound to the main looper, so the progress runnable touches views on the UI thread; onDestroy
     * clears every message on it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the one live progress loop, or null when none is running; stopProgressUpdate removes
     * it by identity.
     */
    private Runnable mProgressUpdateRunnable;
    private boolean isPlaying = false;
    private boolean isFullscreen = false;
    private boolean isProjection = false;
    /**
     * Duration in ms set in the prepared listener; while it is 0, seeking and progress updates are
     * skipped so nothing divides by zero.
     */
    private int mVideoDuration;
    /**
     * Read once in onCreate and used as the portrait width of the video view.
     */
    private int mScreenWidth;
    /**
     * Stays 0 until the player is prepared, which makes adjustVideoSizeForOrientation return
     * without doing anything.
     */
    private int mVideoOriginalWidth = 0;
    private int mVideoOriginalHeight = 0;
    /**
     * Backing buffer for mFormatter; stringForTime clears it before each format so earlier text
     * does not pile up.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    public static final String EXTRA_VIDEO_URL = "video_url";
    public static final String EXTRA_VIDEO_TITLE = "video_title";
    public static final String EXTRA_VIDEO_ARTIST = "video_artist";
    public static final String EXTRA_VIDEO_IS_PROJECTION = "isProjection";
    public static final String EXTRA_PROJECTION_UUID = "projection_uuid";
    String projectionDeviceUuid;
    SWDevice projectionDevice;
    /**
     * Shared singleton that sends every remote command; each command reports back through a
     * callback.
     */
    private FlutterPlayControlAdapter mPlayControl = FlutterPlayControlAdapter.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_video_play_activtiy);
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A plain string event posted on the default EventBus for whatever subscriber listens for
        // it.
        EventBus.getDefault().post("setMainAvtivityNotFirst");
        stopProgressUpdate();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        // Drops every pending message on mHandler, including any progress runnable that is still
        // queued.
        mHandler.removeCallbacksAndMessages(null);
        if (mFormatter != null) {
            mFormatter.close();
        }
        // Cancels the projection polling timer, which would otherwise keep running on its own
        // thread after the activity is gone.
        stopPositionTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停播放，节约资源
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
            isPlaying = false;
            mPlayPauseButton.setImageResource(R.drawable.ic_video_pause);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts local playback after a pause, except in projection mode, where the local view
        // is kept paused.
        if (!isPlaying && mVideoView != null && !isProjection) {
            mVideoView.start();
            isPlaying = true;
            mPlayPauseButton.setImageResource(R.drawable.ic_video_pause);
        }
        // Reapplies the size because the orientation may have changed while the activity was in
        // the background.
        adjustVideoSizeForOrientation();
    }

    @Override
    public void onServiceConnected() {
        // Views are bound here rather than in onCreate, so everything below and every listener
        // depends on this call.
        initViews();
        Intent intent = getIntent();
        String videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL);
        String videoTitle = intent.getStringExtra(EXTRA_VIDEO_TITLE);
        String videoArtist = intent.getStringExtra(EXTRA_VIDEO_ARTIST);
        isProjection = intent.getBooleanExtra(EXTRA_VIDEO_IS_PROJECTION, false);

        if (videoTitle != null) {
            mTitleTextView.setText(videoTitle);
            mVideoTitleTextView.setText(videoTitle);
        }
        if (videoArtist != null) {
            mVideoArtistTextView.setText(videoArtist);
        }
        // An empty or missing URL skips local playback; projection mode can still run without it.
        if (!TextUtils.isEmpty(videoUrl)) {
            playVideo(videoUrl);
        }
        if (isProjection) {
            projectionDeviceUuid = getIntent().getStringExtra(EXTRA_PROJECTION_UUID);
            // Looks the device up in the shared device list; if it is not found, projection
            // controls are never set up and no polling starts.
            projectionDevice = getDeviceByUUid(projectionDeviceUuid);
            if (projectionDevice != null) {
                binding.projectionDeviceName.setText(projectionDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                binding.projectionVideoTitle.setText(videoTitle);
                binding.projectionLayout.setVisibility(View.VISIBLE);
                // Hides fullscreen in projection mode; showAllControlViews keeps it hidden for as
                // long as isProjection is true.
                binding.btnFullscreen.setVisibility(View.GONE);
                binding.projectionBtnBack.setOnClickListener(v -> mBackButton.performClick());
                binding.projectionBtnClose.setOnClickListener(v -> {
                    // When the remote is still active, leaves projection mode, toggles the local
                    // player through its own button and sends a stop to the device. When the
                    // remote is STOPPED, this acts like the back button.
                    if (!"STOPPED".equals(currentTransportState)) {
                        isProjection = false;
                        binding.projectionLayout.setVisibility(View.GONE);
                        binding.btnFullscreen.setVisibility(View.VISIBLE);
                        mPlayPauseButton.performClick();
                        stopPositionTask();
                        mPlayControl.stopOnDevice(projectionDeviceUuid, new FlutterPlayControlAdapter.ControlCallback() {
                            @Override
                            public void success(Object o) {
                                // Closes the screen only when there is no local video to return
                                // to.
                                if (TextUtils.isEmpty(videoUrl)) {
                                    finish();
                                }
                            }

                            @Override
                            public void fail(Object o) {

                            }
                        });
                    } else {
                        binding.btnBack.performClick();
                    }
                });
                binding.projectionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    // The projection seek bar counts in seconds (its max is set to the total
                    // seconds by the poll), so progress × 1000 sends milliseconds; for example, 90
                    // becomes 90000.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        mPlayControl.seekVideoOnDevice(projectionDeviceUuid, seekBar.getProgress() * 1000, new FlutterPlayControlAdapter.ControlCallback() {
                            @Override
                            public void success(Object o) {

                            }

                            @Override
                            public void fail(Object o) {

                            }
                        });
                    }
                });
                // Reads the device volume once so the ± buttons step from the real level; until it
                // arrives projectionDeviceVolume stays 0.
                mPlayControl.getVolumeOnDevice(projectionDeviceUuid, new FlutterPlayControlAdapter.ControlReceiveCallback() {
                    @Override
                    public void success(Object o) {

                    }

                    @Override
                    public void fail(Object o) {

                    }

                    @Override
                    public void receive(Object o) {
                        if (o instanceof Integer) {
                            projectionDeviceVolume = (int) o;
                        }
                    }
                });
                binding.projectionBtnPlayPause.setOnClickListener(v -> {
                    LogUtils.e("projectionBtnPlayPauseclick");

                    LogUtils.e("projectionBtnPlayPauseclick1:" + currentTransportState);
                    // Only PLAYING and PAUSED_PLAYBACK send a command; any other state, such as
                    // STOPPED, makes the click do nothing.
                    if ("PLAYING".equals(currentTransportState)) {
                        mPlayControl.pauseVideoOnDevice(projectionDeviceUuid, new FlutterPlayControlAdapter.ControlCallback() {
                            @Override
                            public void success(Object o) {

                            }

                            @Override
                            public void fail(Object o) {

                            }
                        });
                    } else if ("PAUSED_PLAYBACK".equals(currentTransportState)) {
                        mPlayControl.playVideoOnDevice(projectionDeviceUuid, new FlutterPlayControlAdapter.ControlCallback() {
                            @Override
                            public void success(Object o) {

                            }

                            @Override
                            public void fail(Object o) {

                            }
                        });
                    }
                });
                binding.projectionDecreaseBtn.setOnClickListener(v -> {

                    // Steps down by 5 and clamps at 0: a volume of 3 becomes max(-2, 0) = 0. The
                    // stored value changes before the device confirms it.
                    int decrementedOrLimited = projectionDeviceVolume - 5;
                    projectionDeviceVolume = Math.max(decrementedOrLimited, 0);
                    mPlayControl.setVolumeOnDevice(projectionDeviceUuid, projectionDeviceVolume, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object o) {

                        }

                        @Override
                        public void fail(Object o) {

                        }
                    });
                });
                binding.projectionIncreaseBtn.setOnClickListener(v -> {
                    // Steps up by 5 and clamps at 100: 98 becomes min(103, 100) = 100.
                    int incrementedOrLimited = projectionDeviceVolume + 5;
                    projectionDeviceVolume = Math.min(incrementedOrLimited, 100);
                    mPlayControl.setVolumeOnDevice(projectionDeviceUuid, projectionDeviceVolume, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object o) {

                        }

                        @Override
                        public void fail(Object o) {

                        }
                    });
                });
                positionTimer = new Timer();
                // Polls position, media info and transport state of the projection device
                taskGetPositionInfoEx = new TimerTask() {
                    @Override
                    public void run() {
                        // Position values arrive as strings of milliseconds under "curpos" and
                        // "totlen". The callback may run off the UI thread, so view updates go
                        // through runOnUiThread.
                        mPlayControl.getPositionVideoInfoByDevice(projectionDeviceUuid, new FlutterPlayControlAdapter.ControlReceiveCallback() {
                            @Override
                            public void success(Object o) {

                            }

                            @Override
                            public void fail(Object o) {

                            }

                            @Override
                            public void receive(Object o) {
                                if (o instanceof Map) {
                                    Map<String, String> positionInfo = (Map<String, String>) o;
                                    String getRelTimePosition = positionInfo.get("curpos");
                                    String getTrackDuration = positionInfo.get("totlen");
                                    LogUtils.e("PositionInfo:" + getRelTimePosition + " getTrackDuration:" + getTrackDuration);
                                    runOnUiThread(() -> {
                                        binding.projectionCurrentTime.setText(formatTime(getRelTimePosition));
                                        binding.projectionTotalTime.setText(formatTime(getTrackDuration));
                                        // The seek bar works in whole seconds: curpos "65400"
                                        // gives 65 and totlen "120000" gives max 120. A missing or
                                        // non-numeric value becomes 0.
                                        long timeInSeconds = parseLong(getRelTimePosition) / 1000;
                                        long totalTime = parseLong(getTrackDuration) / 1000;
                                        LogUtils.e("PositionInfo1:" + timeInSeconds + " totalTime:" + totalTime);
                                        binding.projectionSeekBar.setMax((int) totalTime);
                                        binding.projectionSeekBar.setProgress((int) timeInSeconds);
                                    });
                                }

                            }
                        });
                        mPlayControl.getMediaVideoInfoOnDevice(projectionDeviceUuid, new FlutterPlayControlAdapter.ControlReceiveCallback() {
                            @Override
                            public void success(Object o) {

                            }

                            @Override
                            public void fail(Object o) {

                            }

                            @Override
                            public void receive(Object o) {
                                if (o instanceof Map) {
                                    Map<String, Object> mediaInfo = (Map<String, Object>) o;
                                    MediaInfo mInfo = SWDeviceManager.getInstance().buildMediaInfoFromMap(mediaInfo);
                                    LogUtils.e("urimetadata:" + mInfo.getCurrentURIMetaData());

                                    String metaData = mInfo.getCurrentURIMetaData();
                                    // Pulls the text between the dc:title tags of the current URI
                                    // metadata: "<dc:title>Clip</dc:title>" gives "Clip". With no
                                    // opening tag the title is left unchanged; with no closing tag
                                    // the rest of the string is used.
                                    int start = metaData == null ? -1 : metaData.indexOf("<dc:title>");
                                    if (start < 0) {
                                        return;
                                    }
                                    start += "<dc:title>".length();
                                    int end = metaData.indexOf("</dc:title>", start);
                                    String title = end < 0 ? metaData.substring(start) : metaData.substring(start, end);
                                    runOnUiThread(() -> {
                                        binding.projectionVideoTitle.setText(title);
                                    });
                                }
                            }
                        });


                        mPlayControl.getTransportInfoOnDevice(projectionDeviceUuid, new FlutterPlayControlAdapter.ControlReceiveCallback() {
                            @Override
                            public void success(Object o) {

                            }

                            @Override
                            public void fail(Object o) {

                            }

                            @Override
                            public void receive(Object o) {
                                if (o instanceof Map) {
                                    Map<String, String> transportInfo = (Map<String, String>) o;
                                    // Written on the timer thread and read by click handlers on
                                    // the UI thread; a missing state is treated as STOPPED.
                                    currentTransportState = transportInfo.get("transportState");
                                    if (currentTransportState == null) {
                                        currentTransportState = "STOPPED";
                                    }
                                    LogUtils.e("transportInfo:" + currentTransportState);
                                    runOnUiThread(() -> {
                                        // When the device is STOPPED, the remote play/pause button
                                        // is hidden and the stopped label is shown instead.
                                        binding.projectionBtnPlayPause.setVisibility("STOPPED".equals(currentTransportState) ? View.INVISIBLE : View.VISIBLE);
                                        binding.projectionBtnPlayPause.setImageResource(
                                                "PLAYING".equals(currentTransportState) ? R.drawable.ic_video_pause : R.drawable.ic_video_play
                                        );
                                        binding.projectionVideoStopTv.setVisibility("STOPPED".equals(currentTransportState) ? View.VISIBLE : View.GONE);
                                    });
                                }
                            }
                        });
                    }
                };
                // First poll after 1.1 s, then one every second at a fixed rate, until
                // stopPositionTask cancels it.
                positionTimer.scheduleAtFixedRate(taskGetPositionInfoEx, 1100, 1000);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustVideoSizeForOrientation();
    }

    /**
     * Fits the view to the width in portrait and to the height in landscape, keeping the video's
     * aspect ratio. Example: width 1080 and a 1920×1080 video give a portrait height of
     * 1080×1080/1920 = 607.
     */
    private void adjustVideoSizeForOrientation() {
        if (mVideoOriginalWidth == 0 || mVideoOriginalHeight == 0) {
            return;
        }

        // Casts to FrameLayout.LayoutParams, so the layout must keep the video view inside a
        // FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            params.width = mScreenWidth;
            params.height = (int) ((float) mScreenWidth * mVideoOriginalHeight / mVideoOriginalWidth);
        } else {
            // 横屏
            params.height = getResources().getDisplayMetrics().heightPixels;
            params.width = (int) ((float) params.height * mVideoOriginalWidth / mVideoOriginalHeight);
        }
        mVideoView.setLayoutParams(params);
    }

    private void initViews() {
        mVideoView = findViewById(R.id.video_view);
        mTitleTextView = findViewById(R.id.title);
        mVideoTitleTextView = findViewById(R.id.video_title);
        mVideoArtistTextView = findViewById(R.id.video_artist);
        mCurrentTimeTextView = findViewById(R.id.current_time);
        mTotalTimeTextView = findViewById(R.id.total_time);
        mPlayPauseButton = findViewById(R.id.btn_play_pause);
        mFullscreenButton = findViewById(R.id.btn_fullscreen);
        mBackButton = findViewById(R.id.btn_back);
        mSeekBar = findViewById(R.id.seek_bar);
        mBottomInfoLayout = findViewById(R.id.bottom_info);

        mPlayPauseButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);

        // The local seek bar is a percentage from 0 to 100, not a time; the duration is mapped
        // onto it.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, so setProgress from the update loop does not feed back
                // into seekTo.
                if (fromUser && mVideoView != null && mVideoDuration > 0) {
                    // Example: a 200000 ms video at progress 25 seeks to 50000 ms and shows 00:50.
                    int newPosition = mVideoDuration * progress / 100;
                    mVideoView.seekTo(newPosition);
                    mCurrentTimeTextView.setText(stringForTime(newPosition));

                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(() -> {
                        hideAllControlViews();
                    }, 4000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses the update loop while dragging so it does not move the thumb under the
                // finger.
                stopProgressUpdate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                startProgressUpdate();
            }
        });

        mVideoView.setOnPreparedListener(mp -> {
            mVideoDuration = mp.getDuration();
            mSeekBar.setMax(100);
            mTotalTimeTextView.setText(stringForTime(mVideoDuration));
            mVideoOriginalWidth = mp.getVideoWidth();
            mVideoOriginalHeight = mp.getVideoHeight();
            adjustVideoSizeForOrientation();
            // Playback starts as soon as the player is prepared; in projection mode it is paused
            // again at once, leaving the play icon showing.
            mp.start();
            isPlaying = true;
            mPlayPauseButton.setImageResource(R.drawable.ic_video_pause);
            startProgressUpdate();
            if (isProjection) {
                mVideoView.pause();
                isPlaying = false;
                mPlayPauseButton.setImageResource(R.drawable.ic_video_play);
            }
        });

        mVideoView.setOnCompletionListener(mp -> {
            isPlaying = false;
            mPlayPauseButton.setImageResource(R.drawable.ic_video_play);
            stopProgressUpdate();
            // The screen closes when the local video ends.
            finish();
        });
        binding.rootLayout.setOnClickListener(v -> {
            showAllControlViews();
        });
        //延迟4s开始4s隐藏控制栏
        handler.postDelayed(() -> {
            hideAllControlViews();
        }, 4000);
    }

    private void playVideo(String videoUrl) {
        mVideoView.setVideoPath(videoUrl);
        mVideoView.requestFocus();
    }

    private void showAllControlViews() {
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.btnPlayPause.setVisibility(View.VISIBLE);
        // Fullscreen stays hidden in projection mode, matching the setup in onServiceConnected.
        binding.btnFullscreen.setVisibility(isProjection ? View.GONE : View.VISIBLE);
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.bottomInfo.setVisibility(View.VISIBLE);
        binding.timeLayout.setVisibility(View.VISIBLE);
        //从控制栏点击之后，4s后隐藏控制栏
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            hideAllControlViews();
        }, 4000);
    }

    private void hideAllControlViews() {
        // Controls are hidden only during playback, so a paused video keeps its controls on
        // screen.
        if (binding.videoView.isPlaying()) {
            binding.toolbar.setVisibility(View.GONE);
            binding.btnPlayPause.setVisibility(View.GONE);
            binding.btnFullscreen.setVisibility(View.GONE);
            binding.toolbar.setVisibility(View.GONE);
            binding.bottomInfo.setVisibility(View.GONE);
            binding.timeLayout.setVisibility(View.GONE);
        }
    }

    private void startProgressUpdate() {
        // Stops any running loop first so two runnables never drive the same seek bar.
        stopProgressUpdate();
        mProgressUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                if (mVideoView != null && mVideoDuration > 0) {
                    int currentPosition = mVideoView.getCurrentPosition();
                    // Example: 30000 ms of a 120000 ms video gives 30000×100/120000 = 25.
                    int progress = currentPosition * 100 / mVideoDuration;
                    mSeekBar.setProgress(progress);
                    mCurrentTimeTextView.setText(stringForTime(currentPosition));
                }
                // Reposts itself every second until stopProgressUpdate removes it, even when the
                // duration is not yet known.
                mHandler.postDelayed(this, 1000);
            }
        };
        mHandler.post(mProgressUpdateRunnable);
    }

    private void stopProgressUpdate() {
        if (mProgressUpdateRunnable != null) {
            mHandler.removeCallbacks(mProgressUpdateRunnable);
            mProgressUpdateRunnable = null;
        }
    }

    /**
     * Formats milliseconds as mm:ss, or as h:mm:ss once an hour is reached: 65000 gives 01:05 and
     * 3725000 gives 1:02:05.
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Flips between landscape with the fullscreen window flag and portrait without it; the
     * resulting configuration change resizes the video through onConfigurationChanged.
     */
    private void toggleFullscreen() {
        isFullscreen = !isFullscreen;
        if (isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mTitleTextView.setVisibility(View.GONE);
            binding.imgFullscreen.setImageResource(R.drawable.ic_to_portrait);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mTitleTextView.setVisibility(View.VISIBLE);
            binding.imgFullscreen.setImageResource(R.drawable.ic_to_landscreen);
        }
    }

    /**
     * Returns the first entry in the shared device list whose device UUID matches, skipping
     * entries with no device, and null if none match.
     */
    public SWDevice getDeviceByUUid(String uuId) {
        for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
            if (uiDeivce.getSwDevice() != null) {
                if (uiDeivce.getSwDevice().getUuid().equals(uuId)) {
                    return uiDeivce.getSwDevice();
                }
            }
        }
        return null;
    }

    /**
     * Safe to call more than once, since both references are cleared after cancelling.
     */
    public void stopPositionTask() {
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
        if (taskGetPositionInfoEx != null) {
            taskGetPositionInfoEx.cancel();
            taskGetPositionInfoEx = null;
        }
    }

    /**
     * Last transport state reported by the device, STOPPED until the first poll answers.
     */
    String currentTransportState = "STOPPED";
    private Timer positionTimer;
    /**
     * Volume from 0 to 100 last read from or sent to the device.
     */
    int projectionDeviceVolume = 0;
    TimerTask taskGetPositionInfoEx;

    /**
     * Treats the string as milliseconds, as stringForTime does; null or non-numeric input gives
     * 00:00.
     */
    private String formatTime(String timeString) {
        if (timeString == null) return "00:00";
        try {
            long timeInMs = Long.parseLong(timeString);
            long seconds = (timeInMs / 1000) % 60;
            long minutes = (timeInMs / (1000 * 60)) % 60;
            long hours = (timeInMs / (1000 * 60 * 60));

            if (hours > 0) {
                return String.format(Locale.getDefault(), "%d:%02d:%02d",
                        hours, minutes, seconds);
            } else {
                return String.format(Locale.getDefault(), "%02d:%02d",
                        minutes, seconds);
            }
        } catch (NumberFormatException e) {
            return "00:00";
        }
    }

    /**
     * Null or non-numeric input gives 0, so the projection seek bar falls back to 0 instead of
     * throwing.
     */
    private long parseLong(String timeString) {
        if (timeString == null) return 0;
        try {
            return Long.parseLong(timeString);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_play_pause) {
            if (isPlaying) {
                mVideoView.pause();
                mPlayPauseButton.setImageResource(R.drawable.ic_video_play);
            } else {
                mVideoView.start();
                mPlayPauseButton.setImageResource(R.drawable.ic_video_pause);
            }
            // Flips the flag after the branch, so the branch acts on the state from before the
            // click.
            isPlaying = !isPlaying;

            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> {
                hideAllControlViews();
            }, 4000);
        } else if (id == R.id.btn_fullscreen) {
            toggleFullscreen();

            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> {
                hideAllControlViews();
            }, 4000);
        } else if (id == R.id.btn_back) {
            finish();
        }
    }

}
