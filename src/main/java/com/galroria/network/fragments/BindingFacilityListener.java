/*
 * Handles the reply to the bound-facility request for DeviceFragment. It parses the JSON into
 * BindingFacilityResultBean, rebuilds mainService.bindingFacilityList and subscribes each facility
 * code to its topic through SWDeviceManager. The subscription happens at once when the main
 * activity reports MQTT connected; otherwise it is retried after one second on the fragment's
 * handler. Both success and failure refresh the device list (success only when isSuccess) and hide
 * the loading dialog when the fragment still has an activity.
 */
package com.galroria.network.fragments;

import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.beans.BindingFacilityResultBean;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.SWDeviceManager;

class BindingFacilityListener implements ModelListener {
    final DeviceFragment deviceFragment;

    public BindingFacilityListener(DeviceFragment deviceFragment) {
        this.deviceFragment = deviceFragment;
    }

    @Override
    public void onSuccess(String resJson) {
        final BindingFacilityResultBean homeUserDeviceResultBean = deviceFragment.gson.fromJson(resJson, BindingFacilityResultBean.class);
        // The list is set to the reply's rows, so a second fetch's reply does not list them twice.
        deviceFragment.mainService.bindingFacilityList.clear();
        for (BindingFacilityResultBean.DataDTO dataDTO : homeUserDeviceResultBean.getData()) {
            deviceFragment.mainService.bindingFacilityList.add(dataDTO);

            if (deviceFragment.mainService.mainActivity != null && deviceFragment.mainService.mainActivity.isMqttConnected) {
                SWDeviceManager.getInstance().subscribeToTopic(dataDTO.getFacilityCode());
            } else {
                // The delayed retry does not check the connection again; after 1000 ms it
                // subscribes unconditionally through the static subscribeFacilityTopic.
                deviceFragment.handler.postDelayed(() -> subscribeFacilityTopic(dataDTO), 1000);
            }
        }

        // Cleared whatever the reply's code, so a failed or empty reply still counts as having
        // fetched the bound devices.
        SWDeviceManager.getInstance().needGetBindingDevices = false;
        // Code 30003 is handled apart from isSuccess, and only when the main activity exists.
        if (homeUserDeviceResultBean.getCode() == 30003) {
            if (deviceFragment.mainService.mainActivity != null) {
                deviceFragment.mainService.mainActivity.outTimeLogin(false);
            }
        }

        if (homeUserDeviceResultBean.isSuccess()) {
            deviceFragment.UPDATE_BLUETOOTH_LIST();
        }

        // getActivity is null once the fragment is detached; the cast requires the host to be a
        // BaseActivity.
        if (deviceFragment.getActivity() != null) {
            ((BaseActivity) deviceFragment.getActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        deviceFragment.UPDATE_BLUETOOTH_LIST();
        if (deviceFragment.getActivity() != null) {
            ((BaseActivity) deviceFragment.getActivity()).hideLoadingDialog();
        }
    }

    private static void runSubscribeFacilityTopic(BindingFacilityResultBean.DataDTO dto) {
        SWDeviceManager.getInstance().subscribeToTopic(dto.getFacilityCode());
    }

    /**
     * Static entry used by the delayed lambda above; it forwards to runSubscribeFacilityTopic.
     */
    public static void subscribeFacilityTopic(BindingFacilityResultBean.DataDTO h) {
        runSubscribeFacilityTopic(h);
    }
}
