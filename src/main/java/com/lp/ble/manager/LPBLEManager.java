/*
 * Provides a singleton entry point that scans for devices, opens a BLE connection and hands Wi-Fi
 * credentials to the connected device, delegating the radio work to BLEManager, BLEScanner and
 * BLEConnector. The expected order is init, then startScan, then connectBLE, then connectWLAN.
 * connectWLAN saves ssid, password, auth, encry and the result listener into fields and registers
 * one shared characteristic listener, which reads those fields when device replies arrive. For
 * devices whose match() is false, one legacy command carries the credentials. Otherwise a 4097
 * device-info request starts a chain: its reply sets mNeedHexStr, then either the credentials go
 * out as command 4098 directly, or a 4099 country-code write goes first and its reply triggers
 * 4098, with 4101 and 4102 replies reporting start and outcome.
 */
package com.lp.ble.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.lp.ble.BLECharacteristicChangedListener;
import com.lp.ble.BLEConnector;
import com.lp.ble.BLEManager;
import com.lp.ble.BLEScanListener;
import com.lp.ble.BLEScanner;
import com.lp.ble.entity.LPBluetoothDevice;
import com.lp.ble.statistic.StatisticCallback;
import com.lp.ble.utils.BLELog;
import com.lp.ble.utils.BLEUtil;
import com.lp.ble.utils.GsonUtil;
import com.lp.ble.utils.HexUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LPBLEManager {

    private String version = "1.0.0";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed manager.
     */
    private static volatile LPBLEManager instance;
    /**
     * Created by connectBLE and set back to null by disConnect; connectWLAN fails at once while it
     * is null.
     */
    private BLEConnector mBLEConnector;
    /**
     * Stays null until one of the init methods runs; while null, a 4097 reply is parsed but
     * nothing further is written to the device.
     */
    private LPBLEConfig lpbleConfig;

    /**
     * Device from the latest connectBLE call; its match() result picks the legacy single-command
     * path or the 4097/4098 command chain.
     */
    private LPBluetoothDevice lpBluetoothDevice;

    /**
     * Credentials and listener saved by connectWLAN, because the shared characteristic listener
     * reads them later, when replies arrive asynchronously.
     */
    String ssid = "";
    String password = "";
    String auth = "";
    String encry = "";
    LPConnectWiFiListener listener;

    private LPBLEManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static LPBLEManager getInstance() {
        if (instance == null) {
            synchronized (LPBLEManager.class) {
                if (instance == null) {
                    instance = new LPBLEManager();
                }
            }
        }
        return instance;
    }

    /**
     * The default config has bSpecialCustom false, so a matched device goes through the
     * country-code step before it receives credentials.
     */
    public void init(Application application) {
        lpbleConfig = new LPBLEConfig();
        lpbleConfig.bSpecialCustom = false;
        BLEManager.getInstance().init(application);
    }

    /**
     * The caller's config is stored as given; passing null means a matched device's provisioning
     * stops after the 4097 reply.
     */
    public void init(Application application, LPBLEConfig lpbleConfig) {
        this.lpbleConfig = lpbleConfig;
        BLEManager.getInstance().init(application);
    }

    public void addModule(String productId, String deviceTypeId, String version) {
        BLEManager.getInstance().addModule(productId, deviceTypeId, version);
    }

    public void startScan(LPBLEScanListener listener) {
        // Any running scan is stopped first, so a new call replaces the earlier scan instead of
        // running beside it.
        BLEScanner.getInstance().stopScan();
        // Each scanner event is forwarded to the caller's listener, and a null listener simply
        // drops the events.
        BLEScanner.getInstance().startScan(new BLEScanListener() {
            @Override
            public void onScanResult(LPBluetoothDevice device) {
                if (listener != null) {
                    listener.LPBLEScanResult(device);
                }
            }

            @Override
            public void onScanFinished() {
                if (listener != null) {
                    listener.LPBLEScanFinish();
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                if (listener != null) {
                    listener.LPBLEScanFailed(errorCode);
                }
            }
        });
    }

    public void stopScan() {
        BLEScanner.getInstance().stopScan();
    }

    public boolean isBluetoothEnable() {
        return BLEManager.getInstance().isBluetoothEnable();
    }

    public void connectBLE(LPBluetoothDevice lpBluetoothDevice, LPConnectBLEListener listener) {
        // An existing connector is reused as it is, still bound to the device it was built with,
        // while lpBluetoothDevice is updated below; disConnect clears it so that the next call
        // builds a fresh one.
        if (mBLEConnector == null) {
            mBLEConnector = new BLEConnector(lpBluetoothDevice);
        }
        this.lpBluetoothDevice = lpBluetoothDevice;
        mBLEConnector.connect(listener);
    }

    //蓝牙断开
    public void disConnect() {
        // The shared listener is unregistered and the connector nulled, so a later connectWLAN
        // fails fast until connectBLE runs again.
        if (mBLEConnector != null) {
            mBLEConnector.disconnect();
            if (characteristicChangedListener != null) {
                mBLEConnector.unRegisterCharacteristicListener(characteristicChangedListener);
            }
            mBLEConnector = null;
        }
    }

    /**
     * One listener instance serves every provisioning attempt; connectWLAN re-registers it each
     * time, and a 4099 or 4098 timeout unregisters it.
     */
    BLECharacteristicChangedListener characteristicChangedListener = new BLECharacteristicChangedListener() {

        @Override
        public void onCharacteristicChanged(int responseCode, String result) {
            BLELog.i("LPBLEServiceManager", "onCharacteristicChanged responseCode: " + responseCode + "; result: " + result);
            // 4099 is the command the 4097 branch writes the country code with; its reply is the
            // cue to send the credentials.
            if (responseCode == 4099) {
                // If the caller gave no auth or encry, they are taken from the device's own AP
                // list. When no AP matches, the caller's ssid, auth and encry are sent.
                if (lpBluetoothDevice.match() && (TextUtils.isEmpty(auth) || TextUtils.isEmpty(encry))) {
                    getWLANList(new LPBLEAPListListener() {
                        @Override
                        public void onSuccess(List<ApItem> list) {
                            // Null when the list is null or empty or no entry matches, and then
                            // the caller's own ssid, auth and encry are used. Example: ssid "Home"
                            // with empty auth, and the list holds an entry whose displaySSID is
                            // "Home"; that entry's stored ssid, auth and encry are sent.
                            ApItem apItem = getCurrApItem(list, ssid);
                            JSONObject json = new JSONObject();
                            try {
                                // A matched entry's ssid is the form received from the device,
                                // because getWLANApInfo only decodes it into displaySSID and
                                // leaves ssid itself unchanged.
                                json.put("ssid", apItem==null?ssid:apItem.getSsid());
                                // mNeedHexStr comes from the earlier 4097 reply; the same value is
                                // written under both the "pass" and "password" keys.
                                json.put("pass", mNeedHexStr ? HexUtil.str2HexStr(password) : password);
                                json.put("password", mNeedHexStr ? HexUtil.str2HexStr(password) : password);
                                json.put("auth", apItem==null?auth:apItem.getAuth());
                                json.put("encry", apItem==null?encry:apItem.getEncry());
                                json.put("identify", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String data = json.toString();
                            // A successful write reports nothing; progress comes back later as
                            // 4101 and 4102 replies, and only a failed write is passed to the
                            // listener.
                            mBLEConnector.writeCommand(4098, data, new BleWriteCallback() {
                                @Override
                                public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                }

                                @Override
                                public void onWriteFailure(BleException exception) {
                                    BLELog.i("LPBLEServiceManager", "BLECommand LP_SEND_SSID_PASSWORD 1 onWriteFailure: " + exception.getDescription());
                                    if (listener != null) {
                                        listener.LPConnectFailed(new Exception(exception.getDescription()));
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(Exception e) {
                            if (listener != null) {
                                listener.LPConnectFailed(e);
                            }
                        }
                    });
                } else {
                    // Reached for a legacy device or when the caller supplied both auth and encry;
                    // the caller's values are sent without looking up the device's AP list.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("ssid", ssid);
                        json.put("pass", mNeedHexStr ? HexUtil.str2HexStr(password) : password);
                        json.put("password", mNeedHexStr ? HexUtil.str2HexStr(password) : password);
                        json.put("auth", auth);
                        json.put("encry", encry);
                        json.put("identify", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String data = json.toString();
                    mBLEConnector.writeCommand(4098, data, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {

                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            BLELog.i("LPBLEServiceManager", "BLECommand LP_SEND_SSID_PASSWORD 2 onWriteFailure: " + exception.getDescription());
                            if (listener != null) {
                                listener.LPConnectFailed(new Exception(exception.getDescription()));
                            }
                        }
                    });
                }
            } else if (responseCode == 0) {  //老协议，配网结果
                // Legacy devices report their outcome as plain text under code 0; setupResultOld
                // turns it into a listener callback.
                setupResultOld(result, listener);

            } else if (responseCode == 4101) {  //配网开始，硬件准备好开始写ssid password
                if (listener != null) {
                    listener.LPConnectResult(BLEConnectApResult.LP_CONNECT_AP_START, result);
                }
            } else if (responseCode == 4102) {  //配网结果
                // The listener is called only when the reply parses and contains "code"; 0 means
                // success, any other value is mapped by getConnectApResult, and malformed JSON is
                // only logged.
                try {
                    JSONObject resultJSON = new JSONObject(result);
                    if (resultJSON.has("code")) {
                        int code = resultJSON.getInt("code");
                        if (code == 0) {
                            if (listener != null) {
                                listener.LPConnectResult(BLEConnectApResult.LP_CONNECT_AP_SUCCESS, result);
                            }
                        } else {
                            if (listener != null) {
                                listener.LPConnectResult(getConnectApResult(code), result);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (responseCode == 4097) {  //查询设备详细信息
                BLELog.i("LPBLEServiceManager", "LP_GET_DEVICEINFO:" + result);
                // Reset first, so a reply that lacks protocolVersion or fails to parse leaves the
                // password sent as plain text.
                mNeedHexStr = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String protocolVersion = "";
                    if (jsonObject.has("commonInfo")) {
                        JSONObject commonInfo = jsonObject.getJSONObject("commonInfo");
                        if (commonInfo.has("protocolVersion")) {
                            protocolVersion = commonInfo.getString("protocolVersion");
                        }
                    }
                    BLELog.i("LPBLEServiceManager", "protocolVersion:" + protocolVersion);
                    // Dots are stripped and the digits compared as one number: "1.0.3" gives 103,
                    // which is above 102, so hex is used; "1.0.2" gives 102 and "1.1" gives 11, so
                    // it is not. An empty version makes parseInt throw, which is caught and leaves
                    // false.
                    mNeedHexStr = Integer.parseInt(protocolVersion.replaceAll("\\.", "")) > 102;
                } catch (Exception e) {
                    e.printStackTrace();
                    BLELog.i("LPBLEServiceManager", "protocolVersion Exception:" + e.getMessage());
                }

                if (lpbleConfig != null) {
                    if (lpbleConfig.bSpecialCustom) {
                        // The special config forces hex regardless of protocolVersion and skips
                        // the country-code step, sending the credentials straight after the
                        // device-info reply.
                        mNeedHexStr = true;
                        // Same AP-list lookup rule as in the 4099 branch above.
                        if (lpBluetoothDevice.match() && (TextUtils.isEmpty(auth) || TextUtils.isEmpty(encry))) {
                            getWLANList(new LPBLEAPListListener() {
                                @Override
                                public void onSuccess(List<ApItem> list) {
                                    ApItem apItem = getCurrApItem(list, ssid);
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("ssid", apItem==null?ssid:apItem.getSsid());
                                        json.put("pass", mNeedHexStr ? HexUtil.str2HexStr(password) : password);
                                        json.put("password", mNeedHexStr ? HexUtil.str2HexStr(password) : password);
                                        json.put("auth", apItem==null?auth:apItem.getAuth());
                                        json.put("encry", apItem==null?encry:apItem.getEncry());
                                        json.put("identify", "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    String data = json.toString();
                                    mBLEConnector.writeCommand(4098, data, new BleWriteCallback() {
                                        @Override
                                        public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                        }

                                        @Override
                                        public void onWriteFailure(BleException exception) {
                                            BLELog.i("LPBLEServiceManager", "BLECommand LP_SEND_SSID_PASSWORD 3 onWriteFailure: " + exception.getDescription());
                                            if (listener != null) {
                                                listener.LPConnectFailed(new Exception(exception.getDescription()));
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailed(Exception e) {
                                    if (listener != null) {
                                        listener.LPConnectFailed(e);
                                    }
                                }
                            });
                        } else {
                            JSONObject json = new JSONObject();
                            try {
                                json.put("ssid", ssid);
                                json.put("pass", mNeedHexStr ? HexUtil.str2HexStr(password) : password);
                                json.put("password", mNeedHexStr ? HexUtil.str2HexStr(password) : password);
                                json.put("auth", auth);
                                json.put("encry", encry);
                                json.put("identify", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String data = json.toString();
                            mBLEConnector.writeCommand(4098, data, new BleWriteCallback() {
                                @Override
                                public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                }

                                @Override
                                public void onWriteFailure(BleException exception) {
                                    BLELog.i("LPBLEServiceManager", "BLECommand LP_SEND_SSID_PASSWORD 4 onWriteFailure: " + exception.getDescription());
                                    if (listener != null) {
                                        listener.LPConnectFailed(new Exception(exception.getDescription()));
                                    }
                                }
                            });
                        }
                    } else {
                        // The country code goes under both "code" and "ccode"; the device's reply
                        // arrives as responseCode 4099 and triggers the credential write.
                        String data = "{\n" +
                                "\"code\": \" " + BLEUtil.getCountryCode() + "\",\n" +
                                "\"ccode\": \" " + BLEUtil.getCountryCode() + "\",\n" +
                                "}";
                        mBLEConnector.writeCommand(4099, data, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                BLELog.i("LPBLEServiceManager", "country code onWriteSuccess");
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                                BLELog.i("LPBLEServiceManager", "country code onWriteFailure:" + exception.toString());
                                if (listener != null) {
                                    listener.LPConnectFailed(new Exception(exception.getDescription()));
                                }
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onResponseTimeout(int cmdType) {
            // A timeout on the country-code or credential write is reported and detaches this
            // listener, so no later replies reach it until connectWLAN registers it again.
            if (4099 == cmdType) {
                if (listener != null) {
                    listener.LPConnectFailed(new Exception("set country code timeout"));
                }
                mBLEConnector.unRegisterCharacteristicListener(this);
            }
            if (4098 == cmdType) {
                if (listener != null) {
                    listener.LPConnectFailed(new Exception("send ssid password timeout"));
                }
                mBLEConnector.unRegisterCharacteristicListener(this);
            }
        }
    };

    /**
     * Any code without a case, such as 4, 8 or a negative value, falls back to
     * LP_CONNECT_AP_PASSWORD_ERROR; for example code 2 gives WIFI_TIMEOUT and code 4 gives
     * PASSWORD_ERROR.
     */
    private BLEConnectApResult getConnectApResult(int code) {
        BLEConnectApResult result = BLEConnectApResult.LP_CONNECT_AP_PASSWORD_ERROR;
        switch (code) {
            case 1:
                result = BLEConnectApResult.LP_CONNECT_AP_NO_SSID;
                break;
            case 2:
                result = BLEConnectApResult.LP_CONNECT_AP_WIFI_TIMEOUT;
                break;
            case 3:
                result = BLEConnectApResult.LP_CONNECT_AP_DHCP_TIMEOUT;
                break;
            case 5:
                result = BLEConnectApResult.LP_CONNECT_AP_NO_SUPPORT_SECRET;
                break;
            case 6:
                result = BLEConnectApResult.LP_CONNECT_AP_PARAMETER_ERROR;
                break;
            case 7:
                result = BLEConnectApResult.LP_CONNECT_AP_OTHER_ERROR;
                break;
        }
        return result;
    }

    /**
     * Recomputed on each 4097 reply and forced to true by the special config; it is read when the
     * password is written.
     */
    private boolean mNeedHexStr = false;

    /*
    ssid:需要连接的路由ssid
    password:需要连接的路由密码
     */
    public void connectWLAN(String ssid, String password, LPConnectWiFiListener listener) {
        // Empty auth and encry make a matched device look up security settings from its own AP
        // list before the credentials are sent.
        connectWLAN(ssid, password, "", "", listener);
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    public void connectWLAN(String ssid, String password, String auth, String encry, LPConnectWiFiListener listener) {
        // connectBLE must have run first; otherwise the failure goes to the listener and no fields
        // are changed.
        if (mBLEConnector == null) {
            if (listener != null) {
                listener.LPConnectFailed(new Exception("ble connector is null"));
            }
            return;
        }
        this.ssid = ssid;
        this.password = password;
        this.auth = auth;
        this.encry = encry;
        this.listener = listener;
        // Unregistering before registering keeps the shared listener from being attached twice
        // when connectWLAN is called again on the same connection.
        mBLEConnector.unRegisterCharacteristicListener(characteristicChangedListener);
        mBLEConnector.registerCharacteristicListener(characteristicChangedListener);
        // Legacy devices receive ssid and password in one command with no write callback; their
        // outcome comes back under responseCode 0.
        if (!lpBluetoothDevice.match()) {
            BLELog.i("LPBLEServiceManager", lpBluetoothDevice.getBluetoothDevice().getName() + " is 1.0 protocol");
            BLELog.i("LPBLEServiceManager", "ble1.0设备");
            mBLEConnector.writeCommand(BLEUtil.getBleConnCmd(ssid, password), null);
        } else {
            BLELog.i("LPBLEServiceManager", "ble2.0设备");
            // For matched devices only the device-info request is sent here, and its reply drives
            // the rest of provisioning.
            mBLEConnector.writeCommand(4097, "", null);
        }
    }

    private void setupResultOld(String result, LPConnectWiFiListener listener) {
        // Text after "IP:" up to ":UUID:" becomes ip, and the rest after ":UUID:" becomes uuid;
        // for example "IP:ab:UUID:cd" gives ip "ab" and uuid "cd", reported as success with code
        // "0". Any other text that lacks the error prefix produces no callback.
        if (result.contains("IP:") && result.contains(":UUID:")) {
            int ipStart = result.indexOf("IP:");
            int uuidStart = result.indexOf(":UUID:");
            String ip = result.substring(ipStart, uuidStart).replace("IP:", "");
            String uuid = result.substring(uuidStart).replace(":UUID:", "");
            if (listener != null) {
                JSONObject resultJSON = new JSONObject();
                try {
                    resultJSON.put("IP", ip);
                    resultJSON.put("UUID", uuid);
                    resultJSON.put("code", "0");
                    listener.LPConnectResult(BLEConnectApResult.LP_CONNECT_AP_SUCCESS, resultJSON.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        } else if (result.startsWith("LP0.1:NETRES:ERR:CODE:")) {
            if (listener != null) {
                listener.LPConnectFailed(new Exception("ble link error"));
            }
        }
    }

    //获取WLAN信息
    public void getWLANList(LPBLEAPListListener listener) {
        if (mBLEConnector != null) {
            // A one-shot listener is registered before the 4103 write so that an early reply is
            // not missed; it runs beside the shared listener and detaches itself on the reply or
            // on timeout.
            mBLEConnector.registerCharacteristicListener(new BLECharacteristicChangedListener() {
                @Override
                public void onCharacteristicChanged(int responseCode, String result) {
                    if (responseCode == 4103) {
                        // May be null when the reply is empty or cannot be parsed; onSuccess still
                        // receives it, and getCurrApItem treats null as no match.
                        List<ApItem> mApItems = getWLANApInfo(result);
                        if (listener != null) {
                            listener.onSuccess(mApItems);
                        }
                        mBLEConnector.unRegisterCharacteristicListener(this);
                    }
                }

                @Override
                public void onResponseTimeout(int cmdType) {
                    if (4103 == cmdType) {
                        mBLEConnector.unRegisterCharacteristicListener(this);
                        if (listener != null) {
                            listener.onFailed(new Exception("response timeout"));
                        }
                    }
                }
            });
            // A failed write reports through onFailed, but the one-shot listener stays registered
            // until a 4103 reply or timeout arrives.
            mBLEConnector.writeCommand(4103, "", new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {

                }

                @Override
                public void onWriteFailure(BleException exception) {
                    if (listener != null) {
                        listener.onFailed(new Exception(exception.getDescription()));
                    }
                }
            });
        } else {
            listener.onFailed(new Exception("mBLEConnector is null"));
        }
    }

    /**
     * Returns the first entry whose stored ssid or decoded displaySSID equals the given ssid, so a
     * caller may pass either form.
     */
    private ApItem getCurrApItem(List<ApItem> list,String ssid) {
        ApItem apItemCurr=null;
        if (list!=null&&list.size()!=0){
            for (int i=0;i<list.size();i++) {
                ApItem apItem =list.get(i);
                if (TextUtils.equals(apItem.getSsid(),ssid) || TextUtils.equals(apItem.getDisplaySSID(),ssid)) {
                    apItemCurr=apItem;
                    BLELog.i("LPBLEServiceManager", "找到了目标路由 " + apItemCurr.getDisplaySSID());
                    break;
                }
            }
        }
        return apItemCurr;
    }

    private List<ApItem> getWLANApInfo(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            // Any exception while parsing or decoding, including a reply without an aplist, is
            // caught and yields null instead of a partial list.
            List<ApItem> mApItemList = GsonUtil.parseJsonToBean(result, ApInfo.class).getAplist();
            for (int i = 0; i < mApItemList.size(); i++) {
                ApItem apItem = mApItemList.get(i);
                // Only displaySSID receives the decoded name; the hex form stays in ssid so that
                // it can be sent back to the device unchanged.
                String ssid = HexUtil.hex2Str(apItem.getSsid());
                apItem.setDisplaySSID(ssid);
            }
            return mApItemList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setStatisticCallback(StatisticCallback callback) {
        // Passed straight to BLEManager; this class keeps no reference to the callback.
        BLEManager.getInstance().setStatisticCallback(callback);
    }

    public String getVersion() {
        return version;
    }
}
