/*
 * Maps music playback requests onto the device protocol. Each method builds a frame with
 * SendDataTransform.transForm from a CyletoProtocol.Protocol ordinal plus an optional payload,
 * then sends it through the DataTransform given by setTransform, which must be called before
 * anything else. Queries carry no payload, and indexes and ranges go as 16-bit byte pairs, high
 * byte first. Play, next, previous and stop go as key events from KeyValueCalculation under
 * BT_SET_KEY_VAL, and source switching uses BT_WORK_MODE values 0, 1 and 2. Every overload without
 * the trailing int forwards 0 as the last argument of sendData.
 */
package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.KeyValueCalculation;
import com.cyleto.library.utility.SendDataTransform;

public class SCCMusicCtrl implements CyletoDeviceMusic {

    private DataTransform transform;

    @Override
    public void getCurrentInfo() {
        getCurrentInfo(0);
    }

    @Override
    public void getCurrentPlayMusic(int i) {
        // Sending BT_MUSIC_NAME with no payload asks for the current track; getSpecifyMusicName
        // sends the same command with a two-byte index.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MUSIC_NAME.ordinal()),i);
    }

    @Override
    public void getCurrentPlayNum(int freeq) {
        // Reads the playing track number under BT_PLAY_MUSICID, the command that setCurrentPlayNum
        // writes with a two-byte payload.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_PLAY_MUSICID.ordinal()),freeq);
    }

    @Override
    public void getCurrentPlayTime() {
        getCurrentPlayTime(0);
    }

    @Override
    public void getCurrentPlayTotalTime() {
        getCurrentPlayTotalTime(0);
    }

