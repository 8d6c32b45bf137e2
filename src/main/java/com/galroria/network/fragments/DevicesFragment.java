/*
 * Hosts a four-page device screen (WiFi, Bluetooth, subwoofer and DSP) and drives a Bluetooth LE
 * DSP speaker through a chain of dialogs. Selecting the DSP page opens a scan dialog that filters
 * advertisements into userData's device list. Connecting the chosen device builds a settings
 * dialog that queries the device, then lets the user switch work mode, pick one of seven preset EQ
 * curves or a custom eight-band curve, and adjust microphone and speaker levels. Every BLE write
 * in this fragment goes through writeDatas as a frame from SendDataTransform whose command byte is
 * a CyletoProtocol ordinal. The dialogs share this fragment's fields: the views found in the
 * settings layout, seekValues as the current band levels, and the canChangMode flag that spaces
 * out mode and EQ taps.
 */
package com.galroria.network.fragments;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.hiviswans.activitys.PreviewConnectSubwooferActivity;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.SetNetworkByBluetoothActivity;
import com.galroria.network.adapters.DeviceTabAdapter;
import com.galroria.network.adapters.DspDeviceAdapter;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.beans.CoustomEquilizerModle;
import com.galroria.network.beans.DataSave;
import com.galroria.network.beans.DspEqBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.customViews.EQBezier;
import com.galroria.network.customViews.FlowLayout;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the vertical EQ bars' listener, so each of the eight bars reports to this fragment
 * with its band index. It also implements the EasyPermissions callbacks, so a granted request from
 * the scan dialog resumes the scan. binding, handler, mainService, sharedPreferences and gson are
 * inherited fields that the methods here use directly.
 */
