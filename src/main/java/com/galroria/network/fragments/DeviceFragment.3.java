package com.galroria.network.fragments;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.adapters.SelectDeviceAdapter;
import com.galroria.network.beans.DataSave;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.player.ExternalCastSourceDetector;
import com.galroria.network.utils.BleService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MediaInfo;
import com.galroria.network.utils.MyToolsUtil;
import com.cyleto.library.utility.SendDataTransform;
import com.galroria.network.R;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.SelectSWDeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {
    /**
     * The adapter is built on this same static list, so changes to it appear after the adapter is
     * notified.
     */
    public static List<UIDeivce> uiDeivceList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    DeviceAdapter deviceAdapter;
    Dialog dialog;
    Dialog connettingAwDialog;

    DataSave userData = new DataSave();
    private BleService mChatService = null;
    long lastUpdateTiming = 0L;


    View view = null;
    @Nullable
    private AlertDialog ignoreBatteryOptimizationDialog;

    @Nullable
    private String lastBatteryOptimizationPromptDeviceKey;

    /**
     * -1 means no known EQ mode has been mapped yet.
     */
    private int currentPress = -1;

    /**
     * Returns the name of the first entry whose type equals the argument, or "" when none matches.
     * A null type never matches.
     */
    public static String getTerraceNameByTerraceType(String type) {
        for (GetAuthenticationResultBean.DataDTO.ListDTO listDTO : PlatformFragment.musicDataList) {
            if (!TextUtils.isEmpty(listDTO.getTerraceType()) && listDTO.getTerraceType().equals(type)) {
                return listDTO.getTerraceName();
            }
        }
        return "";
    }



    private void getUiDeviceDatas(UIDeivce uiDeivce) {
            // Only MQTT-mode devices are queried. Other devices get no request.
            if (uiDeivce.getSwDevice().isMqttMode()) {
                Log.d("MQTT", "getUiDeviceDatas:GetControlDeviceInfo");
                SWDeviceManager.getInstance().publishMessageToDeviceWithNoData(uiDeivce.getSwDevice().getUuid(),
                        "deviceinfo", "GetControlDeviceInfo", new DeviceFragment$3(this, uiDeivce));
        }
    }

    @Nullable
    private Activity getValidBatteryOptimizationActivity() {
        Activity activity = getActivity();
        // Returns null while the fragment is detached or the activity is finishing or destroyed,
        // so no dialog is built on a dead window.
        if (!isAdded() || activity == null || activity.isFinishing() || activity.isDestroyed()) return null;
        return activity;
    }

    private boolean hasBluetoothConnectPermissionForDevicePage() {
        // Below Android 12, BLUETOOTH_CONNECT is not a runtime permission and counts as granted. A
        // missing context counts as not granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || (getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Only one prompt is shown at a time. The device key is recorded whether or not the prompt
     * appears, including when the app is already exempt.
     */
    private void ignoreBatteryOptimization(Activity activity, String deviceKey) {
        LogUtils.e("test","BRAND:"+android.os.Build.BRAND.toLowerCase());
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (ignoreBatteryOptimizationDialog != null && ignoreBatteryOptimizationDialog.isShowing())
            return;
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) return;
        if (!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            lastBatteryOptimizationPromptDeviceKey = deviceKey;
            ignoreBatteryOptimizationDialog = new AlertDialog.Builder(activity)
                    .setMessage(getString(R.string.ignore_battery_tip))
                    .setNegativeButton(getString(R.string.cancel), new DialogClickAction(20))
                    .setPositiveButton(getString(R.string.button_sure_default), new ActivityDialogAction(activity, 4)).create();
            ignoreBatteryOptimizationDialog.setOnDismissListener(new FragmentDismissAction(this, 6));
            ignoreBatteryOptimizationDialog.show();
        } else {
            lastBatteryOptimizationPromptDeviceKey = deviceKey;
            Log.d("ignoreBattery", "hasIgnored");
        }
    }

    /**
     * Handshake packet with command 0x01 and a payload of six random bytes. The payload is logged
     * as text before sending.
     */
    private void handShake() {
        Random rand = new Random();
        byte[] randomByte = new byte[6];
        rand.nextBytes(randomByte);
        byte[] pkt = SendDataTransform.transForm((byte) 0x01, randomByte);
        LogUtils.e("test", "handShake");
        String commandFormat = SendDataTransform.byteToString(randomByte);
        LogUtils.e("test", "handShakecommand:" + commandFormat);
        writeDatas(pkt);
    }
    /**
     * Maps the stored EQ mode to a button index. Modes 1 to 4 are shifted (1→2, 2→3, 3→4, 4→1), 0,
     * 5 and 6 keep their value, and 0xff becomes 7. Any other mode leaves currentPress as it was,
     * which is -1 before the first mapping.
     */
    private void initSeekValues() {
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
            case 0xff:
                currentPress = 7;
                break;
        }

    }


    private void initViews() {
        // Views are not built while the fragment has no activity.
        if(getActivity() == null){
            return;
        }

        binding.wifiCard.setOnClickListener(new DeviceFragmentClickListener(this, 9));
        binding.bluetoothCard.setOnClickListener(new DeviceFragmentClickListener(this, 10));
        binding.subwooferCard.setOnClickListener(new DeviceFragmentClickListener(this, 11));
        binding.dspCard.setOnClickListener(new DeviceFragmentClickListener(this, 12));
        binding.howToConnectTv.setOnClickListener(new StaticClickListener(2));

        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new DeviceFragment$12(this));
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recylerView.setLayoutManager(linearLayoutManager);
        deviceAdapter = new DeviceAdapter(mainService.mainActivity, R.layout.device_list_item, uiDeivceList);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.padding_footer, binding.recylerView, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The footer height is the root layout's current height minus 275dp. It therefore depends
        // on the root having been measured already.
        layoutParams.height = binding.rootLayout.getHeight() - MyToolsUtil.dip2px(getActivity(), 275);
        view.setLayoutParams(layoutParams);

        deviceAdapter.addFooterView(view);
        deviceAdapter.setOnItemLongClickListener(new DeviceListeners(this));
        deviceAdapter.setOnItemClickListener(new DeviceListeners(this));
        deviceAdapter.setOnItemChildClickListener(new DeviceListeners(this));
        deviceAdapter.setOnSlaveListClickLinsener(new DeviceListeners(this));
        // With no item animator, notifyItemChanged redraws rows without a change animation.
        binding.recylerView.setItemAnimator(null);
        binding.recylerView.setAdapter(deviceAdapter);
        binding.recylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // The footer sits past the end of uiDeivceList, so positions at or beyond the list
                // size are skipped.
                if (firstVisibleItemPosition < uiDeivceList.size()) {
                    updateLeftCardsUi(DeviceFragment.this, uiDeivceList.get(firstVisibleItemPosition).getTypeName());
                }
            }
        });

        setNullDataDeviceListUi();
        getBindingDevices();
    }

    /**
     * Each int keeps only its low 8 bits, so 255 becomes -1 and 256 becomes 0.
     */
    private byte[] intToBytes(int[] value) {
        int length = value.length;
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) value[i];
        }
        return data;
    }

    public static boolean isFromSpotify(MediaInfo mediaInfo) {
        return mediaInfo != null && ExternalCastSourceDetector.isSpotify(mediaInfo.getCurrentURI(), mediaInfo.getCurrentURIMetaData());
    }

    public static boolean isFromKuGou(MediaInfo mediaInfo) {
        return mediaInfo != null && ExternalCastSourceDetector.isKuGou(mediaInfo.getCurrentURI(), mediaInfo.getCurrentURIMetaData());
    }

    public static boolean isFromQQPlay(MediaInfo mediaInfo) {
        return mediaInfo != null && ExternalCastSourceDetector.isQQ(mediaInfo.getCurrentURI(), mediaInfo.getCurrentURIMetaData());
    }

    public static boolean isFromNetEasyPlay(MediaInfo mediaInfo) {
        return mediaInfo != null && ExternalCastSourceDetector.isNetEase(mediaInfo.getCurrentURI(), mediaInfo.getCurrentURIMetaData());
    }

    /**
     * Only a null hardware string is guarded. The device info and status are assumed present.
     */
    public static boolean isScreenDevice(SWDevice sWDevice) {
        return sWDevice != null && sWDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware() != null &&
                sWDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware().contains("ANDROID_AUDIO");
    }

    /**
     * A missing status or SSID throws and is reported as false rather than propagated.
     */
    public static boolean isMicDevice(SWDevice sWDevice) {
        try {
            return sWDevice != null && sWDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid().contains("_ANDROID_MI");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A device counts as mg100 by its model name, compared case-insensitively, or by being both a
     * screen device and a mic device.
     */
    public static boolean isMg100(SWDevice sWDevice) {
        if (sWDevice != null && sWDevice.getModelName() != null && "mg100".equalsIgnoreCase(sWDevice.getModelName())) {
            return true;
        }
        return isScreenDevice(sWDevice) && isMicDevice(sWDevice);
    }

    // Compares two MAC addresses, also in reversed byte order and ignoring the first byte.
    private static boolean isSameBluetoothDevice(String first, String second) {
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) return false;
        String firstMac = normalizeMacAddress(first);
        String secondMac = normalizeMacAddress(second);
        // If either string does not normalize to 12 hex digits, only the exact raw strings are
        // compared.
        if (firstMac.length() != 12 || secondMac.length() != 12) return first.equals(second);
        if (firstMac.equals(secondMac)) return true;
        String secondReversedMac = reverseMacBytes(secondMac);
        if (firstMac.equals(secondReversedMac)) return true;
        // substring(2) drops the first byte (two hex digits). So "AABBCCDDEEFF" and "11BBCCDDEEFF"
        // match on the tail "BBCCDDEEFF".
        return firstMac.substring(2).equals(secondReversedMac.substring(2)) || firstMac.substring(2).equals(secondMac.substring(2));
    }

    // Static entry points used by the listener classes of this fragment.
    public static void invokeChangeDeviceIsRemoteDialog(DeviceFragment fragment, DialogInterface dialogInterface) {
        fragment.handleChangeDeviceIsRemoteDialog(dialogInterface);
    }

    public static void invokeSettingAwDialogClick(DeviceFragment fragment, View view) {
        fragment.handleSettingAwDialogClick(view);
    }

    public static void invokeRemoteControlDialog(DeviceFragment fragment, DialogInterface dialogInterface) {
        fragment.handleRemoteControlDialog(dialogInterface);
    }

    public static void invokeSettingAwModeSelected(DeviceFragment fragment, FrameLayout frameLayout1, FrameLayout frameLayout2,
            FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, View view) {
        fragment.handleSettingAwModeSelected(frameLayout1, frameLayout2, frameLayout3, frameLayout4, frameLayout5,
                textView1, textView2, textView3, textView4, textView5,
                imageView1, imageView2, imageView3, imageView4, imageView5, view);
    }

    public static void invokeInitViewsTask(DeviceFragment fragment) {
        fragment.handleInitViewsTask();
    }

    public static void invokeConnectedDialogClick(DeviceFragment fragment, View view) {
        fragment.handleConnectedDialogClick(view);
    }

    public static boolean invokeRemoteControlTouch(FrameLayout layout, ImageView imageView, TextView textView, View view, MotionEvent event) {
        return handleRemoteControlTouch(layout, imageView, textView, view, event);
    }

    public static void invokeDeviceAiDatasDialog(DeviceFragment fragment, DialogInterface dialogInterface) {
        fragment.handleDeviceAiDatasDialog(dialogInterface);
    }

    public static void invokeInitViewsClick(DeviceFragment fragment, View view) {
        fragment.handleInitViewsClick(view);
    }

    public static void invokeSettingDspDialogClick(DeviceFragment fragment, View view) {
        fragment.handleSettingDspDialogClick(view);
    }

    public static void invokeSettingAwDialogOptionClick(DeviceFragment fragment, View view) {
        fragment.handleSettingAwDialogOptionClick(view);
    }

    public static void invokeInitViewsIndex(DeviceFragment fragment, int index) {
        fragment.handleInitViewsIndex(index);
    }

    public static void invokeWriteEqModeData(DeviceFragment fragment, byte[] data) {
        fragment.writeEqModeData(data);
    }

    public static void invokeRemoteControlDialogClick(DeviceFragment fragment, UIDeivce uiDeivce, View view) {
        fragment.handleRemoteControlDialogClick(uiDeivce, view);
    }

    public static void invokeSettingDspDialogOptionClick(DeviceFragment fragment, View view) {
        fragment.handleSettingDspDialogOptionClick(view);
    }

    private void refreshRealEqIndex() {
        GetRealEqIndex();
    }

    /**
     * Rebuilds eqIndex from the five frequencies read back from the device. Only the freq of each
     * node is compared, not the gains. Presets are tried in the order 1, 2, 3, 4, 0. No match
     * gives 5, and any exception gives 4.
     */
    private void applyRealEqIndex() {
        // Only one node is appended, taken from preset 4, slot 4. With four nodes read back this
        // fills the fifth slot. With fewer, a get below throws and the catch sets eqIndex to 4.
        if (mChatService.readBacklistNodes.size() < 5) {
            mChatService.readBacklistNodes.add(mChatService.EqModeList.get(4).listNodes.get(4));
        }
        try {
            int Hz1 = mChatService.readBacklistNodes.get(0).freq;
            int Hz2 = mChatService.readBacklistNodes.get(1).freq;
            int Hz3 = mChatService.readBacklistNodes.get(2).freq;
            int Hz4 = mChatService.readBacklistNodes.get(3).freq;
            int Hz5 = mChatService.readBacklistNodes.get(4).freq;

            if (Hz1 == mChatService.EqModeList.get(1).listNodes.get(0).freq && Hz2 == mChatService.EqModeList.get(1).listNodes.get(1).freq && Hz3 == mChatService.EqModeList.get(1).listNodes.get(2).freq && Hz4 == mChatService.EqModeList.get(1).listNodes.get(3).freq && Hz5 == mChatService.EqModeList.get(1).listNodes.get(4).freq) {
                mChatService.eqIndex = 1;
            } else if (Hz1 == mChatService.EqModeList.get(2).listNodes.get(0).freq && Hz2 == mChatService.EqModeList.get(2).listNodes.get(1).freq && Hz3 == mChatService.EqModeList.get(2).listNodes.get(2).freq && Hz4 == mChatService.EqModeList.get(2).listNodes.get(3).freq && Hz5 == mChatService.EqModeList.get(2).listNodes.get(4).freq) {
                mChatService.eqIndex = 2;
            } else if (Hz1 == mChatService.EqModeList.get(3).listNodes.get(0).freq && Hz2 == mChatService.EqModeList.get(3).listNodes.get(1).freq && Hz3 == mChatService.EqModeList.get(3).listNodes.get(2).freq && Hz4 == mChatService.EqModeList.get(3).listNodes.get(3).freq && Hz5 == mChatService.EqModeList.get(3).listNodes.get(4).freq) {
                mChatService.eqIndex = 3;
            } else if (Hz1 == mChatService.EqModeList.get(4).listNodes.get(0).freq && Hz2 == mChatService.EqModeList.get(4).listNodes.get(1).freq && Hz3 == mChatService.EqModeList.get(4).listNodes.get(2).freq && Hz4 == mChatService.EqModeList.get(4).listNodes.get(3).freq && Hz5 == mChatService.EqModeList.get(4).listNodes.get(4).freq) {
                mChatService.eqIndex = 4;
            } else if (Hz1 == mChatService.EqModeList.get(0).listNodes.get(0).freq && Hz2 == mChatService.EqModeList.get(0).listNodes.get(1).freq && Hz3 == mChatService.EqModeList.get(0).listNodes.get(2).freq && Hz4 == mChatService.EqModeList.get(0).listNodes.get(3).freq && Hz5 == mChatService.EqModeList.get(0).listNodes.get(4).freq) {
                mChatService.eqIndex = 0;
            } else {
                mChatService.eqIndex = 5;
            }
        } catch (Exception ex) {
            mChatService.eqIndex = 4;
        }
        LogUtils.e("test", "handle eqindex:" + mChatService.eqIndex);
        // The connecting dialog is closed before the settings dialog opens, so both never show
        // together.
        if (connettingAwDialog != null) {
            connettingAwDialog.cancel();
            connettingAwDialog.dismiss();
        }
        showSettingAwDialog();
    }

    private void resetLastUpdateTiming() {
        lastUpdateTiming = 0L;
    }

    private void writeEqModeData(byte[] data) {
        writeBluetoothDatas(data);
    }

    private void writeEqModeByIndex(int mode) {
        writeBluetoothDatas(SelectMode(mode));
    }

    /**
     * Posted as sticky events, so subscribers that register later still receive them.
     * "play_last_music" is sent only when requested.
     */
    private static void startMusicAfterBluetoothConnected(boolean playLastMusic) {
        EventBus.getDefault().postSticky("startMusicThread");
        if (playLastMusic) {
            EventBus.getDefault().postSticky("play_last_music");
        }
    }

    private void onMultiroomDeviceItemClick(List list, SelectDeviceAdapter adapter, SWDevice device,
            BaseQuickAdapter quickAdapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        SelectSWDeviceBean bean = (SelectSWDeviceBean) list.get(position);
        // Entries that are already slaves toggle without the hardware compatibility check.
        if (bean.isSlaveDevice()) {
            bean.setSelected(!bean.isSelected());
            adapter.notifyItemChanged(position);
            return;
        }
        String hardware = device.getSwDeviceInfo().getSWDeviceStatus().getHardware();
        // A non-slave device can join only if its hardware string equals the master's or both
        // strings contain "SWAN".
        if (!bean.getHardware().equals(hardware) && !bean.isSlaveDevice()
                && (!bean.getHardware().contains("SWAN") || !hardware.contains("SWAN"))) {
            ((BaseActivity) getActivity()).showCustomToast(getString(R.string.incompatible_device_version), 1000, false);
            return;
        }
        bean.setSelected(!bean.isSelected());
        adapter.notifyItemChanged(position);
    }

    /**
     * Both requests are started back to back and each reports through its own callback. There is
     * no ordering between kick-out and kick-in results.
     */
    private void updateMultiroomSlaves(SWDevice device, List kickOutList, List kickInList) {
        SWDeviceUtils.slaveListKicOut(getActivity(), device, kickOutList, new DeviceFragment$8(this));
        SWDeviceUtils.slaveListKicIn(getActivity(), device, kickInList, new DeviceFragment$9(this));
    }

    /**
     * Selected non-slaves are kicked in and deselected slaves are kicked out. Entries whose state
     * did not change land in neither list. An empty list returns without dismissing the dialog.
     */
    private void onMultiroomConfirmClick(List list, SWDevice device, View view) {
        if (list.size() == 0) {
            return;
        }
        ArrayList<SelectSWDeviceBean> kickInList = new ArrayList<>();
        ArrayList<SelectSWDeviceBean> kickOutList = new ArrayList<>();
        for (SelectSWDeviceBean bean : (List<SelectSWDeviceBean>) list) {
            if (!bean.isSelected() && bean.isSlaveDevice()) {
                kickOutList.add(bean);
            }
            if (bean.isSelected() && !bean.isSlaveDevice()) {
                kickInList.add(bean);
            }
        }
        if (kickInList.size() == 0 && kickOutList.size() == 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            ((BaseActivity) getActivity()).showLoadingDialog(getString(R.string.update_devices));
            if (dialog != null) {
                dialog.dismiss();
            }
            // The slave update runs 300 ms later, after the selection dialog has been dismissed
            // and the loading dialog shown.
            handler.postDelayed(new DelayedAction(3, this, device, kickOutList, kickInList), 300L);
        }
    }

    /**
     * Clearing the field makes later null checks skip the dismissed dialog.
     */
    private void onMultiroomDialogDismiss(DialogInterface dialogInterface) {
        dialog = null;
    }

}
