/*
 * Turns app-level requests into device protocol frames and Bluetooth connection actions, using one
 * transport service chosen in the constructor. Each command method builds a frame with
 * SendDataTransform from a CyletoProtocol.Protocol ordinal and an optional payload, then hands it
 * to the shared transform together with a target. The overloads without a target pass
 * DEFULT_CONNECT instead. Connection methods (open, connect, search, disconnect, clean) switch on
 * mode to reach the BLE or SPP service. Two maps keep named custom channels: they are filled by
 * addCustomComm and addCustomNotify, read by setDeviceCustom, and cleared by one disconnect path.
 */
package com.cyleto.library.ctrl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.cyleto.library.bean.ScancochipDevice;
import com.cyleto.library.business.CyletoDeviceConfig;
import com.cyleto.library.callback.DataTransform;
import com.cyleto.library.callback.SCCBluetoothCallback;
import com.cyleto.library.callback.SCCDeviceControl;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.service.BluetoothBleService;
import com.cyleto.library.service.BluetoothSppService;
import com.cyleto.library.utility.KeyValueCalculation;
import io.flutter.adapter.LogUtils;
import com.cyleto.library.utility.SendDataTransform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 蓝牙的管理（连接断开检索等）
 * </br></br>
 * <p> 可支持Ble，Spp
 * </br>
 * <p> 具体使用已支持建议，具体使用已接口API为准
 */
public class BluetoothCtrl implements SCCDeviceControl, CyletoDeviceConfig {

    /**
     * The constructor creates only the service that matches its type. For BLE, or for any type it
     * does not list, bleService is built and sppService stays null; for SPP it is the other way
     * round.
     */
    private BluetoothBleService bleService;
    private BluetoothSppService sppService;

    /**
     * Points at whichever service the constructor built, and every frame-sending method goes
     * through it. Because the field is public, assigning it from outside sends all later commands
     * somewhere else.
     */
    public DataTransform transform;

    private SCCBluetoothCallback bluetoothCallback;

    /**
     * Holds the constructor's type unchanged. The connection methods send DEFULT_CONNECT and
     * BLE_CONNECT to bleService and any other value to sppService. So mode must match the service
     * that was actually created.
     */
    private int mode = DEFULT_CONNECT;

    /**
     * These constants also act as target values. Every overload without a target forwards
     * DEFULT_CONNECT, which is 0, as its target.
     */
    public static final int DEFULT_CONNECT = 0;	// 默认模式
    public static final int BLE_CONNECT = 1;	// 蓝牙 4.0 Ble
    public static final int SPP_CONNECT = 2;	// 一般蓝牙 SPP

    /**
     * Map a caller-chosen name to a channel string: customList for writes, customNotifyList for
     * notifications. Both are emptied only in the BLE branch of disconnect.
     */
    private Map<String, String> customList = new HashMap<>();
    private Map<String, String> customNotifyList = new HashMap<>();

    /**
     * @param mContext
     * 上下文
     * @param type
     * 蓝牙模式
     * 可选项BLE，SPP，默认模式(BLE)
     * @param bluetoothCallback
     * 蓝牙返回配置信息
     */
    public BluetoothCtrl(Context mContext, int type, SCCBluetoothCallback bluetoothCallback) {
        // The callback is handed to the new service before the constructor returns, so it is in
        // place before any search or connect. The type is stored as given, even when the default
        // branch builds a BLE service for it.
        this.mode = type;
        this.bluetoothCallback = bluetoothCallback;
        switch (type) {
            case BLE_CONNECT:
                bleService = new BluetoothBleService(mContext);
                transform = bleService;
                bleService.setBluetoothCallback(this.bluetoothCallback);
                break;
            case SPP_CONNECT:
                sppService = new BluetoothSppService(mContext);
                transform = sppService;
                sppService.setBluetoothCallback(this.bluetoothCallback);
                break;
            default:
                bleService = new BluetoothBleService(mContext);
                transform = bleService;
                bleService.setBluetoothCallback(this.bluetoothCallback);
                break;
        }
    }

