/*
 * Turns equalizer requests into protocol frames and hands them to a DataTransform. Each call
 * builds a frame with SendDataTransform.transForm, using the BT_EQ_MODE ordinal as the command
 * byte, and sends it with a trailing int; the overloads without that int pass 0. setTransform must
 * run first, because every send dereferences the transform field.
 */
package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.constant.CyletoProtocol;
import io.flutter.adapter.LogUtils;
import com.cyleto.library.utility.SendDataTransform;

/**
 * EQ 控制
 */
public class SCCEqCtrl implements ISCCEq {

    private DataTransform transform;
    @Override
    public void getEqMode(int i) {
        transform.sendData( SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_EQ_MODE.ordinal()),i);
    }

    /**
     * 设置自定义EQ
     * @param values
     */
    @Override
    public void setCustomEqMode(int[] values,int i) {
        // Custom EQ values are sent one byte each after the fixed byte 0xFF, so this frame differs
        // from setEqMode, which sends a single mode int.
        byte bytes[] = intToBytes(values);
        transform.sendData(SendDataTransform.transForm(
                (byte) CyletoProtocol.Protocol.BT_EQ_MODE.ordinal(), (byte) 0xFF,bytes),i);
    }

    /**
     * 设置 eq 模式
     * @param mode
     */
    @Override
    public void setEqMode(int mode,int i) {
        LogUtils.e("test","setEqMode");
        transform.sendData(SendDataTransform.transForm(
                (byte) CyletoProtocol.Protocol.BT_EQ_MODE.ordinal(),mode),i);
    }

    private byte[] intToBytes(int[] list) {
        byte[] result = new byte[list.length];
        for (int i = 0;i<list.length; i++){
            // The cast keeps only the low 8 bits, so 300 becomes 44 and -1 becomes 0xFF; an empty
            // array gives an empty payload.
            result[i] = (byte)list[i];
        }
        return result;
    }

    @Override
    public void setTransform(DataTransform iTransformHex) {
        this.transform = iTransformHex;
    }

    @Override
    public void getEqMode() {
        getEqMode(0);
    }

    @Override
    public void setCustomEqMode(int[] list) {
        setCustomEqMode(list,0);
    }

    @Override
    public void setEqMode(int mode) {
        setEqMode(mode,0);
    }
}
