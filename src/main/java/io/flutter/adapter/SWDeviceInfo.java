/*
 * Carries a speaker's state for the screens, with Gson filling the fields from a reply by their
 * names. Channel, volume, mute and the other settings stay as text, while the status object and
 * the slave list start out non-null.
 */
package io.flutter.adapter;

import com.pelbevia.android.cling.entity.SWDeviceStatus;
import java.util.ArrayList;
import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class SWDeviceInfo {
    private String currentChannel;
    private String currentVolume;
    // A bound speaker's row names it and counts its slaves before any report fills them.
    private SWDeviceStatus sWDeviceStatus = new SWDeviceStatus();
    /**
     * A reply without this key keeps the empty list, but an explicit null in the reply replaces it
     * with null, as does setSlaveList(null); entries are the same DTO type that
     * SWDeviceUtils.getSlaveList produces.
     */
    private List<SlaveBean.SlaveListDTO> slaveList = new ArrayList<>();
    private String ssid;
    /**
     * Has no setter here; it stays 0 unless Gson fills it from the reply.
     */
    private int status;
    private String currentMute;
    private String multiType;
    private String router;
    private String slaveMask;

    public String getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(String currentChannel) {
        this.currentChannel = currentChannel;
    }

    public String getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(String currentVolume) {
        this.currentVolume = currentVolume;
    }

    public SWDeviceStatus getSWDeviceStatus() {
        return sWDeviceStatus;
    }

    public void setSWDeviceStatus(SWDeviceStatus sWDeviceStatus) {
        this.sWDeviceStatus = sWDeviceStatus;
    }

    public List<SlaveBean.SlaveListDTO> getSlaveList() {
        return slaveList;
    }

    public void setSlaveList(List<SlaveBean.SlaveListDTO> slaveList) {
        this.slaveList = slaveList;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getStatus() {
        return status;
    }

    public void setCurrentMute(String currentMute) {
        this.currentMute = currentMute;
    }

    public void setMultiType(String multiType) {
        this.multiType = multiType;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setSlaveMask(String slaveMask) {
        this.slaveMask = slaveMask;
    }
}