    @Override
    public void setModeState(int state, int target) {
        // Command bytes are enum ordinals, so they follow the declaration order in
        // CyletoProtocol. setModeState and switchMode send the identical BT_WORK_MODE frame.
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), state), target);
    }

    @Override
    public void setModeState(int state) {
        setModeState(state, DEFULT_CONNECT);
    }

    @Override
    public void getModeState(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_WORK_MODE.ordinal()), target);
    }

    @Override
    public void setVolume(int value, int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_VOLUME.ordinal(), value), target);
    }

    @Override
    public void getVolume(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_VOLUME.ordinal()), target);
    }

    @Override
    public void setMtueState(byte state, int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_MUTE_STATUS.ordinal(), state), target);
    }

    @Override
    public void getMtueState(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_MUTE_STATUS.ordinal()), target);
    }

    /**
     * Logs at error level on every call before sending the BT_EQ_MODE frame.
     */
    public void setEqMode(int value, int target) {
        LogUtils.e("test", "setEqMode");
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_EQ_MODE.ordinal(),value), target);
    }

    public void getEqMode() {
        // Always uses the default target, because no overload of getEqMode takes a target.
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_EQ_MODE.ordinal()), DEFULT_CONNECT);
    }

    /**
     * Keeps only the low 8 bits of each int. For example, 300 (0x12C) becomes 0x2C, -1 becomes
     * 0xFF, and 128 becomes the signed byte -128.
     */
    private byte[] intToBytes(int[] paramArrayOfInt) {
        byte[] b = new byte[paramArrayOfInt.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte)paramArrayOfInt[i];
        }
        return b;
    }

    public void setCustomEqMode(int[] paramArrayOfInt, int target) {
        // Sends BT_EQ_MODE with the fixed byte 0xFF and the truncated band array. For example, {3,
        // 300} is passed as 0xFF plus bytes 0x03 and 0x2C.
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_EQ_MODE.ordinal(), (byte)(0xFF),intToBytes(paramArrayOfInt)), target);
    }

    public void setCustomEqMode(int[] paramArrayOfInt) {
        setCustomEqMode(paramArrayOfInt, DEFULT_CONNECT);
    }

    public void setEqMode(int value) {
        setEqMode(value, DEFULT_CONNECT);
    }

    @Override
    public void getSignalLevel(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_DEV_RSSI.ordinal()), target);
    }

    @Override
    public void shake(int mode, int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SHAKE.ordinal(), mode), target);
    }

    @Override
    public void getHandShake(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_HANDSHAKE.ordinal()), target);
    }

    @Override
    public void setHandShake(byte[] buff, int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_HANDSHAKE.ordinal(), buff), target);
    }

    @Override
    public void getDeviceState(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_DEVICE_STATUS.ordinal()), target);
    }

    @Override
    public void getProduceName(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_PRODUCE_NAME.ordinal()), target);
    }

    @Override
    public void getSoftWareVersion(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SOFTWARE_VER.ordinal()), target);
    }

    @Override
    public void getCurrentPlayState(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_PLAY_STATUS.ordinal()), target);
    }

    /**
     * 切换工作模式
     *
     * @param mode 工作模式
     */
    @Override
    public void switchMode(int mode) {
        switchMode(mode, DEFULT_CONNECT);
    }

    /**
     * 切换工作模式
     *
     * @param mode 工作模式
     */
    @Override
    public void switchMode(int mode, int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), mode), target);
    }


    /**
     * 获取工作模式
     */
    @Override
    public void getModeState() {
        getModeState(DEFULT_CONNECT);
    }

    /**
     * 获取音量
     */
    @Override
    public void getVolume() {
        getVolume(DEFULT_CONNECT);
    }

    /**
     * 获取设备状态
     */
    @Override
    public void getDeviceState() {
        getDeviceState(DEFULT_CONNECT);
    }

    /**
     * 获取软件版本
     */
    @Override
    public void getSoftWareVersion() {
        getSoftWareVersion(DEFULT_CONNECT);
    }

    /**
     * 获取当前播放状态
     */
    @Override
    public void getCurrentPlayState() {
        getCurrentPlayState(DEFULT_CONNECT);
    }

    /**
     * 设置音量
     *
     * @param volume 音量
     */
    @Override
    public void setVolume(int volume) {
        setVolume(volume, DEFULT_CONNECT);
    }

    /**
     * 震动
     *
     * @param time 时间
     */
    @Override
    public void shake(int time) {
        shake(time, DEFULT_CONNECT);
    }

    /**
     * 关机
     */
    @Override
    public void setShutDown() {
        setShutDown(DEFULT_CONNECT);
    }

    /**
     * 关机（工作模式设为0xFF）
     */
    @Override
    public void setShutDown(int target) {
        // Uses the same BT_WORK_MODE command as switchMode and setModeState. Passing 0xFF to
        // either of those builds the same frame as a shutdown.
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 0xFF), target);
    }

    /**
     * 设置按键值
     *
     * @param keyVal mcu对应的键值
     */
    @Override
    public void setDeviceKey(byte keyVal) {
        setDeviceKey(keyVal, DEFULT_CONNECT);
    }

    /**
     * 通过自定义写入通道发送数据
     *
     * @param brief 自定义写入接口名称
     */
    @Override
    public void setDeviceCustom(String brief, byte[] buff, int target) {
        // The brief must first be registered through addCustomComm, because the channel comes from
        // a lookup by name. The buffer goes out as given and is not framed by SendDataTransform.
        // After a BLE disconnect that clears the maps, the name has to be registered again.
        transform.sendData(customList.get(brief), buff, target);
    }

    /**
     * 获取按键值
     */
    @Override
    public void getDeviceKeyVal() {
        getDeviceKeyVal(DEFULT_CONNECT);
    }

    /**
     * 获取按键值
     */
    @Override
    public void getDeviceKeyVal(int target) {
        // Reads the key value by sending BT_SET_KEY_VAL with no payload. The setters send the same
        // command with one.
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal()), target);
    }

	/**
	 * 获取自定义数据（暂未实现）
	 */
	@Override
	public void getDeviceCustom(String brief, int target) {
	}


    /**
     * 设置按键值
     *
     * @param keyVal mcu对应的键值
     */
    @Override
    public void setDeviceKey(byte keyVal, int target) {
        // Sends keyVal unchanged, so this builds the same frame as normalPress.
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), keyVal),target);
    }

    /**
     * 普通按键
     *
     * @param keyVal mcu对应的键值
     */
    @Override
    public void normalPress(byte keyVal) {
        normalPress(keyVal, DEFULT_CONNECT);
    }

    /**
     * 普通按键
     *
     * @param keyVal mcu对应的键值
     */
    @Override
    public void normalPress(byte keyVal, int taget) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),  keyVal), taget);
    }

    /**
     * 短按
     *
     * @param keyVal mcu对应的键值
     */
    @Override
    public void shortPress(byte keyVal) {
        shortPress(keyVal, DEFULT_CONNECT);
    }

    /**
     * 短按
     *
     * @param keyVal mcu对应的键值
     */
    @Override
    public void shortPress(byte keyVal, int target) {
        // Passes the key through KeyValueCalculation.shortPress before framing. normalPress skips
        // that step and sends the key as given. The long-press methods below follow the same
        // pattern with their own calculations.
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.shortPress(keyVal)), target);
    }

    /**
     * 长按
     *
     * @param keyVal mcu对应的键值
     */
    @Override
    public void longPressDown(byte keyVal) {
        longPressDown(keyVal, DEFULT_CONNECT);
    }

    /**
     * 长按
     *
     * @param keyVal mcu对应的键值
     */
    @Override
    public void longPressDown(byte keyVal, int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(),  KeyValueCalculation.longPressDown(keyVal)), target);
    }

    /**
     * 长按松手
     *
     * @param keyVal mcu对应的键值
     */
    @Override
    public void longPressUp(byte keyVal) {
        longPressUp(keyVal, DEFULT_CONNECT);
    }

    /**
     * 长按松手
     *
     * @param keyVal mcu对应的键值
     */
    @Override
    public void longPressUp(byte keyVal, int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SET_KEY_VAL.ordinal(), KeyValueCalculation.longPressUp(keyVal)), target);
    }

    /**
     * 当前工作模式对应配置参数
     */
    @Override
    public void getCurModeInfo() {
        getCurModeInfo(DEFULT_CONNECT);
    }

    /**
     * 当前工作模式对应配置参数
     */
    @Override
    public void getCurModeInfo(int target) {
        // Unlike the other getters, this uses the two-argument transForm with an explicit null
        // payload. getSubCfg does the same.
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.APP_GET_MODE_INFO.ordinal(), null),target);
    }
    /**
     * 获取配置
     */
    @Override
    public void getConfig(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_CFG.ordinal()), target);
    }


    /**
     * 获取高级用户配置
     */
    @Override
    public void getSubCfg(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SUB_CFG.ordinal(),null), target);
    }

    @Override
    public void getSubCfg() {
       getSubCfg(DEFULT_CONNECT);
    }

    /**
     * 设置系统时间
     *
     * @param time 系统时间
     */
    @Override
    public void setSystemTime(byte[] time, int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SYSTEM_TIME.ordinal(), time), target);
    }

    /**
     * 获取系统时间
     */
    @Override
    public void getSystemTime(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_SYSTEM_TIME.ordinal()), target);
    }

    @Override
    public void getA2dpState() {
        getA2dpState(DEFULT_CONNECT);
    }

    /**
     * 获取A2DP连接状态
     */
    @Override
    public void getA2dpState(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_A2DP_STATUS.ordinal()), target);
    }

    @Override
    public void setAck(byte lastFunId, int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_ACK.ordinal(), lastFunId), target);
    }

    @Override
    public void getAck(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_ACK.ordinal()), target);
    }

    @Override
    public void getHeartBeat(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_HEARTBEAT.ordinal()), target);
    }

    /**
     * 获取设备电量
     */
    @Override
    public void getDeviceVoltage(int target) {
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_DEV_VOLTAGE.ordinal()), target);
    }


    @Override
    public void getDeviceVoltage() {
        getDeviceVoltage(DEFULT_CONNECT);
    }

    /**
     * 设置测试
     */
    @Override
    public void deviceTestBox(int v1, int v2, int v3, int v4, int target) {
        // Writes four raw bytes on the TEST_BOX channel without protocol framing. Each int is cast
        // to its low byte, so 256 is sent as 0 and 511 as 0xFF.
        transform.sendData(CyletoProtocol.TEST_BOX, new byte[]{(byte)v1,(byte)v2,(byte)v3,(byte)v4}, target);
    }


    /**
     * 开启蓝牙
     * 两个蓝牙的切换的时候方便大家使用（默认蓝牙BLE开启）
     */
    @Override
    public void openBluetooth() {
        // Uses the same dispatch as every connection method here. Only DEFULT_CONNECT and
        // BLE_CONNECT reach bleService; any other mode reaches sppService.
        switch (mode) {
            case DEFULT_CONNECT:
            case BLE_CONNECT:
                bleService.openBluetooth();
                break;
            default:
                sppService.openBluetooth();
                break;
        }
    }

    @Override
    public void connect(BluetoothDevice device) {
        switch (mode) {
            case DEFULT_CONNECT:
            case BLE_CONNECT:
                bleService.connect(device);
                break;
            default:
                sppService.connect(device);
                break;
        }
    }

    @Override
    public boolean disconnect() {
        return disconnect(DEFULT_CONNECT);
    }

    /**
     * 断开蓝牙连接
     * 两个蓝牙的切换的时候方便大家使用（默认断开当前蓝牙）
     *
     * @return 始终返回true
     */
    @Override
    public boolean disconnect(int target) {
        // The target is forwarded to the service. When the BLE service's disconnect reports false,
        // both custom maps are cleared, so custom channels and notifications must be added again.
        // The SPP result is ignored and its maps are kept. Because the method returns true on
        // every path, callers cannot learn the outcome from it.
        switch (mode) {
            case DEFULT_CONNECT:
            case BLE_CONNECT:
                if (!bleService.disconnect(target)) {
                    customNotifyList.clear();
                    customList.clear();
                }
                break;
            default:
                sppService.disconnect(target);
                break;
        }
        return true;
    }

    /**
     * 停止蓝牙扫描
     * 两个蓝牙的切换的时候方便大家使用（默认使用BLE）
     */
    @Override
    public void stopSearch() {
        switch (mode) {
            case DEFULT_CONNECT:
            case BLE_CONNECT:
                bleService.stopSearch();
                break;
            default:
                sppService.stopSearch();
                break;
        }
    }

    /**
     * 关闭蓝牙
     * 两个蓝牙的切换的时候方便大家使用（默认断开当前蓝牙）
     */
    @Override
    public void closeBluetooth() {
        switch (mode) {
            case DEFULT_CONNECT:
            case BLE_CONNECT:
                bleService.closeBluetooth();
                break;
            default:
                sppService.closeBluetooth();
                break;
        }
    }

    /**
     * 开始蓝牙扫描
     * 两个蓝牙的切换的时候方便大家使用（默认使用BLE）
     */
    @Override
    public void startSearch(long time) {
        switch (mode) {
            case DEFULT_CONNECT:
            case BLE_CONNECT:
                bleService.startSearch(time);
                break;
            default:
                sppService.startSearch(time);
                break;
        }
    }

    /**
     * 清除当前选择蓝牙的缓存参数（connect可以不用）
     */
    @Override
    public void clean() {
        switch (mode) {
            case DEFULT_CONNECT:
            case BLE_CONNECT:
                bleService.clean();
                break;
            default:
                sppService.clean();
                break;
        }
    }

    /**
     * 清除当前选择蓝牙的缓存参数（connect可以不用）
     */
    @Override
    public void cleanAll() {
        // Dispatches on mode the same way as clean, but calls the service's cleanAll instead.
        switch (mode) {
            case DEFULT_CONNECT:
            case BLE_CONNECT:
                bleService.cleanAll();
                break;
            default:
                sppService.cleanAll();
                break;
        }
    }

    /**
     * 获取当前已连接发现设备
     *
     * @return 设备列表
     */
    @Override
    public List<ScancochipDevice> getBoundDevice() {
        // Returns the service's own list for the current mode and does not copy or filter it here.
        switch (mode) {
            case DEFULT_CONNECT:
            case BLE_CONNECT:
                return bleService.getBoundDevice();
            default:
                return sppService.getBoundDevice();
        }
    }


    /**
     * 添加自定义写入接口
     */
    public void addCustomComm(SCCWriteComm writeComm) {
        // HashMap.put replaces any channel stored earlier under the same name, so re-registering a
        // name redirects it.
        customList.put(writeComm.getName(), writeComm.getChannel());
    }

    /**
     * 添加自定义回调接口
     */
    public void addCustomNotify(SCCNotifyComm notifyComm, int target) {
        // The name is recorded before the service is told about it. The BLE service subscribes to
        // the given channel for that target, while the SPP call receives neither the channel nor
        // the target.
        customNotifyList.put(notifyComm.getName(), notifyComm.getChannel());
        switch (mode) {
            case DEFULT_CONNECT:
            case BLE_CONNECT:
                bleService.setCustomNotify(notifyComm.getChannel(), target);
                break;
            default:
                sppService.setCustomNotify();
                break;
        }
    }

    @Override
    public void setDeviceName(String deviceName, int target) {
        // The name is encoded with the platform default charset, which is UTF-8 on Android, so "é"
        // becomes two bytes. A null name throws NullPointerException before anything is sent.
        transform.sendData(SendDataTransform.transForm((byte)CyletoProtocol.Protocol.BT_DEV_NAME.ordinal(), deviceName.getBytes()), target);
    }
}
