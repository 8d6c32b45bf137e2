/*
 * Holds a device status snapshot as plain String fields, each read and written through its own
 * getter and setter with no parsing, trimming or validation. Every field starts as null because no
 * constructor or initializer sets it, so any getter can return null until its setter has run.
 * getApcli0 is the only accessor that reads more than its own field: it combines eth2 and apcli0,
 * so calling setEth2 changes what getApcli0 returns. equals is not overridden, so two instances
 * holding the same values still compare by identity.
 */
package com.pelbevia.android.cling.entity;

public class SWDeviceStatus {

    private String date;
    private String WifiChannel;
    private String preset_key;
    /**
     * Kept as a String like every other field, so a caller that needs a number must parse it and
     * handle null or non-numeric text itself; nothing here checks the range.
     */
    private String RSSI;
    private String MAC;
    private String dsp_ver;
    private String communication_port;
    /**
     * 固件版本
     */
    private String firmware;
    private String region;
    private String psk;
    private String build;
    private String capability;
    private String priv_prj;
    private String streams_all;
    private String hardware;
    private String encry;
    private String upnp_uuid;
    private String auth;
    private String GroupName;
    private String project;
    private String uuid;
    private String temp_uuid;
    private String time;
    private String cap1;
    private String expired;
    private String user1;
    private String ra0;
    private String internet;
    private String eth2;
    private String Release;
    private String upnp_version;
    private String apcli0;
    private String essid;
    private String uart_pass_port;
    private String group;
    private String streams;
    private String privacy_mode;
    private String securemode;
    private String battery_percent;
    private String mcu_ver;
    private String hideSSID;
    private String user2;
    private String language;
    private String external;
    private String languages;
    private String battery;
    private String netstat;
    /**
     * 设备名称
     */
    private String DeviceName;
    private String VersionUpdate;
    private String web_firmware_update_hide;
    private String mcu_ver_new;
    private String plm_support;
    private String NewVer;
    private String ssid;

    /**
     * Prefers the eth2 address when it is set and not 0.0.0.0.
     */
    public String getApcli0() {
        if (eth2!=null&&!eth2.equals("0.0.0.0")){
            return eth2;
        }
        return apcli0;
    }
    public String getAuth() {
        return auth;
    }

    public String getBattery() {
        return battery;
    }

    public String getBattery_percent() {
        return battery_percent;
    }

    public String getBuild() {
        return build;
    }

    public String getCap1() {
        return cap1;
    }

    public String getCapability() {
        return capability;
    }

