/*
 * Wraps the device HTTP calls of UpnpFlutterChannel behind one shared instance and a small set of
 * callback interfaces that are simpler to use. Each public method forwards its arguments unchanged
 * to the matching UpnpFlutterChannel call, then turns that channel's result back into one of this
 * class's callbacks. On failure, only errorMessage is passed on and errorCode is dropped. Success
 * is reported as the literal "success" for plain operations, or as the map or list the channel
 * returned for queries. No method checks its arguments, and no state is kept beyond the single
 * instance.
 */
package io.flutter.adapter;

import androidx.annotation.Nullable;

import io.flutter.UpnpFlutterChannel;

import java.util.List;
import java.util.Map;

/**
 * Flutter 设备 HTTP 通信适配器类，提供对 Flutter 端 HTTP 相关方法的封装。
 * 提供获取设备信息、播放状态、设置音量、设备配置等一系列操作。
 */
public class FlutterDeviceHttpAdapter {

    /**
     * Volatile so that a thread reading a non-null value in getInstance's unlocked check also sees
     * the fully constructed object; double-checked locking depends on this.
     */
    private static volatile FlutterDeviceHttpAdapter instance;

    private static final String TAG = "FlutterDeviceHttp";

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private FlutterDeviceHttpAdapter() {
    }

    /**
     * 获取单例实例
     */
    public static FlutterDeviceHttpAdapter getInstance() {
        // The unlocked first check lets every call after creation skip the class lock.
        if (instance == null) {
            synchronized (FlutterDeviceHttpAdapter.class) {
                // Checked again under the lock: if two threads both pass the first check, only the
                // first to enter creates the instance and the second reuses it.
                if (instance == null) {
                    instance = new FlutterDeviceHttpAdapter();
                }
            }
        }
        return instance;
    }

    // ================== 基础回调接口 ==================

    /**
     * 基础操作回调
     */
    public interface BaseCallback {
        void onSuccess(String message);
        void onFailure(String message);
    }

    /**
     * 设备信息回调
     */
    public interface DeviceInfoCallback {
        void onResponse(Map<String, Object> deviceInfo);
        void onFailure(String message);
    }

    /**
     * 播放状态回调
     */
    public interface PlayerStatusCallback {
        void onResponse(Map<String, Object> playerStatus);
        void onFailure(String message);
    }

    /**
     * 音效参数回调
     */
    public interface DspParamCallback {
        void onResponse(Map<String, Object> dspParam);
        void onFailure(String message);
    }

    /**
     * 子设备列表回调
     */
    public interface SlaveListCallback {
        void onResponse(List<Map<String, Object>> slaveList);
        void onFailure(String message);
    }

    /**
     * 固件更新状态回调
     */
    public interface FirmwareStatusCallback {
        void onResponse(Map<String, Object> firmwareStatus);
        void onFailure(String message);
    }

    // ================== 设备信息相关接口 ==================

