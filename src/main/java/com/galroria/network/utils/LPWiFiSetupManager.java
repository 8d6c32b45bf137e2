/*
 * Sets up a device's Wi‑Fi from a phone that is connected to the device's own access point. It
 * checks that the phone's current SSID matches the single known master device, reads that device's
 * access point list over HTTP, sends it a connect command, then polls device discovery until the
 * device reports netstat 2 or a timeout ends the attempt. isZentaliaHotspot must succeed first
 * because it sets curDevice, which the other request methods read. Results arrive asynchronously
 * through listener callbacks only.
 */
package com.galroria.network.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.wiimu.e.a_2;
import com.google.gson.Gson;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.device.LPDevice;
import com.zentalia.core.utils.LPWiFiResultUtils;
import com.zentalia.log.ZentaliaLog;
import com.zentalia.network.HttpRequestUtils;
import com.zentalia.network.IOkHttpRequestCallback;
import com.zentalia.network.OkHttpResponseItem;
import com.zentalia.request.RequestItem;
import com.zentalia.wifisetup.LPApItem;
import com.zentalia.wifisetup.LPApListListener;
import com.zentalia.wifisetup.LPWiFiSetupListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LPWiFiSetupManager {

    /**
     * Static, so it is shared by every manager instance; connectToWiFi sets it and SearchTimer
     * reads it on timeout to choose between error 1001 and 1002.
     */
    private static LPApItem targetApItem;

    /**
     * Set by the device constructor or by isZentaliaHotspot; while it is null, getApList reports
     * null and connectToWiFi returns without any callback.
     */
    private LPDevice curDevice;

    public LPWiFiSetupManager(){
    }

    public LPWiFiSetupManager(LPDevice device){
        this.curDevice = device;
    }

    /**
     * Each new search cancels the previous timer first, so at most one poll runs per manager.
     */
    private SearchTimer searchTimer;

    /**
     * Returns true only when exactly one master device is known, its status is present and its
     * SSID equals the phone's SSID without quotes, for example "\"Speaker_AB12\"" becomes
     * Speaker_AB12; it also sets curDevice to that device on true and to null on false.
     */
    public boolean isZentaliaHotspot(Context context, int ipAddr){
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo = wm.getConnectionInfo();
        String ssid_source = wInfo.getSSID();
        Log.e("LPWiFiSetupManager","var5:"+ssid_source);
        // 去除“
        if (ssid_source.startsWith("\"")) {
            // Each end is stripped and trimmed separately, so an unquoted SSID passes through
            // unchanged.
            ssid_source = ssid_source.substring(1);
            ssid_source = ssid_source.trim();
        }
        if (ssid_source.endsWith("\"")) {
            ssid_source = ssid_source.substring(0, ssid_source.length() - 1);
            ssid_source = ssid_source.trim();
        }

        // 如果连接的wifi名称与muzo找到的SSID一样(String무조건 " " 가 있는 상태-> 다른 String비교 안됨) && muzo的数量只有一个就是设置模式 否则非设置模式
        List<LPDevice> list = LPDeviceManager.getInstance().getMasterDevices();
        // The null and size checks come before get(0), and the status is checked before getSSID is
        // called.
        if(list!=null&&list.size()==1 && list.get(0)!=null && list.get(0).getDeviceStatus()!=null
                && list.get(0).getDeviceStatus().getSSID().equals(ssid_source)) {
            curDevice = list.get(0);
            return true;
        }else {
            curDevice = null;
            return false;
        }
    }

    /**
     * Sends a GET for wlanGetApListEx to the device's IP with its security setting; the listener
     * gets the parsed list, or null on any failure.
     */
    public void getApList(final LPApListListener listener){
        if(curDevice == null){
            Log.e("LPWiFiSetupManager","Please confirm whether to connect isZentaliaHotspot first.");
            if(listener!=null){
                listener.LPApList(null);
            }
           return;
        }

        RequestItem item = new RequestItem.Builder()
                .ip(curDevice.getIp())
                .security(curDevice.getDeviceStatus().getSecurity())
                .build();

        String url = HttpRequestUtils.getRequestPrefix(item) + "wlanGetApListEx";

        HttpRequestUtils.getRequestUtils(item).get(url, new IOkHttpRequestCallback() {
            @Override
            public void onSuccess(OkHttpResponseItem okHttpResponseItem) {
                if(okHttpResponseItem==null){
                    // A null response goes through onFailure, so the listener still gets exactly
                    // one null callback.
                    onFailure(new Exception("err"));
                }else{
                    String jsonStr = new String(okHttpResponseItem.bytes);
                    Log.e("LPWiFiSetupManager","getApList onSuccess:"+jsonStr);
                    List<LPApItem> list = parseApItems(jsonStr);
                    if(listener!=null){
                        listener.LPApList(list);
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                Log.e("LPWiFiSetupManager","getApList:"+e.getLocalizedMessage());
                if(listener!=null){
                    listener.LPApList(null);
                }
            }
        });

    }

    /**
     * Returns null for empty input, for an empty array, and when JSONException is thrown
     * (getJSONArray throws if aplist is missing); an exception partway through the loop returns
     * the items parsed so far. Gson maps each element onto LPApItem by field name.
     */
    public List<LPApItem> parseApItems(String jsonStr){
        if(TextUtils.isEmpty(jsonStr))
            return null;

        List<LPApItem> list = null;

        Gson gson = new Gson();

        try {
            JSONObject obj = new JSONObject(jsonStr);
            JSONArray array = obj.getJSONArray("aplist");
            int len;
            if (array != null && (len = array.length()) != 0) {
                list = new ArrayList();
                for (int i = 0; i < len; i++) {
                    LPApItem item = gson.fromJson(array.getJSONObject(i).toString(), LPApItem.class);
                    list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Open networks (Encry "NONE") send auth OPEN with an empty pwd, and psk is not read;
     * otherwise psk must be non-null, pwd comes from a_2.a applied to its bytes, and auth and
     * encry are taken from the item.
     */
    public void connectToWiFi(LPApItem apItem, String psk, LPWiFiSetupListener listener){

        if(curDevice==null)
            return;

        // Stored before the request so the timer's timeout check can compare the phone's SSID
        // against it.
        targetApItem = apItem;

        RequestItem item = new RequestItem.Builder()
                .ip(curDevice.getIp())
                .security(curDevice.getDeviceStatus().getSecurity())
                .build();

        String ssid = apItem.SSID;
        String channel = apItem.Channel + "";
        String auth = "";
        String encry = "";
        String pwd = "";
        if(apItem.Encry.equals("NONE")){
            auth = "OPEN";
            pwd = "";
            encry = "NONE";
        }else{
            pwd = a_2.a(psk.getBytes());
            encry = apItem.Encry;
            auth = apItem.Auth;
        }

        boolean isContain = false;

        if (!TextUtils.isEmpty(pwd) && curDevice.getDeviceStatus() != null
                && "https/2.0".equals(curDevice.getDeviceStatus().getSecurity())) {
            isContain = "3.0".equals(curDevice.getDeviceStatus().getSecurityVersion());
        }
        // Fields are joined with colons; for example SSID Home, channel 6, auth WPA2PSK and encry
        // AES give wlanConnectApEx:ssid=Home:ch=6:auth=WPA2PSK:encry=AES:pwd=…:chext=1.
        String finalCommand = "wlanConnectApEx"
                + ":ssid=" + ssid
                + ":ch=" + channel
                + ":auth=" + auth
                + ":encry=" + encry
                + ":pwd=" + pwd
                + ":chext=1";

        String url = HttpRequestUtils.getRequestPrefix(item) + finalCommand;

        HttpRequestUtils.getRequestUtils(item).get(url, new IOkHttpRequestCallback() {
            @Override
            public void onSuccess(OkHttpResponseItem okHttpResponseItem) {
                if(okHttpResponseItem==null){
                    onFailure(new Exception("on response"));
                }else{
                    ZentaliaLog.i("LPWiFiSetupManager","connectToWiFi onSuccess");

                    // A reply only shows that the device accepted the command; the outcome is
                    // found by polling, and any earlier timer is stopped first.
                    if(searchTimer!=null){
                        searchTimer.cancel();
                        searchTimer = null;
                    }

                    searchTimer = new SearchTimer(curDevice, listener);
                    searchTimer.search();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ZentaliaLog.i("LPWiFiSetupManager","connectToWiFi onFailure:"+e.getLocalizedMessage());

                if(listener!=null){
                    // The timer also reports 1002 on timeout unless the phone is on a different
                    // SSID.
                    listener.LPWiFiSetupFailed(1002);
                }
            }
        });
    }

    /**
     * Restarts polling without resending the command; a timeOut of zero or less becomes 30000 ms.
     * TIMEOUT is static, so this value also applies to later timers, including those started by
     * connectToWiFi, until it is set again.
     */
    public void retryCheckWithTime(int timeOut, LPWiFiSetupListener listener){
        ZentaliaLog.i("LPWiFiSetupManager","retryCheckWithTime");

        if(searchTimer!=null){
            searchTimer.cancel();
            searchTimer = null;
        }

        searchTimer =  new SearchTimer(curDevice, listener);
        searchTimer.setTimeout(timeOut<=0? 30000 : timeOut);
        searchTimer.search();
    }

    /**
     * Runs one repeating task, first after 1 s and then every 3 s, until success or timeout
     * cancels it.
     */
    static class SearchTimer extends Timer{
        private LPDevice device;

        private LPWiFiSetupListener listener;

        /**
         * Defaults to 90 s and is shared by every SearchTimer.
         */
        private static long TIMEOUT = 90*1000;

        public SearchTimer(LPDevice device, LPWiFiSetupListener listener) {
            this.device = device;
            this.listener = listener;
        }

        public void setTimeout(int timeout){
            TIMEOUT = timeout;
        }

        public void search(){
            // Clearing discovery means only a rediscovered entry can count as success, not one
            // from before the connect.
            LPDeviceManager.getInstance().clear();

            long startTime = System.currentTimeMillis();
            this.schedule(new TimerTask() {
                @Override
                public void run() {

                    // With a 30000 ms timeout the ticks fall at 1, 4, …, 28, 31 s, and the 31 s
                    // tick is the first that exceeds it.
                    if(System.currentTimeMillis()-startTime>TIMEOUT){
                        SearchTimer.this.cancel();
                        if(listener==null){
                            return;
                        }

                        WifiInfo wifi = LPWiFiResultUtils.getCurrentWifiInfo();
                        if (wifi == null) {
                            listener.LPWiFiSetupFailed(1002);
                            return;
                        }

                        String ssid = LPWiFiResultUtils.makeSSIDNoneQuoted(wifi.getSSID());
                        // Reports 1001 when the phone's unquoted SSID differs from the target SSID
                        // after a_2.c; reports 1002 when there is no Wi‑Fi info, no stored target,
                        // or the SSIDs match.
                        if (targetApItem != null && !a_2.c(targetApItem.SSID).equals(ssid)) {
                            listener.LPWiFiSetupFailed(1001);
                        } else {
                            listener.LPWiFiSetupFailed(1002);
                        }
                        return;
                    }

                    // Finds the rediscovered device by the original device's UPnP UUID; netstat 2
                    // counts as success, and the listener then gets the new device object.
                    LPDevice temp = device == null ? null : LPDeviceManager.getInstance().deviceForID(device.getDeviceStatus().getUpnpUUID());
                    if(temp!=null && temp.getDeviceStatus()!=null && temp.getDeviceStatus().getNetstat()==2){
                        if(listener!=null){
                            listener.LPWiFiSetupSuccess(temp);
                        }
                        SearchTimer.this.cancel();
                    }
                }
            },1000,3000);
        }
    }
}