    public String getCommunication_port() {
        return communication_port;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getDsp_ver() {
        return dsp_ver;
    }

    public String getEncry() {
        return encry;
    }

    public String getEssid() {
        return essid;
    }

    public String getEth2() {
        return eth2;
    }

    public String getExpired() {
        return expired;
    }

    public String getExternal() {
        return external;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getHardware() {
        return hardware;
    }

    public String getHideSSID() {
        return hideSSID;
    }

    public String getInternet() {
        return internet;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguages() {
        return languages;
    }

    public String getMAC() {
        return MAC;
    }

    public String getMcu_ver() {
        return mcu_ver;
    }

    public String getMcu_ver_new() {
        return mcu_ver_new;
    }

    public String getNetstat() {
        return netstat;
    }

    public String getNewVer() {
        return NewVer;
    }

    public String getPlm_support() {
        return plm_support;
    }

    public String getPreset_key() {
        return preset_key;
    }

    public String getPriv_prj() {
        return priv_prj;
    }

    public String getPrivacy_mode() {
        return privacy_mode;
    }

    public String getProject() {
        return project;
    }

    public String getPsk() {
        return psk;
    }

    public String getRSSI() {
        return RSSI;
    }

    public String getRa0() {
        return ra0;
    }

    public String getRegion() {
        return region;
    }

    public String getRelease() {
        return Release;
    }

    public String getSecuremode() {
        return securemode;
    }

    public String getSsid() {
        return ssid;
    }

    public String getStreams() {
        return streams;
    }

    public String getStreams_all() {
        return streams_all;
    }

    public String getTemp_uuid() {
        return temp_uuid;
    }

    public String getTime() {
        return time;
    }

    public String getUart_pass_port() {
        return uart_pass_port;
    }

    public String getUpnp_uuid() {
        return upnp_uuid;
    }

    public String getUpnp_version() {
        return upnp_version;
    }

    public String getUser1() {
        return user1;
    }

    public String getUser2() {
        return user2;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersionUpdate() {
        return VersionUpdate;
    }

    public String getWeb_firmware_update_hide() {
        return web_firmware_update_hide;
    }

    public String getWifiChannel() {
        return WifiChannel;
    }

    public void setApcli0(String apcli0) {
        this.apcli0 = apcli0;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setBattery_percent(String battery_percent) {
        this.battery_percent = battery_percent;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setCap1(String cap1) {
        this.cap1 = cap1;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public void setCommunication_port(String communication_port) {
        this.communication_port = communication_port;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Assigns without this. because the parameter deviceName differs in case from the field
     * DeviceName; renaming the parameter to DeviceName would shadow the field and turn this into a
     * self-assignment that leaves the field null.
     */
    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public void setDsp_ver(String dsp_ver) {
        this.dsp_ver = dsp_ver;
    }

    public void setEncry(String encry) {
        this.encry = encry;
    }

    public void setEssid(String essid) {
        this.essid = essid;
    }

    public void setEth2(String eth2) {
        this.eth2 = eth2;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setExternal(String external) {
        this.external = external;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Same case-based assignment as setDeviceName: the field GroupName and the parameter groupName
     * are distinct names.
     */
    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setHideSSID(String hideSSID) {
        this.hideSSID = hideSSID;
    }

    public void setInternet(String internet) {
        this.internet = internet;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setMcu_ver(String mcu_ver) {
        this.mcu_ver = mcu_ver;
    }

    public void setMcu_ver_new(String mcu_ver_new) {
        this.mcu_ver_new = mcu_ver_new;
    }

    public void setNetstat(String netstat) {
        this.netstat = netstat;
    }

    /**
     * Relies on the parameter newVer differing in case from the field NewVer, as in setDeviceName.
     */
    public void setNewVer(String newVer) {
        NewVer = newVer;
    }

    public void setPlm_support(String plm_support) {
        this.plm_support = plm_support;
    }

    public void setPreset_key(String preset_key) {
        this.preset_key = preset_key;
    }

    public void setPriv_prj(String priv_prj) {
        this.priv_prj = priv_prj;
    }

    public void setPrivacy_mode(String privacy_mode) {
        this.privacy_mode = privacy_mode;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public void setRSSI(String RSSI) {
        this.RSSI = RSSI;
    }

    public void setRa0(String ra0) {
        this.ra0 = ra0;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The field Release is assigned directly because the parameter release differs from it only in
     * case.
     */
    public void setRelease(String release) {
        Release = release;
    }

    public void setSecuremode(String securemode) {
        this.securemode = securemode;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStreams(String streams) {
        this.streams = streams;
    }

    public void setStreams_all(String streams_all) {
        this.streams_all = streams_all;
    }

    public void setTemp_uuid(String temp_uuid) {
        this.temp_uuid = temp_uuid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUart_pass_port(String uart_pass_port) {
        this.uart_pass_port = uart_pass_port;
    }

    public void setUpnp_uuid(String upnp_uuid) {
        this.upnp_uuid = upnp_uuid;
    }

    public void setUpnp_version(String upnp_version) {
        this.upnp_version = upnp_version;
    }

    public void setUser1(String user1) {
        this.user1 = user1;
    }

    public void setUser2(String user2) {
        this.user2 = user2;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Works because the parameter versionUpdate and the field VersionUpdate differ in case, so no
     * this. is needed.
     */
    public void setVersionUpdate(String versionUpdate) {
        VersionUpdate = versionUpdate;
    }

    public void setWeb_firmware_update_hide(String web_firmware_update_hide) {
        this.web_firmware_update_hide = web_firmware_update_hide;
    }

    /**
     * The field WifiChannel is assigned from the lower-case parameter wifiChannel; a parameter
     * with the field's exact name would shadow it.
     */
    public void setWifiChannel(String wifiChannel) {
        WifiChannel = wifiChannel;
    }
}
