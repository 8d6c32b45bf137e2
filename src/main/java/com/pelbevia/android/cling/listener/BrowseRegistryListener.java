/*
 * Connects Cling registry events to SWDeviceManager and an optional DeviceListChangedListener.
 * When a remote device is added, deviceAdded keeps it only if its type equals DMR_DEVICE_TYPE,
 * wraps it in an SWDevice, registers the wrapper and notifies the listener. When a remote device
 * is removed or its discovery fails, deviceRemoved looks up the stored wrapper and reports it only
 * if one is found. Events for local devices are passed straight to the default listener.
 */
package com.pelbevia.android.cling.listener;

import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.Utils;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.registry.DefaultRegistryListener;
import org.teleal.cling.registry.Registry;

/**
 * Class: BrowseRegistryListener
 */
@SuppressWarnings("rawtypes")
public class BrowseRegistryListener extends DefaultRegistryListener {

	private static final String TAG = "BrowseRegistryListener";

	/**
	 * Null until setOnDeviceListChangedListener is called; each notification is skipped while it
	 * is null.
	 */
	private DeviceListChangedListener mOnDeviceListChangedListener;

	@Override
	public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
		super.remoteDeviceDiscoveryStarted(registry, device);
	}

	@Override
	public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, final Exception ex) {
		// A failed discovery is treated as a removal, so a device that was already wrapped is
		// reported as gone; otherwise the lookup finds nothing.
		deviceRemoved(device);
	}

	@Override
	public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
		super.remoteDeviceAdded(registry, device);
		LogUtils.e("UPnP","remoteDeviceAdded:"+device.getDetails().getFriendlyName());
		deviceAdded(device);
	}

	@Override
	public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
		super.remoteDeviceRemoved(registry, device);
		deviceRemoved(device);
	}

	@Override
	public void localDeviceAdded(Registry registry, LocalDevice device) {
		super.localDeviceAdded(registry, device);
	}


	@Override
	public void localDeviceRemoved(Registry registry, LocalDevice device) {
		super.localDeviceRemoved(registry, device);
	}

	public void deviceAdded(RemoteDevice device) {
		// Any other device type is ignored completely: it is not stored and no callback fires.
		if (device.getType().equals(SWDeviceManager.DMR_DEVICE_TYPE)) {
			SWDevice d = new SWDevice(device);
			SWDeviceManager.getInstance().addDevice(d);
			if (Utils.isNotNull(mOnDeviceListChangedListener))
				mOnDeviceListChangedListener.onDeviceAdded(d);
		}
	}

	public void deviceRemoved(Device device) {
		// Returns null for a device that was never added, such as one that is not a renderer, so
		// nothing is reported for it.
		SWDevice idv = SWDeviceManager.getInstance().getClingDevice(device);
		if(idv!=null){
			if (Utils.isNotNull(mOnDeviceListChangedListener))
				mOnDeviceListChangedListener.onDeviceRemoved(idv);
		}
	}

	/**
	 * Replaces any earlier listener; passing null turns notifications off.
	 */
	public void setOnDeviceListChangedListener(DeviceListChangedListener listener) {
		mOnDeviceListChangedListener = listener;
	}

}
