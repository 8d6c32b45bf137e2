/*
 * Lets the user move a device onto a Wi-Fi network by choosing one of the networks the device
 * itself reports. Once location permission is granted and location services are on, initViews
 * creates the setup manager. It then checks, with timed retries, that the phone is joined to the
 * device hotspot and fetches the device's network list into the RecyclerView. Tapping an entry
 * opens InputPasswordActivity, and its result drives connectToWifi. The shared handler runs both
 * retry chains, and isActivityDestroyed stops late callbacks from touching the UI after teardown.
 */
package com.galroria.network.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.WifiListAdapter;
import com.galroria.network.customViews.CustomDialog;
import com.galroria.network.databinding.ActivityDeviceNetworkSettingBinding;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import io.flutter.adapter.LPApItem;
import io.flutter.adapter.LPApListListener;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWWiFiSetupManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceNetworkSettingActivity extends BaseActivity<ActivityDeviceNetworkSettingBinding> {
    /**
     * Created only in initViews, after permission and location checks pass, so it stays null until
     * then and every user of it must allow for that.
     */
    SWWiFiSetupManager lpWiFiSetupManager;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so
     * notifyDataSetChanged reflects the new contents without a new adapter.
     */
    List<LPApItem> lpApItemList = new ArrayList<>();
    /**
     * Set when a list entry is tapped; onPasswordResult requires it non-null, and connectToWifi
     * sends it to the setup manager.
     */
    LPApItem currentLp;
    WifiListAdapter wifiListAdapter;
    /**
     * Location-permission dialog; reset to null on dismiss so showIsAllowPermissionDialog can
     * build a fresh one later.
     */
    AlertDialog dialog;
    ActivityResultLauncher<Intent> passwordLauncher;
    ActivityResultLauncher<Intent> locationSettingsLauncher;
    /**
     * Non-null only while a connection attempt's progress dialog exists; handleEventBus refuses to
     * finish the activity during that time.
     */
    CustomDialog customDialog;
    /**
     * Volatile because setup and list callbacks read it before hopping to the UI thread, possibly
     * from another thread.
     */
    private volatile boolean isActivityDestroyed = false;
    /**
     * After the first failed hotspot check, up to 3 more checks run 1.2 s apart, so giving up
     * takes about 3.6 s.
     */
    private static final long HOTSPOT_CHECK_RETRY_DELAY_MS = 1200;
    /**
     * An empty or failed list request is repeated once, 1.5 s later, before an error toast is
     * shown.
     */
    private static final long WIFI_LIST_REQUEST_RETRY_DELAY_MS = 1500;
    private static final int MAX_HOTSPOT_CHECK_RETRY_COUNT = 3;
    private static final int MAX_WIFI_LIST_REQUEST_RETRY_COUNT = 1;
    /**
     * Both counters go back to 0 on success or after giving up, so each new search gets its full
     * retry budget.
     */
    private int hotspotCheckRetryCount = 0;
    private int wifiListRequestRetryCount = 0;
    // Re-checks whether the phone is connected to the device hotspot
    private final Runnable hotspotCheckRetryRunnable = this::startWifiSearch;
    // Requests the device's Wi-Fi list again after an empty or failed result
    private final Runnable wifiListRequestRetryRunnable = this::refreshWifiList;
    boolean isSwan = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_device_network_setting);
        isSwan = getIntent().getBooleanExtra("isSwan",false);
        // Both launchers are registered in onCreate because the activity result API requires
        // registration before the activity is started.
        passwordLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                 this::onPasswordResult);

        locationSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                 this::onLocationResult);
        // Back navigation first checks the current device's netstat; when it equals "2" it posts a
        // sticky event, so a subscriber registered later still receives it, and asks the home
        // screen to refresh.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SWDevice currentDevice = UIApplication.getCurrentDevice();
                if (currentDevice != null && "2".equals(currentDevice.getSwDeviceInfo().getSWDeviceStatus().getNetstat())) {
                    LogUtils.e("test", "isHaveInternet");
                    EventBus.getDefault().postSticky("hideAskConnectDialog");
                    EventBus.getDefault().post("refresh_home_datas");
                }
                finishAfterTransition();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Raised first so callbacks that arrive during teardown return before touching views or
        // dialogs.
        isActivityDestroyed = true;
        // Pending retry runnables would otherwise call the setup manager after the activity is
        // gone.
        handler.removeCallbacks(hotspotCheckRetryRunnable);
        handler.removeCallbacks(wifiListRequestRetryRunnable);
        if (lpWiFiSetupManager != null) {
            lpWiFiSetupManager.cancel();
        }
        if (customDialog != null) {
            customDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Setup waits for the service connection because initViews builds the setup manager from
     * mainService.editingDevice.
     */
    @Override
    public void onServiceConnected() {
        if (XXPermissions.isGrantedPermissions(this, new IPermission[]{PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()})) {
            initViews();
        } else {
            showIsAllowPermissionDialog();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // A finish request is ignored while the connecting dialog is up, so a running attempt can
        // still report its result.
        if (msg.equals("finishDeviceNetworkSettingActivity") && customDialog == null) {
            finishAfterTransition();
        }
    }




    private void showIsAllowPermissionDialog() {
        // The null check keeps a second permission dialog from stacking on one already shown.
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_allow_permision, null);
            dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
            view.findViewById(R.id.allow_btn).setOnClickListener(this::onAllowClick);
            dialog.setOnDismissListener(this::onPermissionDialogDismiss);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.permission_dialog_bg));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Window size is given in dp, 297 by 389, and converted to pixels for this screen's
            // density.
            layoutParams.width = DeviceUtil.dip2px(this, 297);
            layoutParams.height = DeviceUtil.dip2px(this, 389);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * If location services are off, the dialog's "forbid" button finishes the activity, while
     * "jump" opens system settings and onLocationResult resumes the search.
     */
    private void initViews() {
        binding.backBtn.setOnClickListener(this::onBackClick);
        lpWiFiSetupManager = new SWWiFiSetupManager(mainService.editingDevice);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        wifiListAdapter = new WifiListAdapter(DeviceNetworkSettingActivity.this, R.layout.wifi_list_item, lpApItemList);
        binding.recyclerview.setAdapter(wifiListAdapter);
        if (isLocationServiceEnabled()) {
            startWifiSearchWhenReady(true);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.tips))
                    .setMessage(getString(R.string.loaction_open_tip))
                    .setNegativeButton(getString(R.string.forbid), this::onLocationDialogCancel)
                    .setPositiveButton(getString(R.string.jump), this::onLocationDialogConfirm)

                    .create()
                    .show();
        }
        wifiListAdapter.setOnItemClickListener(this::onWifiItemClick);
    }

    /**
     * Returns true when either the GPS or the network provider is enabled. Each check has its own
     * try block, so if the GPS check throws but the network provider is on, the result is still
     * true.
     */
    private boolean isLocationServiceEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            LogUtils.e("DeviceNetworkSetting", "gps provider check failed:" + e.getMessage());
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            LogUtils.e("DeviceNetworkSetting", "network provider check failed:" + e.getMessage());
        }
        return gpsEnabled || networkEnabled;
    }

    /**
     * ClickUtils.isFastClick debounces rapid taps so only one password screen is launched.
     */
    private void onWifiItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ClickUtils.isFastClick()) {
            Context context = this.getApplicationContext();
            WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = mWifiManager.getConnectionInfo();
            if (mainService == null || mainService.editingDevice == null) {
                return;
            }
            // WifiInfo reports the SSID wrapped in double quotes, so "\"DeviceAP\"" becomes
            // DeviceAP before it is compared with the device's own SSID. The password screen opens
            // only while the phone is still on that network.
            if (info.getSSID().replaceAll("\"", "").equals(mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid())) {
                currentLp = lpApItemList.get(position);
                Intent passwordIntent = new Intent(this, InputPasswordActivity.class);
                passwordIntent.putExtra("ssid", currentLp.SSID);
                passwordLauncher.launch(passwordIntent);
            } else {
                showCustomToast(getString(R.string.not_same_ssid, mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid()), 1000, false);
                return;
            }
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }


    /**
     * Declining to open location settings ends the flow, because the network search cannot start
     * without location services.
     */
    private void onLocationDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        finishAfterTransition();
    }

    /**
     * The settings screen goes through locationSettingsLauncher, so returning from it triggers
     * onLocationResult to check again.
     */
    private void onLocationDialogConfirm(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        locationSettingsLauncher.launch(intent);
        dialog.dismiss();
    }

    /**
     * Target of hotspotCheckRetryRunnable; it passes autoRetry true so retries continue until the
     * counter limit.
     */
    private void startWifiSearch() {
        startWifiSearchWhenReady(true);
    }

    /**
     * Clearing the reference lets a later "finishDeviceNetworkSettingActivity" event close the
     * activity again.
     */
    private void onConnectDialogDismiss(DialogInterface dialog) {
        customDialog = null;
    }

    /**
     * Shows a progress dialog naming the device SSID, then hands the chosen entry and password to
     * the setup manager. Listener results are moved onto the UI thread with runOnUiThread.
     */
    private void connectToWifi(String password) {
        customDialog = new CustomDialog(DeviceNetworkSettingActivity.this, getString(R.string.connecting));
        customDialog.setOnDismissListener(this::onConnectDialogDismiss);
        customDialog.setContent2(getString(R.string.connecting_tip, mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid()));
        customDialog.show();
        LogUtils.e("test", "connectToWiFi");
        lpWiFiSetupManager.connectToWiFi(handler, this, currentLp, password, new SWWiFiSetupManager.SWWiFiSetupListener() {
            @Override
            public void SWWiFiSetupFailed(String error) {
                LogUtils.e("connectToWiFi", "connectToWiFiFailed:" + error);
                // The destroyed flag is tested before posting and again inside the posted code,
                // because the activity can be destroyed between those two moments.
                if (isActivityDestroyed) {
                    return;
                }
                DeviceNetworkSettingActivity.this.runOnUiThread(() -> onSetupFailed(error));
            }

            private void onSetupFailed(String error) {
                if (isActivityDestroyed) {
                    return;
                }
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                hideLoadingDialog();
                // An error code of "3" shows the wrong-password message; any other code shows the
                // generic connection failure.
                if (error.equals("3")) {
                    showCustomToast(getString(R.string.password_erro), 1000, false);
                } else {
                    showCustomToast(getString(R.string.connecting_failed), 1000, false);
                }
            }

            @Override
            public void SWWiFiSetupSuccess(SWDevice device) {
                LogUtils.e("connectToWiFi", "connectToWiFiSuccess");
                if (isActivityDestroyed) {
                    return;
                }
                DeviceNetworkSettingActivity.this.runOnUiThread(() -> onSetupSuccess());
            }

            private void onSetupSuccess() {
                if (isActivityDestroyed) {
                    return;
                }
                showCustomToast(getString(R.string.connecting_success), 1000, true);
                // On success the main activity's ask-connect dialog is hidden and the AI-selection
                // guide is shown for the edited device before this screen closes.
                mainService.mainActivity.dialogsAdapter.hideAskConnectDialog(4);
                mainService.mainActivity.dialogsAdapter.showGuideToSelectAiDialog(mainService.editingDevice);
                finishAfterTransition();
            }
        });


    }


    private void onPasswordResult(ActivityResult result) {
        Intent data = result.getData();
        // Only result code 1001 carrying data, with an entry already chosen, starts a connection;
        // cancelling the password screen does nothing.
        if (result.getResultCode() == 1001 && data != null && currentLp != null) {
            String password = data.getStringExtra("password");
            hideSoftInputFromWindow();
            // The connect call runs 300 ms after the soft keyboard is asked to hide.
            handler.postDelayed(() -> connectToWifi(password), 300);
        }
    }

    /**
     * Coming back from settings restarts the search only if the manager already exists; if
     * location is still off, the activity finishes.
     */
    private void onLocationResult(ActivityResult result) {
        if (isLocationServiceEnabled()) {
            if (lpWiFiSetupManager != null) {
                startWifiSearchWhenReady(true);
            }
        } else {
            finishAfterTransition();
        }
    }

    /**
     * Both location permissions are requested together; any denial closes the activity, while full
     * approval goes on to initViews.
     */
    private void onAllowClick(View v) {
        XXPermissions.with(DeviceNetworkSettingActivity.this)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                        boolean allGranted = deniedList.isEmpty();
                        dialog.dismiss();
                        if (!allGranted) {
                            XXPermissions.isDoNotAskAgainPermissions(DeviceNetworkSettingActivity.this, deniedList);
                            finish();
                            return;
                        }
                        initViews();
                    }

                });
    }

    private void onPermissionDialogDismiss(DialogInterface dialog) {
        this.dialog = null;
    }


    private void hideSsid() {
    }

    /**
     * Any pending list retry is cancelled first, so only one request chain is active at a time.
     */
    private void refreshWifiList() {
        if (isActivityDestroyed) {
            return;
        }
        handler.removeCallbacks(wifiListRequestRetryRunnable);
        showLoadingDialog(getString(R.string.searching_wifi));
        lpWiFiSetupManager.getApList(new LPApListListener() {
            @Override
            public void LPApList(List<LPApItem> list) {
                if (isActivityDestroyed) {
                    return;
                }
                runOnUiThread(() -> handleLpApList(list));
            }

            @Override
            public void onError(String method, String error) {
                if (isActivityDestroyed) {
                    return;
                }
                runOnUiThread(() -> handleError(method, error));
            }

            private void handleLpApList(List<LPApItem> list) {
                if (isActivityDestroyed) {
                    return;
                }
                hideLoadingDialog();
                // With a limit of 1, the first empty list counts 1 and schedules a retry 1.5 s
                // later. A second empty list fails the check, resets the counter, clears the shown
                // list and shows a toast.
                if (list == null || list.size() == 0) {
                    if (wifiListRequestRetryCount < MAX_WIFI_LIST_REQUEST_RETRY_COUNT) {
                        wifiListRequestRetryCount++;
                        LogUtils.e("DeviceNetworkSetting", "wifi list empty, retryCount=" + wifiListRequestRetryCount);
                        handler.removeCallbacks(wifiListRequestRetryRunnable);
                        handler.postDelayed(wifiListRequestRetryRunnable, WIFI_LIST_REQUEST_RETRY_DELAY_MS);
                        return;
                    }
                    wifiListRequestRetryCount = 0;
                    lpApItemList.clear();
                    showCustomToast(getString(R.string.connect_fail_please_retry), 1200, false);
                } else {
                    wifiListRequestRetryCount = 0;
                    LogUtils.e("test", "LPApItemlistsize:" + list.size());
                    // A non-empty result replaces the previous entries completely rather than
                    // merging with them.
                    lpApItemList.clear();
                    lpApItemList.addAll(list);
                }
                // Reached after a final empty result or a successful one, so the view shows either
                // the cleared list or the new networks.
                wifiListAdapter.notifyDataSetChanged();
            }

            private void handleError(String method, String error) {
                if (isActivityDestroyed) {
                    return;
                }
                hideLoadingDialog();
                LogUtils.e("DeviceNetworkSetting", "refreshWifiList failed code=" + method + " message=" + error);
                // Errors share the retry counter with empty results; on final failure, unlike the
                // empty case, the previous list is left on screen.
                if (wifiListRequestRetryCount < MAX_WIFI_LIST_REQUEST_RETRY_COUNT) {
                    wifiListRequestRetryCount++;
                    handler.removeCallbacks(wifiListRequestRetryRunnable);
                    handler.postDelayed(wifiListRequestRetryRunnable, WIFI_LIST_REQUEST_RETRY_DELAY_MS);
                    return;
                }
                wifiListRequestRetryCount = 0;
                showCustomToast(getString(R.string.connect_fail_please_retry), 1200, false);
            }
        });

    }

    /**
     * Checks that the phone is on the device hotspot before asking the device for networks. If it
     * is ready, both counters reset and the list is fetched. If not, the check is scheduled again
     * up to 3 times, 1.2 s apart. After that, a toast names the expected SSID when known, or a
     * generic failure otherwise.
     */
    private void startWifiSearchWhenReady(boolean autoRetry) {
        if (isActivityDestroyed || lpWiFiSetupManager == null) {
            return;
        }
        boolean hotspotReady = lpWiFiSetupManager.isZentaliaHotspot(this);
        // Each level of the device status chain is null-checked, and getSsid itself may still
        // return null, which the final branch handles.
        String expectedSsid = "";
        if (mainService != null && mainService.editingDevice != null
                && mainService.editingDevice.getSwDeviceInfo() != null
                && mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus() != null) {
            expectedSsid = mainService.editingDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid();
        }
        LogUtils.e("DeviceNetworkSetting", "startWifiSearchWhenReady hotspotReady="
                + hotspotReady + " retryCount=" + hotspotCheckRetryCount + " expectedSsid=" + expectedSsid);
        if (hotspotReady) {
            hotspotCheckRetryCount = 0;
            handler.removeCallbacks(hotspotCheckRetryRunnable);
            // Resetting here gives each successful hotspot check a fresh single retry for the list
            // request.
            wifiListRequestRetryCount = 0;
            refreshWifiList();
            return;
        }
        if (autoRetry && hotspotCheckRetryCount < MAX_HOTSPOT_CHECK_RETRY_COUNT) {
            hotspotCheckRetryCount++;
            handler.removeCallbacks(hotspotCheckRetryRunnable);
            handler.postDelayed(hotspotCheckRetryRunnable, HOTSPOT_CHECK_RETRY_DELAY_MS);
            return;
        }
        // Giving up resets the counter, so a later manual search, such as returning from location
        // settings, again gets up to 3 retries.
        hotspotCheckRetryCount = 0;
        handler.removeCallbacks(hotspotCheckRetryRunnable);
        hideLoadingDialog();
        if (expectedSsid != null && !expectedSsid.isEmpty()) {
            showCustomToast(getString(R.string.not_same_ssid, expectedSsid), 1200, false);
        } else {
            showCustomToast(getString(R.string.connect_fail_please_retry), 1200, false);
        }
    }

}