public class DevicesFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request code shared by both permission requests in the scan dialog. onPermissionsGranted
     * starts a scan only for this code.
     */
    private static final int RC_LOCATION_STORAGE = 1;
    /**
     * Upper-case digits indexed by a 4-bit nibble in bytesToHex; for example, position 10 holds
     * 'A'.
     */
    static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Page titles and page fragments are kept index-aligned: entry i of titles labels entry i of
     * fragmentList. The pager, the tab strip and onPageSelected all rely on positions 0 to 3 being
     * WiFi, Bluetooth, subwoofer and DSP.
     */
    List<String> titles = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();
    DspDeviceAdapter bluetoothListAdapter;
    Dialog settingDspDialog;
    Dialog connectedDspDialog;
    AlertDialog dspDialog;
    RecyclerView selectingRecyclerview;
    /**
     * Per-fragment state for the DSP flow: the scan result list, the chosen device's index,
     * address and name, the work mode, the EQ mode and the last level values sent. The adapter is
     * built on getmDeviceDataList(), and the code clears or adds to that list and then notifies
     * the adapter.
     */
    DataSave userData = new DataSave();
    /**
     * Device from the latest successful connection. writeDatas writes to it and the settings
     * dialog's dismiss disconnects it. It is null until the first connection succeeds.
     */
    BleDevice connectedBleDevice;
    /**
     * Service identifier used by writeDatas. Every frame is written to UUID_FF1_BLE under this
     * service.
     */
    static final UUID UUID_BLE_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_FF1_BLE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_FF2_BLE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    ImageView searchimg;
    TextView title_tv;
    EQBezier eqBezier;
    TextView searching_tv;
    LinearLayout nodeviceLayout;
    LinearLayout nodeviceImg;
    LinearLayout noConnected;
    View lineview;
    TextView connect_btn;
    /**
     * Set when the user confirms leaving through the connected-device dialog. The settings
     * dialog's dismiss listener then skips the switch to the Bluetooth tab and clears the flag, so
     * it affects one dismiss only.
     */
    boolean afterDisconnectDevice = false;
    /**
     * Set once the add button has asked for permissions in this fragment instance.
     */
    boolean permissionsRequested = false;
    /**
     * MTU negotiated on the current connection, or 0 until onMtuChanged reports one.
     */
    int negotiatedMtu = 0;

    SeekBar seekbar_volume;
    SeekBar seekbar_echo;
    SeekBar seekbar_reverb;
    SeekBar seekbar_bass;
    SeekBar seekbar_treble;

    SeekBar speaker_seekbar_volume;
    SeekBar speaker_seekbar_treble;
    SeekBar speaker_seekbar_bass;
    FlowLayout modeFlow;
    FrameLayout speakModeLayout;
    FrameLayout micModeLayout;

    FrameLayout eqCtrBtn1;
    FrameLayout eqCtrBtn2;
    FrameLayout eqCtrBtn3;
    FrameLayout eqCtrBtn4;
    FrameLayout eqCtrBtn5;
    FrameLayout eqCtrBtn6;
    FrameLayout eqCtrBtn7;
    FrameLayout eqCtrBtn8;

    TextView eqCtrTv1;
    TextView eqCtrTv2;
    TextView eqCtrTv3;
    TextView eqCtrTv4;
    TextView eqCtrTv5;
    TextView eqCtrTv6;
    TextView eqCtrTv7;
    TextView eqCtrTv8;
    ImageView eqCtrimg1;
    ImageView eqCtrimg2;
    ImageView eqCtrimg3;
    ImageView eqCtrimg4;
    ImageView eqCtrimg5;
    ImageView eqCtrimg6;
    ImageView eqCtrimg7;
    ImageView eqCtrimg8;

    TextView flowtv1;
    TextView flowtv2;
    TextView flowtv3;
    TextView flowtv4;
    ImageView flow_shadow1;
    ImageView flow_shadow2;
    ImageView flow_shadow3;
    ImageView flow_shadow4;
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;
    LinearLayout mode_btn1;
    LinearLayout mode_btn2;
    LinearLayout mode_btn3;
    LinearLayout mode_btn4;
    ScrollView mainlayout;
    VerticalSeekBar eqSeekbar1;
    VerticalSeekBar eqSeekbar2;
    VerticalSeekBar eqSeekbar3;

    VerticalSeekBar eqSeekbar4;
    VerticalSeekBar eqSeekbar5;
    VerticalSeekBar eqSeekbar6;
    VerticalSeekBar eqSeekbar7;
    VerticalSeekBar eqSeekbar8;

    View view = null;
    /**
     * The eight band bars in layout order. Index i is band i in seekValues and is also the
     * position the bar reports to onProgressChanged. The list is empty until showSettingDspDialog
     * fills it, which is why callers check its size before looping.
     */
    private List<VerticalSeekBar> seekBars = new ArrayList<>();
    /**
     * Current band levels: the array sendSeekValues writes, refreshBezier draws and saveBtnPress
     * stores. Callers may replace the whole array; getCoustomEqs, for example, assigns one sized
     * from the server reply.
     */
    private int[] seekValues = new int[8]; // 存储每个VerticalSeekBar的进度值
    /**
     * Selected EQ button: 0 to 6 for presets, or 255 once onClickEqModeBtn handles custom.
     * initSeekValues sets 7 for custom instead. getEqProgressData treats both 7 and 255 as custom
     * through its default branch.
     */
    private int currentPress = -1; // 当前按下的按钮索引
    /**
     * Gate for work-mode and EQ button taps, shared by both. It is false until 2 s after the
     * settings dialog is built. Each accepted tap clears it, and a delayed post sets it back: 800
     * ms later for EQ buttons, 2 s later for mode buttons.
     */
    boolean canChangMode = false;
    /**
     * Position of the highlighted work-mode button: 0 for mode 0, 1 for mode 2, 2 for mode 1 and 3
     * for mode 4, as set by addModeFlow and the mode button handlers.
     */
    int areaPos = 0;

    /**
     * Scan callback reused for every scan started from the DSP dialog. Each result is filtered
     * into userData's list, and the dialog switches between its searching view and the device list
     * depending on whether that list is empty.
     */
    BleScanCallback bleScanCallback = new BleScanCallback() {
        @Override
        public void onScanStarted(boolean success) {
        }

        @Override
        public void onScanning(BleDevice result) {
            LogUtils.e("test","SearchResult:"+result.getName());
            // Filters and de-duplicates first, so the emptiness check below sees the updated list.
            calibratorItem(result,result.getScanRecord());
            // No device accepted yet: keep the spinner and the searching text, and hide the list
            // and the connect button.
            if(userData.getmDeviceDataList().size()==0) {
                nodeviceLayout.setVisibility(View.VISIBLE);
                selectingRecyclerview.setVisibility(View.GONE);
                searchimg. setVisibility(View.VISIBLE);
                lineview. setVisibility(View.INVISIBLE);
                connect_btn.setVisibility(View.GONE);
                searching_tv.setVisibility(View.VISIBLE);
            }else{
                nodeviceLayout.setVisibility(View.GONE);
                selectingRecyclerview.setVisibility(View.VISIBLE);
                searchimg. setVisibility(View.GONE);
                lineview.setVisibility(View.VISIBLE);
                connect_btn.setText(getString(R.string.to_connect));
                searching_tv.setVisibility(View.GONE);
                connect_btn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            // The loop below ends once dismissing the scan dialog nulls dspDialog, which includes
            // showSettingDspDialog closing it after a connection.
            LogUtils.e("test","SearchResult:onScanFinished");
            // keep scanning while the DSP dialog is open
            if(dspDialog!=null)
            BleManager.getInstance().scan(bleScanCallback);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is read right after this call, so setContentView must have set it. The pages are
        // not built here but in initViews once the service connects.
        setContentView(inflater,R.layout.fragment_device,container);
        return binding.getRoot();
    }

    /**
     * Handles plain string events on the main thread. Two events select a pager tab.
     * "dsp_disconnect" returns to the Bluetooth tab and closes the settings dialog if it is
     * showing. "DEVICE_WORK_MODE" retitles the settings dialog from userData.currentMode. Any
     * other string is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String type) {
        if (type.equals("select_bluetooth_tab")) {
            binding.viewPager.setCurrentItem(1);
        }else if (type.equals("select_wifi_tab")) {
            binding.viewPager.setCurrentItem(0);
        }else if(type.equals("dsp_disconnect")){
           // Dismissing runs the settings dialog's dismiss listener, which disconnects the device
           // and switches to tab 1 again.
           if(settingDspDialog!=null&&settingDspDialog.isShowing()){
               binding.viewPager.setCurrentItem(1);
               settingDspDialog.dismiss();
           }
        }else if(type.equals("DEVICE_WORK_MODE")){
            LogUtils.e("test","DEVICE_WORK_MODE1:"+userData.currentMode);
            // title_tv exists only after the settings dialog has been built. Mode 4 shows the
            // plug-in title; any other mode shows the Bluetooth title.
            if(title_tv!=null) {
                if(userData.currentMode==4)
                    title_tv.setText(getString(R.string.plug_in_mode));
                else
                    title_tv.setText(getString(R.string.bluetooth_mode));
            }
        }
    }

    /**
     * Called when the service becomes available. The pages are built 400 ms later on the inherited
     * handler, not during this callback.
     */
    @Override
    public void onServiceConnected() {
        LogUtils.e("test", "devicefragment onServiceConnected:");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        },400);
    }

    /**
     * Builds the four pages and keeps the tab strip and the pager in step. The lists are appended
     * to rather than reset, so this runs once per fragment instance; a second run would add four
     * more pages.
     */
    private void initViews() {
        titles.add("WiFi");
        fragmentList.add(new DevicesWifiDatasFragment());
        titles.add(getString(R.string.bluetooth));
        fragmentList.add(new DevicesBluetoothDatasFragment());
        titles.add(getString(R.string.subwoofer));
        fragmentList.add(new HiviSwansFragment());
        titles.add("DSP");
        fragmentList.add(new HiviDspFragment());
        // A limit of 4 keeps all four pages alive, since it only needs to be at least pages minus
        // one (3). Switching tabs therefore does not recreate them.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList, titles));
        binding.tabRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        DeviceTabAdapter tabAdapter = new DeviceTabAdapter(R.layout.device_tab_list_item, titles,1);
        binding.tabRecyclerview.setAdapter(tabAdapter);
        // A tab click selects the page. onPageSelected then sets the same selectedPos again and
        // refreshes the strip.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabAdapter.selectedPos = position;
                tabAdapter.notifyDataSetChanged();
                binding.viewPager.setCurrentItem(position);
            }
        });
        // Page changes from swiping or from tab clicks land here. Pages 1 to 3 trigger their
        // action every time they are selected, not only the first time.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabAdapter.selectedPos = position;
                tabAdapter.notifyDataSetChanged();
                LogUtils.e("test","UIApplication.deviceModeIndex："+ UIApplication.deviceModeIndex);
                    // Bluetooth page: turns on list updates in the service and may ask to exempt
                    // the app from battery optimization. Skipped while mainService is still null.
                    if (position == 1) {
                        if (mainService != null) {
                            mainService.setUpdateBluetoothList(true);
                            ignoreBatteryOptimization(mainService.mainActivity);
                        }
                    } else if(position == 2){
                        // Subwoofer page: opens the preview activity and hides the loading dialog
                        // 300 ms later. This branch relies on mainService being non-null.
                        DevicesBluetoothDatasFragment.needSelectBlueTabAuto=false;
                        mainService.mainActivity.showLoadingDialog("");
                        startActivity(new Intent(mainService.mainActivity, PreviewConnectSubwooferActivity.class));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mainService.mainActivity.hideLoadingDialog();
                            }
                        },300);
                    }else if(position == 3){
                        // DSP page: opens the scan dialog without starting a scan. If that dialog
                        // already exists, showDspDialog does nothing.
                        DevicesBluetoothDatasFragment.needSelectBlueTabAuto=false;
                        showDspDialog(false);
                    }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Asks the user to exempt the app from battery optimization when it is not already exempt. The
     * API exists only from Android 6.0 (M), so older versions return at once. The system request
     * screen is started only if some activity resolves the intent; otherwise the positive button
     * just closes the dialog.
     */
    private void ignoreBatteryOptimization(Activity context) {
        final String packageName = context.getPackageName();
        LogUtils.e("test","BRAND:"+Build.BRAND.toLowerCase());
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(packageName);
        //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
        if(!hasIgnored) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.ignore_battery_tip))
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    }).setPositiveButton(getString(R.string.button_sure_default), (dialog, which) -> {
                dialog.dismiss();
                // The data URI must be "package:" plus this app's package name, so the system
                // knows which app to exempt.
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                if (intent.resolveActivity(context.getPackageManager()) != null) {//  找到了
                    startActivity(intent);
                }
            }).create().show();
        } else {
            Log.d("ignoreBattery", "hasIgnored");
        }
    }

    /**
     * Shows the connected-device dialog over the hidden settings dialog. The field is null until
     * the dialog is built and is nulled on dismiss, so a call while it is open does nothing.
     */
    private void showConnectedDialog(){
        if (connectedDspDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_connected_dsp, null);
            TextView title_tv = view.findViewById(R.id.title_tv);
            title_tv.setText(userData.getDeviceName());
            // Close and back both return to the settings dialog. select_btn_layout only hid that
            // dialog and did not dismiss it, so its state and the connection remain.
            view.findViewById(R.id.close_img).setOnClickListener((v) -> {
                connectedDspDialog.dismiss();
                settingDspDialog.show();
            });

            view.findViewById(R.id.back_img).setOnClickListener((v) -> {
                connectedDspDialog.dismiss();
                settingDspDialog.show();
            });
            // Confirming leaves the device. The flag is set before settingDspDialog.dismiss(), so
            // that dialog's dismiss listener, which disconnects, skips the tab switch. A new scan
            // dialog then opens and starts the checks and scan through its add button.
            view.findViewById(R.id.item_view).setOnClickListener((v) -> {
                new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.is_exit_blue_set_net_page))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                            dialog.dismiss();
                            afterDisconnectDevice=true;
                            connectedDspDialog.dismiss();
                            settingDspDialog.dismiss();
                            showDspDialog(true);
                        }).create().show();
            });

            connectedDspDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
            connectedDspDialog.setOnDismissListener((v) -> {
                connectedDspDialog=null;
            });
            connectedDspDialog.setCanceledOnTouchOutside(false);
            connectedDspDialog.show();
            // Window attributes are set after show(): 280 dp wide, content height, 150 dp below
            // the top edge.
            Window window = connectedDspDialog.getWindow();
            window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams params = window.getAttributes();//获取属性
            params.width = ToolsUtil.dip2px(getActivity(),280f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.y = ToolsUtil.dip2px(getActivity(),150f);
            window.setGravity(Gravity.TOP);
        }
    }

    /**
     * Starts a fresh scan: puts the list into scan mode, empties the shared device list and resets
     * the UI to its searching state before scanning. It needs the scan dialog's views and adapter,
     * so it works only after showDspDialog has built them.
     */
    public void doScan(){
        isShowingConnectedList=false;
        setListVisibility();
        userData.getmDeviceDataList().clear();
        bluetoothListAdapter.notifyDataSetChanged();
        nodeviceLayout.setVisibility(View.VISIBLE);
        selectingRecyclerview.setVisibility(View.GONE);
        searchimg. setVisibility(View.VISIBLE);
        lineview.setVisibility(View.INVISIBLE);
        connect_btn.setVisibility(View.GONE);
        searching_tv.setVisibility(View.VISIBLE);
        // Results arrive in bleScanCallback.onScanning. onScanFinished restarts the scan for as
        // long as the dialog is open.
        BleManager.getInstance().scan(bleScanCallback);
    }

    /**
     * Builds and shows the scan-and-connect dialog once; while dspDialog is non-null, further
     * calls do nothing. When isFromSetWifi is true, the add button is tapped automatically, so the
     * checks and the scan start immediately.
     */
    private void showDspDialog(boolean isFromSetWifi) {
        if (dspDialog == null){
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_dsp, null);
            lineview=view.findViewById(R.id.line_view);
            searchimg = view.findViewById(R.id.searching_img);
            // Spins the searching icon indefinitely at one turn per second. The dismiss listener
            // cancels the animation.
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(searchimg, "rotation", 0, 360);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setDuration(1000);
            alphaAnim.start();
            selectingRecyclerview=null;
            selectingRecyclerview = view.findViewById(R.id.recycler_view);
            // Earlier results are dropped, so the new adapter starts from an empty list.
            userData.getmDeviceDataList().clear();
            nodeviceLayout = view.findViewById(R.id.no_device_layout);
            nodeviceImg = view.findViewById(R.id.no_device_img);
            noConnected = view.findViewById(R.id.no_connected);
            bluetoothListAdapter=null;
            selectingRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            bluetoothListAdapter = new DspDeviceAdapter(R.layout.bluetooth_list_item, userData.getmDeviceDataList(),getActivity());
            bluetoothListAdapter.selectedPos=-1;
            selectingRecyclerview.setAdapter(bluetoothListAdapter);
            // Add button. Scanning needs, in order, the GPS provider on, the runtime permissions
            // granted and Bluetooth enabled. Each missing step shows a dialog or a request and
            // stops there, so the user taps again once it is fixed. The exception is a permission
            // grant, which starts the scan itself in onPermissionsGranted.
            view.findViewById(R.id.add_img).setOnClickListener((v) -> {
                LocationManager mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                boolean bool = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (bool) {
                    // From Android 12 (S), the Bluetooth connect, scan and advertise permissions
                    // are required alongside location. Earlier versions need only the two location
                    // permissions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if(EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE)){
                            // When Bluetooth is off, this tap only switches it on and starts no
                            // scan. A failure to enable it is ignored.
                            if (!BleManager.getInstance().isBlueEnable()) {
                                LogUtils.e("test","openBle");
                                try {
                                    BleManager.getInstance().enableBluetooth();
                                } catch (Exception e) {

                                }
                            } else {
                                doScan();
                            }
                        }else{
                            // The same five permissions as the check above go to both
                            // somePermissionPermanentlyDenied and the request.
                            List<String> perms = new ArrayList<>();
                            perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            perms.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                            perms.add(Manifest.permission.BLUETOOTH_CONNECT);
                            perms.add(Manifest.permission.BLUETOOTH_SCAN);
                            perms.add(Manifest.permission.BLUETOOTH_ADVERTISE);
                            // True when any of these permissions is permanently denied. The system
                            // will not prompt again, so an explanatory dialog is shown instead.
                            // Before a first request the check reads true too, so it is used only after one.
                            boolean allDenied = permissionsRequested && EasyPermissions.somePermissionPermanentlyDenied(this, perms);
                            if (allDenied) {
                                SetNetworkByBluetoothActivity.showNormalDialog(getActivity());
                            } else {
                                permissionsRequested = true;
                                EasyPermissions.requestPermissions(this, getString(R.string.request_location_permission), RC_LOCATION_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE);
                            }
                        }
                    }else {
                        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            if (!BleManager.getInstance().isBlueEnable()) {
                                LogUtils.e("test", "openBle");
                                try {
                                    BleManager.getInstance().enableBluetooth();
                                } catch (Exception e) {

                                }
                            } else {
                                doScan();
                            }
                        } else {
                            List<String> perms = new ArrayList<>();
                            perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            perms.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                            boolean allDenied = permissionsRequested && EasyPermissions.somePermissionPermanentlyDenied(this, perms);
                            if (allDenied) {
                                SetNetworkByBluetoothActivity.showNormalDialog(getActivity());
                            } else {
                                permissionsRequested = true;
                                EasyPermissions.requestPermissions(this, getString(R.string.request_location_permission), RC_LOCATION_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                            }
                        }
                    }
                } else {
                    // Location is off: offers to open the app settings page through
                    // SetNetworkByBluetoothActivity.
                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.tips))
                            .setMessage(getString(R.string.loaction_open_tip))
                            .setNegativeButton(getString(R.string.forbid), (dialog2, which) -> {
                                dialog2.dismiss();
                            })
                            .setPositiveButton(getString(R.string.jump), (dialog2, which) -> {
                                SetNetworkByBluetoothActivity.getAppDetailSettingIntent(getActivity());
                            }).create();
                    dialog.show();
                }
            });

            // Dismissing runs the listener below, which cancels the animation and nulls dspDialog;
            // that also stops the rescan loop.
            view.findViewById(R.id.return_img).setOnClickListener((v) -> {
                dspDialog.dismiss();
            });

            // Switches the list into its connected-list state and clears the selection.
            view.findViewById(R.id.close_img).setOnClickListener((v) -> {
                isShowingConnectedList=true;
                setListVisibility();
            });

            searching_tv=view.findViewById(R.id.searching_tv);
            connect_btn = view.findViewById(R.id.connect_btn);
            connect_btn.setOnClickListener((v) -> {
                // Requires at least one result and a selected row. selectedPos is -1 until a row
                // is chosen, and again after each setListVisibility.
                if(bluetoothListAdapter.getData().size()==0)return;
                if(bluetoothListAdapter.selectedPos==-1){
                    ((MainActivity)getActivity()).showToast(getString(R.string.no_device_select));
                    return;
                }
                ((MainActivity)getActivity()).showLoadingDialog(getString(R.string.connecting));
                // The index is stored before connecting, so userData records the attempted device
                // even if the connection fails.
                userData.setDeviceIndex(bluetoothListAdapter.selectedPos);
                // Connects to the highlighted row of the shared list. The loading dialog shown
                // above is hidden here on failure or disconnect, or later by the settings dialog
                // on success.
                BleManager.getInstance().connect(userData.getmDeviceDataList().get(bluetoothListAdapter.selectedPos), new BleGattCallback() {
                    @Override
                    public void onStartConnect() {

                    }

                    @Override
                    public void onConnectFail(BleDevice bleDevice, BleException exception) {
                        LogUtils.e("test", "onConnectFail:" + exception.getDescription());
                        ((MainActivity)getActivity()).hideLoadingDialog();
                        ((MainActivity)getActivity()).showToast(getString(R.string.connect_fail));
                    }

                    @Override
                    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                        LogUtils.e("test", "onConnectSuccess:" + status);
                        connectedBleDevice=bleDevice;
                        // Resetting the MTU makes the first write on this connection request it
                        // again, as writeDatas expects.
                        negotiatedMtu = 0;
                        userData.setDeviceAddress(bleDevice.getMac());
                        // The settings dialog takes over from here: it queries the device,
                        // dismisses this scan dialog and hides the loading dialog when it finally
                        // shows.
                        showSettingDspDialog();
                    }

                    @Override
                    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                        // A disconnect only hides the loading dialog; any open settings dialog is
                        // left as it is.
                        LogUtils.e("test", "onDisConnected:" + status);
                        ((MainActivity)getActivity()).hideLoadingDialog();
                    }
                });
            });
            // Created after all views are wired, so the listeners below and the add_img
            // performClick act on a built dialog.
            dspDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
            dspDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    alphaAnim.cancel();
                    dspDialog=null;
                }
            });
            dspDialog.setCanceledOnTouchOutside(false);
            dspDialog.show();
            Window window = dspDialog.getWindow();
            window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams params = window.getAttributes();//获取属性
            params.width = ToolsUtil.dip2px(getActivity(),280f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.y = ToolsUtil.dip2px(getActivity(),150f);
            window.setGravity(Gravity.TOP);
            if(isFromSetWifi)
                view.findViewById(R.id.add_img).performClick();
        }
    }

    /**
     * Widens each byte to its unsigned value 0 to 255 by masking. For example, (byte)0xC8, which
     * Java reads as -56, becomes 200.
     */
    final int[] byteToIntArray(byte[] bytes) {
        int length = bytes.length;
        int[] intArray = new int[length];
        for (int i = 0; i < length; i++) {
            intArray[i] =  (bytes[i] & 0xff);
        }
        return intArray;
    }

    /**
     * Renders bytes as upper-case hex, two characters per byte, high nibble first. For 0x3C, v =
     * 60; 60 >>> 4 = 3 gives '3' and 60 & 0x0F = 12 gives 'C', so the result is "3C".
     */
    static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Sends a fresh six-byte random payload, framed with command byte 1, through writeDatas.
     */
    final void handShake() {
        LogUtils.e("test", "handShake");
        byte[]command=new byte[6];
        new Random().nextBytes(command);
        byte[]writeData=SendDataTransform.transForm((byte) 1, command);
        LogUtils.e("test", "handShakecommand:" + SendDataTransform.byteToString(command));
        writeDatas(writeData);
    }

    /**
     * Writes one already framed command to connectedBleDevice, which must be set. Each call builds
     * its own callback holding its writeData, so a write made before the first MTU report issues
     * its own setMtu request.
     */
    public void writeDatas(byte[] writeData) {
        // Until an MTU of 200 is negotiated on this connection, a write first asks for it and
        // writes only from onMtuChanged, so a failed MTU request drops the packet with just a log
        // line; later writes go straight out. An MTU of 200 leaves 197 bytes per
        // ATT write, and the write is sent unsplit, so each frame must fit in that.
        BleMtuChangedCallback mtuCallback = new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                LogUtils.e("test", "onSetMTUFailure:" + exception.getDescription());
            }

            // Runs both as the library's callback and as a direct call from below once an MTU is
            // known. It records the MTU first and then writes.
            @Override
            public void onMtuChanged(int mtu) {
                LogUtils.e("test", "onMtuChanged:" + mtu);
                negotiatedMtu = mtu;
                // Write success and failure are only logged; nothing retries a failed write.
                BleManager.getInstance().write(connectedBleDevice, UUID_BLE_SERVICE.toString(),
                        UUID_FF1_BLE.toString(),
                        writeData, false, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                LogUtils.e("test", "onWriteSuccess:" + ConnectedDeviceInfoBean.byteToString(justWrite));
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                                LogUtils.e("test", "onWriteFailure:" + exception.getDescription());
                            }

                        }
                );
            }
        };
        if (negotiatedMtu > 0) {
            mtuCallback.onMtuChanged(negotiatedMtu);
        } else {
            BleManager.getInstance().setMtu(connectedBleDevice, 200, mtuCallback);
        }
    }

    /**
     * Highlights EQ button index and passes the choice to onClickEqModeBtn. Indexes 0 to 6 are
     * presets; any other value means the eighth, custom button. User taps pass needSend true and
     * are accepted only while canChangMode is set. Calls with needSend false, such as the initial
     * one from showSettingDspDialog, bypass the gate. Either way the gate then closes for 800 ms.
     */
    public void setEqbtns(int index, boolean needSend,int isNoSend){
        LogUtils.e("test","setEqbtns:"+needSend+" test:"+isNoSend);
        if(canChangMode || !needSend) {
            canChangMode = false;
            handler.postDelayed(() -> canChangMode = true, 800);
            // Each branch repeats one pattern: one button gets the highlighted background, visible
            // shadow, white label and selected icon, and the other seven get default styling.
            if (index == 0) {
                eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                view.findViewById(R.id.eq_shadow_1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
                eqCtrTv1.setTextColor(Color.WHITE);
                eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrimg1.setImageResource(R.drawable.icon_dsp_eq_normal);
                eqCtrimg2.setImageResource(R.drawable.icon_df_dsp_eq_classic);
                eqCtrimg3.setImageResource(R.drawable.icon_df_dsp_eq_pop);
                eqCtrimg4.setImageResource(R.drawable.icon_df_dsp_eq_rock);
                eqCtrimg5.setImageResource(R.drawable.icon_df_dsp_eq_jazz);
                eqCtrimg6.setImageResource(R.drawable.icon_df_dsp_eq_countyside);
                eqCtrimg7.setImageResource(R.drawable.icon_df_dsp_eq_ktrv);
                eqCtrimg8.setImageResource(R.drawable.icon_df_dsp_eq_customize);
            } else if (index == 1) {
                eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                view.findViewById(R.id.eq_shadow_2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
                eqCtrTv2.setTextColor(Color.WHITE);
                eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrimg1.setImageResource(R.drawable.icon_df_dsp_eq_normal);
                eqCtrimg2.setImageResource(R.drawable.icon_dsp_eq_classic_choose);
                eqCtrimg3.setImageResource(R.drawable.icon_df_dsp_eq_pop);
                eqCtrimg4.setImageResource(R.drawable.icon_df_dsp_eq_rock);
                eqCtrimg5.setImageResource(R.drawable.icon_df_dsp_eq_jazz);
                eqCtrimg6.setImageResource(R.drawable.icon_df_dsp_eq_countyside);
                eqCtrimg7.setImageResource(R.drawable.icon_df_dsp_eq_ktrv);
                eqCtrimg8.setImageResource(R.drawable.icon_df_dsp_eq_customize);
            } else if (index == 2) {
                eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                view.findViewById(R.id.eq_shadow_3).setVisibility(View.VISIBLE);
                view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
                eqCtrTv3.setTextColor(Color.WHITE);
                eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrimg1.setImageResource(R.drawable.icon_df_dsp_eq_normal);
                eqCtrimg2.setImageResource(R.drawable.icon_df_dsp_eq_classic);
                eqCtrimg3.setImageResource(R.drawable.icon_dsp_eq_pop);
                eqCtrimg4.setImageResource(R.drawable.icon_df_dsp_eq_rock);
                eqCtrimg5.setImageResource(R.drawable.icon_df_dsp_eq_jazz);
                eqCtrimg6.setImageResource(R.drawable.icon_df_dsp_eq_countyside);
                eqCtrimg7.setImageResource(R.drawable.icon_df_dsp_eq_ktrv);
                eqCtrimg8.setImageResource(R.drawable.icon_df_dsp_eq_customize);
            } else if (index == 3) {
                eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                view.findViewById(R.id.eq_shadow_4).setVisibility(View.VISIBLE);
                view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
                eqCtrTv4.setTextColor(Color.WHITE);
                eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrimg1.setImageResource(R.drawable.icon_df_dsp_eq_normal);
                eqCtrimg2.setImageResource(R.drawable.icon_df_dsp_eq_classic);
                eqCtrimg3.setImageResource(R.drawable.icon_df_dsp_eq_pop);
                eqCtrimg4.setImageResource(R.drawable.icon_dsp_eq_rock);
                eqCtrimg5.setImageResource(R.drawable.icon_df_dsp_eq_jazz);
                eqCtrimg6.setImageResource(R.drawable.icon_df_dsp_eq_countyside);
                eqCtrimg7.setImageResource(R.drawable.icon_df_dsp_eq_ktrv);
                eqCtrimg8.setImageResource(R.drawable.icon_df_dsp_eq_customize);
            } else if (index == 4) {
                eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                view.findViewById(R.id.eq_shadow_5).setVisibility(View.VISIBLE);
                view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
                eqCtrTv5.setTextColor(Color.WHITE);
                eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrimg1.setImageResource(R.drawable.icon_df_dsp_eq_normal);
                eqCtrimg2.setImageResource(R.drawable.icon_df_dsp_eq_classic);
                eqCtrimg3.setImageResource(R.drawable.icon_df_dsp_eq_pop);
                eqCtrimg4.setImageResource(R.drawable.icon_df_dsp_eq_rock);
                eqCtrimg5.setImageResource(R.drawable.icon_dsp_eq_jazz);
                eqCtrimg6.setImageResource(R.drawable.icon_df_dsp_eq_countyside);
                eqCtrimg7.setImageResource(R.drawable.icon_df_dsp_eq_ktrv);
                eqCtrimg8.setImageResource(R.drawable.icon_df_dsp_eq_customize);
            } else if (index == 5) {
                eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                view.findViewById(R.id.eq_shadow_6).setVisibility(View.VISIBLE);
                view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
                eqCtrTv6.setTextColor(Color.WHITE);
                eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrimg1.setImageResource(R.drawable.icon_df_dsp_eq_normal);
                eqCtrimg2.setImageResource(R.drawable.icon_df_dsp_eq_classic);
                eqCtrimg3.setImageResource(R.drawable.icon_df_dsp_eq_pop);
                eqCtrimg4.setImageResource(R.drawable.icon_df_dsp_eq_rock);
                eqCtrimg5.setImageResource(R.drawable.icon_df_dsp_eq_jazz);
                eqCtrimg6.setImageResource(R.drawable.icon_dsp_eq_countyside);
                eqCtrimg7.setImageResource(R.drawable.icon_df_dsp_eq_ktrv);
                eqCtrimg8.setImageResource(R.drawable.icon_df_dsp_eq_customize);
            } else if (index == 6) {
                eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                view.findViewById(R.id.eq_shadow_7).setVisibility(View.VISIBLE);
                view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
                eqCtrTv7.setTextColor(Color.WHITE);
                eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrimg1.setImageResource(R.drawable.icon_df_dsp_eq_normal);
                eqCtrimg2.setImageResource(R.drawable.icon_df_dsp_eq_classic);
                eqCtrimg3.setImageResource(R.drawable.icon_df_dsp_eq_pop);
                eqCtrimg4.setImageResource(R.drawable.icon_df_dsp_eq_rock);
                eqCtrimg5.setImageResource(R.drawable.icon_df_dsp_eq_jazz);
                eqCtrimg6.setImageResource(R.drawable.icon_df_dsp_eq_countyside);
                eqCtrimg7.setImageResource(R.drawable.icon_dsp_eq_ktv);
                eqCtrimg8.setImageResource(R.drawable.icon_df_dsp_eq_customize);
            } else {
                // This fallback covers index 7 and also 255, which getRealEqMode returns for the
                // custom mode, so both highlight the custom button.
                eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
                eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df_12);
                view.findViewById(R.id.eq_shadow_8).setVisibility(View.VISIBLE);
                view.findViewById(R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
                eqCtrTv8.setTextColor(Color.WHITE);
                eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
                eqCtrimg1.setImageResource(R.drawable.icon_df_dsp_eq_normal);
                eqCtrimg2.setImageResource(R.drawable.icon_df_dsp_eq_classic);
                eqCtrimg3.setImageResource(R.drawable.icon_df_dsp_eq_pop);
                eqCtrimg4.setImageResource(R.drawable.icon_df_dsp_eq_rock);
                eqCtrimg5.setImageResource(R.drawable.icon_df_dsp_eq_jazz);
                eqCtrimg6.setImageResource(R.drawable.icon_df_dsp_eq_countyside);
                eqCtrimg7.setImageResource(R.drawable.icon_df_dsp_eq_ktrv);
                eqCtrimg8.setImageResource(R.drawable.icon_dsp_eq_customize);
                // Shows the main and title layouts and hides the custom panel. onClickEqModeBtn
                // then shows the custom panel only if the index is exactly 7.
                view.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.custom_eq_layout).setVisibility(View.GONE);
            }
            // needSend passes through, so the device is told about the mode only for user taps.
            onClickEqModeBtn(index, needSend);
        }
    }

    /**
     * Maps the stored device EQ mode to a button index in currentPress: 255 to 7, 0 to 0, 1 to 2,
     * 2 to 3, 3 to 4, 4 to 1, and 5 and 6 unchanged. Any other mode leaves currentPress as it was,
     * which is -1 right after the settings dialog resets it. This is the inverse of the switch in
     * onClickEqModeBtn.
     */
    private void initSeekValues() {
        if(userData.currentEqMode==255){
            currentPress=7;
        }else {
            for (int i = 0; i < 8; i++) {
                switch (userData.currentEqMode) {
                    case 0:
                        currentPress = 0;
                        break;
                    case 1:
                        currentPress = 2;
                        break;
                    case 2:
                        currentPress = 3;
                        break;
                    case 3:
                        currentPress = 4;
                        break;
                    case 4:
                        currentPress = 1;
                        break;
                    case 5:
                        currentPress = 5;
                        break;
                    case 6:
                        currentPress = 6;
                        break;
                }
            }
        }
    }

    /**
     * Returns the eight band levels for button index currentPress. Indexes 0 to 6 return a clone
     * of the preset, so callers can change seekValues without touching DataSave's arrays. Any
     * other index returns the custom levels saved as JSON. With no saved model, the normal preset
     * is used; a parse exception is logged and leaves all eight values at 0.
     */
    private int[] getEqProgressData(int currentPress) {
        int[]values=new int[8];
        switch (currentPress){
            case 0:
                values=DataSave.EQ_NORMAL.clone();;
                break;
            case 1:
                values=DataSave.EQ_CLASICAL.clone();;
                break;
            case 2:
                values=DataSave.EQ_POP.clone();;
                break;
            case 3:
                values=DataSave.EQ_ROCK.clone();;
                break;
            case 4:
                values=DataSave.EQ_JAZZ.clone();;
                break;
            case 5:
                values=DataSave.EQ_VILLAGE.clone();;
                break;
            case 6:
                values=DataSave.EQ_KTV.clone();;
                break;
            default:
                // Custom levels are read back keyed by the device address, so each speaker has its
                // own saved curve.
                String dataStr = sharedPreferences.getString(userData.getDeviceAddress(), "");
                LogUtils.e("test", "getEqs:" + dataStr);
                try {
                    CoustomEquilizerModle model = gson.fromJson(dataStr, CoustomEquilizerModle.class);
                    if (model != null) {
                        values[0]=model.getSeek1();
                        values[1]=model.getSeek2();
                        values[2]=model.getSeek3();
                        values[3]=model.getSeek4();
                        values[4]=model.getSeek5();
                        values[5]=model.getSeek6();
                        values[6]=model.getSeek7();
                        values[7]=model.getSeek8();
                    } else {
                        values=DataSave.EQ_NORMAL.clone();
                    }
                } catch (Exception ex) {
                    LogUtils.e("test", "getEqs:" + ex.getMessage());
                }
                break;
        }
        return values;
    }

    /**
     * Highlights the work-mode button for userData.currentMode and records it in areaPos: mode 0
     * is button 1, mode 2 button 2, mode 1 button 3 and mode 4 button 4. Any other mode value
     * leaves the buttons and areaPos unchanged.
     */
    public void addModeFlow() {
        if(userData.currentMode==0){
            areaPos=0;
            flowtv1.setTextColor(Color.WHITE);
            flowtv2.setTextColor(Color.parseColor("#C4C4C4"));
            flowtv3.setTextColor(Color.parseColor("#C4C4C4"));
            flowtv4.setTextColor(Color.parseColor("#C4C4C4"));
            mode_btn1.setBackgroundResource(R.drawable.dialog_dsp_mode_hl_bg);
            mode_btn2.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            mode_btn3.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            mode_btn4.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            icon1.setImageResource(R.drawable.icon_bluetooth_choose);
            icon2.setImageResource(R.drawable.icon_card_normal);
            icon3.setImageResource(R.drawable.icon_usb_normal);
            icon4.setImageResource(R.drawable.icon_charge_normal);
            flow_shadow1.setVisibility(View.VISIBLE);
            flow_shadow2.setVisibility(View.INVISIBLE);
            flow_shadow3.setVisibility(View.INVISIBLE);
            flow_shadow4.setVisibility(View.INVISIBLE);
        }else if(userData.currentMode==2){
            areaPos=1;
            flowtv2.setTextColor(Color.WHITE);
            flowtv1.setTextColor(Color.parseColor("#C4C4C4"));
            flowtv3.setTextColor(Color.parseColor("#C4C4C4"));
            flowtv4.setTextColor(Color.parseColor("#C4C4C4"));
            mode_btn2.setBackgroundResource(R.drawable.dialog_dsp_mode_hl_bg);
            mode_btn1.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            mode_btn3.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            mode_btn4.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            icon1.setImageResource(R.drawable.icon_bluetooth_normal);
            icon2.setImageResource(R.drawable.icon_card_choose);
            icon3.setImageResource(R.drawable.icon_usb_normal);
            icon4.setImageResource(R.drawable.icon_charge_normal);
            flow_shadow2.setVisibility(View.VISIBLE);
            flow_shadow1.setVisibility(View.INVISIBLE);
            flow_shadow3.setVisibility(View.INVISIBLE);
            flow_shadow4.setVisibility(View.INVISIBLE);
        }else if(userData.currentMode==1){
            areaPos=2;
            flowtv3.setTextColor(Color.WHITE);
            flowtv1.setTextColor(Color.parseColor("#C4C4C4"));
            flowtv2.setTextColor(Color.parseColor("#C4C4C4"));
            flowtv4.setTextColor(Color.parseColor("#C4C4C4"));
            mode_btn3.setBackgroundResource(R.drawable.dialog_dsp_mode_hl_bg);
            mode_btn1.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            mode_btn2.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            mode_btn4.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            icon1.setImageResource(R.drawable.icon_bluetooth_normal);
            icon2.setImageResource(R.drawable.icon_card_normal);
            icon3.setImageResource(R.drawable.icon_usb_choose);
            icon4.setImageResource(R.drawable.icon_charge_normal);
            flow_shadow3.setVisibility(View.VISIBLE);
            flow_shadow1.setVisibility(View.INVISIBLE);
            flow_shadow2.setVisibility(View.INVISIBLE);
            flow_shadow4.setVisibility(View.INVISIBLE);
        }else if(userData.currentMode==4){
            areaPos=3;
            flowtv4.setTextColor(Color.WHITE);
            flowtv1.setTextColor(Color.parseColor("#C4C4C4"));
            flowtv2.setTextColor(Color.parseColor("#C4C4C4"));
            flowtv3.setTextColor(Color.parseColor("#C4C4C4"));
            mode_btn4.setBackgroundResource(R.drawable.dialog_dsp_mode_hl_bg);
            mode_btn1.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            mode_btn2.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            mode_btn3.setBackgroundResource(R.drawable.dialog_dsp_mode_df_bg);
            icon1.setImageResource(R.drawable.icon_bluetooth_normal);
            icon2.setImageResource(R.drawable.icon_card_normal);
            icon3.setImageResource(R.drawable.icon_usb_normal);
            icon4.setImageResource(R.drawable.icon_charge_choose);
            flow_shadow4.setVisibility(View.VISIBLE);
            flow_shadow1.setVisibility(View.INVISIBLE);
            flow_shadow2.setVisibility(View.INVISIBLE);
            flow_shadow3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the settings dialog for the device just connected and shows it about 4 s later, after
     * a series of state queries has been written. The inflated layout is stored in view, which
     * setEqbtns and onClickEqModeBtn search by id, so they must not run before this. Runs only
     * while settingDspDialog is null; its dismiss listener nulls it again.
     */
    final void showSettingDspDialog() {
        if(settingDspDialog==null) {
            // This is the last EQ mode saved by the app as a whole, not per device. It is 255
            // (custom) when none has been saved.
            userData.currentEqMode=sharedPreferences.getInt("KEY_EQ_MODE",255);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_setting_dsp, null);
            currentPress = -1; // 默认不按下任何按钮
            mainlayout=view.findViewById(R.id.main_layout);
            eqCtrBtn1 = view.findViewById(R.id.eq_ctl_layout1);
            // Closing dismisses rather than hides, so the dismiss listener disconnects the device.
            view.findViewById(R.id.close_btn_layout).setOnClickListener((v) -> {
                settingDspDialog.dismiss();
            });
            // Hiding keeps the dialog and the connection alive while the connected-device dialog
            // is up. That dialog's close and back buttons show this one again.
            view.findViewById(R.id.select_btn_layout).setOnClickListener((vv) -> {
                settingDspDialog.hide();
                showConnectedDialog();
            });
            eqBezier = view.findViewById(R.id.eq_bezier);
            // Reset loads the normal preset into the bars. 500 ms later it sends those levels to
            // the device and saves them as the custom curve, both locally and on the server.
            view.findViewById(R.id.reset_btn).setOnClickListener((v) -> {
                seekValues=getEqProgressData(0);
                if (seekBars.size() != 0) {
                    for (int i = 0; i < 8; ++i) {
                        seekBars.get(i).setProgress(seekValues[i]);
                    }
                }
                handler.postDelayed(()->{
                    sendSeekValues();
                    saveBtnPress(seekValues);
                }, 500);
            });
            modeFlow = view.findViewById(R.id.mode_flow);
            flowtv1 = view.findViewById(R.id.flow_title_tv1);
            flowtv2 = view.findViewById(R.id.flow_title_tv2);
            flowtv3 = view.findViewById(R.id.flow_title_tv3);
            flowtv4 = view.findViewById(R.id.flow_title_tv4);
            flow_shadow1 = view.findViewById(R.id.flow_shadow1);
            flow_shadow2 = view.findViewById(R.id.flow_shadow2);
            flow_shadow3 = view.findViewById(R.id.flow_shadow3);
            flow_shadow4 = view.findViewById(R.id.flow_shadow4);
            icon1 = view.findViewById(R.id.icon1);
            icon2 = view.findViewById(R.id.icon2);
            icon3 = view.findViewById(R.id.icon3);
            icon4 = view.findViewById(R.id.icon4);
            mode_btn1 = view.findViewById(R.id.mode_btn1);
            mode_btn2 = view.findViewById(R.id.mode_btn2);
            mode_btn3 = view.findViewById(R.id.mode_btn3);
            mode_btn4 = view.findViewById(R.id.mode_btn4);
            // Switches to work mode 0. The new state is stored and drawn at once, without waiting
            // for a reply, and further taps are blocked for 2 s.
            mode_btn1.setOnClickListener((v) -> {
                if (canChangMode) {
                    areaPos = 0;
                    canChangMode = false;
                    userData.currentMode = 0;
                    // The command byte is the enum's ordinal, so reordering
                    // CyletoProtocol.Protocol would change what is sent.
                    writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 0));
                    addModeFlow();
                    handler.postDelayed(() -> canChangMode = true, 2000);
                }
            });
            // The card and USB buttons only show a toast and never send a mode change.
            mode_btn2.setOnClickListener((v) -> {
                ((BaseActivity)getActivity()).showToast(getString(R.string.no_sdcard));
            });
            mode_btn3.setOnClickListener((v) -> {
                ((BaseActivity)getActivity()).showToast(getString(R.string.no_usb));
            });

            mode_btn4.setOnClickListener((v) -> {
                if (canChangMode) {
                    areaPos = 3;
                    canChangMode = false;
                    // Tapping mode 4 while already in it asks the device for its mode info instead
                    // of sending the same mode again.
                    if (userData.currentMode == 4) {
                        byte[] writeData = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.APP_GET_MODE_INFO.ordinal(), null);
                        writeDatas(writeData);
                    } else {
                        userData.currentMode = 4;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 4));
                    }
                    addModeFlow();
                    handler.postDelayed(() -> canChangMode = true, 2000);
                }
            });
            // Draws the work mode currently held in userData, before the device has answered any
            // query.
            addModeFlow();

            eqSeekbar1 = (VerticalSeekBar) view.findViewById(R.id.eq_seekbar1);
            eqSeekbar2 = (VerticalSeekBar) view.findViewById(R.id.eq_seekbar2);
            eqSeekbar3 = (VerticalSeekBar) view.findViewById(R.id.eq_seekbar3);
            eqSeekbar4 = (VerticalSeekBar) view.findViewById(R.id.eq_seekbar4);
            eqSeekbar5 = (VerticalSeekBar) view.findViewById(R.id.eq_seekbar5);
            eqSeekbar6 = (VerticalSeekBar) view.findViewById(R.id.eq_seekbar6);
            eqSeekbar7 = (VerticalSeekBar) view.findViewById(R.id.eq_seekbar7);
            eqSeekbar8 = (VerticalSeekBar) view.findViewById(R.id.eq_seekbar8);

            // Cleared first, so rebuilding the dialog for a new connection replaces the old bars
            // instead of appending a second set of eight.
            seekBars.clear();
            seekBars.add(eqSeekbar1);
            seekBars.add(eqSeekbar2);
            seekBars.add(eqSeekbar3);
            seekBars.add(eqSeekbar4);
            seekBars.add(eqSeekbar5);
            seekBars.add(eqSeekbar6);
            seekBars.add(eqSeekbar7);
            seekBars.add(eqSeekbar8);

            LinearLayout ll_1 = view.findViewById(R.id.ll_1);
            LinearLayout ll_2 = view.findViewById(R.id.ll_2);
            LinearLayout ll_3 = view.findViewById(R.id.ll_3);
            LinearLayout ll_4 = view.findViewById(R.id.ll_4);
            LinearLayout ll_5 = view.findViewById(R.id.ll_5);
            LinearLayout ll_6 = view.findViewById(R.id.ll_6);
            LinearLayout ll_7 = view.findViewById(R.id.ll_7);
            LinearLayout ll_8 = view.findViewById(R.id.ll_8);

            // Positions each band's column from its 1-based index; see setLLLeft.
            setLLLeft(ll_1, 1);
            setLLLeft(ll_2, 2);
            setLLLeft(ll_3, 3);
            setLLLeft(ll_4, 4);
            setLLLeft(ll_5, 5);
            setLLLeft(ll_6, 6);
            setLLLeft(ll_7, 7);
            setLLLeft(ll_8, 8);

            // Registers this fragment on every bar with its 0-based index, which arrives as
            // position in onProgressChanged.
            for (int i = 0; i < seekBars.size(); i++) {
                seekBars.get(i).setOnSeekBarChangeListener(DevicesFragment.this, i);
            }

            // initSeekValues only sets currentPress, and refreshBezier draws whatever seekValues
            // holds now. The real levels come from setEqbtns below, either after 300 ms or from
            // the server.
            initSeekValues();
            refreshBezier();
            // Band bars are editable only in custom mode (255).
            enableSeekBar(userData.currentEqMode==255?true:false);

            // Leaving the custom panel returns to the main view and saves the current levels
            // locally and to the server.
            view.findViewById(R.id.eq_close_btn_layout).setOnClickListener((v) -> {
                view.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.custom_eq_layout).setVisibility(View.GONE);
                saveBtnPress(seekValues);
            });


            title_tv = view.findViewById(R.id.title_tv);
            ImageView setting_btn = view.findViewById(R.id.setting_btn);

            // Mode and EQ taps are ignored for the first 2 s.
            handler.postDelayed(() -> canChangMode = true, 2000);
            seekbar_volume = view.findViewById(R.id.seekbar_volume);
            seekbar_echo = view.findViewById(R.id.seekbar_echo);
            seekbar_reverb = view.findViewById(R.id.seekbar_reverb);
            seekbar_bass = view.findViewById(R.id.seekbar_bass);
            seekbar_treble = view.findViewById(R.id.seekbar_treble);
            // The microphone bars send on every user-made progress step, so one drag writes one
            // frame per step. The assignment inside the argument also stores the value in
            // userData.
            seekbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        byte[] writeData = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_VOLUME.ordinal(), userData.micVolum = progress);
                        writeDatas(writeData);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seekbar_echo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        byte[] writeData = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_ECHO.ordinal(), userData.micEcho = progress);
                        writeDatas(writeData);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seekbar_reverb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        byte[] writeData = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_REPEAT_CNT.ordinal(), userData.micReverb = progress);
                        writeDatas(writeData);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar_bass.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        byte[] writeData = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_BASS.ordinal(), userData.micBass = progress);
                        writeDatas(writeData);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar_treble.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        byte[] writeData = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_TREBLE.ordinal(), userData.micTreble = progress);
                        writeDatas(writeData);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // The speaker bars send only when a drag ends, 200 ms later, reading the bar's
            // progress at that moment.
            speaker_seekbar_volume = view.findViewById(R.id.speaker_seekbar_volume);
            speaker_seekbar_bass = view.findViewById(R.id.speaker_seekbar_bass);
            speaker_seekbar_treble = view.findViewById(R.id.speaker_seekbar_treble);
            speaker_seekbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    handler.postDelayed(() -> {
                        byte[] writeData = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME.ordinal(), userData.volum = seekBar.getProgress());
                        writeDatas(writeData);
                    }, 200);
                }
            });

            speaker_seekbar_treble.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    handler.postDelayed(() -> {
                        byte[] writeData = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_TREBLE.ordinal(), userData.volumTreble = seekBar.getProgress());
                        writeDatas(writeData);
                    }, 200);
                }
            });

            speaker_seekbar_bass.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    handler.postDelayed(() -> {
                        byte[] writeData = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_BASS.ordinal(), userData.volumBass = seekBar.getProgress());
                        writeDatas(writeData);
                    }, 200);
                }
            });
            speakModeLayout = view.findViewById(R.id.speaker_mode_layout);
            micModeLayout = view.findViewById(R.id.microphone_mode_layout);
            ImageView speaker_mode_img = view.findViewById(R.id.speaker_mode_img);
            ImageView microphone_mode_img = view.findViewById(R.id.microphone_mode_img);
            TextView speaker_mode_tv = view.findViewById(R.id.speaker_mode_tv);
            TextView microphone_mode_tv = view.findViewById(R.id.microphone_mode_tv);
            // The speaker and microphone tabs only swap which control panel is visible and set
            // userData.eqMode to 0. Neither sends anything to the device.
            speakModeLayout.setOnClickListener((v) -> {
                speakModeLayout.setBackgroundResource(R.drawable.select_dsp_mode);
                micModeLayout.setBackgroundResource(R.drawable.unselect_dsp_mode);
                speaker_mode_img.setImageResource(R.drawable.icon_speaker_choose);
                microphone_mode_img.setImageResource(R.drawable.icon_microphone_normal);
                speaker_mode_tv.setTextColor(Color.parseColor("#ffffff"));
                microphone_mode_tv.setTextColor(Color.parseColor("#c4c4c4"));
                view.findViewById(R.id.speaker_mode_shadow).setVisibility(View.VISIBLE);
                view.findViewById(R.id.microphone_mode_shadow).setVisibility(View.GONE);
                view.findViewById(R.id.speaker_mode_content_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.microphone_mode_content_layout).setVisibility(View.GONE);
                userData.eqMode=0;
            });
            micModeLayout.setOnClickListener((v) -> {
                micModeLayout.setBackgroundResource(R.drawable.select_dsp_mode);
                speakModeLayout.setBackgroundResource(R.drawable.unselect_dsp_mode);
                speaker_mode_img.setImageResource(R.drawable.icon_speaker_normal);
                microphone_mode_img.setImageResource(R.drawable.icon_microphone_choose);
                speaker_mode_tv.setTextColor(Color.parseColor("#c4c4c4"));
                microphone_mode_tv.setTextColor(Color.parseColor("#ffffff"));
                view.findViewById(R.id.speaker_mode_shadow).setVisibility(View.GONE);
                view.findViewById(R.id.microphone_mode_shadow).setVisibility(View.VISIBLE);
                view.findViewById(R.id.speaker_mode_content_layout).setVisibility(View.GONE);
                view.findViewById(R.id.microphone_mode_content_layout).setVisibility(View.VISIBLE);
                userData.eqMode=0;
            });
            eqCtrBtn2 = view.findViewById(R.id.eq_ctl_layout2);
            eqCtrBtn3 = view.findViewById(R.id.eq_ctl_layout3);
            eqCtrBtn4 = view.findViewById(R.id.eq_ctl_layout4);
            eqCtrBtn5 = view.findViewById(R.id.eq_ctl_layout5);
            eqCtrBtn6 = view.findViewById(R.id.eq_ctl_layout6);
            eqCtrBtn7 = view.findViewById(R.id.eq_ctl_layout7);
            eqCtrBtn8 = view.findViewById(R.id.eq_ctl_layout8);

            eqCtrTv1 = view.findViewById(R.id.eq_ctl_tv1);
            eqCtrTv2 = view.findViewById(R.id.eq_ctl_tv2);
            eqCtrTv3 = view.findViewById(R.id.eq_ctl_tv3);
            eqCtrTv4 = view.findViewById(R.id.eq_ctl_tv4);
            eqCtrTv5 = view.findViewById(R.id.eq_ctl_tv5);
            eqCtrTv6 = view.findViewById(R.id.eq_ctl_tv6);
            eqCtrTv7 = view.findViewById(R.id.eq_ctl_tv7);
            eqCtrTv8 = view.findViewById(R.id.eq_ctl_tv8);

            eqCtrimg1 = view.findViewById(R.id.eq_ctl_img1);
            eqCtrimg2 = view.findViewById(R.id.eq_ctl_img2);
            eqCtrimg3 = view.findViewById(R.id.eq_ctl_img3);
            eqCtrimg4 = view.findViewById(R.id.eq_ctl_img4);
            eqCtrimg5 = view.findViewById(R.id.eq_ctl_img5);
            eqCtrimg6 = view.findViewById(R.id.eq_ctl_img6);
            eqCtrimg7 = view.findViewById(R.id.eq_ctl_img7);
            eqCtrimg8 = view.findViewById(R.id.eq_ctl_img8);
            // EQ buttons 1 to 8 map to indexes 0 to 7; index 7 is the custom curve.
            eqCtrBtn1.setOnClickListener((v) -> {
                setEqbtns(0, true,1);
            });
            eqCtrBtn2.setOnClickListener((v) -> {
                setEqbtns(1, true,2);
            });
            eqCtrBtn3.setOnClickListener((v) -> {
                setEqbtns(2, true,3);
            });
            eqCtrBtn4.setOnClickListener((v) -> {
                setEqbtns(3, true,4);
            });
            eqCtrBtn5.setOnClickListener((v) -> {
                setEqbtns(4, true,5);
            });
            eqCtrBtn6.setOnClickListener((v) -> {
                setEqbtns(5, true,6);
            });
            eqCtrBtn7.setOnClickListener((v) -> {
                setEqbtns(6, true,7);
            });
            eqCtrBtn8.setOnClickListener((v) -> {
                setEqbtns(7, true,8);
            });
            // A plain Dialog holding the inflated layout. create() builds the window so it can be
            // styled before show.
            settingDspDialog = new Dialog(getActivity());
            settingDspDialog.setContentView(view);
            settingDspDialog.create();
            // Dismissing tears everything down. The field is nulled so the next connection
            // rebuilds the dialog, the device is disconnected, and in custom mode the current band
            // values are saved locally and to the server.
            settingDspDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    settingDspDialog=null;
                    // afterDsp is set on MainActivity when the Bluetooth device list is non-empty
                    // or the device is a tablet.
                    if(UIApplication.bluetoothDeviceList.size()!=0||ToolsUtil.isTabletDevice(getActivity()))
                        ((MainActivity)getActivity()).afterDsp=true;
                    BleManager.getInstance().disconnect(connectedBleDevice);
                    // Returns to the Bluetooth tab unless the user left through the
                    // connected-device dialog, which opens a new scan dialog instead.
                    if(!afterDisconnectDevice)
                    binding.viewPager.setCurrentItem(1);
                    afterDisconnectDevice=false;
                    // Only a custom curve is saved on close; preset band values are not stored.
                    if(userData.currentEqMode==255)
                    saveBtnPress(seekValues);
                }
            });
            settingDspDialog.setCanceledOnTouchOutside(false);
            settingDspDialog.setCancelable(false);
            Window window = settingDspDialog.getWindow();
            window.setBackgroundDrawable(mainService.getDrawable(R.drawable.dialog_bg));
            WindowManager.LayoutParams params = window.getAttributes();//获取属性
            // The height is the screen height less 100 dp. For example, on a 2400 px screen where
            // 100 dp is 300 px, the height is 2100 px. The dialog sits at the bottom at full
            // width.
            params.height=DeviceUtil.getScreenHeight(getActivity())-DeviceUtil.dip2px(getActivity(),100);
            params.width=WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
            // Clicking sets up the speaker or microphone panel through the same code as a user
            // tap.
            if(userData.eqMode==2)
                micModeLayout.performClick();
            else
                speakModeLayout.performClick();
            // Selects the button for the saved EQ mode with needSend false, so no EQ mode is
            // written. For custom (255), onClickEqModeBtn fetches the levels from the server, and
            // getCoustomEqs sends them.
            setEqbtns(getRealEqMode(userData.currentEqMode),false,9);
            // A frame holding only the command byte, like the four delayed writes below. It is the
            // first write made here on this connection, so it triggers the MTU request in
            // writeDatas.
            writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_EQ_MODE.ordinal()));
            // Closing the scan dialog stops its animation and its scan loop now that a device is
            // connected.
            if(dspDialog!=null){
                dspDialog.dismiss();
            }
            // query the device state one request at a time, then show the dialog
            handler.postDelayed(() -> {
                // Queries go out one second apart; writeDatas asks for the MTU only until it has
                // been negotiated.
                writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_BASS.ordinal()));
            }, 1000);
            handler.postDelayed(() -> {
                writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_TREBLE.ordinal()));
            }, 2000);
            handler.postDelayed(() -> {
                writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME.ordinal()));
            }, 3000);
            // The last query also ends the loading state and shows the dialog, about 4 s after the
            // connection succeeded.
            handler.postDelayed(() -> {
                writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal()));
                ((MainActivity)getActivity()).hideLoadingDialog();
                ((MainActivity)getActivity()).showToast(getString(R.string.connected_devices));
                settingDspDialog.show();
            }, 4000);
        }
    }

    /**
     * Places a band column 1/9 of the screen width per index, less 10 dp. On a 1080 px screen each
     * step is 120 px, so index 3 gets 360 px minus 10 dp; that is 330 px if 10 dp is 30 px. The
     * layout params must be FrameLayout params, or the cast fails.
     */
    private void setLLLeft(LinearLayout ll, int i) {
        int pxPerSeekbar = DeviceUtil.getScreenWidth(getActivity()) / 9;
        FrameLayout.LayoutParams ll_1Params = (FrameLayout.LayoutParams) ll.getLayoutParams();
        ll_1Params.leftMargin = (pxPerSeekbar * i - DeviceUtil.dip2px(getActivity(), 10));
        ll.setLayoutParams(ll_1Params);
    }

    boolean needSetEq=true;

    /**
     * Applies a chosen EQ button. It shows the custom panel for index 7 and loads the band levels:
     * after 300 ms for presets, or from the server for custom. It converts the button index to the
     * device's mode number, writes the new mode for user taps, saves the result as KEY_EQ_MODE and
     * enables the bars only for custom.
     */
    public void onClickEqModeBtn(int position, boolean needSend) {
        LogUtils.e("test", "currentEqModeonClickEqModeBtn:" + position);
        // Only 7 becomes 255 here. A caller passing 255 directly, as the initial setEqbtns does
        // for a saved custom mode, keeps the main panel but still loads the custom levels.
        if (position == 7) {
            view.findViewById(R.id.main_layout).setVisibility(View.GONE);
            view.findViewById(R.id.title_layout).setVisibility(View.GONE);
            view.findViewById(R.id.custom_eq_layout).setVisibility(View.VISIBLE);
            position = 255;
        } else {
            view.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.custom_eq_layout).setVisibility(View.GONE);
        }
        currentPress=position;
        if(currentPress==255)
            getCoustomEqs();
        else
        handler.postDelayed(() -> {
            // Reads currentPress when the post runs, 300 ms later, not when it was posted.
            seekValues=getEqProgressData(currentPress);
            if (seekBars.size() != 0) {
                for (int i = 0; i < 8; ++i)
                    seekBars.get(i).setProgress(seekValues[i]);
            }
            refreshBezier();
        }, 300);
        // map the button index to the device's EQ mode number
        mode = 0;
        // Maps the button index to the device mode: 0 to 0, 1 to 4, 2 to 1, 3 to 2, 4 to 3, and 5
        // and 6 unchanged. For example, button 3 gives mode 2. For 255 no case matches and mode
        // stays 0, but currentEqMode is set to 255 below.
        switch (currentPress) {
            case 0:
                mode = 0;
                break;
            case 1:
                mode = 4;
                break;
            case 2:
                mode = 1;
                break;
            case 3:
                mode = 2;
                break;
            case 4:
                mode = 3;
                break;
            case 5:
                mode = 5;
                break;
            case 6:
                mode = 6;
                break;
        }
        if(currentPress!=255)
            if(needSend) {
                // Skips the write when the device is already in that mode; with currentEqMode 2,
                // pressing button 3 sends nothing. The 200 ms lambda reads the mode field when it
                // runs.
                if (userData.currentEqMode != mode)
                    handler.postDelayed(() -> writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_EQ_MODE.ordinal(), mode)), 200);
            }
        // Custom never writes a mode byte here. Its levels reach the device through
        // sendSeekValues, with the 0xff marker.
        userData.currentEqMode=mode;
        if(currentPress==255)
        userData.currentEqMode=255;
        // commit() writes the preference synchronously on this thread.
        sharedPreferences.edit().putInt("KEY_EQ_MODE",userData.currentEqMode).commit();
        enableSeekBar(userData.currentEqMode==255?true:false);
    }

    /**
     * Fetches this device's custom levels from the server and, on code 200, applies them to the
     * bars, the curve and the device. Returns early if the fragment has no activity. A failure is
     * only logged and leaves the current levels in place.
     */
    private void getCoustomEqs() {
        if(getActivity()==null)return;
        ((UIApplication) getActivity().getApplication()).myRetrofitManager.excute(((UIApplication) getActivity().getApplication()).myRetrofitManager.createString(ApiService.class).getUserDiyEq(userData.getDeviceAddress()), new ModelListener() {
            @Override
            public void onSuccess(String response) throws Exception {
                ResopneBean resopneBean = gson.fromJson(response, ResopneBean.class);
                LogUtils.e("test", "getUserDiyEqonSuccess:" + response);
                mainService.mainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                // Other codes are left to handleNetRequestErro, and the levels stay as they were.
                if (resopneBean.getCode() == 200) {
                    DspEqBean dspEqBean = gson.fromJson(response, DspEqBean.class);
                    int[] values = new int[dspEqBean.getData().getUserEq().size()];
                    for (int i = 0; i < dspEqBean.getData().getUserEq().size(); ++i) {
                        // Each entry is converted with Integer.valueOf. The bar loop below reads
                        // indexes 0 to 7, so the reply is expected to hold eight entries.
                        int value = Integer.valueOf(dspEqBean.getData().getUserEq().get(i));
                        values[i] = value;
                    }
                    seekValues = values;
                    if (seekBars.size() != 0) {
                        for (int i = 0; i < 8; ++i)
                            seekBars.get(i).setProgress(seekValues[i]);
                    }
                    refreshBezier();
                    // Applies the server curve to the device straight away.
                    sendSeekValues();
                }
            }

            @Override
            public void onFailed(String erroMsg) {
                LogUtils.e("test", "getUserDiyEqerro:" + erroMsg);
            }
        });
    }

    /**
     * Adds a scan result to userData's list only when it has a non-empty name, is not already in
     * the list (by equals or by MAC), and its raw scan record, read as text, contains "RCHIVE".
     * The record is decoded with the platform default charset; only that substring matters.
     */
    private void calibratorItem(BleDevice result, byte[] scanRecord) {
        String name = new String(scanRecord);
        if(!TextUtils.isEmpty(result.getName())){
            if(userData.getmDeviceDataList().contains(result))
                return;
            if(userData.getmDeviceDataList().size()!=0){
                for(BleDevice device:userData.getmDeviceDataList()){
                    if(device.getMac().equals(result.getMac()))
                        return;
                }
            }
            if(name.contains("RCHIVE")){
                userData.getmDeviceDataList().add(result);
                bluetoothListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the selection and switches between the two empty-state views according to
     * isShowingConnectedList. noConnected is checked for null before use.
     */
    private void setListVisibility(){
        bluetoothListAdapter.selectedPos=-1;
        if(isShowingConnectedList){
            nodeviceImg.setVisibility(View.VISIBLE);
            if(noConnected!=null)
            noConnected.setVisibility(View.GONE);
        }else {
            nodeviceImg.setVisibility(View.GONE);
            if(noConnected!=null)
            noConnected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called for every progress change of an EQ bar, including setProgress calls from code;
     * fromUser records which kind it was for onStopTrackingTouch. Positions of 8 or more are
     * ignored.
     */
    @Override
    public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser, int position) {
        this.fromUser = fromUser;
        LogUtils.e("test", position + "onProgressChanged:" + fromUser);
        // 更新按下的按钮对应的进度值
        if (position < seekValues.length) {
            seekValues[position] = progress;
            refreshBezier();
            LogUtils.e("test", "onProgressChanged:" + progress + " viewPosition:" + position);
        }
    }

    /**
     * Whether the latest EQ bar change came from the user; one flag shared by all eight bars.
     */
    boolean fromUser=false;

    /**
     * Sends all eight levels when a drag ends, but only if the last progress change was made by
     * the user.
     */
    @Override
    public void onStopTrackingTouch(int viewPosition, int position) {
        LogUtils.e("test", "onStopTrackingTouch:" + fromUser);
        if (fromUser)
            sendSeekValues();
    }

    /**
     * Saves the eight levels twice: as JSON in SharedPreferences, and by posting soundId,
     * soundName and userEq to the server. The local save happens even when the fragment is
     * detached, but the upload is then skipped. Server replies go to handleNetRequestErro, and
     * failures are ignored.
     */
    private void saveBtnPress(int[] pres) {
        // 保存按钮按下情况到 SharedPreferences
        CoustomEquilizerModle eq = new CoustomEquilizerModle(userData.getDeviceAddress(), pres[0], pres[1], pres[2], pres[3], pres[4], pres[5], pres[6], pres[7]);
        String eqs = gson.toJson(eq);
        sharedPreferences.edit().putString(eq.getName(), eqs).commit();
        LogUtils.e("test", "saveEqs:" + eqs);
        Map<String, Object> params = new HashMap<>();
        params.put("soundId", userData.getDeviceAddress());
        params.put("soundName", userData.getDeviceName());
        // Gson serializes the int array as a JSON number array in the request body.
        params.put("userEq", pres);
        LogUtils.e("test", "params:" + gson.toJson(params));
        if(getActivity()==null)return;
        ((UIApplication) getActivity().getApplication()).myRetrofitManager.excute(((UIApplication) getActivity().getApplication()).myRetrofitManager.createString(ApiService.class).userDiyEq(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params))), new ModelListener() {
            @Override
            public void onSuccess(String response) throws Exception {
                ResopneBean resopneBean = gson.fromJson(response, ResopneBean.class);
                mainService.mainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
            }

            @Override
            public void onFailed(String erroMsg) {
            }
        });
    }

    /**
     * Writes the eight levels as a BT_EQ_MODE frame with 0xff ahead of the band bytes, then
     * refreshes seekValues from the bars. The frame uses the array as it was on entry, so callers
     * set seekValues first.
     */
    private void sendSeekValues() {
        byte[] bytes=intToBytes(seekValues);
        byte[] writeData = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_EQ_MODE.ordinal(),(byte)0xff, bytes);
        writeDatas(writeData);
        for (int i = 0; i < 8; i++) {
            seekValues[i] = seekBars.get(i).getProgress();
        }
    }

    /**
     * Keeps the low 8 bits of each value: 100 stays 100, while 200 becomes (byte)-56, which is
     * 0xC8 on the wire.
     */
    private byte[] intToBytes(int[] data) {
        byte[]bytes=new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i]=(byte) data[i];
        }
        return bytes;
    }

    /**
     * Redraws the curve from seekValues; eqBezier exists only after the settings dialog is built.
     */
    private void refreshBezier() {
        eqBezier.setProgress(seekValues);
    }

    /**
     * Enables or disables all bars at once; with the list still empty, it does nothing.
     */
    private void enableSeekBar(boolean isEnable) {
        for (VerticalSeekBar seekBar : seekBars) {
            seekBar.setEnabled(isEnable);
        }
    }

    /**
     * Device EQ mode worked out by onClickEqModeBtn. It is a field so the delayed write lambda can
     * read it.
     */
    int mode=0;

    /**
     * True shows the connected-list empty state and false the scan state; doScan sets it false and
     * the close button sets it true.
     */
    boolean isShowingConnectedList=true;
    /**
     * Starts the scan once the location permissions (plus the Bluetooth ones on Android 12 and
     * later) are granted, without checking again whether Bluetooth is on.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == RC_LOCATION_STORAGE) {
            doScan();
        }
    }

    /**
     * Any denial, for any request code, shows the permission explanation dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        SetNetworkByBluetoothActivity.showNormalDialog(getActivity());
    }

    /**
     * Maps a saved device EQ mode to a button index for setEqbtns, using the same mapping as
     * initSeekValues. 255 and any unknown mode give 255, which setEqbtns treats as the custom
     * button. For example, mode 4 gives index 1, and onClickEqModeBtn maps index 1 back to mode 4.
     */
    private int getRealEqMode(int currentEqMode) {
        int result=255;
        switch (currentEqMode) {
            case 0:
                result = 0;
                break;
            case 1:
                result = 2;
                break;
            case 2:
                result = 3;
                break;
            case 3:
                result = 4;
                break;
            case 4:
                result = 1;
                break;
            case 5:
                result = 5;
                break;
            case 6:
                result = 6;
                break;

        }
        return result;
    }
}
