/*
 * Holds a flat set of text properties about one device as a single mutable object, with one getter
 * and setter pair per field. Every field is a String that stays null until its setter runs. No
 * method checks, trims or converts a value, so a getter returns exactly what was last stored,
 * including null or an empty string. The fields share no state with each other, and no call order
 * is required. Accessor names copy each field's own mix of capitals and underscores.
 */
package com.pelbevia.android.cling.entity;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every field
 * null. Nothing is synchronized or volatile, so an instance filled on one thread and read on
 * another needs outside coordination before the reads are sure to see the writes.
 */
public class DeviceInfoBean {
    /**
     * uuid, upnp_uuid and temp_uuid are three separate strings. Setting one of them never changes
     * the others, so a caller reading one gets null unless that exact field was set.
     */
    private String uuid;
    private String essid;
    private String group;
    private String encry;
    private String apcli0;
    private String auth;
    private String psk;
    private String ra0;
    private String cap1;
    /**
     * GroupName begins with a capital letter. setGroupName assigns it without this. because its
     * parameter is spelled groupName. Java names are case sensitive, so that parameter does not
     * hide the field and the bare assignment reaches it.
     */
    private String GroupName;
    private String RSSI;
    private String user1;
    private String user2;
    private String MAC;
    private String priv_prj;
    private String securemode;

    private String capability;
    private String streams;
    private String upnp_uuid;
    private String eth0;
    private String hideSSID;
    private String preset_key;
    private String Release;
    private String netstat;
    private String uart_pass_port;
    private String temp_uuid;
    private String firmware;
    private String VersionUpdate;
    private String WifiChannel;
    private String NewVer;
    private String web_firmware_update_hide;
    private String time;
    private String plm_support;
    private String DeviceName;
    private String mcu_ver;
    private String external;
    private String privacy_mode;
    private String project;
    private String mcu_ver_new;

    /**
     * ssid and essid are independent fields declared in different groups. Nothing copies a value
     * from one to the other, so each must be set on its own.
     */
    private String ssid;
    private String expired;
    private String dsp_ver;
    private String build;
    private String hardware;
    private String upnp_version;
    /**
     * Like every field, this is kept as text. A caller that needs a number must parse it and
     * handle null or text that is not a number, since no parsing happens here.
     */
    private String battery_percent;
    private String date;
    private String internet;
    private String language;
    /**
     * streams_all is distinct from streams; setStreams_all leaves getStreams unchanged, and the
     * reverse also holds.
     */
    private String streams_all;
    private String batteryFlag;
    private String region;

    /**
     * battery, batteryFlag, battery_percent and batteryPercent are four separate fields with four
     * accessor pairs. A value stored through setBattery_percent is not returned by
     * getBatteryPercent, and a value stored through setBatteryPercent is not returned by
     * getBattery_percent.
     */
    private String battery;
    private String languages;
    private String communication_port;
    private String batteryPercent;

    public String getStreams_all() {
        return streams_all;
    }

