/*
 * Shows and edits the settings of the device held in mainService.editingDevice: its group title,
 * name and firmware version, links to the rename, voice and network screens, a factory reset, a
 * firmware check and upgrade, and a dialog for adding or removing slave devices in a multiroom
 * group. Nothing is wired in onCreate. onServiceConnected fills the labels and calls initViews
 * once the service and device exist, and initViews attaches every click handler, runs a silent
 * firmware check and decides whether the network entry shows, based on GPS state and location
 * permission. Shared fields carry state between callbacks. The dialog and permissiondialog fields
 * allow only one of each dialog at a time. isNeedUpgrade remembers the check result, and
 * isCheckDownProess keeps the upgrade polling runnable rescheduling itself through handler. The
 * launcher field is assigned in onStart and used by both location dialogs to open system location
 * settings.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.SelectDeviceAdapter;
import com.galroria.network.beans.FirmwareResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.databinding.ActivityDeviceParamsSettingBinding;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.fragments.SlidingFragment;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.IResponse;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SelectSWDeviceBean;
import io.flutter.adapter.SlaveBean;
import com.pelbevia.android.cling.entity.SwanRomDownloadStatusResultBean;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWWiFiSetupManager;
import io.flutter.adapter.LogUtils;
import com.galroria.network.utils.OkHttp3Util;
import io.flutter.adapter.SWDeviceUtils;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import io.flutter.adapter.FlutterPlayControlAdapter;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Settings screen for one device. Every handler reads mainService.editingDevice at the moment it
 * runs, so the screen always acts on whatever device the service currently marks as being edited.
 */
