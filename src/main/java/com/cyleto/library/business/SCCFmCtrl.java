/*
 * Sends FM radio commands to the device through a DataTransform that setTransform must supply
 * before any other method is called. Queries send only a command byte, the ordinal of a
 * CyletoProtocol.Protocol entry, built by SendDataTransform.transForm; setters append a value.
 * Tuning and search actions are sent as key events built by KeyValueCalculation under
 * BT_SET_KEY_VAL. Each overload without the trailing int forwards 0, which is passed as the second
 * argument of sendData.
 */
package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.KeyValueCalculation;
import com.cyleto.library.utility.SendDataTransform;

/**
 * FM 控制
 */
public class SCCFmCtrl extends CyletoDeviceCtrlManager implements CyletoDeviceFm{
    private static SCCFmCtrl instance;

    private DataTransform transform;

    @Override
    public void getCurrChannel(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_FM_CUR_CH.ordinal()),i);
    }

    @Override
    public void getCurrPonit(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_FM_FREQ.ordinal()),i);
    }

    @Override
    public void getFmList(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_FM_LIST.ordinal()),i);
    }

    @Override
    public void getFmTotal(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_FM_TOTAL_CH.ordinal()),i);
    }

    @Override
    public void getSearch(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_FM_SEEK_STATUS.ordinal()),i);
    }

    @Override
    public void nextFrq(int i) {
        // Next frequency is key code 11 and prevFrq uses 12; the long-press variants reuse the
        // same codes with separate down and up events.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress((byte) 11)),i);
    }

    @Override
    public void nextFrqLongDown() {
        nextFrqLongDown(0);
    }

    @Override
    public void nextFrqLongUp() {
        nextFrqLongUp(0);
    }

    @Override
    public void playState(int i) {
        // A short press of key code 1 is the same play-state key that the music and line-out
        // controllers send.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress((byte) 1)),i);
    }

    @Override
    public void prevFrq(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),
                KeyValueCalculation.shortPress((byte) 12)),i);
    }

    @Override
    public void prevFrqLongDown(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),KeyValueCalculation.longPressDown((byte) 12)),i);
    }

    @Override
    public void prevFrqLongUp(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),KeyValueCalculation.longPressUp((byte) 12)),i);
    }

    @Override
    public void setCurrChannel(int i,int freeq) {
        // Here the first argument is the channel payload and the second goes to sendData, whereas
        // in most methods of this class the lone int is the sendData argument.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_FM_CUR_CH.ordinal(),i),freeq);
    }

    @Override
    public void setCurrPoint(float v,int i) {
        // The frequency is scaled by 100 and truncated toward zero, then split into two bytes,
        // high byte first: 98.5 gives 9850, sent as {38, 122} because 9850 = 38*256 + 122. Values
        // of 655.36 and above no longer fit in the two bytes.
        int freeq = (int) (v*100);
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_FM_FREQ.ordinal(),
                new byte[]{(byte)((freeq>>8)%256),(byte)(freeq%256)}),i);
    }

    @Override
    public void setFmMode(int i) {
        // Work mode 3 selects FM here; setBluetoothMode, setUsbMode and setSdCardMode send 0, 1
        // and 2, and setAuxMode and setSpdifMode send 4 and 5 under the same command.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 3),i);
    }

    @Override
    public void setTransform(DataTransform iTransformHex) {
        this.transform = iTransformHex;
    }

    @Override
    public void startSearch(int i) {
        // Search starts with a short press of key code 16, and stopSearch sends the identical
        // frame.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress((byte) 16)),i);
    }

    @Override
    public void stopSearch(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress((byte) 16)),i);
    }

    @Override
    public void getCurrChannel() {
        getCurrChannel(0);
    }

    @Override
    public void getCurrPonit() {
        getCurrPonit(0);
    }

    @Override
    public void getFmList() {
        getFmList(0);
    }

    @Override
    public void getFmTotal() {
        getFmTotal(0);
    }

    @Override
    public void getSearch() {
        getSearch(0);
    }

    @Override
    public void nextFrqLongDown(int i) {
        // Sends the press-down half of a long press on key 11; nextFrqLongUp sends the release
        // half for the same key.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),KeyValueCalculation.longPressDown((byte) 11)),i);

    }

    @Override
    public void nextFrqLongUp(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),KeyValueCalculation.longPressUp((byte) 11)),i);

    }

    @Override
    public void setCurrChannel(int channel) {
        setCurrChannel(channel,0);
    }



    @Override
    public void setFmMode() {
        setFmMode(0);
    }

    @Override
    public void nextFrq() {
        nextFrq(0);
    }

    @Override
    public void playState() {
        playState(0);
    }

    @Override
    public void prevFrq() {
        prevFrq(0);
    }

    @Override
    public void prevFrqLongDown() {
        prevFrqLongDown(0);
    }

    @Override
    public void prevFrqLongUp() {
        prevFrqLongUp(0);
    }

    @Override
    public void startSearch() {
        startSearch(0);
    }

    @Override
    public void stopSearch() {
        stopSearch(0);
    }

    @Override
    public void setCurrPoint(float point) {
        setCurrPoint(point,0);
    }
}
