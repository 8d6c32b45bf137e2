/*
 * Reacts to the reply of a loop mode command sent for the selected device. On success it posts a
 * UI update showing the icon and toast for the fragment's setLPPlayMode. It also writes that mode
 * into the device's cached play status and blocks further loop changes for one second through
 * canSetLoop. A failure is only logged.
 */
package com.galroria.network.fragments;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.LogUtils;

class SlidingLoopModeControlCallback implements FlutterPlayControlAdapter.ControlCallback {
    final BluetoothMusicFavoriteListener parent;
    final SWDevice selectedSWDevice;

    public SlidingLoopModeControlCallback(BluetoothMusicFavoriteListener listener, SWDevice device) {
        this.parent = listener;
        this.selectedSWDevice = device;
    }

    @Override
    public void fail(Object response) {
        LogUtils.e("clickloop", "clickloopfail" + this.parent.fragment.setLPPlayMode);
    }

    @Override
    public void success(Object response) {
        LogUtils.e("clickloop", "clickloopsuccess" + this.parent.fragment.setLPPlayMode);
        this.parent.fragment.handler.post(() -> {
            // Show the icon and toast for the newly applied loop mode
            SlidingFragment fragment = this.parent.fragment;
            if (fragment.getActivity() == null) {
                return;
            }
            // The mode is read when the posted task runs, not when success arrived; 0 and 4 both
            // show list mode, and any other value, such as 3, changes nothing.
            switch (fragment.setLPPlayMode) {
                case 0:
                case 4:
                    fragment.binding.loopImg.setImageResource(R.drawable.ic_list_mode);
                    ((MainActivity) fragment.getActivity()).showCustomToast(fragment.getString(R.string.list_mode), 1000, true);
                    break;
                case 1:
                    fragment.binding.loopImg.setImageResource(R.drawable.ic_single_mode);
                    ((MainActivity) fragment.getActivity()).showCustomToast(fragment.getString(R.string.single_mode), 1000, true);
                    break;
                case 2:
                    fragment.binding.loopImg.setImageResource(R.drawable.ic_rang_mode);
                    ((MainActivity) fragment.getActivity()).showCustomToast(fragment.getString(R.string.random_mode), 1000, true);
                    break;
                default:
                    break;
            }
        });
        // The cache is written at once, even if the posted UI step later returns early because the
        // fragment is detached; for example, mode 2 is stored as "2".
        this.selectedSWDevice.getPlayStatusBean().setLoop(this.parent.fragment.setLPPlayMode + "");
        this.parent.fragment.canSetLoop = false;
        // canSetLoop goes back to true 1000 ms later on the fragment's handler, giving a
        // one-second window in which the flag stays false.
        this.parent.fragment.handler.postDelayed(() -> this.parent.fragment.canSetLoop = true, 1000L);
    }
}