    @Override
    public void getMusicInfo(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MUSIC_INFO.ordinal()),i);

    }

    @Override
    public void getMusicList(int start, int end,int freeq) {
        // Equal bounds pass, so start == end requests a single entry; only end < start throws, and
        // it throws before anything is sent.
        if(end<start){
            throw new RuntimeException("the end number less than start number");
        }
        // Each bound is sent as its high byte, then its low byte. Start 1 and end 300 give {0, 1,
        // 1, 44}, because 300 = 1*256 + 44. Bounds above 65535 wrap in the high byte.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MUSIC_LIST.ordinal(),new byte[]{
                (byte)((start>>8)%256),(byte)(start%256),(byte)((end>>8)%256),(byte)(end%256)}),freeq);
    }

    @Override
    public void getPlayState(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_PLAY_STATUS.ordinal()),i);
    }

    @Override
    public void getRepMode(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_REP_MODE.ordinal()),i);
    }

    @Override
    public void getRhythState(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_RHYTHM_STATUS.ordinal()),i);
    }

    @Override
    public void getSpecifyMusicName(int i,int freeq) {
        // The first int is the track index and the second goes to sendData; index 258 is sent as
        // {1, 2}.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MUSIC_NAME.ordinal(),new byte[]{(byte)((i>>8)%256),(byte)(i%256)}),freeq);
    }

    @Override
    public void getTotalTrack() {
        getTotalTrack(0);
    }

    @Override
    public void nextMusic(int i) {
        // A short press of key 5 goes to the next track and key 4 to the previous one, while the
        // long-press variants use keys 3 and 2.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress((byte) 5)),i);
    }

    @Override
    public void nextMusicLongDown(int i) {
        // Sends the press-down half of a long press on key 3; nextMusicLongUp sends the release
        // for the same key.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),KeyValueCalculation.longPressDown((byte) 3)),i);
    }

    @Override
    public void nextMusicLongUp(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),KeyValueCalculation.longPressUp((byte) 3)),i);
    }

    @Override
    public void playState(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress((byte) 1)),i);
    }

    @Override
    public void prevMusic(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),
                KeyValueCalculation.shortPress((byte) 4)),i);
    }

    @Override
    public void prevMusicLongDown(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),
                KeyValueCalculation.longPressDown((byte) 2)),i);
    }

    @Override
    public void prevMusicLongUp(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),KeyValueCalculation.longPressUp((byte) 2)),i);

    }

    @Override
    public void setBluetoothMode(int i) {
        // Sends work mode 0; setUsbMode sends 1 and setSdCardMode sends 2 under the same command.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(),
                0),i);
    }

    @Override
    public void setCurrentPlayNum(int i,int freeq) {
        // The track number goes as two bytes, high then low, like the index in
        // getSpecifyMusicName.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_PLAY_MUSICID.ordinal(),new byte[]{(byte)((i>>8)%256),(byte)(i%256)}),freeq);

    }

    @Override
    public void setRepMode(int i,int freeq) {
        // The mode int is sent as the single payload value, with no range check.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_REP_MODE.ordinal(),i),freeq);
    }

    @Override
    public void setRhythState(boolean isOpen,int i) {
        // The boolean becomes payload 1 or 0, and getRhythState reads the same BT_RHYTHM_STATUS
        // command back.
        if(isOpen){
            transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_RHYTHM_STATUS.ordinal(),1),i);
        }else{
            transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_RHYTHM_STATUS.ordinal(),0),i);
        }
    }

    @Override
    public void setSdCardMode(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(),
                2),i);
    }


    @Override
    public void setTransform(DataTransform iTransformHex) {
        this.transform = iTransformHex;
    }

    @Override
    public void setUsbMode(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 1),i);
    }

    @Override
    public void stopPlay() {
        stopPlay(0);
    }

    @Override
    public void getCurrentInfo(int i) {
        // Unlike the other queries, this one calls the transForm overload with an explicit null
        // payload and uses the APP_GET_MODE_INFO command.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.APP_GET_MODE_INFO.ordinal(),null),i);

    }


    @Override
    public void getCurrentPlayMusic() {
        getCurrentPlayMusic(0);
    }

    @Override
    public void getCurrentPlayNum() {
        getCurrentPlayNum(0);
    }

    @Override
    public void getCurrentPlayTime(int i) {
        // Current position and total time are separate requests: BT_PLAY_CUR_TIME here and
        // BT_PLAY_TOTAL_TIME in getCurrentPlayTotalTime.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_PLAY_CUR_TIME.ordinal()),i);

    }

    @Override
    public void getCurrentPlayTotalTime(int i) {
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_PLAY_TOTAL_TIME.ordinal()),i);

    }

    @Override
    public void getMusicInfo() {
        getMusicInfo(0);
    }

    @Override
    public void getPlayState() {
        getPlayState(0);
    }

    @Override
    public void getRepMode() {
        getRepMode(0);
    }

    @Override
    public void getRhythState() {
        getRhythState(0);
    }

    @Override
    public void getTotalTrack(int i) {
        // Asks for the track count; like the other getters, it sends only the command byte.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_PLAY_MUSIC_TOTAL.ordinal()),i);

    }

    @Override
    public void setBluetoothMode() {
        setBluetoothMode(0);
    }

    @Override
    public void setRepMode(int mode) {
        setRepMode(mode,0);

    }

    @Override
    public void setSdCardMode() {
        setSdCardMode(0);
    }

    @Override
    public void setUsbMode() {
        setUsbMode(0);
    }

    @Override
    public void stopPlay(int i) {
        // Stop has its own key code, 19, separate from the play-state key 1.
        transform.sendData(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress((byte) 19)),i);

    }

    @Override
    public void setRhythState(boolean isOpen) {
        setRhythState(isOpen,0);

    }

    @Override
    public void nextMusic() {
        nextMusic(0);
    }

    @Override
    public void nextMusicLongDown() {
        nextMusicLongDown(0);

    }

    @Override
    public void nextMusicLongUp() {
        nextMusicLongUp(0);

    }

    @Override
    public void playState() {
        playState(0);

    }

    @Override
    public void prevMusic() {
        prevMusic(0);
    }

    @Override
    public void prevMusicLongDown() {
        prevMusicLongDown(0);
    }

    @Override
    public void prevMusicLongUp() {
        prevMusicLongUp(0);

    }

    @Override
    public void getSpecifyMusicName(int i) {
        getSpecifyMusicName(i,0);
    }

    @Override
    public void setCurrentPlayNum(int i) {
        setCurrentPlayNum(i,0);
    }

    @Override
    public void getMusicList(int start, int end) {
        // Forwards 0 as the last argument, so the end < start check in the three-argument version
        // still applies.
        getMusicList(start,end,0);

    }
}
