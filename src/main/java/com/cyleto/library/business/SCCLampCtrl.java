/*
 * Drives the device's lamp settings (switch, RGB mode, RGBW colour, scene and text) by sending
 * protocol frames through a DataTransform, which setTransform must supply before any call. Getters
 * send only the command ordinal. Setters add the value from their first argument and pass their
 * last int through to sendData.
 */
package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;

/***
 * 灯控制
 *
 */
public class SCCLampCtrl extends CyletoDeviceCtrlManager implements CyletoDeviceLight {
    private static SCCLampCtrl instance;

    private DataTransform transform;

    @Override
    public void getLightSwitch(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_LAMP_STATUS.ordinal()),i);
    }

    @Override
    public void getRgbMode(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_RGB_MODE.ordinal()),i);
    }

    @Override
    public void getRgbwVal(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_RGBW_VAL.ordinal()),i);
    }

    @Override
    public void getScene(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SCENE_MODE.ordinal()),i);
    }

    @Override
    public void setLightSwitch(int i,int freeq) {

        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_LAMP_STATUS.ordinal(),i),freeq);
    }

    @Override
    public void setRgbMode(int i,int freeq) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_RGB_MODE.ordinal(),i),freeq);
    }



    @Override
    public void setRgbwVal(int r, int g, int b, int w,int freeq) {
        // Each channel is cast to one byte, keeping the low 8 bits, so 256 is sent as 0; the bytes
        // go in the order r, g, b, w.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_RGBW_VAL.ordinal(), new byte[]{(byte)r, (byte)g, (byte)b, (byte)w}),freeq);
    }

    @Override
    public void setScene(int i,int freeq) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SCENE_MODE.ordinal(),i),freeq);
    }

    //设置灯带文字
    public void setText(byte[] bytes,int i) {
        // The text bytes are sent as given under the BT_RGBW_VAL command, the same command
        // setRgbwVal uses, and nothing here checks their length.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_RGBW_VAL.ordinal(),bytes),i);
    }

    @Override
    public void setTransform(DataTransform iTransformHex) {
        this.transform = iTransformHex;
    }


    @Override
    public void setScene(int scene) {
        // Of the setters, only setScene has a one-argument overload; it passes 0 as the sendData
        // argument.
        setScene(scene,0);
    }
}
