/*
 * A TimerTask that, on each run, asks the play control for the projection device's position and
 * transport state. Each reply goes to a new callback that keeps this task so it can reach the
 * activity's views.
 */
package com.galroria.network.activitys;

import com.pelbevia.android.cling.control.SWPlayControl;

import java.util.TimerTask;

class PositionTimerTask extends TimerTask {
    final VideoPlayActivity activity;
    final SWPlayControl control;

    public PositionTimerTask(VideoPlayActivity videoPlayActivity, SWPlayControl playControl) {
        activity = videoPlayActivity;
        control = playControl;
    }

    @Override
    public void run() {
        control.getOneDevicePositionInfo(activity.projectionDevice.getDevice(), new PositionInfoCallback(this));
        control.getOneDeviceTransportInfo(activity.projectionDevice.getDevice(), new TransportInfoCallback(this));
    }
}
