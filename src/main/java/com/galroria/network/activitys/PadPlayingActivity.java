/*
 * Shows the track in UIApplication.playingBluetoothMusic: its title and artist, its lyrics tied to
 * the main activity's player, and a spectrum drawn from that player's audio session once
 * RECORD_AUDIO is granted. Setup waits for onServiceConnected because the lyrics and the
 * visualizer reach the player through mainService. An "update_bluetooth_media" event rebuilds the
 * activity, and onDestroy releases the Visualizer.
 */
package com.galroria.network.activitys;

import android.media.audiofx.Visualizer;
import android.os.Bundle;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.LrcResultBean;
import com.galroria.network.databinding.ActivityPadPlayingBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PadPlayingActivity extends BaseActivity<ActivityPadPlayingBinding> {
    /**
     * Created only in setVisualizer. It stays null until the lyrics request succeeds and
     * permission is granted, which is why onDestroy checks it.
     */
    Visualizer visualizer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pad_playing);
    }


    @Override
    public void onServiceConnected() {
        // Runs once mainService is available; everything that touches the player is reached from
        // here.
        initViews();
    }

    private void initViews() {
        // A tap anywhere on the content layout closes the screen.
        binding.contentLayout.setOnClickListener(v -> {
            finish();
        });
        binding.titleTv.setText(UIApplication.playingBluetoothMusic.getName());
        binding.artistTv.setText(UIApplication.playingBluetoothMusic.getArtist());
        setLrc();
    }

    public void setLrc() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getSongLrc(UIApplication.playingBluetoothMusic.getId(), UIApplication.playingBluetoothMusic.getUnload_terrace_type()), new ModelListener() {
            @Override
            public void onSuccess(String string) throws Exception {
                LrcResultBean lrcResultBean = gson.fromJson(string, LrcResultBean.class);
                // The response code goes to MainActivity's error handler before success is
                // checked; lyrics load only when isSuccess is true.
                MainActivity.handleNetRequestErro(mainService.mainActivity, lrcResultBean.getCode(), false);
                if (lrcResultBean.isSuccess()) {
                    runOnUiThread(() -> {
                        binding.lrcView.setLyrics(lrcResultBean.getData(), UIApplication.playingBluetoothMusic.getUnload_terrace_type());
                        binding.lrcView.setPlayer(mainService.mainActivity.mp);
                        // Visualizer needs RECORD_AUDIO. If it is denied, lyrics still show but no
                        // spectrum is drawn.
                        if (AndPermission.hasPermissions(PadPlayingActivity.this, new String[]{"android.permission.RECORD_AUDIO"})) {
                            setVisualizer();
                        } else {
                            AndPermission.with(PadPlayingActivity.this)
                                    .runtime()
                                    .permission("android.permission.RECORD_AUDIO")
                                    .onGranted(permissions -> {
                                        setVisualizer();
                                    })
                                    .onDenied(permissions -> {
                                    }).start();
                        }
                    });
                }
            }

            @Override
            public void onFailed(String erromsg) {
                LogUtils.e("test", "erromsg:" + erromsg);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String string) {
        if (string.equals("update_bluetooth_media")) {
            // recreate runs onCreate again, so the screen is built anew for whichever track is now
            // playing.
            recreate();
        }
    }

    public void setVisualizer() {
        int mAudioSessionId = mainService.mainActivity.mp.getAudioSessionId();
        //设置捕获的数据长度
        visualizer = new Visualizer(mAudioSessionId);
        // Index 1 of the range is its maximum, so each capture holds the most FFT bytes the device
        // allows.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        LogUtils.e("test", "onFftDataCapture: audioSessionId " + mAudioSessionId);
        //只采集快速傅里叶变换数据，不采集波形
        visualizer.setDataCaptureListener(
                new Visualizer.OnDataCaptureListener() {
                    @Override
                    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                    }

                    @Override
                    public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                        LogUtils.e("test", "onFftDataCapture: fft " + bytes.length);
                        // bytes[0] holds the real DC term and later bytes come in real and
                        // imaginary pairs, so there is one slot per pair plus the DC slot.
                        float[] mFftPoints = new float[bytes.length / 2 + 1];
                        mFftPoints[0] = Math.abs(bytes[0]);
                        // Each pass leaves mFftPoints[k] as the magnitude of bytes 2k and 2k+1.
                        // With 1024 bytes the loop runs while i is below 512, so k goes from 1 to
                        // 256 and the remaining slots stay 0.
                        for (int i = 2, j = 1; i < bytes.length / 2; ) {
                            mFftPoints[j] = (float) Math.hypot(bytes[i], bytes[i + 1]);
                            i += 2;
                            j++;
                            mFftPoints[j] = (float) Math.hypot(bytes[i], bytes[i + 1]);
                        }
                        binding.visualizerView.setMode(3);
                        binding.visualizerView.setData(mFftPoints);
                    }
                }, Visualizer.getMaxCaptureRate() / 2, false, true);
        visualizer.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        // Reset before super.onDestroy. The Visualizer, if one was created, is disabled and
        // released afterwards so it does not stay attached to the player's audio session.
        mainService.mainActivity.needGoPlaybackPageIndex = 0;
        super.onDestroy();
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
        }
    }
}
