/*
 * Receives a volume reading from a cling control call and shows it on a seek bar and its text
 * label. receive casts the response and passes it, with both views, to a DispatchRunnable run on
 * the main activity's UI thread. success and fail are ignored.
 */
package com.galroria.network.fragments;

import android.widget.SeekBar;
import android.widget.TextView;

import com.pelbevia.android.cling.control.callback.ControlReceiveCallback;
import io.flutter.adapter.ClingVolumeResponse;
import io.flutter.adapter.IResponse;

class DeviceVolumeReceiveCallback implements ControlReceiveCallback {
    final DeviceFragment fragment;

    final SeekBar seekBar;
    final TextView volumeView;

    public DeviceVolumeReceiveCallback(DeviceFragment fragment, SeekBar seekBar, TextView textView) {
        this.fragment = fragment;
        this.seekBar = seekBar;
        this.volumeView = textView;
    }

    public static void setVolumeProgress(SeekBar seekBar, ClingVolumeResponse clingVolumeResponse, TextView textView) {
        setVolumeProgressBody(seekBar, clingVolumeResponse, textView);
    }

    /**
     * The label is read back from the seek bar, so it shows the clamped value: a reading of 120 on
     * a bar with max 100 shows "100".
     */
    private static void setVolumeProgressBody(SeekBar seekBar, ClingVolumeResponse clingVolumeResponse, TextView textView) {
        seekBar.setProgress(clingVolumeResponse.getResponse().intValue());
        textView.setText(String.valueOf(seekBar.getProgress()));
    }

    @Override
    public void success(IResponse response) {
    }

    @Override
    public void fail(IResponse response) {
    }

    @Override
    public void receive(IResponse response) {
        // A response of any other type makes this cast throw.
        final ClingVolumeResponse clingVolumeResponse = (ClingVolumeResponse) response;
        this.fragment.mainService.mainActivity.runOnUiThread(new DispatchRunnable(this.seekBar,clingVolumeResponse,3, this.volumeView));
    }
}