public class DeviceParamsSettingActivity extends BaseActivity<ActivityDeviceParamsSettingBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_device_params_setting);
    }



    @Override
    public void onPause() {
        SWDeviceManager.getInstance().pauseAllTask(true);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SWDeviceManager.getInstance().pauseAllTask(false);
        // hasInitViews keeps this refresh from running before onServiceConnected has wired the
        // screen at least once.
        if (mainService!=null&&mainService.editingDevice!=null&&hasInitViews){
            binding.titleTv.setText(SlidingFragment.getGroupName(mainService.editingDevice));
            binding.nameTv.setText(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
            binding.versionTv.setText(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getFirmware());
        }


    }
    /**
     * False until initViews runs for the first time and never reset afterwards. onResume reads it
     * to decide whether the labels may be refreshed.
     */
    boolean hasInitViews=false;
    @Override
    public void onServiceConnected() {
        if (mainService!=null&&mainService.editingDevice!=null) {
            binding.titleTv.setText(SlidingFragment.getGroupName(mainService.editingDevice));
            binding.nameTv.setText(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
            binding.versionTv.setText(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getFirmware());

            // initViews has to follow the label updates, because it depends on the same non-null
            // editingDevice that was just checked.
            initViews();
        }
    }
    /**
     * Built in initViews for the device being edited. The hotspot checks in initViews, in the
     * launcher callback and in requestLocationPermission all read this field, so it must already
     * be set by the time those callbacks fire.
     */
    SWWiFiSetupManager lpWiFiSetupManager;
    /**
     * Attaches every click handler, starts a silent firmware check that only colours the version
     * marker, and decides network entry visibility in one of three ways. GPS off opens a dialog
     * that leads to location settings; GPS on with location permission evaluates the hotspot rule
     * directly; GPS on without permission opens the permission dialog.
     */
    private void initViews() {
        // Set first, so that an onResume arriving while this method's dialogs are open already
        // refreshes the labels.
        hasInitViews=true;
        lpWiFiSetupManager=new SWWiFiSetupManager(mainService.editingDevice);
        binding.backBtn.setOnClickListener(v -> {
            // finishAfterTransition, rather than finish, lets the scene transition used to open
            // this screen play in reverse.
            finishAfterTransition();
        });
        binding.nameLayout.setOnClickListener(v -> {
            Intent intent=new Intent(this,EditDeviceNameActivity.class);
            startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        });
        binding.versionLayout.setOnClickListener(v -> {
            // isNeedUpgrade comes from an earlier check. When it is true, the check runs again
            // with isonlycheck false, so the upgrade dialog is built from a fresh server reply.
            // While the first silent check is still pending, the flag is false and a tap only
            // shows the up-to-date toast.
            if (isNeedUpgrade){
                checkFirmwareVersion(false);
            }else {
                showCustomToast(getString(R.string.already_new_version), 1001,true);
            }
        });
        // Runs with isonlycheck true, so its result only colours rightImg2 and may set
        // isNeedUpgrade. It never opens a dialog.
        checkFirmwareVersion(true);
        binding.addImg.setOnClickListener(v -> {
            // Opens the multiroom dialog. That method returns early when a selection dialog is
            // already open, so repeated taps cannot stack dialogs.
            showSelectMasterDevicesDialog();
        });
        binding.voiceLayout.setOnClickListener(v -> {
            Intent intent=new Intent(this,DeviceVoiceSettingActivity.class);
            startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        });
        binding.networkLayout.setOnClickListener(v -> {
            Intent intent=new Intent(this,DeviceNetworkSettingActivity.class);
            startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        });
        binding.resetLayout.setOnClickListener(v -> {
            // A confirmation dialog guards the reset. Nothing is sent to the device until the
            // positive button is pressed.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.if_restore_factory))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getString(R.string.button_sure_default), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The loading dialog stays up until one of the two callbacks hides it.
                            showLoadingDialog(getString(R.string.restoring_factory_settings));
                            // The reset request is routed by MQTT mode, UUID and IP of the edited
                            // device, the same three values the other device calls on this screen
                            // use.
                            SWDeviceUtils.deviceRestoreToDefault(mainService.editingDevice.isMqttMode(), mainService.editingDevice.getUuid(), mainService.editingDevice.getIp(), new SWDeviceUtils.BaseCallback() {
                                @Override
                                public void onFailure(String msg) {
                                    // Both callbacks move to the UI thread before touching dialogs
                                    // or toasts, so they remain correct whichever thread the reply
                                    // arrives on.
                                    runOnUiThread(() -> {
                                        hideLoadingDialog();
                                        showCustomToast(getString(R.string.restoring_factory_failed), 1000, false);
                                    });
                                }

                                @Override
                                public void onResponse(String msg) {

                                    runOnUiThread(() -> {
                                        hideLoadingDialog();
                                        showCustomToast(getString(R.string.restoring_factory_success), 1000, true);
                                        // The reset device is added to the manager's offline list
                                        // before the screen closes, and the screen then closes 300
                                        // ms later through handler.
                                        SWDeviceManager.getInstance().offLineDeviceList.add(mainService.editingDevice);
                                        handler.postDelayed(() -> {

                                            finishAfterTransition();
                                        }, 300);
                                    });

                                }
                            });

                        }
                    }).create();
            dialog.show();
        });

        // The GPS provider state decides which branch runs below. The network entry's visibility
        // is only changed when GPS is on and both location permissions are granted.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gpsProviderEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //如果GPS模块已经是开启状态。则判断权限
        if (gpsProviderEnable) {

            // Both fine and coarse location must be granted, otherwise the permission dialog is
            // shown and the visibility decision moves to requestLocationPermission.
            if (XXPermissions.isGrantedPermissions(this, new IPermission[]{PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()})) {
                if (mainService != null && mainService.editingDevice != null) {
                    //如果手机连接的是设备热点且设备没有连接外网，显示网络设置入口
                    if (lpWiFiSetupManager.isZentaliaHotspot(this) && !"1".equals(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getInternet())) {
                        binding.networkLayout.setVisibility(View.VISIBLE);

                    } else {
                        binding.networkLayout.setVisibility(View.GONE);
                    }
                }
            }else {
                this.showIsAllowPermissionDialog();
            }
        } else {
            // With GPS off, the positive button opens system location settings through launcher,
            // and the launcher callback rechecks GPS on return. The negative button leaves the
            // network entry as it is.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.tips))
                    .setMessage(getString(R.string.loaction_open_tip))
                    .setNegativeButton(getString(R.string.forbid), (dialogInterface, which) -> dialogInterface.dismiss())
                    .setPositiveButton(getString(R.string.jump), (dialogInterface, which) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        launcher.launch(intent);
                        dialogInterface.dismiss();
                    }).create();
            dialog.show();

        }
        // The voice entry shows only when the SSID contains "SWAN LS-100". With a null SSID the
        // layout's default visibility stays untouched.
        if(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid()!=null) {
            binding.voiceLayout.setVisibility(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid().contains("SWAN LS-100") ? View.VISIBLE : View.GONE);
        }
    }




    /**
     * Assigned in onStart and launched by both location dialogs. On return from location settings
     * its callback re-runs the hotspot rule for the network entry.
     */
    ActivityResultLauncher<Intent> launcher;

    @Override
    public void onStart() {
        super.onStart();
        // The callback ignores the result code and the data. It reads the GPS provider state
        // again, which is the only signal it acts on.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                int resultCode = result.getResultCode();
                LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                boolean gpsProviderEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                //如果GPS模块已经是开启状态。则判断权限
                if (gpsProviderEnable) {
                    if (mainService != null && mainService.editingDevice != null) {
                        //如果手机连接的是设备热点且设备没有连接外网，显示网络设置入口
                        if (lpWiFiSetupManager.isZentaliaHotspot(DeviceParamsSettingActivity.this) && !"1".equals(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getInternet())) {
                            binding.networkLayout.setVisibility(View.VISIBLE);

                        } else {
                            binding.networkLayout.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
    }


    /**
     * Shows the device's current firmware and, when the device reports internet "1" and its
     * hardware string contains "SWAN", asks the server for the latest firmware for that hardware.
     * If the reply calls for an upgrade, rightImg2 turns red and isNeedUpgrade becomes true; with
     * isonlycheck false the upgrade dialog also opens. In every other outcome the marker is grey.
     * A non-"1" internet value asks the main activity to prompt for a network connection, and a
     * null value only updates the version text.
     */
    private void checkFirmwareVersion(boolean isonlycheck) {

        if (mainService.editingDevice!=null){
            String hardware = mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware();
            String isHaveInternet = mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getInternet();
            String version = mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getFirmware();
            // The version label is updated whether or not the server check runs, so it always
            // shows the device's own reported firmware.
            runOnUiThread(() -> updateVersionText(version));
            if (isHaveInternet!=null){
                if (isHaveInternet.equals("1")) {





                    LogUtils.e("test","isHaveInternet:"+hardware);
                    if (hardware.contains("SWAN")){
                        Observable<String> firmware = null;
                        // The hardware name is split on "_" to pick the server query. For example,
                        // "SWAN_X_Y" gives getFirmware("X","Y"), "SWAN_X" gives getFirmware("X"),
                        // and plain "SWAN" gives getFirmware("swan"). With four or more parts only
                        // indexes 1 and 2 are used, so "SWAN_X_Y_Z" also queries ("X","Y").
                        String[] split = hardware.split("_");
                        if (split.length>=3){
                            firmware= ((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).getFirmware(split[1],split[2]);
                        }else {
                            if (split.length>1) {
                                firmware= ((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).getFirmware(split[1]);
                            } else {

                                firmware = ((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).getFirmware("swan");
                            }
                        }
                        ((UIApplication)getApplication()).myRetrofitManager.excute(firmware, new ModelListener() {
                            @Override
                            public void onSuccess(String data) {
                                // The same JSON is parsed twice: first as a generic response, so
                                // MainActivity can handle error codes, and then as the firmware
                                // result that holds the version data.
                                ResopneBean resopneBean = gson.fromJson(data, ResopneBean.class);
                                MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                                FirmwareResultBean firmwareResultBean = gson.fromJson(data, FirmwareResultBean.class);
                                if (firmwareResultBean.isSuccess() && firmwareResultBean.getData() != null) {

                                    //判断当前设备是否要更新
                                    if (MyToolsUtil.nearToUpgrade(version,firmwareResultBean.getData().getVersionCode())){

                                        binding.rightImg2.setCardBackgroundColor(Color.parseColor("#E61914"));
                                        // The flag is only ever set to true on this screen, so
                                        // once an upgrade has been seen, taps on the version row
                                        // keep re-running the check for the life of the activity.
                                        isNeedUpgrade = true;
                                        if (!isonlycheck){
                                            // An isUpgrade value of "1" is passed as a forced
                                            // upgrade, which hides the cancel button in the
                                            // dialog.
                                            showIfUpgradeNewFirmwareDialog(DeviceParamsSettingActivity.this,firmwareResultBean.getData().getIsUpgrade().equals("1"),firmwareResultBean.getData().getUpdateExplain(),firmwareResultBean.getData().getUpdateUrl());
                                        }

                                    }else {
                                        binding.rightImg2.setCardBackgroundColor(Color.parseColor("#e0e0e0"));
                                    }
                                } else {
                                    binding.rightImg2.setCardBackgroundColor(Color.parseColor("#e0e0e0"));
                                }

                            }

                            @Override
                            public void onFailed(String data) {
                                // A failed request falls back to the grey marker and leaves
                                // isNeedUpgrade unchanged.
                                binding.rightImg2.setCardBackgroundColor(Color.parseColor("#e0e0e0"));
                            }
                        });
                    }else {
                        binding.rightImg2.setCardBackgroundColor(Color.parseColor("#e0e0e0"));
                    }
                }else {
                    LogUtils.e("test","isnotHaveInternet");
                    // A device reporting internet other than "1" gets no server check. The main
                    // activity's dialog adapter is asked to prompt for connecting it instead.
                    mainService.mainActivity.dialogsAdapter.askifconnectnetwork(mainService.editingDevice);
                }
            }
        }
    }


    /**
     * Collects candidate devices for the edited master's group and hands them to
     * doMultiroomAction. It first asks the device for its current slave list, then adds other
     * devices that could join. Both the success and the failure path end by hiding the main
     * activity's loading dialog and calling doMultiroomAction.
     */
    private void showSelectMasterDevicesDialog() {
        // A non-null dialog means a selection dialog is still showing. clearSelectDialog resets
        // the field on dismiss, which allows this method to run again.
        if (dialog != null) {
            return;
        }
        if (mainService.editingDevice == null) {
            return;
        }
        // The slave list is requested from the master's apcli0 address, using its MQTT mode and
        // UUID.
        SWDeviceUtils.getSlaveList(mainService.editingDevice.isMqttMode(), mainService.editingDevice.getUuid(), mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), new SWDeviceUtils.GetSlaveListCallback() {
            @Override
            public void onFailure(String msg) {
                // Without a slave list, candidates come from the manager's master devices instead.
                // The edited device itself and any device that already has slaves are excluded. No
                // existing slaves are preselected on this path.
                LogUtils.e("test", "showSelectDeviceDialog3:" + msg);
                List<SelectSWDeviceBean> selectSWDeviceBeans = new ArrayList<>();
                List<String> slaveUuids = new ArrayList<>();
                //获取从机列表失败时，从本地主机列表中挑选可加入的设备
                SWDeviceManager.getInstance().readWriteLock.readLock().lock();
                try {
                    for (SWDevice swDevice : SWDeviceManager.getInstance().getMasterDeviceList()) {
                        if (swDevice.getSwDeviceInfo().getSWDeviceStatus() != null
                                && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())
                                && !slaveUuids.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())
                                && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                            if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2().equals("0.0.0.0")) {
                                selectSWDeviceBeans.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(), swDevice.getUuid(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                            } else {
                                selectSWDeviceBeans.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(), swDevice.getUuid(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                            }
                        }
                    }
                } finally {
                    SWDeviceManager.getInstance().readWriteLock.readLock().unlock();
                }
                mainService.mainActivity.hideLoadingDialog();
                doMultiroomAction(selectSWDeviceBeans, mainService.editingDevice);
            }

            @Override
            public void onResponse(List<SlaveBean.SlaveListDTO> slaveList) {
                // Every current slave enters the list first, marked selected and as a slave. Its
                // UUID goes into slaveUuids so the same device is not offered a second time as a
                // new candidate.
                List<SelectSWDeviceBean> selectSWDeviceBeans = new ArrayList<>();
                List<String> slaveUuids = new ArrayList<>();
                //当前从机默认选中
                for (SlaveBean.SlaveListDTO slave : slaveList) {
                    selectSWDeviceBeans.add(new SelectSWDeviceBean(slave.getSsid(), slave.getUuid(), slave.getName(), slave.getIp(), slave.getVersion(), true, true));
                    slaveUuids.add(slave.getUuid());
                }
                // In MQTT mode, candidates come from DeviceFragment.uiDeivceList and must be
                // remote-online. Offline devices that pass every other filter are logged but not
                // offered.
                if (mainService.editingDevice.isMqttMode()) {
                    if (mainService.editingDevice.getSwDeviceInfo() != null && mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus() != null) {
                        // If the master reports no ESSID, any network is accepted. Otherwise only
                        // the branch below applies, which keeps devices with the same ESSID or
                        // with none.
                        if (mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() == null) {
                            for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                                SWDevice swDevice = uiDeivce.getSwDevice();
                                if (swDevice != null && swDevice.getSwDeviceInfo().getSWDeviceStatus() != null
                                        && swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid() != null
                                        && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())
                                        && !slaveUuids.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())
                                        && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                                    LogUtils.e("test", "showSelectDeviceDialog4:" + swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName() + " slave:" + swDevice.getSwDeviceInfo().getSlaveList().size());
                                    if (uiDeivce.isRemoteOnline()) {
                                        selectSWDeviceBeans.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(), swDevice.getUuid(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                    }
                                }
                            }
                        } else {
                            //只显示与当前设备处于同一网络的设备
                            for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                                SWDevice swDevice = uiDeivce.getSwDevice();
                                // For example, with a master on ESSID "A", a device on "A" or with
                                // a null ESSID passes this filter, while a device on "B" is
                                // skipped.
                                if (swDevice != null && swDevice.getSwDeviceInfo() != null
                                        && swDevice.getSwDeviceInfo().getSWDeviceStatus() != null
                                        && (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() == null
                                        || swDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid().equals(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid()))
                                        && swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid() != null
                                        && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())
                                        && !slaveUuids.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())
                                        && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                                    LogUtils.e("test", "showSelectDeviceDialog9:" + swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName() + " slave:" + swDevice.getSwDeviceInfo().getSlaveList().size());
                                    if (uiDeivce.isRemoteOnline()) {
                                        selectSWDeviceBeans.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(), swDevice.getUuid(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // In LAN mode only devices that are not in MQTT mode are offered, and no
                    // online check is made. The address follows the same eth2 and apcli0 rule as
                    // the failure path.
                    for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                        SWDevice swDevice = uiDeivce.getSwDevice();
                        if (swDevice != null && !swDevice.isMqttMode()
                                && swDevice.getSwDeviceInfo().getSWDeviceStatus() != null
                                && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())
                                && !slaveUuids.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())
                                && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                            LogUtils.e("test", "showSelectDeviceDialog2:" + swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName() + " slave:" + swDevice.getSwDeviceInfo().getSlaveList().size());
                            if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2().equals("0.0.0.0")) {
                                selectSWDeviceBeans.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(), swDevice.getUuid(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                            } else {
                                selectSWDeviceBeans.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(), swDevice.getUuid(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                            }
                        }
                    }
                }
                // The loading dialog hidden here belongs to the main activity, not to this screen.
                mainService.mainActivity.hideLoadingDialog();
                doMultiroomAction(selectSWDeviceBeans, mainService.editingDevice);
            }
        });
    }


    /**
     * An empty candidate list only shows the no-usable-device toast. Otherwise the dialog is built
     * on the UI thread, because the slave-list callbacks that reach this method may run elsewhere.
     */
    public void doMultiroomAction(List<SelectSWDeviceBean> selectSWDeviceBeans, SWDevice currentSWDevice) {
        if (selectSWDeviceBeans.size() == 0) {
            showCustomToast(getString(R.string.no_useable_device),1000,false);
            return;
        }

        // The same null-dialog guard as in showSelectMasterDevicesDialog applies here, which keeps
        // a second reply from opening a second dialog.
        if (dialog == null) {
            runOnUiThread(() -> showSelectDeviceDialogInternal(currentSWDevice, selectSWDeviceBeans));

        }

    }

    /**
     * Builds the bottom sheet for group selection. The header shows the edited device's current
     * track, a list of candidates is backed by selectSWDeviceList, item taps toggle selection and
     * the finish button applies the changes. The list itself is the only state: beans are changed
     * in place, and confirmMultiroomChanges reads them back.
     */
    private void showSelectDeviceDialogInternal(SWDevice currentSWDevice, List<SelectSWDeviceBean> selectSWDeviceList) {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_select_device, null);
        dialog = new Dialog(this);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.create();
        TextView artistTv = layout.findViewById(R.id.song_name_tv);
        TextView userNameTv = layout.findViewById(R.id.artist_tv);
        ImageView coverIv = layout.findViewById(R.id.cover_img);
        // With no media info the header views keep their layout defaults.
        MusicDataBean.DataBean musicMeta = currentSWDevice.getMediaInfo();
        if (musicMeta != null) {
            artistTv.setText(musicMeta.getName());
            userNameTv.setText(musicMeta.getArtist());

            String coverUrl = musicMeta.getCoverUrl();
            // A null, empty or "un_known" cover URL falls back to the bundled default cover. Any
            // other value is loaded with Glide, center-cropped.
            if (musicMeta.getCoverUrl() == null || TextUtils.isEmpty(musicMeta.getCoverUrl()) || coverUrl.equals("un_known")) {
                //设置默认封面
                coverIv.setImageResource(R.drawable.swan_df_cover);
            } else {
                Glide.with(this).load(coverUrl).centerCrop().into(coverIv);
            }
        }


        RecyclerView recyclerview = layout.findViewById(R.id.recyclerview);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();//取列表当前的布局参数
        // For example, 5 candidates give a fixed 188 dp list that scrolls, while 3 candidates give
        // a list sized to its content.
        if (selectSWDeviceList.size() > 4) {
            linearParams.height = SmartUtil.dp2px(188);//超过4个设备时固定列表高度
        } else {
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//控件的高强制设置为wrap_content
        }
        recyclerview.setLayoutParams(linearParams);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        SelectDeviceAdapter selectDeviceAdapter = new SelectDeviceAdapter(mainService, this, R.layout.select_device_list_item, selectSWDeviceList);
        recyclerview.setAdapter(selectDeviceAdapter);

        //设备列表点击效果
        selectDeviceAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> onSelectDeviceItem(selectSWDeviceList, selectDeviceAdapter, currentSWDevice, adapter, view, position));

        //点击完成
        layout.findViewById(R.id.finish_tv).setOnClickListener((View view) -> confirmMultiroomChanges(selectSWDeviceList, currentSWDevice, view));
        // Clearing the field on dismiss re-opens the guards in showSelectMasterDevicesDialog and
        // doMultiroomAction. Touching outside, the back key and the finish button all go through
        // this listener.
        dialog.setOnDismissListener(dialog -> clearSelectDialog(dialog));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        // The window is styled only after show(), when getWindow returns the live window: a
        // full-width, content-height sheet pinned to the bottom.
        Window window = dialog.getWindow();


        window.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
    }
    /**
     * Fast repeated taps are ignored. Current slaves can be toggled freely, and unticking one
     * marks it for removal. A new candidate can be ticked only if its hardware equals the master's
     * or both hardware strings contain "SWAN". For example, master "SWAN_X" with candidate
     * "SWAN_Y" is allowed, while candidate "ABC" against "SWAN_X" only shows the incompatible
     * toast.
     */
    private void onSelectDeviceItem(List<SelectSWDeviceBean> selectSWDeviceBeans, SelectDeviceAdapter adapter, SWDevice currentSWDevice, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (ClickUtils.isFastClick()){
            return;
        }
        if (selectSWDeviceBeans.get(position).isSlaveDevice()) {
            selectSWDeviceBeans.get(position).setSelected(!selectSWDeviceBeans.get(position).isSelected());
            // Only the changed row is redrawn, so the rest of the list keeps its scroll position
            // and state.
            adapter.notifyItemChanged(position);
        } else {
            if (!selectSWDeviceBeans.get(position).getHardware().equals(currentSWDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware())&&!selectSWDeviceBeans.get(position).isSlaveDevice()&&!(selectSWDeviceBeans.get(position).getHardware().contains("SWAN")&&currentSWDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware().contains("SWAN"))) {
                showCustomToast(getString(R.string.incompatible_device_version),1000,false);
                return;
            }
            selectSWDeviceBeans.get(position).setSelected(!selectSWDeviceBeans.get(position).isSelected());
            adapter.notifyItemChanged(position);
        }

    }
    /**
     * Splits the list into the actual changes. Unticked slaves go to unselectList to be removed,
     * and ticked non-slaves go to selectedList to be added. Ticked slaves and unticked candidates
     * need no action. For example, with slaves A and B and candidates C and D, unticking B and
     * ticking C gives unselect [B] and selected [C]. With no changes, the dialog simply closes.
     */
    private void confirmMultiroomChanges(List<SelectSWDeviceBean> selectSWDeviceBeans, SWDevice currentSWDevice, View view) {


        if (selectSWDeviceBeans.size() == 0) {
            return;
        }
        List<SelectSWDeviceBean> selectedList = new ArrayList<>();
        List<SelectSWDeviceBean> unselectList = new ArrayList<>();
        for (SelectSWDeviceBean swDeviceBean : selectSWDeviceBeans) {
            if (!swDeviceBean.isSelected()) {
                if (swDeviceBean.isSlaveDevice()) {
                    unselectList.add(swDeviceBean);
                }
            }

            if (swDeviceBean.isSelected()) {
                if (!swDeviceBean.isSlaveDevice()) {
                    selectedList.add(swDeviceBean);
                }
            }

        }
        if (selectedList.size() != 0 || unselectList.size() != 0) {

            // The loading dialog replaces the selection dialog, and the requests start 300 ms
            // later on handler.
            showLoadingDialog(getString(R.string.update_devices));
            if (dialog != null) {
                dialog.dismiss();
            }
            //把最新的从机列表更新到当前主机的设备信息中
            handler.postDelayed(() -> applySlaveChangesInternal(currentSWDevice, unselectList, selectedList), 300);


        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
    /**
     * The remove and add requests are sent together without waiting for each other. Each reply
     * hides the loading dialog; each success refreshes the group title on its own.
     */
    private void applySlaveChangesInternal(SWDevice currentSWDevice, List<SelectSWDeviceBean> unselectList, List<SelectSWDeviceBean> selectedList) {
        //踢出从机并更新更新组
        SWDeviceUtils.slaveListKicOut(this, currentSWDevice, unselectList, new SWDeviceUtils.BaseCallback() {
            @Override
            public void onFailure(String msg) {
                runOnUiThread(() -> {
                    hideLoadingDialog();
                    showCustomToast(msg, 1000, false);
                });
            }

            @Override
            public void onResponse(String msg) {
                runOnUiThread(() -> {
                    hideLoadingDialog();
                    binding.titleTv.setText(SlidingFragment.getGroupName(mainService.editingDevice));
                });
                // The static refresh flag is reset off the UI thread, right after the title update
                // has been posted.
                DeviceFragment.needRefreshFacilityAi = 0;
            }
        });
        //将非从机踢进更新组并更新群组
        SWDeviceUtils.slaveListKicIn(this, currentSWDevice, selectedList, new SWDeviceUtils.BaseCallback() {
            @Override
            public void onFailure(String msg) {
                runOnUiThread(() -> {
                    hideLoadingDialog();
                    showCustomToast(msg, 1000, false);
                });
            }

            @Override
            public void onResponse(String msg) {
                runOnUiThread(() -> {
                    hideLoadingDialog();
                    binding.titleTv.setText(SlidingFragment.getGroupName(mainService.editingDevice));
                });
                // Both success callbacks write the same 0 to the flag, so the order in which the
                // two replies arrive does not matter for it.
                DeviceFragment.needRefreshFacilityAi = 0;
            }
        });

    }


    /**
     * Dismiss listener for the selection dialog. Clearing the field is what allows a later tap on
     * addImg to open a new dialog.
     */
    private void clearSelectDialog(DialogInterface dialogInterface) {
        dialog = null;
    }
    /**
     * Non-null exactly while a selection dialog built by showSelectDeviceDialogInternal exists,
     * from its creation until its dismiss listener runs.
     */
    Dialog dialog;

    /**
     * Called through runOnUiThread from checkFirmwareVersion, so the label is always written on
     * the UI thread.
     */
    private void updateVersionText(String version) {
        binding.versionTv.setText(version);
    }


    /**
     * Upgrade progress poll. Each run asks the device for its download status while
     * isCheckDownProess is true. Statuses 0, 1, 3, 4 and 7 update the progress dialog and run
     * again after 1 s. Statuses 2, 5 and 6 clear the flag and close the dialog after 1.5 s, and
     * status 6 also finishes the screen after 500 ms. A status outside these values neither
     * updates the dialog nor reschedules the poll.
     */
    Runnable checkDownProess = new Runnable() {
        @Override
        public void run() {
            // The flag is read on every tick, so clearing it stops the loop at the next run
            // without removing pending callbacks.
            if (isCheckDownProess) {
                SWDeviceUtils.getRemoteUpdateDownloadStatus(mainService.editingDevice.isMqttMode(), mainService.editingDevice.getUuid(), mainService.editingDevice.getIp(), new SWDeviceUtils.GetRemoteUpdateDownloadStatusCallback() {
                    @Override
                    public void onFailure(String msg) {
                        // A failure that is neither a timeout nor a "failed to connect to" message
                        // is retried after 1 s. Those two messages are handled by the second
                        // request below.
                        if (!(msg.equals("timeout")|| msg.contains("failed to connect to"))){
                            handler.postDelayed(checkDownProess, 1000);
                        }
                    }

                    @Override
                    public void onResponse(SwanRomDownloadStatusResultBean swanRomDownloadStatusResultBean) {

                        // Stores the last reported status code on each successful reply.
                        currentCheckDownStatus = swanRomDownloadStatusResultBean.getStatus();
                        //当前状态 0 初始 1正在下载 2下载失败 3正在写入设备 4写入完成 5写入失败 6升级成功 7正在解压文件
                        if (swanRomDownloadStatusResultBean.getStatus() == 0) {
                            runOnUiThread(() -> changeUpdateFirmwareDialogTitle(getString(R.string.init_status), mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName()));
                            handler.postDelayed(checkDownProess, 1000);
                        } else if (swanRomDownloadStatusResultBean.getStatus() == 1) {
                            runOnUiThread(() -> {
                                changeUpdateFirmwareDialogTitle(getString(R.string.start_download_status), mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                changeUpdateFirmwareDialogProgress(swanRomDownloadStatusResultBean.getProgress()+"%", getString(R.string.start_download_status),mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                            });
                            handler.postDelayed(checkDownProess, 1000);
                        }else if (swanRomDownloadStatusResultBean.getStatus() == 2) {
                            isCheckDownProess=false;
                            runOnUiThread(() -> {
                                // The terminal statuses read the name from
                                // UIApplication.updatingDevice, set when the upgrade started,
                                // while the in-progress statuses read it from editingDevice.
                                changeUpdateFirmwareDialogTitle(getString(R.string.fail_to_download_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                changeUpdateFirmwareDialogProgress("", getString(R.string.fail_to_download_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                handler.postDelayed(()->{
                                    closeUpdateDialog();
                                },1500);

                            });
                        }else if (swanRomDownloadStatusResultBean.getStatus() == 3) {
                            runOnUiThread(() -> {
                                changeUpdateFirmwareDialogTitle(getString(R.string.start_write_firmware), mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                changeUpdateFirmwareDialogProgress(swanRomDownloadStatusResultBean.getProgress()+"%", getString(R.string.start_write_firmware), mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                            });
                            handler.postDelayed(checkDownProess, 1000);
                        } else if (swanRomDownloadStatusResultBean.getStatus() == 4) {
                            runOnUiThread(() -> {
                                changeUpdateFirmwareDialogTitle(getString(R.string.finished_write_firmware), mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                changeUpdateFirmwareDialogProgress("", getString(R.string.finished_write_firmware), mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                            });
                            handler.postDelayed(checkDownProess, 1000);
                        } else if (swanRomDownloadStatusResultBean.getStatus() == 5) {
                            isCheckDownProess=false;
                            runOnUiThread(() -> {
                                changeUpdateFirmwareDialogTitle(getString(R.string.fail_to_write_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                changeUpdateFirmwareDialogProgress("", getString(R.string.fail_to_write_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                handler.postDelayed(()->{
                                    closeUpdateDialog();
                                },1500);
                            });
                        }else if (swanRomDownloadStatusResultBean.getStatus() == 6) {
                            isCheckDownProess=false;
                            runOnUiThread(() -> {
                                changeUpdateFirmwareDialogTitle(getString(R.string.success_update_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                changeUpdateFirmwareDialogProgress("", getString(R.string.success_update_firmware), UIApplication.updatingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                handler.postDelayed(()->{
                                    closeUpdateDialog();
                                },1500);
                                // The 500 ms finish is posted alongside the 1.5 s dialog close, so
                                // the screen finishes before that close runs.
                                handler.postDelayed(()->{
                                    finish();
                                },500);
                            });
                        }else if (swanRomDownloadStatusResultBean.getStatus() == 7) {
                            runOnUiThread(() -> {
                                changeUpdateFirmwareDialogTitle(getString(R.string.opening_zip), mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                changeUpdateFirmwareDialogProgress("", getString(R.string.opening_zip), mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                            });
                            handler.postDelayed(checkDownProess, 1000);
                        }
                    }
                });
                // This request matters only when it fails. A timeout or "failed to connect to"
                // message hides the dialog, shows a toast and finishes after 1.5 s. Any other
                // failure is retried by the first request's callback.
                SWDeviceUtils.getRemoteUpdateDownloadStatus(mainService.editingDevice.isMqttMode(), mainService.editingDevice.getUuid(), mainService.editingDevice.getIp(), new SWDeviceUtils.GetRemoteUpdateDownloadStatusCallback() {
                    @Override
                    public void onFailure(String msg) {
                        if (msg.equals("timeout")|| msg.contains("failed to connect to")){
                            handler.postDelayed(()->{
                                hideUpdateFirmwareDialog();
                                showCustomToast(getString(R.string.request_timeout),1000,false);
                                finish();
                            },1500);
                        }

                    }

                    @Override
                    public void onResponse(SwanRomDownloadStatusResultBean swanRomDownloadStatusResultBean) {

                    }
                });

                OkHttp3Util.doGet("http://" + mainService.editingDevice.getIp() + "/httpapi.asp?command=getMvRomDownloadStatus", new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("test", "SetRemoteUpdateUrlfailed:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            String ss=new String(response.body().bytes());
                            LogUtils.e("test", "getMvRomDownloadStatus:" + ss);
                            JSONObject jsonObject=new JSONObject(ss);
                            SwanRomDownloadStatusResultBean swanRomDownloadStatusResultBean=new SwanRomDownloadStatusResultBean();
                        } catch (Exception e) {
                            LogUtils.e("test", "getMvRomDownloadStatuse:" + e.getMessage());
                            handler.postDelayed(checkDownProess, 1000);
                        }
                    }
                });

            }
        }
    };

    /**
     * Becomes true only once the device has accepted the update URL, in upgradeDevice. Statuses 2,
     * 5 and 6 set it back to false, which ends the poll.
     */
    boolean isCheckDownProess=false;
    /**
     * Last status code received by the poll. It starts at 0, the initial status.
     */
    int currentCheckDownStatus=0;

    /**
     * Single place the poll uses to close the progress dialog when the upgrade ends.
     */
    private void closeUpdateDialog() {
        hideUpdateFirmwareDialog();
    }

    /**
     * Stops playback on the edited device, then sends it the firmware URL. To stop the right
     * device, it briefly makes editingDevice the manager's selected device, and it restores the
     * previous selection once the stop succeeds. After the device accepts the URL, it records the
     * updating device, opens the progress dialog and starts the poll. Nothing happens after a
     * failed stop.
     */
    public void upgradeDevice(String firmUrl) {
        if (mainService.editingDevice == null) {
            return;
        }

        LogUtils.e("test", "SetRemoteUpdateUrl:" + firmUrl);
        // Kept so the selection can be handed back in the stop callback, before the update request
        // is sent.
        SWDevice lastDevice = UIApplication.getCurrentDevice();
        SWDeviceManager.getInstance().setSelectedDevice(mainService.editingDevice);
        FlutterPlayControlAdapter.getInstance().stop(new FlutterPlayControlAdapter.ControlCallback() {
            @Override
            public void success(Object response) {
                SWDeviceManager.getInstance().setSelectedDevice(lastDevice);
                SWDeviceUtils.remoteUpdate(mainService.editingDevice.isMqttMode(), mainService.editingDevice.getUuid(), mainService.editingDevice.getIp(), firmUrl, new SWDeviceUtils.BaseCallback() {
                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e("test", "SetRemoteUpdateUrlfailed:" + msg);
                        runOnUiThread(() -> showCustomToast(msg, 1000, false));
                    }

                    @Override
                    public void onResponse(String msg) {
                        LogUtils.e("test", "SetRemoteUpdateUrlonSuccess:" + msg);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stored on UIApplication so the terminal branches of the poll can
                                // still name the device that is upgrading.
                                UIApplication.updatingDevice = mainService.editingDevice;
                                showUpdateFirmwareDialog(getString(R.string.init_status), mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                                isCheckDownProess = true;
                                // post, rather than postDelayed, makes the first status query run
                                // at once. Later queries are spaced 1 s apart by the runnable
                                // itself.
                                handler.post(checkDownProess);
                            }
                        });


                    }
                });
            }

            @Override
            public void fail(Object response) {

            }
        });

    }
    /**
     * Shared positive-button handler for the GPS-off dialog shown after permission is granted. Its
     * return is handled by launcher's callback.
     */
    private void launchLocationSettings(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        launcher.launch(intent);
        dialogInterface.dismiss();
    }
    /**
     * Non-null while the permission dialog exists. The dismiss listener clears it, and
     * requestLocationPermission dismisses it.
     */
    AlertDialog permissiondialog;
    /**
     * The dialog is dismissed before the upgrade starts, so the progress dialog opened later is
     * not hidden behind it.
     */
    private void confirmUpgrade(AlertDialog finalDialog, String firmUrl, View v) {
        finalDialog.dismiss();
        upgradeDevice(firmUrl);
    }
    private void clearPermissionDialog(DialogInterface dialogInterface) {
        permissiondialog = null;
    }
    /**
     * Set to true by checkFirmwareVersion when the server reports a newer version. It decides
     * whether the version row re-runs the check or only shows a toast.
     */
    boolean isNeedUpgrade = false;
    /**
     * Requests fine and coarse location together. Any denial finishes the screen. When both are
     * granted, the same GPS and hotspot rule as in initViews decides the network entry, and if GPS
     * is off, the settings dialog is offered.
     */
    private void requestLocationPermission(View v) {
            XXPermissions.with(this)
                    .permission(PermissionLists.getAccessFineLocationPermission())
                    .permission(PermissionLists.getAccessCoarseLocationPermission())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
                            boolean allGranted = denied.isEmpty();
                            // Dismissed on either outcome, which also clears permissiondialog
                            // through its dismiss listener.
                            permissiondialog.dismiss();
                            if (!allGranted) {
                                XXPermissions.isDoNotAskAgainPermissions(DeviceParamsSettingActivity.this, denied);
                                finish();
                            } else {


                                LocationManager  locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                                boolean gpsProviderEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                if (gpsProviderEnable) {

                                    if (mainService != null && mainService.editingDevice != null) {
                                        //如果手机连接的是设备热点且设备没有连接外网，显示网络设置入口
                                        if (lpWiFiSetupManager.isZentaliaHotspot(DeviceParamsSettingActivity.this) && !"1".equals(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getInternet())) {
                                            binding.networkLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.networkLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    AlertDialog dialog = new AlertDialog.Builder(DeviceParamsSettingActivity.this)
                                            .setTitle(getString(R.string.tips))
                                            .setMessage(getString(R.string.loaction_open_tip))
                                            .setNegativeButton(getString(R.string.forbid), (dialogInterface, which) -> dialogInterface.dismiss())
                                            .setPositiveButton(getString(R.string.jump), (dialogInterface, which) -> {
                                                launchLocationSettings(dialogInterface, which);
                                            }).create();
                                    dialog.show();
                                }
                            }
                        }
                    });


    }
    /**
     * Opens at most one permission dialog, and back presses and outside touches cannot close it,
     * so the allow button is the only way out. It is centred with a fixed size of 297 by 389 dp.
     */
    private void showIsAllowPermissionDialog() {
        if (permissiondialog != null) {
            return;
        }
        View layout = LayoutInflater.from(this)
                .inflate(R.layout.dialog_allow_permision, null);
        permissiondialog = new AlertDialog.Builder(this)
                .setView(layout)
                .setCancelable(false) .create();
        layout.findViewById(R.id.allow_btn).setOnClickListener(v -> requestLocationPermission(v));
        permissiondialog.setOnDismissListener(dialog -> clearPermissionDialog(dialog));
        permissiondialog.setCanceledOnTouchOutside(false);
        permissiondialog.show();


        Window window = permissiondialog.getWindow();

        // Window size and background are set after show(), once the dialog's window exists.
        window .setBackgroundDrawable(getResources().getDrawable(R.drawable.permission_dialog_bg));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DeviceUtil.dip2px(this, 297);
        params.height = DeviceUtil.dip2px(this, 389);
        window.setGravity(Gravity.CENTER);

    }


    /**
     * Within this method, the name DeviceParamsSettingActivity refers to the Context parameter,
     * not to the class. Every inflate, drawable and size lookup here uses that parameter.
     */
    private void showIfUpgradeNewFirmwareDialog(Context DeviceParamsSettingActivity, boolean isForceUpgrade, String updateExplain, String firmUrl) {

        try {
            View layout = LayoutInflater.from(DeviceParamsSettingActivity)
                    .inflate(R.layout.dialog_update_firmware, null);
            // The dialog cannot be cancelled by back or by touching outside, so only the two
            // buttons close it.
            AlertDialog finalDialog = new AlertDialog.Builder(DeviceParamsSettingActivity)
                    .setView(layout)
                    .setCancelable(false) .create();
            CardView updateBtn = (CardView) layout.findViewById(R.id.update_img);
            CardView cancelBtn = (CardView) layout.findViewById(R.id.close_img);
            TextView titleTv = (TextView) layout.findViewById(R.id.title_tv);
            titleTv.setText(getString(R.string.firmware_version_update));
            TextView msgTv = (TextView) layout.findViewById(R.id.msg_tv);
            msgTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            msgTv.setText(updateExplain);
            finalDialog.show();
            Window window = finalDialog.getWindow();
            Drawable drawable = DeviceParamsSettingActivity.getDrawable(R.drawable.dialog_tran_bg);
            window.setBackgroundDrawable(drawable);
            WindowManager.LayoutParams params = window.getAttributes();
            // Height is fixed at 280 dp. Width is the screen width minus 80 dp: for example, on a
            // 1080 px screen where 80 dp comes to 240 px, the dialog is 840 px wide.
            params.height = DeviceUtil.dip2px(DeviceParamsSettingActivity, Float.valueOf(280));
            params.width = (DeviceParamsSettingActivity.getResources().getDisplayMetrics().widthPixels -
                    DeviceUtil.dip2px(DeviceParamsSettingActivity, Float.valueOf(80)));
            window.setAttributes(params);
            // A forced upgrade hides the cancel button, and since the dialog cannot be cancelled,
            // the update button is then the only way to close it.
            if (isForceUpgrade) {
                cancelBtn.setVisibility(View.GONE);
            } else {
                cancelBtn.setVisibility(View.VISIBLE);
            }
            cancelBtn.setOnClickListener(v -> {finalDialog.dismiss();

            });
            // Update dismisses this dialog and starts upgradeDevice with the firmware URL from the
            // server reply.
            updateBtn.setOnClickListener((view) ->
                    confirmUpgrade(finalDialog,firmUrl,view));
        } catch (Exception e) {
            // Any exception while building or showing the dialog is only logged, so in that case
            // no upgrade prompt appears.
            LogUtils.e("test", "showIfInstallNewApkDialogerro:" + e.getMessage());
        }
    }










}
