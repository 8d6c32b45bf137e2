/*
 * Declares rendering-side operations on a Cling UPnP Device: mute, volume, channel, equalizer,
 * presets, alarm queues, device info and a multi-play slave mask. Each method returns void and
 * reports through an IWiimuActionCallback. Five of them also declare WiimuActionException.
 */
package com.android.wiimu.upnp;

import com.android.wiimu.upnp.exception.WiimuActionException;

import org.teleal.cling.model.meta.Device;

public interface IWiimuRenderingControl {

    public void getMute(Device device, IWiimuActionCallback wiimuActionCallback);

    public void setMute(boolean mute,Device device, IWiimuActionCallback wiimuActionCallback);

    public void getVolume(Device device, IWiimuActionCallback wiimuActionCallback);

    /**
     * setVolume and setChannel take bare ints, and any valid range is left to the implementing
     * class.
     */
    public void setVolume(int volume,Device device, IWiimuActionCallback wiimuActionCallback);

    /**
     * multiPlaySlaveMask is overloaded: this form takes an int MaskType, while the next takes none
     * and declares WiimuActionException.
     */
    public void multiPlaySlaveMask(Device device,int MaskType, IWiimuActionCallback wiimuActionCallback);

    public void multiPlaySlaveMask(Device device,IWiimuActionCallback wiimuActionCallback)throws WiimuActionException;

    public void setAlarmQueue(String ServiceName, Device device,IWiimuActionCallback wiimuActionCallback);

    /**
     * getAlarmQueue puts ServiceName before the Device, matching setAlarmQueue and
     * deleteAlarmQueue.
     */
    public void getAlarmQueue( String ServiceName,Device device, IWiimuActionCallback wiimuActionCallback);

    public void deleteAlarmQueue(String ServiceName, Device device,IWiimuActionCallback wiimuActionCallback);

    public void setEqualizer(String Status, Device device,IWiimuActionCallback wiimuActionCallback)throws WiimuActionException;

    public void getEqualizer(Device device,IWiimuActionCallback wiimuActionCallback)throws WiimuActionException;

    public void getControlDeviceInfo(Device device,IWiimuActionCallback wiimuActionCallback);

    public void selectPreset(Device device,IWiimuActionCallback wiimuActionCallback)throws WiimuActionException;

    public void listPresets(Device device,IWiimuActionCallback wiimuActionCallback)throws WiimuActionException;

    public void getChannel(Device device,IWiimuActionCallback wiimuActionCallback);

    public void setChannel(int channel,Device device, IWiimuActionCallback wiimuActionCallback);
}
