/*
 * Turns each audio setting into a command. It asks SendDataTransform for the bytes of one protocol
 * code, adding a value for setters, and hands them to the DataTransform with the caller's event.
 * Each call sends one independent command and returns at once; sendData is void, so this class
 * never sees a reply. getAll is the only method that sends several requests, eight reads in a row.
 */
package com.cyleto.library.business;

import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;

/**
 * Builds each audio command with SendDataTransform and sends it through the transform. A
 * protocol's ordinal is its command byte, so reordering CyletoProtocol.Protocol changes every
 * command sent. An ordinal above 127 wraps to a negative byte; for example, 200 becomes -56.
 * setTransform must be called first, otherwise every call throws a NullPointerException.
 */
public class SCCAudioCtrl implements IAudio {

    /**
     * Set only by setTransform and read by every command. SCCControler.setDeviceCtrl fills it with
     * the shared controller's transform, so every instance wired that way writes through that
     * controller.
     */
    private DataTransform transform;

    /**
     * Same as getAll(0).
     */
    public void getAll() {
        getAll(0);
    }

    /**
     * Sends eight read requests in this fixed order, each as its own sendData call with the same
     * event. It leaves out volume, DAC loud, feedback, priority, voice remove, wet and 3D. If
     * transform is null, the first call throws and nothing is sent.
     */
    public void getAll(int event) {
        getVolumeTreble(event);
        getVolumeBass(event);
        getMicVolume(event);
        getMicEcho(event);
        getMicRepeatCount(event);
        getMicDelayTime(event);
        getMicTreble(event);
        getMicBass(event);
    }

    @Override
    public void getDacLoud() {
        // Every overload without an event, here and below, passes event 0, so such calls cannot be
        // told apart by event.
        getDacLoud(0);
    }

    @Override
    public void getDacLoud(int event) {
        // This read uses BT_DAC_LOUD, while setDacLoud writes through BT_SET_KEY_VAL. Like the
        // reads of mic feedback, priority, voice remove, wet and 3D, it calls the two-argument
        // transForm with null, while the other reads use the one-argument form. SendDataTransform
        // decides what bytes each form yields.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_DAC_LOUD.ordinal(), null);
        transform.sendData(bytes, event);
    }

    @Override
    public void getMicBass() {
        getMicBass(0);
    }

    @Override
    public void getMicBass(int event) {
        // Built from the protocol code alone; setMicBass sends the same code plus num, so a read
        // and a write differ only in the added value.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_BASS.ordinal());
        transform.sendData(bytes, event);
    }

    @Override
    public void getMicDelayTime() {
        getMicDelayTime(0);
    }

