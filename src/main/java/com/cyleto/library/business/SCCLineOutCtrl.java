/*
 * Switches the device to aux input (work mode 4) or spdif input (work mode 5) and toggles play
 * state with key code 1. Each is a frame sent through the DataTransform given by setTransform,
 * which must be called before any other method. Overloads without an int send 0.
 */
package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.KeyValueCalculation;
import com.cyleto.library.utility.SendDataTransform;

/**
 * 线出
 */
public class SCCLineOutCtrl implements ILineOut {

    private DataTransform transform;
    @Override
    public void playState(int i) {
        transform.sendData(SendDataTransform.transForm(
                (byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),KeyValueCalculation.shortPress((byte) 1)),i);
    }


    @Override
    public void setAuxMode(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 4),i);

    }

    @Override
    public void setSpdifMode() {
        setSpdifMode(0);
    }



    @Override
    public void setTransform(DataTransform iTransformHex) {
        this.transform = iTransformHex;
    }


    @Override
    public void setAuxMode() {
        setAuxMode(0);
    }

    @Override
    public void setSpdifMode(int i) {
        // Sends mode 5 here; setAuxMode sends 4 under the same BT_WORK_MODE command.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 5),i);

    }

    @Override
    public void playState() {
        playState(0);
    }
}
