/*
 * Controls firmware updates through a DataTransform. Start and stop go as BT_OTA_CTRL frames,
 * while the image is streamed by the transform's sendOtaInfo, which is handed the progress
 * callback. stopUpgrade also posts an in-process broadcast, so both setContext and setTransform
 * must be called before it.
 */
package com.cyleto.library.business;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyleto.library.callback.BluetoothOtaProgress;
import com.cyleto.library.callback.DataTransform;

import java.io.InputStream;

public class SCCOtaCtrl implements CyletoDeviceOta {
    private Context context;

    private DataTransform transform;

    @Override
    public void isStartUpOta(int i,int freeq) {
        // Control byte 1 starts the update and is followed by i, truncated to one byte;
        // stopUpgrade sends control byte 2.
        transform.sendData("BT_OTA_CTRL",new byte[]{1,(byte)i},freeq);

    }

    @Override
    public void sendUpData(InputStream inputStream, String name, BluetoothOtaProgress bluetoothOtaProgress,int freeq) {
        transform.sendOtaInfo(inputStream, name, bluetoothOtaProgress,freeq);

    }

    public void setContext(Context context){
        this.context = context;
    }


    @Override
    public void setTransform(DataTransform iTransformHex) {
        this.transform = iTransformHex;
    }

    @Override
    public void stopUpgrade(int freeq) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        // The stop command is sent before the broadcast, so receivers of
        // DEVICE_UPGRADE_FAILED_RETRY with isRetry false get it only after the device has been
        // told to stop.
        transform.sendData("BT_OTA_CTRL", new byte[]{2},freeq);
        intent.setAction("DEVICE_UPGRADE_FAILED_RETRY");
        intent.putExtra("isRetry", false);
        localBroadcastManager.sendBroadcast(intent);
    }


    @Override
    public void isStartUpOta(int i) {
        isStartUpOta(i,0);
    }

    @Override
    public void sendUpData(InputStream inputStream, String name, BluetoothOtaProgress bluetoothOtaProgress) {
        sendUpData(inputStream,name,bluetoothOtaProgress,0);
    }

    @Override
    public void stopUpgrade() {
        stopUpgrade(0);
    }
}