    public void setStreams_all(String streams_all) {
        this.streams_all = streams_all;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getDsp_ver() {
        return dsp_ver;
    }

    public void setDsp_ver(String dsp_ver) {
        this.dsp_ver = dsp_ver;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String getUpnp_version() {
        return upnp_version;
    }

    public void setUpnp_version(String upnp_version) {
        this.upnp_version = upnp_version;
    }

    public String getBattery_percent() {
        return battery_percent;
    }

    public void setBattery_percent(String battery_percent) {
        this.battery_percent = battery_percent;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInternet() {
        return internet;
    }

    public void setInternet(String internet) {
        this.internet = internet;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getStreams() {
        return streams;
    }

    public void setStreams(String streams) {
        this.streams = streams;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEssid() {
        return essid;
    }

    public void setEssid(String essid) {
        this.essid = essid;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getEncry() {
        return encry;
    }

    public void setEncry(String encry) {
        this.encry = encry;
    }

    public String getApcli0() {
        return apcli0;
    }

    public void setApcli0(String apcli0) {
        this.apcli0 = apcli0;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public String getRa0() {
        return ra0;
    }

    public void setRa0(String ra0) {
        this.ra0 = ra0;
    }

    public String getCap1() {
        return cap1;
    }

    public void setCap1(String cap1) {
        this.cap1 = cap1;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getRSSI() {
        return RSSI;
    }

    /**
     * The parameter has the same name as the field, so this. is needed here. Without it the
     * assignment would store the parameter into itself and leave the field null.
     */
    public void setRSSI(String RSSI) {
        this.RSSI = RSSI;
    }

    public String getUser1() {
        return user1;
    }

    public void setUser1(String user1) {
        this.user1 = user1;
    }

    public String getUser2() {
        return user2;
    }

    public void setUser2(String user2) {
        this.user2 = user2;
    }

    public String getMAC() {
        return MAC;
    }

    /**
     * Same as setRSSI: the parameter MAC shadows the field, and only this.MAC writes the instance
     * value.
     */
    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getPriv_prj() {
        return priv_prj;
    }

    public void setPriv_prj(String priv_prj) {
        this.priv_prj = priv_prj;
    }

    public String getSecuremode() {
        return securemode;
    }

    public void setSecuremode(String securemode) {
        this.securemode = securemode;
    }

    public String getCapability() {
        return capability;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public String getUpnp_uuid() {
        return upnp_uuid;
    }

    public void setUpnp_uuid(String upnp_uuid) {
        this.upnp_uuid = upnp_uuid;
    }

    public String getEth0() {
        return eth0;
    }

    public void setEth0(String eth0) {
        this.eth0 = eth0;
    }

    public String getHideSSID() {
        return hideSSID;
    }

    public void setHideSSID(String hideSSID) {
        this.hideSSID = hideSSID;
    }

    public String getPreset_key() {
        return preset_key;
    }

    public void setPreset_key(String preset_key) {
        this.preset_key = preset_key;
    }

    public String getRelease() {
        return Release;
    }

    /**
     * Release is written with the same unqualified assignment as GroupName. The lower-case
     * parameter release is a different name from the field Release, so the value lands in the
     * field.
     */
    public void setRelease(String release) {
        Release = release;
    }

    public String getNetstat() {
        return netstat;
    }

    public void setNetstat(String netstat) {
        this.netstat = netstat;
    }

    public String getUart_pass_port() {
        return uart_pass_port;
    }

    public void setUart_pass_port(String uart_pass_port) {
        this.uart_pass_port = uart_pass_port;
    }

    public String getTemp_uuid() {
        return temp_uuid;
    }

    public void setTemp_uuid(String temp_uuid) {
        this.temp_uuid = temp_uuid;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getVersionUpdate() {
        return VersionUpdate;
    }

    /**
     * setVersionUpdate, setWifiChannel, setNewVer and setDeviceName use the same pattern. Each
     * capitalised field is assigned from a lower-case parameter without this., and this is correct
     * only while the two spellings differ. Renaming a parameter to match its field would turn the
     * line into a self-assignment.
     */
    public void setVersionUpdate(String versionUpdate) {
        VersionUpdate = versionUpdate;
    }

    public String getWifiChannel() {
        return WifiChannel;
    }

    public void setWifiChannel(String wifiChannel) {
        WifiChannel = wifiChannel;
    }

    public String getNewVer() {
        return NewVer;
    }

    public void setNewVer(String newVer) {
        NewVer = newVer;
    }

    public String getWeb_firmware_update_hide() {
        return web_firmware_update_hide;
    }

    public void setWeb_firmware_update_hide(String web_firmware_update_hide) {
        this.web_firmware_update_hide = web_firmware_update_hide;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPlm_support() {
        return plm_support;
    }

    public void setPlm_support(String plm_support) {
        this.plm_support = plm_support;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getMcu_ver() {
        return mcu_ver;
    }

    /**
     * mcu_ver and mcu_ver_new are stored side by side but never compared or linked here. Setting
     * one leaves the other as it was.
     */
    public void setMcu_ver(String mcu_ver) {
        this.mcu_ver = mcu_ver;
    }

    public String getExternal() {
        return external;
    }

    public void setExternal(String external) {
        this.external = external;
    }

    public String getPrivacy_mode() {
        return privacy_mode;
    }

    public void setPrivacy_mode(String privacy_mode) {
        this.privacy_mode = privacy_mode;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getMcu_ver_new() {
        return mcu_ver_new;
    }

    public void setMcu_ver_new(String mcu_ver_new) {
        this.mcu_ver_new = mcu_ver_new;
    }

    /**
     * communication_port and uart_pass_port are two unrelated strings; this class keeps no link
     * between them.
     */
    public String getCommunication_port() {
        return communication_port;
    }

    public void setCommunication_port(String communication_port) {
        this.communication_port = communication_port;
    }

    public String getLanguages() {
        return languages;
    }

    /**
     * languages is separate from language. The class does not split, join or check one against the
     * other, so a caller must set each field it needs.
     */
    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getBatteryFlag() {
        return batteryFlag;
    }

    public void setBatteryFlag(String batteryFlag) {
        this.batteryFlag = batteryFlag;
    }

    public String getBatteryPercent() {
        return batteryPercent;
    }

    /**
     * batteryPercent is the last field in the class and is unrelated to battery_percent above. A
     * caller that must keep the two equal has to call both setters.
     */
    public void setBatteryPercent(String batteryPercent) {
        this.batteryPercent = batteryPercent;
    }
}
