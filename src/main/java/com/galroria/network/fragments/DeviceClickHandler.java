/*
 * Click listener bound to one DeviceFragment and one UIDeivce. It forwards each click, together
 * with that device, to one of six static DeviceFragment handlers picked by kind.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.UIDeivce;

public final class DeviceClickHandler
implements android.view.View.OnClickListener {
   /**
    * Captured at construction and passed unchanged to every handler, so each click from this
    * listener refers to the same device.
    */
   public final UIDeivce device;
   public final DeviceFragment fragment;
   public final int kind;

   public DeviceClickHandler(DeviceFragment fragment, UIDeivce device, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.device = device;
   }

   @Override
   public final void onClick(android.view.View view) {
      // Kinds 0 to 4 are mapped explicitly; any other value goes to onRemoteControlDeviceTap.
      switch (kind) {
         case 0:
            DeviceFragment.onDeviceViewClick(fragment, device, view);
            return;
         case 1:
            DeviceFragment.callRemoteControlClick(fragment, device, view);
            return;
         case 2:
            DeviceFragment.onRemoteControlDeviceClick(fragment, device, view);
            return;
         case 3:
            DeviceFragment.handleRemoteControlDialogClick(fragment, device, view);
            return;
         case 4:
            DeviceFragment.onRemoteControlDeviceOptionClick(fragment, device, view);
            return;
         default:
            DeviceFragment.onRemoteControlDeviceTap(fragment, device, view);
      }
   }
}
