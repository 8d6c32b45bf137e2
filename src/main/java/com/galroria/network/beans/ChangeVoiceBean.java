/*
 * Bundles a title, IP, volume, type, channel and SSID with an OkHttp Call; the constructor sets
 * every field except the Call, which stays null until setCall.
 */
package com.galroria.network.beans;

import okhttp3.Call;

public class ChangeVoiceBean {
    String title;
    String ip;
    int volume;
    String type;
    /**
     * Keeping the Call lets its owner reach the request later through OkHttp's Call API, such as
     * cancel(), after a null check.
     */
    Call call;
    int channel;
    String ssid;
    public ChangeVoiceBean(String title, String ip, int volume, String type, int channel, String ssid) {
        this.title = title;
        this.ip = ip;
        this.volume = volume;
        this.type = type;
        this.channel = channel;
        this.ssid = ssid;
    }


    public Call getCall() {
        return call;
    }

    public int getChannel() {
        return channel;
    }

    public String getIp() {
        return ip;
    }

    public String getSsid() {
        return ssid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVolume() {
        return volume;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setIp(String data) {
        this.ip = data;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