    /**
     * 获取设备信息
     *
     * @param uuid    设备UUID
     * @param callback 获取结果回调
     */
    public void getDeviceInfo(String uuid, @Nullable DeviceInfoCallback callback) {
        // The request is sent even when callback is null; the result is then simply discarded, so
        // a null callback makes this a fire-and-forget query.
        UpnpFlutterChannel.getInstance().httpGetDeviceInfo(uuid, new UpnpFlutterChannel.DeviceInfoCallback() {
            @Override
            public void onDeviceInfo(Map<String, Object> deviceInfo) {
                if (callback != null) {
                    callback.onResponse(deviceInfo);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Only errorMessage is forwarded; callers that need the channel's errorCode cannot
                // get it through this interface.
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 获取设备播放状态
     *
     * @param uuid    设备UUID
     * @param callback 获取结果回调
     */
    public void getDevicePlayerStatus(String uuid, @Nullable PlayerStatusCallback callback) {
        // Same forwarding pattern as getDeviceInfo: the status map goes to onResponse, and the
        // error text alone goes to onFailure.
        UpnpFlutterChannel.getInstance().httpGetPlayerStatus(uuid, new UpnpFlutterChannel.PlayerStatusCallback() {
            @Override
            public void onPlayerStatus(Map<String, Object> playerStatus) {
                if (callback != null) {
                    callback.onResponse(playerStatus);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 获取远端更新下载状态
     *
     * @param uuid    设备UUID
     * @param callback 获取结果回调
     */
    public void getRemoteUpdateDownloadStatus(String uuid, @Nullable FirmwareStatusCallback callback) {
        // Asks the channel for the firmware download status of the device identified by uuid; the
        // resulting map is what a caller would poll after remoteUpdate.
        UpnpFlutterChannel.getInstance().httpGetFirmwareDownloadStatus(uuid, new UpnpFlutterChannel.FirmwareStatusCallback() {
            @Override
            public void onFirmwareStatus(Map<String, Object> firmwareStatus) {
                if (callback != null) {
                    callback.onResponse(firmwareStatus);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    // ================== 设备控制相关接口 ==================

    /**
     * 远程更新设备固件
     *
     * @param uuid      设备UUID
     * @param firmwareUrl 固件文件下载URL
     * @param callback  更新结果回调
     */
    public void remoteUpdate(String uuid, String firmwareUrl, @Nullable BaseCallback callback) {
        // The resultMap from the channel is ignored; a caller learns only that the request
        // succeeded, through the fixed "success" string.
        UpnpFlutterChannel.getInstance().httpRemoteUpdate(uuid, firmwareUrl, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 按设备 IP 下发固件升级地址
     */
    public void upgradeDevice(SWDevice device, String firmwareUrl, @Nullable UpgradeSWDeviceCallback callback) {
        // Uses the same channel call as remoteUpdate but passes device.getIp() where remoteUpdate
        // passes a uuid, so the device is addressed by its IP here. device must be non-null, or
        // getIp throws before any request is made.
        UpnpFlutterChannel.getInstance().httpRemoteUpdate(device.getIp(), firmwareUrl, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    // Unlike the other methods, the failure is wrapped in a new IOException whose
                    // message is the channel's errorMessage, to suit UpgradeSWDeviceCallback's
                    // exception-based onFailure.
                    callback.onFailure(new java.io.IOException(errorMessage));
                }
            }
        });
    }

    /**
     * 设备恢复出厂设置
     *
     * @param uuid    设备UUID
     * @param callback 恢复结果回调
     */
    public void deviceRestoreToDefault(String uuid, @Nullable BaseCallback callback) {
        // Sends the factory-reset request. Success carries no data, so any device state the caller
        // has cached must be reloaded separately, for example with getDeviceInfo.
        UpnpFlutterChannel.getInstance().httpRestoreToDefault(uuid, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 设置设备名称
     *
     * @param uuid    设备UUID
     * @param name    新设备名称
     * @param callback 设置结果回调
     */
    public void setDeviceName(String uuid, String name, @Nullable BaseCallback callback) {
        // name is passed through without trimming or length checks; an empty or null name reaches
        // the channel as given.
        UpnpFlutterChannel.getInstance().httpSetDeviceName(uuid, name, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    // ================== 音效参数相关接口 ==================

    /**
     * 设置设备音效参数
     *
     * @param uuid       设备UUID
     * @param paramType  参数类型
     * @param param1     参数1
     * @param param2     参数2
     * @param param3     参数3
     * @param param4     参数4
     * @param callback   设置结果回调
     */
    public void setDspParam(String uuid, String paramType, int param1, double param2, double param3, double param4, @Nullable DspParamCallback callback) {
        // The four parameters keep their types (one int, three doubles) and go to the channel in
        // order. The meaning of each depends on paramType and is not read here. The effect map
        // from the channel's reply goes to onResponse.
        UpnpFlutterChannel.getInstance().httpSetDspParam(uuid, paramType, param1, param2, param3, param4, new UpnpFlutterChannel.DspParamCallback() {
            @Override
            public void onDspParam(Map<String, Object> dspParam) {
                if (callback != null) {
                    callback.onResponse(dspParam);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 获取设备音效参数
     *
     * @param uuid    设备UUID
     * @param callback 获取结果回调
     */
    public void getDspParam(String uuid, @Nullable DspParamCallback callback) {
        // Reads the current effect parameters; the result arrives through the same
        // DspParamCallback shape as setDspParam.
        UpnpFlutterChannel.getInstance().httpGetDspParam(uuid, new UpnpFlutterChannel.DspParamCallback() {
            @Override
            public void onDspParam(Map<String, Object> dspParam) {
                if (callback != null) {
                    callback.onResponse(dspParam);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 恢复设备音效参数默认值
     *
     * @param uuid    设备UUID
     * @param callback 恢复结果回调
     */
    public void restoreDspParam(String uuid, @Nullable DspParamCallback callback) {
        // Restores the effect defaults. The reply goes to onResponse as a parameter map, which
        // lets a caller refresh its view without a separate getDspParam.
        UpnpFlutterChannel.getInstance().httpRestoreDspParam(uuid, new UpnpFlutterChannel.DspParamCallback() {
            @Override
            public void onDspParam(Map<String, Object> dspParam) {
                if (callback != null) {
                    callback.onResponse(dspParam);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    // ================== 设备音量控制接口 ==================

    /**
     * 设置设备主通道音量（默认通道）
     *
     * @param uuid    设备UUID
     * @param volume  音量值
     * @param callback 设置结果回调
     */
    public void setMainDeviceVolume(String uuid,int volume, @Nullable BaseCallback callback) {
        // Although its comment matches setMasterDeviceVolume's, this calls
        // httpSetMainDeviceVolume, a different channel method from httpSetMasterDeviceVolume, so
        // the two must not be merged. volume is not range-checked here.
        UpnpFlutterChannel.getInstance().httpSetMainDeviceVolume(uuid,volume, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 设置设备通道
     *
     * @param uuid   设备UUID
     * @param channel 通道标识
     * @param callback 设置结果回调
     */
    public void setMasterDeviceChannel(String uuid, int channel, @Nullable BaseCallback callback) {
        // channel is an int identifier passed on unchanged; no valid values are enforced in this
        // class.
        UpnpFlutterChannel.getInstance().httpSetMasterDeviceChannel(uuid, channel, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 设置设备主通道音量（默认通道）
     *
     * @param uuid    设备UUID
     * @param volume  音量值
     * @param callback 设置结果回调
     */
    public void setMasterDeviceVolume(String uuid, int volume, @Nullable BaseCallback callback) {
        // Forwards to httpSetMasterDeviceVolume. The surrounding code is the same as
        // setMainDeviceVolume, but the target channel call differs.
        UpnpFlutterChannel.getInstance().httpSetMasterDeviceVolume(uuid, volume, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 设置（子）设备通道
     *
     * @param uuid      设备UUID
     * @param ipAddr    目标设备IP地址
     * @param channel   通道标识
     * @param callback  设置结果回调
     */
    public void setSlaveDeviceChannel(String uuid, String ipAddr, int channel, @Nullable BaseCallback callback) {
        // Both the group's uuid and the target device's ipAddr are forwarded: uuid names the
        // device the request goes through, and ipAddr selects the slave.
        UpnpFlutterChannel.getInstance().httpSetSlaveDeviceChannel(uuid, ipAddr, channel, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 设置（子）设备音量
     *
     * @param uuid      设备UUID
     * @param ipAddr    目标设备IP地址
     * @param volume    音量值
     * @param callback  设置结果回调
     */
    public void setSlaveDeviceVolume(String uuid, String ipAddr, int volume, @Nullable BaseCallback callback) {
        // Same addressing as setSlaveDeviceChannel; volume goes through unchanged with no bounds
        // check.
        UpnpFlutterChannel.getInstance().httpSetSlaveDeviceVolume(uuid, ipAddr, volume, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    // ================== 子设备管理接口 ==================

    /**
     * 从组中踢出子设备
     *
     * @param uuid    设备UUID
     * @param ipAddr  目标子设备IP地址
     * @param callback 操作结果回调
     */
    public void slaveKicOut(String uuid, String ipAddr, @Nullable BaseCallback callback) {
        // Removes the device at ipAddr from the group run by uuid; success again carries only the
        // "success" string.
        UpnpFlutterChannel.getInstance().httpSlaveKicOut(uuid, ipAddr, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 将子设备加入组
     *
     * @param uuid            设备UUID
     * @param isGroup         是否为子设备组
     * @param slaveHallUuid   子设备大厅UUID
     * @param slaveName       子设备名称
     * @param slaveIpAddr     子设备IP地址
     * @param slaveUdn        子设备UDN
     * @param callback        操作结果回调
     */
    public void slaveKicIn(String uuid, String isGroup, String slaveHallUuid, String slaveName, String slaveIpAddr, String slaveUdn, @Nullable BaseCallback callback) {
        // All six identifying values are Strings, including isGroup, which is passed as is and not
        // parsed into a boolean; the channel receives the text the caller supplies.
        UpnpFlutterChannel.getInstance().httpSlaveKicIn(uuid, isGroup, slaveHallUuid, slaveName, slaveIpAddr, slaveUdn, new UpnpFlutterChannel.ResultCallback() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 获取子设备列表
     *
     * @param uuid    设备UUID
     * @param callback 获取结果回调
     */
    public void getSlaveList(String uuid, @Nullable SlaveListCallback callback) {
        // Delivers the slave list through onResponse; the caller must handle a list that may be
        // empty.
        UpnpFlutterChannel.getInstance().httpGetSlaveList(uuid, new UpnpFlutterChannel.SlaveListCallback() {
            @Override
            public void onSlaveList(List<Map<String, Object>> slaveList) {
                if (callback != null) {
                    callback.onResponse(slaveList);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    // ================== 子设备音效参数接口 ==================

    /**
     * 设置子设备的音效参数
     *
     * @param uuid        设备UUID
     * @param isGroup     是否为子组
     * @param slaveIpAddr 子设备IP地址
     * @param paramType   参数类型
     * @param param1      参数1
     * @param param2      参数2
     * @param param3      参数3
     * @param callback    设置结果回调
     */
    public void setSlaveDspParam(String uuid, String isGroup, String slaveIpAddr, int paramType, double param1, double param2, double param3, @Nullable DspParamCallback callback) {
        // Unlike setDspParam, paramType is an int here, and there are three doubles instead of an
        // int plus three doubles, so the two calls are not interchangeable. isGroup again stays a
        // String.
        UpnpFlutterChannel.getInstance().httpSetSlaveDspParam(uuid, isGroup, slaveIpAddr, paramType, param1, param2, param3, new UpnpFlutterChannel.DspParamCallback() {
            @Override
            public void onDspParam(Map<String, Object> dspParam) {
                if (callback != null) {
                    callback.onResponse(dspParam);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 获取子设备的音效参数
     *
     * @param uuid        设备UUID
     * @param slaveIpAddr 子设备IP地址
     * @param callback    获取结果回调
     */
    public void getSlaveDspParam(String uuid, String slaveIpAddr, @Nullable DspParamCallback callback) {
        // Reads the effect parameters of the slave at slaveIpAddr by way of the device identified
        // by uuid.
        UpnpFlutterChannel.getInstance().httpGetSlaveDspParam(uuid, slaveIpAddr, new UpnpFlutterChannel.DspParamCallback() {
            @Override
            public void onDspParam(Map<String, Object> dspParam) {
                if (callback != null) {
                    callback.onResponse(dspParam);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * 恢复子设备的音效参数默认值
     *
     * @param uuid        设备UUID
     * @param slaveIpAddr 子设备IP地址
     * @param callback    恢复结果回调
     */
    public void restoreSlaveDspParam(String uuid, String slaveIpAddr, @Nullable DspParamCallback callback) {
        // Restores the slave's effect defaults; the reply map goes to the same
        // DspParamCallback.onResponse used for the master device.
        UpnpFlutterChannel.getInstance().httpRestoreSlaveDspParam(uuid, slaveIpAddr, new UpnpFlutterChannel.DspParamCallback() {
            @Override
            public void onDspParam(Map<String, Object> dspParam) {
                if (callback != null) {
                    callback.onResponse(dspParam);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }
}
