/*
 * Runs after a control call and acts only when that call succeeds and a device was captured. It
 * then publishes a "control" RemoveTracksInQueue message that removes the range 2 to 2 from the
 * current queue, and QueueRemoveTracksReplyListener handles the device's reply. If building or
 * publishing throws, the reply's UI cleanup runs here instead, but playingMusic is not cleared and
 * no playlist refresh event is posted. A failed control call does nothing.
 */
package com.galroria.network.fragments;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.LPPlayQueueType;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import org.greenrobot.eventbus.EventBus;

class QueueRemoveTracksCallback implements ControlCallback
{
    final SlidingFragment fragment;
    final SWDevice selectedSWDevice;

    public QueueRemoveTracksCallback(final SlidingFragment fragment, final SWDevice selectedSWDevice) {
        this.fragment = fragment;
        this.selectedSWDevice = selectedSWDevice;
    }

    @Override
    public void fail(final IResponse response) {
    }
    
    @Override
    public void success(final IResponse response) {
        if (this.selectedSWDevice != null) {
            try {
                final JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("QueueName", LPPlayQueueType.LP_CURRENT_QUEUE.getValue());
                jsonObject.addProperty("RangStart", Integer.valueOf(2));
                jsonObject.addProperty("RangEnd", Integer.valueOf(2));
                // The message goes to SWDeviceManager's currently selected device, not to
                // selectedSWDevice, which only decides whether anything is sent. A null selected
                // device throws here and lands in the catch.
                SWDeviceManager.getInstance().publishMessageToDeviceWithData(SWDeviceManager.getInstance().getSelectedDevice().getUuid(), "control", "RemoveTracksInQueue", jsonObject, new QueueRemoveTracksReplyListener(this));
            }
            catch (Exception ex) {
                fragment.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().postSticky("update_bluetooth_list");
                    }
                }, 1000L);
                // The cleanup reaches the activity through mainService.mainActivity rather than
                // getActivity().
                fragment.mainService.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragment.resetDatas();
                        fragment.mainService.mainActivity.closeSliding();
                        Dialog dialog = fragment.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }
    }
}
