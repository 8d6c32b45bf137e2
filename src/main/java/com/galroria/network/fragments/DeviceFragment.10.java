package com.galroria.network.fragments;

import android.app.Dialog;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.SelectSWDeviceBean;
import io.flutter.adapter.SlaveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that builds the device list for multiroom grouping; it is the listener for its vertical
 * seek bars.
 */
public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {
    Dialog dialog;
    /**
     * Static, so every instance shares one list; onResponse reads it without taking the device
     * manager lock.
     */
    public static List<UIDeivce> uiDeivceList = new ArrayList<>();

    /**
     * Lists the selected device's current slaves first, then devices that could join it, and
     * passes the list to doMultiroomAction. The loading dialog shown here is hidden in both
     * callbacks.
     */
    private void showSelectDeviceDialog(SWDevice selectDevice) {
        LogUtils.e("test", "showSelectDeviceDialog");
        // While dialog is set, a call only clears it and returns, so the next call goes on to
        // query.
        if (dialog != null) {
            dialog = null;
            return;
        }
        // A null device returns before the loading dialog is shown, so there is nothing to hide.
        if (selectDevice == null) return;
        mainService.mainActivity.showLoadingDialog(getString(com.galroria.network.R.string.loading));
        LogUtils.e("test", "showSelectDeviceDialog0");
        //第一步，根据主机的mqtt模式，单独对主机的slave设备进行查询
        SWDeviceUtils.getSlaveList(selectDevice.isMqttMode(), selectDevice.getUuid(), selectDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), new SWDeviceUtils.GetSlaveListCallback() {
            @Override
            public void onFailure(String error) {
                LogUtils.e("test", "showSelectDeviceDialog3:" + error);
                ArrayList<SelectSWDeviceBean> list = new ArrayList<>();
                List<String> slaveUuidList = new ArrayList<>();
                // Held while iterating the shared master list and released in finally even if a
                // device throws. An exception still escapes this callback and skips
                // hideLoadingDialog.
                SWDeviceManager.getInstance().readWriteLock.readLock().lock();
                try {
                    List<SWDevice> masterDeviceList = SWDeviceManager.getInstance().getMasterDeviceList();
                    for (SWDevice swDevice : masterDeviceList) {
                        // A candidate has a status, is not the selected device by UPnP uuid, and
                        // has no slaves of its own. slaveUuidList is always empty here, so that
                        // check excludes nothing.
                        if (swDevice.getSwDeviceInfo().getSWDeviceStatus() != null && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && !slaveUuidList.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                            if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2().equals("0.0.0.0")) {
                                list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(),
                                        swDevice.getUuid(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                            }else {
                                list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(),
                                        swDevice.getUuid(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                            }
                        }
                    }
                } finally {
                    SWDeviceManager.getInstance().readWriteLock.readLock().unlock();
                }
                mainService.mainActivity.hideLoadingDialog();
                doMultiroomAction(list,selectDevice);
            }

            @Override
            public void onResponse(List<SlaveBean.SlaveListDTO> slaveList) {
                LogUtils.e("test", "showSelectDeviceDialog1");
                ArrayList<SelectSWDeviceBean> list = new ArrayList<>();
                List<String> slaveUuidList = new ArrayList<>();
                // Existing slaves go first, flagged true, true. Their uuids are collected so the
                // loops below never offer them again.
                if (slaveList.size() != 0) {
                    for (SlaveBean.SlaveListDTO slaveListDTO : slaveList) {
                        list.add(new SelectSWDeviceBean(slaveListDTO.getSsid(), slaveListDTO.getUuid(), slaveListDTO.getName(), slaveListDTO.getIp(), slaveListDTO.getVersion(), true, true));
                        slaveUuidList.add(slaveListDTO.getUuid());
                    }
                }
                LogUtils.e("test", "showSelectDeviceDialog5");
                // Any exception while filtering is logged, and the loading dialog is still hidden.
                // doMultiroomAction then gets whatever was collected so far.
                try {
                    // In MQTT mode, only devices whose remote state is online are offered, and the
                    // apcli0 address is always used.
                    if (selectDevice.isMqttMode()) {
                        LogUtils.e("test", "showSelectDeviceDialog6");
                        // If the selected device has no status, only its slaves are listed.
                        if (selectDevice.getSwDeviceInfo() != null && selectDevice.getSwDeviceInfo().getSWDeviceStatus() != null) {
                            LogUtils.e("test", "showSelectDeviceDialog7");
                            // With no essid on the selected device, every eligible device
                            // qualifies. Otherwise only devices with a null essid or the same
                            // essid qualify.
                            if (selectDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() == null) {
                                LogUtils.e("test", "showSelectDeviceDialog8");
                                for (UIDeivce uiDeivce : uiDeivceList) {
                                    SWDevice swDevice = uiDeivce.getSwDevice();
                                    if (swDevice != null && swDevice.getSwDeviceInfo().getSWDeviceStatus() != null && swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid() != null && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && !slaveUuidList.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                                        LogUtils.e("test", "showSelectDeviceDialog4:" + swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName() + " slave:" + swDevice.getSwDeviceInfo().getSlaveList().size());
                                        if (uiDeivce.isRemoteOnline()) {
                                            list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(), swDevice.getUuid(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                        }
                                    }
                                }
                            } else {
                                LogUtils.e("test", "showSelectDeviceDialog9");
                                for (UIDeivce uiDeivce : uiDeivceList) {
                                    LogUtils.e("test", "showSelectDeviceDialog10");
                                    SWDevice swDevice = uiDeivce.getSwDevice();
                                    if (swDevice != null && swDevice.getSwDeviceInfo() != null && swDevice.getSwDeviceInfo().getSWDeviceStatus() != null) {
                                        LogUtils.e("test", "showSelectDeviceDialog11");
                                        if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() == null || (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() != null && selectDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() != null && swDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid()))) {
                                            LogUtils.e("test", "showSelectDeviceDialog12:");
                                            if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid() != null && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && !slaveUuidList.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                                                LogUtils.e("test", "showSelectDeviceDialog13:");
                                                if (uiDeivce.isRemoteOnline()) {
                                                    list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(), swDevice.getUuid(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    } else {
                        // In local mode, only non-MQTT devices qualify, with the same eth2 or
                        // apcli0 address choice as the failure path.
                        for (UIDeivce uiDeivce : uiDeivceList) {
                            SWDevice swDevice = uiDeivce.getSwDevice();
                            // getUpnp_uuid is not null-checked here. A null value throws, is
                            // caught below, and ends the scan early.
                            if (swDevice != null && !swDevice.isMqttMode() && swDevice.getSwDeviceInfo().getSWDeviceStatus() != null && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && !slaveUuidList.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                                LogUtils.e("test", "showSelectDeviceDialog2:" + swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName() + " slave:" + swDevice.getSwDeviceInfo().getSlaveList().size());
                                if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2().equals("0.0.0.0")) {
                                    list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(),
                                            swDevice.getUuid(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                }else {
                                    list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(),
                                            swDevice.getUuid(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("test", "showSelectDeviceDialogex:" + e.getMessage());
                }
                mainService.mainActivity.hideLoadingDialog();
                doMultiroomAction(list,selectDevice);
            }
        });
    }

}
