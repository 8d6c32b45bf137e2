/*
 * Listens for the reply to a loop mode change on a device. A reply of exactly "success" shows the
 * icon and toast for the fragment's setLPPlayMode on the UI thread and stores that mode as a
 * string in the device's cached play status. Other replies change nothing after the base class has
 * handled them.
 */
package com.galroria.network.fragments;

import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

class SlidingLoopModeReplyListener extends SWDeviceManager.MqttCallBackListener {
   final SWDevice selectedSWDevice;
   final BluetoothMusicFavoriteListener parent;

   public SlidingLoopModeReplyListener(BluetoothMusicFavoriteListener listener, SWDevice device) {
      this.parent = listener;
      this.selectedSWDevice = device;
   }

   /**
    * Runs on the UI thread, posted from onRespone.
    */
   private  void onLoopModeChanged() {
      this.showLoopModeUi();
   }

   private void showLoopModeUi() {
      // Modes 0 and 4 both show list mode, 1 shows single and 2 shows random; 3 and unknown values
      // leave the icon as it is and show no toast.
      switch (this.parent.fragment.setLPPlayMode) {
         case 0:
            this.parent.fragment.binding.loopImg.setImageResource(R.drawable.ic_list_mode);
            ((MainActivity)this.parent.fragment.getActivity()).showCustomToast(this.parent.fragment.getString(R.string.list_mode), 1000, true);
            break;
         case 1:
            this.parent.fragment.binding.loopImg.setImageResource(R.drawable.ic_single_mode);
            ((MainActivity)this.parent.fragment.getActivity()).showCustomToast(this.parent.fragment.getString(R.string.single_mode), 1000, true);
            break;
         case 2:
            this.parent.fragment.binding.loopImg.setImageResource(R.drawable.ic_rang_mode);
            ((MainActivity)this.parent.fragment.getActivity()).showCustomToast(this.parent.fragment.getString(R.string.random_mode), 1000, true);
            break;
         case 3:
         default:
            break;
         case 4:
            this.parent.fragment.binding.loopImg.setImageResource(R.drawable.ic_list_mode);
            ((MainActivity)this.parent.fragment.getActivity()).showCustomToast(this.parent.fragment.getString(R.string.list_mode), 1000, true);
      }

   }

   @Override
   public void onRespone(String response) {
      // The base class sees every reply before the success check.
      super.onRespone(response);
      // Only a "success" reply updates the loop display and cache. The UI step is skipped when
      // the fragment is detached, but the cache below is still written.
      if (!response.equals("success")) {
         return;
      }
      if (this.parent.fragment.getActivity() != null) {
         this.parent.fragment.getActivity().runOnUiThread(()->{
        	 onLoopModeChanged();
         });
      }

      // Stored as text, so mode 1 becomes "1".
      this.selectedSWDevice.getPlayStatusBean().setLoop(this.parent.fragment.setLPPlayMode + "");
   }
}
