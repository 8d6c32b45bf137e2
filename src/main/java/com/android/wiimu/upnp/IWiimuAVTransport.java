/*
 * Declares the transport-control operations a client can request from a Cling UPnP Device:
 * playback commands, seeking, setting the media URI, status and capability queries, and
 * configuration calls with PDA in their names. Every method returns void and takes an
 * IWiimuActionCallback, so any reply can only reach the caller through that callback. A few
 * methods also declare WiimuActionException, which callers must catch or rethrow.
 */
package com.android.wiimu.upnp;

import com.android.wiimu.model.pda.PDAClientCfgRequest;
import com.android.wiimu.model.pda.PDAClientCfgResponse;
import com.android.wiimu.upnp.exception.WiimuActionException;

import org.teleal.cling.model.meta.Device;

public interface IWiimuAVTransport {

    public void play(Device device,IWiimuActionCallback wiimuActionCallback);

    public void pause(Device device,IWiimuActionCallback wiimuActionCallback);

    public void stop(Device device,IWiimuActionCallback wiimuActionCallback);

    /**
     * progress is a bare int, and this signature fixes no unit for it, so check the implementing
     * class before changing how callers compute it.
     */
    public void seek(int progress,Device device,IWiimuActionCallback wiimuActionCallback);

    public void previous(Device device,IWiimuActionCallback wiimuActionCallback);

    public void next(Device device,IWiimuActionCallback wiimuActionCallback);

    /**
     * timeSeek is a String passed alongside the uri, so its format is set by the implementer, not
     * by this signature.
     */
    public void setAVTransportURI(String uri, String timeSeek, Device device,IWiimuActionCallback wiimuActionCallback);

    public void getMediaInfo(Device device,IWiimuActionCallback wiimuActionCallback);

    public void getPositionInfo(Device device,IWiimuActionCallback wiimuActionCallback);

    public void getTransportInfo(Device device,IWiimuActionCallback wiimuActionCallback);

    public void SeekForward(Device device,IWiimuActionCallback wiimuActionCallback);

    public void BackForward(Device device,IWiimuActionCallback wiimuActionCallback);

    public void getTransportSettings(Device device, IWiimuActionCallback wiimuActionCallback);

    /**
     * 获取当前播放任务
     * @param wiimuActionCallback
     */
    public void getCurrentTranportActions(Device device,IWiimuActionCallback wiimuActionCallback)throws WiimuActionException;

    /**
     * 获取设备能力
     */
    public void getDeviceCapabilities(Device device,IWiimuActionCallback wiimuActionCallback)throws WiimuActionException;


    public void getPDADeviceInfo(Device device,IWiimuActionCallback wiimuActionCallback);

    public void getInfoEx(Device device,IWiimuActionCallback wiimuActionCallback);
    /**
     * setPDAClientCfg has three overloads: a request object, a response object, or five separate
     * strings. The compiler picks one by argument types alone.
     */
    public void setPDAClientCfg(Device device,PDAClientCfgRequest pdaClientCfgRequest, IWiimuActionCallback wiimuActionCallback);

    public void setPDAClientCfg(Device device,PDAClientCfgResponse pdaClientCfgResponse, IWiimuActionCallback wiimuActionCallback);

    public void setPDAClientCfg(Device device,String ClientIP, String ClientName, String SSID, String Region, String Language, IWiimuActionCallback wiimuActionCallback);

    /**
     * getPlayType declares WiimuActionException, as do getCurrentTranportActions and
     * getDeviceCapabilities; no other method here declares it.
     */
    public void getPlayType(Device device,IWiimuActionCallback wiimuActionCallback)throws WiimuActionException;
}
