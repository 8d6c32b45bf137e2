/*
 * First step of a remote firmware update. When the preceding control call succeeds, it calls
 * SWDeviceUtils.remoteUpdate with the selected device's MQTT-mode flag, UUID and IP and the update
 * URL. RemoteUpdateResponseCallback handles the answer, and a failed control call does nothing.
 */
package com.galroria.network.activitys;

import com.pelbevia.android.cling.control.callback.ControlCallback;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceUtils;

class RemoteUpdateCallback implements ControlCallback {

            final MainActivity owner;

            final SWDevice selectedSWDevice;

            final String url;

            public RemoteUpdateCallback(MainActivity owner, SWDevice selectedSWDevice, String url) {
                this.owner = owner;
                this.selectedSWDevice = selectedSWDevice;
                this.url = url;
            }

            @Override
            public void success(IResponse response) {
                SWDeviceUtils.remoteUpdate(selectedSWDevice.isMqttMode(), selectedSWDevice.getUuid(), selectedSWDevice.getIp(), url, new RemoteUpdateResponseCallback(this));
            }

            @Override
            public void fail(IResponse response) {
            }
        }
