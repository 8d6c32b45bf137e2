/*
 * Lists the devices the user can configure and opens either their parameter screen or the Flutter
 * add-device page. The view setup waits for `onServiceConnected`, because the handlers use
 * `mainService`. `onResume` and `onPause` start and stop the `watchdog` runnable, which rebuilds
 * `deviceList` from `DeviceFragment.uiDeivceList` and switches between the list and the empty
 * view. Tapping a row stores that device in the shared `mainService.editingDevice`, the field the
 * other editing screens here read. `onDestroy` sets it back to null.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.adapters.SettingDeviceAdapter;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.databinding.ActivityDeviceSettingBinding;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.utils.ClickUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceSettingActivity extends BaseActivity<ActivityDeviceSettingBinding> {
    /**
     * This list object is handed to the adapter in `initViews`, so it is cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    List<UIDeivce> deviceList = new ArrayList<>();
    SettingDeviceAdapter settingDeviceAdapter;

    /**
     * While true, each watchdog run refreshes and reposts itself. `onPause` sets it false, so the
     * next pending run does nothing and the loop ends.
     */
    public boolean isdowatch = true;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String string) {
        // Only this exact event string closes the screen; any other string posted on the bus is
        // ignored here.
        if (string.equals("finishDeviceSettingActivity")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not wired here; that waits for the service connection, since the click
        // handlers dereference `mainService`.
        setContentLayout(R.layout.activity_device_setting);
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    // Refreshes the list of reachable devices every two seconds while the screen is visible.
    Runnable watchdog = new Runnable() {
        @Override
        public void run() {
            if (isdowatch) {
                deviceList.clear();
                for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                    // Keeps a device only if both its device object and its info are present, and
                    // it is local, or remote and online, or remote but not in MQTT mode. For
                    // example, a remote, offline, MQTT-mode device is dropped, while a remote,
                    // offline, non-MQTT one is kept.
                    if (uiDeivce.getSwDevice() != null && uiDeivce.getSwDevice().getSwDeviceInfo() != null
                            && (!uiDeivce.isRemote() || uiDeivce.isRemoteOnline() ||
                            (uiDeivce.isRemote() && !uiDeivce.getSwDevice().isMqttMode())))
                        deviceList.add(uiDeivce);
                }
                // The runnable can fire from `onResume` before the service connects, when the
                // adapter has not been created yet.
                if (settingDeviceAdapter != null)
                    settingDeviceAdapter.notifyDataSetChanged();
                binding.recyclerview.setVisibility(deviceList.size() == 0 ? View.GONE : View.VISIBLE);
                binding.noDataLayout.setVisibility(deviceList.size() == 0 ? View.VISIBLE : View.GONE);
                // Rescheduling happens only inside the `isdowatch` branch, so a paused screen
                // stops polling.
                handler.postDelayed(this, 2000);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        isdowatch = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isdowatch = true;
        // Posting at once fills the list as soon as the screen returns, rather than after a
        // two-second delay.
        handler.post(watchdog);
    }

    @Override
    public void onDestroy() {
        // The shared editing device is cleared before the base teardown, so no stale selection
        // outlives this screen.
        mainService.editingDevice = null;
        super.onDestroy();
    }

    private void initViews(){
        binding.backBtn.setOnClickListener(this::handleBackClick);
        settingDeviceAdapter =
                new SettingDeviceAdapter(R.layout.setting_device_list_item, deviceList);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        settingDeviceAdapter.setOnItemClickListener(this::handleDeviceItemClick);
        binding.recyclerview.setAdapter(settingDeviceAdapter);
        binding.addImg.setOnClickListener(DeviceSettingActivity::handleAddDeviceClick);
    }

    private void handleBackClick(View v) {
        finishAfterTransition();
    }

    void handleDeviceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Fast repeated taps are dropped, and an empty list is guarded before
        // `deviceList.get(position)`.
        if (ClickUtils.isFastClick() || deviceList.size() == 0) {
            return;
        }
        // The device must be stored before the next screen starts, because that screen works on
        // `mainService.editingDevice`.
        mainService.editingDevice = deviceList.get(position).getSwDevice();
        Intent intent = new Intent(this, DeviceParamsSettingActivity.class);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    /**
     * This is static because it touches no activity state. It opens the Flutter route
     * `"/device/add"` with an empty argument map.
     */
    static void handleAddDeviceClick(View view) {
        HashMap<String, Object> params = new HashMap<>();
        FlutterBoostRouteOptions options =
                new FlutterBoostRouteOptions.Builder()
                        .pageName("/device/add")
                        .arguments(params)
                        .build();
        //打开一个新的页面
        FlutterBoost.instance()
                .open(options);
    }
}
