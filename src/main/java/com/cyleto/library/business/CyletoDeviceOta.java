package com.cyleto.library.business;

import com.cyleto.library.callback.BluetoothOtaProgress;
import com.cyleto.library.callback.DataTransform;

import java.io.InputStream;

/**
 * OTA升级协议
 */
public interface CyletoDeviceOta extends ISCCBase {

	/**
	 * 蓝牙通用升级，强制进入升级模式
	 * @param target 数据传输方式(支持BLE,SPP)
	 */
	void isStartUpOta(int target);

	/**
	 * 主从蓝牙升级，强制进入升级模式
	 * @param otaType 升级模式
	 * @param target 数据传输方式(支持BLE,SPP)
	 */
	void isStartUpOta(int otaType, int target);

	/**
	 * 开启升级
	 * @param buff 升级文件
	 * @param filedName 文件名
	 * @param progress 升级进度
	 */
	void sendUpData(InputStream buff, String filedName, BluetoothOtaProgress progress);

	/**
	 * 开启升级
	 * @param buff 升级文件
	 * @param filedName 文件名
	 * @param progress 升级进度
	 * @param target 数据传输方式(支持BLE,SPP)
	 */
	void sendUpData(InputStream buff, String filedName, BluetoothOtaProgress progress, int target);

	/**
	 * 退出升级
	 */
	void stopUpgrade();

	/**
	 * 退出升级
	 * @param target 数据传输方式(支持BLE,SPP)
	 */
	void stopUpgrade(int target);

	/**
	 * 设置回调接口
	 * @param transform 数据回调接口
	 */
	@Override
	void setTransform(DataTransform transform);
}
