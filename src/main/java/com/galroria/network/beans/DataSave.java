/*
 * Keeps the app's shared, mutable view of a connected audio device: connection and device
 * identity, the active source, lighting colour and scene, equaliser presets and custom bands,
 * volume levels, TF and USB playback state, a BLE device list and an FM list. Callers read and
 * write it through public fields or plain accessors. setVolum is the only method here that does
 * more than store or return, because it also posts a CHANGVOLUME event to the default EventBus.
 * Lists and arrays are handed out as live references, so writes through them change this object
 * directly.
 */
package com.galroria.network.beans;

import com.clj.fastble.data.BleDevice;
import com.galroria.network.utils.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DataSave {
    public static final String LIST_IS_REQUEST_NO = "LIST_IS_REQUEST_NO";//没有请求过记录
    public static final String LIST_IS_REQUESTING = "LIST_IS_REQUESTING";//正在请求记录
    public static final String LIST_IS_REQUESTED = "LIST_IS_REQUESTED";//已经请求过记录

    /**
     * Sixteen source codes, numbered 0x00 to 0x0F in consecutive order; isSource is a plain int
     * that setIsSource stores without checking it against this range.
     */
    public static final int DEVICE_AUDIO_NATIVE = 0x00;
    public static final int DEVICE_AUDIO_UDISK = 0x01;
    public static final int DEVICE_AUDIO_SDCARD = 0x02;
    public static final int DEVICE_AUDIO_FM = 0x03;
    public static final int DEVICE_AUDIO_AUX = 0x04;
    public static final int DEVICE_AUDIO_SPDIF = 0x05;
    public static final int DEVICE_AUDIO_SPEECH = 0x06;
    public static final int DEVICE_AUDIO_WEB = 0x07;
    public static final int DEVICE_AUDIO_SPEECH_MUSIC = 0x08;
    public static final int DEVICE_AUDIO_SPDIF_COAXIAL = 0x09;
    public static final int DEVICE_AUDIO_HDMI = 0x0A;
    public static final int DEVICE_AUDIO_IDLE = 0x0B;
    public static final int DEVICE_AUDIO_SPEAKER = 0x0C;
    public static final int DEVICE_AUDIO_MIC_RECORD = 0x0D;
    public static final int DEVICE_AUDIO_MIC_USB = 0x0E;
    public static final int DEVICE_AUDIO_MIC_TF = 0x0F;
    /**
     * test starts at -1 and isGetVolume and isSource at 0, while every boolean in this group
     * starts false.
     */
    private int test=-1;
    private int isGetVolume=0;
    private boolean isPlayed=false;
    private boolean isConnectBT=false;
    private boolean isInMusic=false;
    private int isSource=0;
    private boolean isMeut=false;

    public int rgbMode = 1;
    public int light = 127;
    public boolean lampSw = false;

    public int currentMode;

    public float[] rgbsColor = {255, 0, 0, 0};

    public float[] rgbsLight = {255, 255, 127, 255};


    public float degree = 0;

    public boolean lightSceneSwitch = false;

    public int lightScene = 1;

    /**
     * Six fixed values; final fixes only the array reference, so an element write changes the
     * table for every reader.
     */
    public final int[] pickerDegress = {0, 215, 155, 100, 45, 260};

    /**
     * secenIndex starts at -1, as do tfCurrentItems, usbCurrentItems and deviceIndex, so a 0 read
     * from any of them was put there by a caller.
     */
    private int secenIndex=-1;

    public int eqMode = 0;
    public int eqSelectItem = 0;
    public int currentEqMode = 0;

    /**
     * Seven preset tables of eight values each, the same length as customEq, so any of them can be
     * passed to setCustomEq. EQ_NORMAL has all eight entries at 0x0C, the value that customEq and
     * eqCoustomData also start with. As with pickerDegress, their elements stay writable despite
     * final.
     */
    public static final int[] EQ_CLASICAL = {0x10, 0x0F, 0x0E, 0x0D, 0x0B, 0x0C, 0x0F, 0x0F};
    public static final int[] EQ_JAZZ = {0x08, 0x07, 0x11, 0x14, 0x0B, 0x0A, 0x0A, 0x0F};
    public static final int[] EQ_POP = {0x0B, 0x0B, 0x0C, 0x0D, 0x0E, 0x0E, 0x0B, 0x0B};
    public static final int[] EQ_ROCK = {0x12, 0x0d, 0x0F, 0x0E, 0x09, 0x0E, 0x11, 0x11};
    public static final int[] EQ_NORMAL = {0x0C, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C};
    public static final int[] EQ_VILLAGE = {0x08, 0x09, 0x0E, 0x0F, 0x0F, 0x0D, 0x09, 0x08};
    public static final int[] EQ_KTV = {0x12, 0x0F, 0x07, 0x09, 0x0C, 0x06, 0x06, 0x0C};

    /**
     * eqCoustomData is a separate public array from customEq; setCustomEq writes only customEq, so
     * the two can drift apart.
     */
    public int[] eqCoustomData = {0x0C, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C};

    private int[] customEq = {0x0C, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C};

    /**
     * Main volume, bass and treble start at 50 and the five mic levels at 0; writing volum
     * directly skips the CHANGVOLUME event that setVolum posts.
     */
    public int volum = 50,volumBass=50,volumTreble=50,
            micVolum=0,micEcho=0,micBass=0,micTreble=0,micReverb=0;
    /** The DSP speaker's own EQ volume, bass and treble, as its panel last sent them. */
    public int speakVolum = 50, speakBass = 50, speakTreble = 50;
    private boolean isConnectSendBroadcast=false;
    private int loadMusicCount=1;
    private int tfPlayMode=0;
    private int tfCurrentItems=-1;
    private boolean isTFOnline=false,isTFPlay=false,isInTF=false;
    private int  usbPlayMode=0;
    private int usbCurrentItems=-1;
    private boolean isUSBOnline=false,isUSBPlay=false,isInUSP=false;

    /**
     * Returns the internal array itself, so a caller that writes into it changes the stored bands
     * without going through setCustomEq.
     */
    public int[] getCustomEq() {
        return customEq;
    }

    /**
     * Starts empty rather than null and is returned live by getmDeviceDataList, so callers add and
     * clear devices on this same list.
     */
    private ArrayList<BleDevice> mDeviceDataList=new ArrayList<>();
    private  String deviceName="";
    private String deviceAddress="";
    private int  deviceIndex=-1;
    private boolean isInShake=false;
    private int  shakeMode=0;
    /**
     * isForUserSwitch starts true, as do isMicExist and isVolumeExist, while every other boolean
     * here starts false.
     */
    private boolean isForUserSwitch=true;

    public List<Float> fmList = new ArrayList<>();

    private int showSum=0;

    public boolean isMicExist=true,isVolumeExist=true;

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public int getDeviceIndex() {
        return deviceIndex;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getEqSelectItem() {
        return eqSelectItem;
    }

    public List<Float> getFmList() {
        return fmList;
    }

    public int getIsGetVolume() {
        return isGetVolume;
    }

    public int getIsSource() {
        return isSource;
    }

    public boolean getIsUSBPlay() {
        return isUSBPlay;
    }

    public int getLoadMusicCount() {
        return loadMusicCount;
    }

    public int getSecenIndex() {
        return secenIndex;
    }

    public int getShakeMode() {
        return shakeMode;
    }

    public int getShowSum() {
        return showSum;
    }

    public int getTest() {
        return test;
    }

    public int getTfCurrentItems() {
        return tfCurrentItems;
    }

    public int getTfPlayMode() {
        return tfPlayMode;
    }

    public int getUsbCurrentItems() {
        return usbCurrentItems;
    }

    public int getUsbPlayMode() {
        return usbPlayMode;
    }

    public int getVolum() {
        return volum;
    }

    public ArrayList<BleDevice> getmDeviceDataList() {
        return mDeviceDataList;
    }

    public boolean isConnectBT() {
        return isConnectBT;
    }

    public boolean isConnectSendBroadcast() {
        return isConnectSendBroadcast;
    }

    public boolean isForUserSwitch() {
        return isForUserSwitch;
    }

    public boolean isInMusic() {
        return isInMusic;
    }

    public boolean isInShake() {
        return isInShake;
    }

    public boolean isInTF() {
        return isInTF;
    }

    public boolean isInUSP() {
        return isInUSP;
    }

    public boolean isMeut() {
        return isMeut;
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public boolean isTFOnline() {
        return isTFOnline;
    }

    public boolean isTFPlay() {
        return isTFPlay;
    }

    public boolean isUSBOnline() {
        return isUSBOnline;
    }

    public void setConnectBT(boolean connectBT) {
        isConnectBT = connectBT;
    }

    public void setConnectSendBroadcast(boolean connectSendBroadcast) {
        isConnectSendBroadcast = connectSendBroadcast;
    }

    /**
     * Copies eqData element by element into the existing customEq array, so references obtained
     * earlier from getCustomEq see the new values. The input may hold at most eight entries: a
     * ninth entry throws ArrayIndexOutOfBoundsException after the first eight are written, and a
     * null input throws NullPointerException. A shorter input overwrites only the front, so {1, 2,
     * 3} leaves customEq as {1, 2, 3, 0x0C, 0x0C, 0x0C, 0x0C, 0x0C} when it held the defaults.
     */
    public void setCustomEq(int[] eqData) {
        for (int i = 0; i < eqData.length; i++) {
            this.customEq[i] = eqData[i];
        }
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceIndex(int deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEqSelectItem(int eqSelectItem) {
        this.eqSelectItem = eqSelectItem;
    }

    /**
     * Replaces the list reference rather than copying elements, so the caller's list becomes this
     * object's FM list, and a null argument leaves fmList null.
     */
    public void setFmList(List<Float>fmList) {
        this.fmList = fmList;
    }

    public void setForUserSwitch(boolean forUserSwitch) {
        isForUserSwitch = forUserSwitch;
    }

    public void setInMusic(boolean inMusic) {
        isInMusic = inMusic;
    }

    public void setInShake(boolean inShake) {
        isInShake = inShake;
    }

    public void setInTF(boolean inTF) {
        isInTF = inTF;
    }

    public void setInUSP(boolean inUSP) {
        isInUSP = inUSP;
    }

    public void setIsGetVolume(int isGetVolume) {
        this.isGetVolume = isGetVolume;
    }

    public void setIsSource(int isSource) {
        this.isSource = isSource;
    }

    public void setIsUSBPlay(boolean USBPlay) {
        isUSBPlay = USBPlay;
    }

    public void setLoadMusicCount(int loadMusicCount) {
        this.loadMusicCount = loadMusicCount;
    }

    public void setMeut(boolean meut) {
        isMeut = meut;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }

    public void setSecenIndex(int secenIndex) {
        this.secenIndex = secenIndex;
    }

    public void setShakeMode(int shakeMode) {
        this.shakeMode = shakeMode;
    }

    public void setShowSum(int showSum) {
        this.showSum = showSum;
    }

    public void setTFOnline(boolean TFOnline) {
        isTFOnline = TFOnline;
    }

    public void setTFPlay(boolean TFPlay) {
        isTFPlay = TFPlay;
    }

    public void setTest(int test) {
        this.test = test;
    }

    public void setTfCurrentItems(int currentItems) {
        this.tfCurrentItems = currentItems;
    }

    public void setTfPlayMode(int playMode) {
        this.tfPlayMode = playMode;
    }

    public void setUSBOnline(boolean USBOnline) {
        isUSBOnline = USBOnline;
    }

    public void setUsbCurrentItems(int usbCurrentItems) {
        this.usbCurrentItems = usbCurrentItems;
    }

    public void setUsbPlayMode(int usbPlayMode) {
        this.usbPlayMode = usbPlayMode;
    }

    /**
     * Stores the new level first and then posts an EventMessage carrying CHANGVOLUME to the
     * default EventBus, so subscribers that read volum see the new value. The event is sent even
     * when the level is unchanged, and no range check is applied.
     */
    public void setVolum(int volum) {
        this.volum = volum;
        EventBus.getDefault().post(new EventMessage("CHANGVOLUME"));
    }
}