    @Override
    public void getMicDelayTime(int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_DELAY_TIME.ordinal());
        transform.sendData(bytes, event);
    }

    @Override
    public void getMicEcho() {
        getMicEcho(0);
    }

    @Override
    public void getMicEcho(int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_ECHO.ordinal());
        transform.sendData(bytes, event);
    }

    @Override
    public void getMicFeedBack() {
        getMicFeedBack(0);
    }

    @Override
    public void getMicFeedBack(int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_FEEDBACK.ordinal(), null);
        transform.sendData(bytes, event);
    }

    @Override
    public void getMicPri() {
        getMicPri(0);
    }

    @Override
    public void getMicPri(int event) {
        // Reads through BT_MIC_PRI, whereas setMicPri writes through BT_SET_KEY_VAL with a fixed
        // argument, so this pair uses two different command codes.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_PRI.ordinal(), null);
        transform.sendData(bytes, event);
    }

    @Override
    public void getMicRepeatCount() {
        getMicRepeatCount(0);
    }

    @Override
    public void getMicRepeatCount(int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_REPEAT_CNT.ordinal());
        transform.sendData(bytes, event);
    }

    @Override
    public void getMicTreble() {
        getMicTreble(0);
    }

    @Override
    public void getMicTreble(int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_TREBLE.ordinal());
        transform.sendData(bytes, event);
    }

    @Override
    public void getMicVoiceRemove() {
        getMicVoiceRemove(0);
    }

    @Override
    public void getMicVoiceRemove(int event) {
        // Same split as mic priority: the read uses BT_MIC_VOICE_REMOVE, the write BT_SET_KEY_VAL.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_VOICE_REMOVE.ordinal(), null);
        transform.sendData(bytes, event);
    }

    @Override
    public void getMicVolume() {
        getMicVolume(0);
    }

    @Override
    public void getMicVolume(int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_VOLUME.ordinal());
        transform.sendData(bytes, event);
    }

    @Override
    public void getMicWet() {
        getMicWet(0);
    }

    @Override
    public void getMicWet(int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_WET.ordinal(), null);
        transform.sendData(bytes, event);
    }

    @Override
    public void getMusic3d() {
        getMusic3d(0);
    }

    @Override
    public void getMusic3d(int event) {
        // The read uses BT_MUSIC_3D; setMusic3d writes through BT_SET_KEY_VAL.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MUSIC_3D.ordinal(), null);
        transform.sendData(bytes, event);
    }

    @Override
    public void getVolume() {
        getVolume(0);
    }

    @Override
    public void getVolume(int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME.ordinal());
        transform.sendData(bytes, event);
    }

    @Override
    public void getVolumeBass() {
        getVolumeBass(0);
    }

    @Override
    public void getVolumeBass(int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_BASS.ordinal());
        transform.sendData(bytes, event);
    }

    @Override
    public void getVolumeTreble() {
        getVolumeTreble(0);
    }

    @Override
    public void getVolumeTreble(int event) {
        // getAll issues this read first.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_TREBLE.ordinal());
        transform.sendData(bytes, event);
    }

    @Override
    public void setDacLoud() { setDacLoud(0);

    }

    @Override
    public void setDacLoud(int event) {
        // Sends no level: the command is BT_SET_KEY_VAL with the fixed argument 47.
        // setMicVoiceRemove, setMicPri and setMusic3d use the same command with 44, 45 and 46, so
        // only that constant tells these four requests apart. Giving two of them one constant
        // would make their requests identical.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal() , 47);
        transform.sendData(bytes, event);
    }

    @Override
    public void setMicBass(int num) {
        setMicBass(num , 0);
    }

    @Override
    public void setMicBass(int num, int event) {
        // num is handed to SendDataTransform as an int with no range check here; any limit or
        // narrowing happens there. The same holds for every setter that takes a value.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_BASS.ordinal() , num );
        transform.sendData(bytes, event);
    }

    @Override
    public void setMicDelayTime(int num) {
        setMicDelayTime(num , 0);
    }

    @Override
    public void setMicDelayTime(int num, int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_DELAY_TIME.ordinal() , num );
        transform.sendData(bytes, event);
    }

    @Override
    public void setMicEcho(int num) {
        setMicEcho(num , 0);
    }

    @Override
    public void setMicEcho(int num, int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_ECHO.ordinal() , num);
        transform.sendData(bytes, event);
    }

    @Override
    public void setMicFeedBack(int num) {
        setMicFeedBack(num , 0);
    }

    @Override
    public void setMicFeedBack(int num, int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_FEEDBACK.ordinal() , num);
        transform.sendData(bytes, event);
    }

    @Override
    public void setMicPri() {
        setMicPri(0);
    }

    @Override
    public void setMicPri(int event) {
        // Fixed argument 45 on BT_SET_KEY_VAL; see setDacLoud.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal() , 45);
        transform.sendData(bytes, event);
    }

    @Override
    public void setMicRepeatCount(int num) {
        setMicRepeatCount(num , 0);
    }

    @Override
    public void setMicRepeatCount(int num, int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_REPEAT_CNT.ordinal() , num);
        transform.sendData(bytes, event);
    }

    @Override
    public void setMicTreble(int num) {
        setMicTreble(num , 0);
    }

    @Override
    public void setMicTreble(int num, int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_TREBLE.ordinal() , num);
        transform.sendData(bytes, event);
    }

    @Override
    public void setMicVoiceRemove() {
        setMicVoiceRemove(0);
    }

    @Override
    public void setMicVoiceRemove(int event) {
        // Fixed argument 44 on BT_SET_KEY_VAL; see setDacLoud.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal() , 44);
        transform.sendData(bytes, event);
    }

    @Override
    public void setMicVolume(int value) {
        setMicVolume(value , 0);
    }

    @Override
    public void setMicVolume(int value, int event) {
        // The parameter is named value but is used exactly like num in the other setters.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_VOLUME.ordinal() , value);
        transform.sendData(bytes, event);
    }

    @Override
    public void setMicWet(int num) {
        setMicWet(num , 0);
    }

    @Override
    public void setMicWet(int num, int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_WET.ordinal() , num);
        transform.sendData(bytes, event);
    }

    @Override
    public void setMusic3d() {
        setMusic3d(0);
    }

    @Override
    public void setMusic3d(int event) {
        // Fixed argument 46 on BT_SET_KEY_VAL; see setDacLoud.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal() , 46);
        transform.sendData(bytes, event);
    }

    @Override
    public void setVolume(int num) {
        setVolume(num , 0);
    }

    @Override
    public void setVolume(int num, int event) {
        // Volume uses BT_VOLUME for both set and get, but getAll does not request it.
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME.ordinal() , num);
        transform.sendData(bytes, event);
    }

    @Override
    public void setVolumeBass(int num) {
        setVolumeBass(num , 0);
    }

    @Override
    public void setVolumeBass(int num, int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_BASS.ordinal() , num);
        transform.sendData(bytes, event);
    }

    @Override
    public void setVolumeTreble(int num) {
        setVolumeTreble(num , 0);
    }

    @Override
    public void setVolumeTreble(int num, int event) {
        byte[] bytes = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_TREBLE.ordinal() , num);
        transform.sendData(bytes, event);
    }

    @Override
    public void setTransform(DataTransform send) {
        // Replaces any earlier transform, and later commands go through the new one. Passing null
        // makes every command throw until a non-null transform is set.
        transform=send;
    }

    private int booleanToInt(boolean value){
        // Maps true to 1 and false to 0.
        return value?1:0;
    }
}
