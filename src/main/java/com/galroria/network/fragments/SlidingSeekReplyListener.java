package com.galroria.network.fragments;

import io.flutter.adapter.PlayStatusBean;
import io.flutter.adapter.SWDeviceManager;

/**
 * Reply to the Seek message, which is only sent after Play succeeded.
 */
class SlidingSeekReplyListener extends SWDeviceManager.MqttCallBackListener {
    final SlidingSeekPlayReplyListener parent;

    public SlidingSeekReplyListener(SlidingSeekPlayReplyListener listener) {
        this.parent = listener;
    }

    @Override
    public void onRespone(String result) {
        super.onRespone(result);
        if (result.equals("success")) {
            // Both outcomes set notAfterPull back one second later. It is posted before totlen is
            // parsed, so an empty or non-numeric totlen cannot skip it.
            this.parent.parent.fragment.handler.postDelayed(() -> this.parent.parent.fragment.notAfterPull = true, 1000L);
            PlayStatusBean playStatusBean = SWDeviceManager.getInstance().getSelectedDevice().getPlayStatusBean();
            int totalLength = Integer.parseInt(SWDeviceManager.getInstance().getSelectedDevice().getPlayStatusBean().getTotlen());
            // Progress runs 0..10000. With totlen 200 and progress 2500, curpos becomes 50.
            // Multiplying before dividing keeps integer precision.
            playStatusBean.setCurpos(String.valueOf(this.parent.seekBar.getProgress() * totalLength / 10000));
        } else {
            this.parent.parent.fragment.handler.postDelayed(() -> this.parent.parent.fragment.notAfterPull = true, 1000L);
        }

    }
}
