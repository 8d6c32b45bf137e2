/*
 * Turns transport-state replies from the play control into the visibility of the play/pause
 * button, its icon and the stopped label. receive stores the reply on the activity and then posts
 * applyTransportState to the UI thread, which reads that stored value back.
 */
package com.galroria.network.activitys;

import android.view.View;

import com.galroria.network.R;
import com.pelbevia.android.cling.control.callback.ControlReceiveCallback;
import io.flutter.adapter.ClingTransportResponse;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.LogUtils;

import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.model.TransportState;

class TransportInfoCallback implements ControlReceiveCallback {
    final PositionTimerTask positionTask;


    public TransportInfoCallback(PositionTimerTask task) {
        positionTask = task;
    }

    /**
     * The stored state is read when the posted call runs, so a newer reply that arrives before
     * then is the one shown. STOPPED hides the button with INVISIBLE, which keeps its layout
     * space, and shows the stopped label. PLAYING shows the pause icon, and any other state shows
     * the play icon.
     */
    void applyTransportState() {
        positionTask.activity.binding.projectionBtnPlayPause.setVisibility(positionTask.activity.transportInfo.getCurrentTransportState() == TransportState.STOPPED ? View.INVISIBLE : View.VISIBLE);
        positionTask.activity.binding.projectionBtnPlayPause.setImageResource(positionTask.activity.transportInfo.getCurrentTransportState() == TransportState.PLAYING ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
        positionTask.activity.binding.projectionVideoStopTv.setVisibility(positionTask.activity.transportInfo.getCurrentTransportState() == TransportState.STOPPED ? View.VISIBLE : View.GONE);
    }

    @Override
    public void receive(IResponse iResponse) {
        ClingTransportResponse clingTransportResponse = (ClingTransportResponse) iResponse;
        // The reply is kept on the activity as shared state, because applyTransportState runs
        // later on the UI thread and reads it from there.
        positionTask.activity.transportInfo = (TransportInfo) clingTransportResponse.getResponse();
        LogUtils.e("transportInfo:" + positionTask.activity.transportInfo.getCurrentTransportState().getValue());
        positionTask.activity.runOnUiThread(this::applyTransportState);
    }

    @Override
    public void success(IResponse response) {

    }

    @Override
    public void fail(IResponse response) {

    }
}
