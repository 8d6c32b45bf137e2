/*
 * Sends alarm commands to the device. Queries send the bare BT_ALARM_TIME or BT_ALARM_STATUS
 * command, setters add a payload, and the last int goes through to sendData. setTransform must be
 * called before any other method.
 */
package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;

/**
 * 闹钟功能控制
 */
public class SCCTimeCtrl extends CyletoDeviceCtrlManager implements CyletoDeviceTime{

    private static SCCTimeCtrl instance;
    private DataTransform transform;

    @Override
    public void deleteAlarmTime(byte i, int freeq) {
        // The alarm to delete is given as a single-byte payload.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_DEL_ALARM_TIME.ordinal(),i),freeq);
    }

    @Override
    public void getAlarmTime(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_ALARM_TIME.ordinal()),i);
    }

    @Override
    public void getAlarmTimeState(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_ALARM_STATUS.ordinal()),i);
    }

    @Override
    public void setAlarmTime(byte[] s,int freeq) {
        // The alarm bytes are sent as given, so the caller builds the whole payload; nothing here
        // checks its length or content.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_ALARM_TIME.ordinal(),s),freeq);
    }

    @Override
    public void setAlarmTimeState(byte i, int freeq) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_ALARM_STATUS.ordinal(),i),freeq);
    }



    @Override
    public void setTransform(DataTransform iTransformHex) {
        this.transform = iTransformHex;
    }
}
