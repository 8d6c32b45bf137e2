/*
 * Shows a cast device's playback position on the video screen. The play control delivers each
 * position reply to receive, which logs it and posts applyPositionInfo to the UI thread. That
 * method writes the elapsed and total time strings into the labels and turns both into seek bar
 * values. The task passed to the constructor supplies the activity and its view binding.
 */
package com.galroria.network.activitys;

import com.galroria.network.utils.MyToolsUtil;
import com.pelbevia.android.cling.control.callback.ControlReceiveCallback;
import com.pelbevia.android.cling.entity.ClingPositionResponse;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.LogUtils;

import org.teleal.cling.support.model.PositionInfo;

class PositionInfoCallback implements ControlReceiveCallback {
    final PositionTimerTask positionTask;

    public PositionInfoCallback(PositionTimerTask task) {
        positionTask = task;
    }

    /**
     * Runs only on the UI thread, because receive posts it there. The times are scaled down by
     * 1000 and narrowed to int before they reach the seek bar.
     */
    private void applyPositionInfo(PositionInfo positionInfo) {
        positionTask.activity.binding.projectionCurrentTime.setText(positionInfo.getRelTime());
        positionTask.activity.binding.projectionTotalTime.setText(positionInfo.getTrackDuration());

        long currentTime = MyToolsUtil.convertTimeStringToTimestamp(positionInfo.getRelTime()) / 1000;
        long totalTime = MyToolsUtil.convertTimeStringToTimestamp(positionInfo.getTrackDuration()) / 1000;

        LogUtils.e("PositionInfo1:" + currentTime + " totalTime:" + totalTime);

        // The maximum is set before the progress because a ProgressBar clamps progress to its
        // current maximum, so a longer new track is not cut short by the old range.
        positionTask.activity.binding.projectionSeekBar.setMax((int) totalTime);
        positionTask.activity.binding.projectionSeekBar.setProgress((int) currentTime);
    }

    @Override
    public void receive(IResponse iResponse) {
        ClingPositionResponse response = (ClingPositionResponse) iResponse;
        PositionInfo positionInfo = response.getResponse();

        LogUtils.e("PositionInfo:" + positionInfo.getRelTime() + " getTrackDuration:" + positionInfo.getTrackDuration() + " getTrackMetaData:" + positionInfo.getTrackMetaData());

        // Android views may only be changed on the UI thread, so the update is posted to the
        // activity there rather than applied here.
        positionTask.activity.runOnUiThread(() -> applyPositionInfo(positionInfo));
    }

    @Override
    public void success(IResponse response) {

    }

    @Override
    public void fail(IResponse response) {

    }
}
