/*
 * Handles the main screen's playback progress bar and turns a finished drag into a seek request,
 * routed by UIApplication.deviceModeIndex. In mode 0 the drag position is scaled against the
 * end-time label. A play command then goes out either over MQTT or through the activity's play
 * control. Only a successful reply stores the offset on slidingFragment and broadcasts it as an
 * UPDATE_OFFSET MsgEvent on EventBus. In mode 1 the position goes straight to blePlayMusicAdapter,
 * and other mode values do nothing.
 */
package com.galroria.network.activitys;

import android.widget.SeekBar;
import android.widget.Toast;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.Utils;

import org.greenrobot.eventbus.EventBus;

class MainSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final MainActivity mainActivity;

    public MainSeekBarListener( MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    //SeekBar进度变化时调用的函数
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user clear notAfterPull in mode 0; progress set from code
        // leaves it untouched.
        if(fromUser) {
            //这个点击Seekdbar时会调用
            LogUtils.e("test", "OnSeekBarChange:onProgressChanged");
            switch (UIApplication.deviceModeIndex) {
                case 0: {
                    mainActivity.slidingFragment.notAfterPull = false;
                    break;
                }
            }
        }
    }
    //SeekBar开始滑动调用的函数
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtils.e("test", "OnSeekBarChange:onStartTrackingTouch");
    }
    //SeekBar滑动完后调用的函数
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (UIApplication.deviceModeIndex) {
            case 0: {
                //清除handler中待执行的任务和消息
                mainActivity.handler.removeCallbacksAndMessages(null);
                int sumLengthInt = Utils.getIntTime("00:" + mainActivity.binding.endTimeTv.getText().toString());//获取总长度
                // Casting both factors to long keeps the product from overflowing int before the
                // division by 10000; for example, progress 2500 with a parsed length of 240 gives
                // 2500*240/10000 = 60.
                long currentProgress = (long)seekBar.getProgress() * (long)sumLengthInt / 10000l;
                LogUtils.e("test", "currentProgress:" + currentProgress + " Progress:" + seekBar.getProgress() + " getIntTime:" + sumLengthInt);
                if (SWDeviceManager.getInstance().getSelectedDevice().isMqttMode()) {
                    SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(
                            SWDeviceManager.getInstance().getSelectedDevice().getUuid(),
                            "control",
                            "Play",new ResponseListener() {

                                @Override
                                public void Result(String topic, String response) {
                                    // Any reply containing "fail" counts as a refusal; otherwise
                                    // the offset is stored and broadcast exactly as in the success
                                    // callback of the non-MQTT path.
                                    if (response.contains("fail")) {
                                        Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.device_does_not_support_this_app), Toast.LENGTH_SHORT).show();
                                    } else {
                                        //事件中心通知操作；
                                        mainActivity.slidingFragment.pullFromOffset = currentProgress;
                                        MsgEvent msgEvent = new MsgEvent();
                                        msgEvent.setType(UPDATE_OFFSET);
                                        msgEvent.setMsg("" + currentProgress);
                                        EventBus.getDefault().post(msgEvent);
                                    }
                                }
                            });
                } else {
                    MainActivity.getSWPlayControl(mainActivity).play(new ControlCallback() {
                        @Override
                        public void success(IResponse response) {
                            //事件中心通知操作；
                            mainActivity.slidingFragment.pullFromOffset = currentProgress;
                            MsgEvent msgEvent = new MsgEvent();
                            msgEvent.setType(UPDATE_OFFSET);
                            msgEvent.setMsg(""+currentProgress);
                            EventBus.getDefault().post(msgEvent);
                        }

                        @Override
                        public void fail(IResponse response) {
                            Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.device_does_not_support_this_app), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            }
            case 1: {
                // Mode 1 multiplies the bar progress by 1000 and does not use the end-time label.
                mainActivity.blePlayMusicAdapter.seedTo(seekBar.getProgress() * 1000);
                break;
            }
        }
    }
};
