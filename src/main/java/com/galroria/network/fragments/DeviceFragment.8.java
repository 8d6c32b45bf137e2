package com.galroria.network.fragments;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.adapters.DspDeviceAdapter;
import com.galroria.network.beans.CoustomEquilizerModle;
import com.galroria.network.beans.DataSave;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.AwEQChartView;
import com.galroria.network.customViews.EQBezier;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.networks.MyRetrofitManager;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;
import com.galroria.network.R;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {
    /**
     * This list is static, so it is shared by every instance and outlives any single fragment.
     */
    public static List<UIDeivce> uiDeivceList = new ArrayList<>();
    DeviceAdapter deviceAdapter;
    boolean isShowingConnectedList = true;
    LinearLayoutManager linearLayoutManager;
    View view = null;

    LinearLayout nodeviceImg;
    LinearLayout noConnected;
    DspDeviceAdapter bluetoothListAdapter;
    TextView title_tv;
    Dialog connectedDspDialog;
    DataSave userData = new DataSave();
    EQBezier eqBezier;
    @Nullable
    private String lastBatteryOptimizationPromptDeviceKey;
    private List<VerticalSeekBar> seekBars = new ArrayList<>();
    /**
     * There are eight band values, indexed 0 to 7 in the same order as seekBars.
     */
    private int[] seekValues = new int[8];

    Dialog changeDeviceIsRemoteDialog;

    public static void handleRemoteControlDialogClick(DeviceFragment fragment, UIDeivce deivce, View view) {
        fragment.onRemoteControlDialogClick(deivce, view);
    }

    /**
     * Nothing happens when there is no current device key or when the key equals the last one
     * recorded, so the same device is not prompted twice in a row. Without a usable activity,
     * nothing happens either.
     */
    private void maybePromptIgnoreBatteryOptimizationForLocalPlayback() {
        String deviceKey = getCurrentLocalPlaybackDeviceKey();
        if (TextUtils.isEmpty(deviceKey) || TextUtils.equals(deviceKey, lastBatteryOptimizationPromptDeviceKey)) {
            return;
        }
        Activity activity = getValidBatteryOptimizationActivity();
        if (activity != null) {
            ignoreBatteryOptimization(activity, deviceKey);
        }
    }

    public static void handleAwSettingsPanel(DeviceFragment fragment, FrameLayout layout1, FrameLayout layout2,
            FrameLayout layout3, FrameLayout layout4, FrameLayout layout5, TextView label1, TextView label2,
            TextView label3, TextView label4, TextView label5, ImageView icon1, ImageView icon2, ImageView icon3,
            ImageView icon4, ImageView icon5, View clickedView) {
        fragment.applyAwSettingsPanelInternal(layout1, layout2, layout3, layout4, layout5, label1, label2, label3,
                label4, label5, icon1, icon2, icon3, icon4, icon5, clickedView);
    }

    public static void handleResolveRealEqIndex(DeviceFragment fragment) {
        fragment.resolveRealEqIndexOnUi();
    }

    /**
     * Separators are removed and the text is upper-cased before the hex filter runs, so lowercase
     * digits survive. For example, "aa:bb-cc:dd:ee:ff" becomes "AABBCCDDEEFF". Null gives "", and
     * any other non-hex characters are dropped.
     */
    private static String normalizeMacAddress(String value) {
        if (value == null) {
            return "";
        }
        return value.replace(":", "")
                .replace("-", "")
                .toUpperCase()
                .replaceAll("[^0-9A-F]", "");
    }

    public static void runSelectOneDevice() {
        runSelectOneDeviceAction();
    }

    public static void handleInitViewsClick(DeviceFragment fragment, View view) {
        fragment.onInitViewsClick(view);
    }

    /**
     * This has no fragment parameter and calls the static handler directly.
     */
    public static void handleAwDialogCancel(DialogInterface dialog, int which) {
        onAwDialogCancel(dialog, which);
    }

    public static void handleAwEqChanged(DeviceFragment fragment, AwEQChartView chart, int freq, float gain, float q) {
        fragment.onAwEqChanged(chart, freq, gain, q);
    }

    public static void handleMultiroomActionResult(DeviceFragment fragment, SWDevice group, List removeList) {
        fragment.onMultiroomActionResultInternal(group, removeList);
    }

    public static boolean handleRemoteControlPressTouch(FrameLayout remoteControlSeekLayout, ImageView remoteControlSeekIv, TextView edit_tv, View remoteControlFullContorolLayout, MotionEvent event) {
        return onRemoteControlPressTouch(remoteControlSeekLayout, remoteControlSeekIv, edit_tv, remoteControlFullContorolLayout, event);
    }

    public static boolean handleRemoteControlDragTouch(FrameLayout remoteControlSeekLayout, ImageView remoteControlDragIv, TextView edit_tv, View remoteControlFullContorolLayout, MotionEvent event) {
        return onRemoteControlDragTouch(remoteControlSeekLayout, remoteControlDragIv, edit_tv, remoteControlFullContorolLayout, event);
    }

    public static void handleAwSaveClick(DeviceFragment fragment, View view) {
        fragment.onAwSaveClick(view);
    }

    public static void handleDeviceItemClick(DeviceFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onDeviceItemClick(adapter, view, position);
    }

    public static void handleAwDialogLayout(DeviceFragment fragment, FrameLayout layout1, FrameLayout layout2,
            FrameLayout layout3, FrameLayout layout4, FrameLayout layout5, FrameLayout layout6, TextView label1,
            TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, ImageView icon1,
            ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, View clickedView) {
        fragment.applyAwDialogLayoutInternal(layout1, layout2, layout3, layout4, layout5, layout6, label1, label2,
                label3, label4, label5, label6, icon1, icon2, icon3, icon4, icon5, icon6, clickedView);
    }

    public static boolean handleRemoteControlSwipeTouch(FrameLayout remoteControlSeekLayout, ImageView remoteControlDragIv, TextView edit_tv, View remoteControlFullContorolLayout, MotionEvent event) {
        return onRemoteControlSwipeTouch(remoteControlSeekLayout, remoteControlDragIv, edit_tv, remoteControlFullContorolLayout, event);
    }

    private void refreshBezier() {
        eqBezier.setProgress(seekValues);
    }

    /**
     * The reason string is used only in the log lines.
     */
    private void refreshBluetoothRouteForDevicePage(String reason) {
        if (mainService == null) {
            Log.d("DeviceFragment", "refreshBluetoothRouteForDevicePage skipped, mainService null reason=" + reason);
            return;
        }
        Log.d("DeviceFragment", "refreshBluetoothRouteForDevicePage reason=" + reason);
        mainService.setUpdateBluetoothList(true);
    }

    /**
     * The volume is clamped before it is stored. It is then written as a string to both the device
     * info and the play status, each only if present. A missing device leaves both untouched.
     */
    private void rememberRemoteControlVolume(UIDeivce deivce, int volume) {
        if (deivce == null || deivce.getSwDevice() == null) {
            return;
        }
        int clampedVolume = clampRemoteControlVolume(volume);
        SWDevice swDevice = deivce.getSwDevice();
        if (swDevice.getSwDeviceInfo() != null) {
            swDevice.getSwDeviceInfo().setCurrentVolume(String.valueOf(clampedVolume));
        }
        if (swDevice.getPlayStatusBean() != null) {
            swDevice.getPlayStatusBean().setVol(String.valueOf(clampedVolume));
        }
    }

    // Reverses the byte order of a 12-digit hex MAC address; other inputs are returned as they are.
    private static String reverseMacBytes(String mac) {
        if (mac == null || mac.length() != 12) {
            return mac;
        }
        // For example, "AABBCCDDEEFF" becomes "FFEEDDCCBBAA". Each two-character pair keeps its
        // own order.
        return mac.substring(10, 12) + mac.substring(8, 10) + mac.substring(6, 8) + mac.substring(4, 6)
                + mac.substring(2, 4) + mac.substring(0, 2);
    }

    public static void handleAwChartClick(DeviceFragment fragment, AwEQChartView aw_chart, View detailControlLayout) {
        fragment.onAwChartClick(aw_chart, detailControlLayout);
    }

    public static void handleAwCancelClickStatic(DeviceFragment fragment, View emptyViewTouchIgnore) {
        fragment.onAwCancelClick(emptyViewTouchIgnore);
    }

    public static void handleDspDialogClick(DeviceFragment fragment, View view) {
        fragment.onDspSettingClick(view);
    }

    /**
     * The preset is written to SharedPreferences under the model's name before any network call,
     * so it is kept locally even when the upload never runs or fails. The array must hold at least
     * eight entries.
     */
    private void saveBtnPress(int[] values) {
        CoustomEquilizerModle modle = new CoustomEquilizerModle(userData.getDeviceAddress(), values[0], values[1],
                values[2], values[3], values[4], values[5], values[6], values[7]);
        String json = gson.toJson(modle);
        sharedPreferences.edit().putString(modle.getName(), json).apply();
        LogUtils.e("test", "saveEqs:" + json);
        HashMap<String, Object> map = new HashMap<>();
        map.put("soundId", userData.getDeviceAddress());
        map.put("soundName", userData.getDeviceName());
        map.put("userEq", values);
        LogUtils.e("test", "params:" + gson.toJson(map));
        // The upload runs only while the fragment is attached. A failure is not reported, and on
        // success the response code goes to the shared error handler.
        if (getActivity() != null) {
            MyRetrofitManager myRetrofitManager = ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager;
            myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager
                    .createString(ApiService.class)
                    .userDiyEq(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))),
                    new ModelListener() {
                        @Override
                        public void onFailed(String message) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            ResopneBean bean = gson.fromJson(result, ResopneBean.class);
                            MainActivity.handleNetRequestErro(mainService.mainActivity, bean.getCode(), false);
                            bean.getCode();
                        }
                    });
        }
    }

    /**
     * Calling with three arguments passes true for the fourth argument.
     */
    private void selectOneDevice(SWDevice device, boolean list, boolean refresh) {
        selectOneDevice(device, list, refresh, true);
    }

    /**
     * The packet is built from the values held before this call, and only afterwards are the eight
     * bars' progress values copied into seekValues. Moving the loop above the send would change
     * what reaches the device. seekBars must hold at least eight bars, or get(i) throws.
     */
    private void sendSeekValues() {
        byte[] data = intToBytes(seekValues);
        // The protocol byte is the enum constant's ordinal narrowed to a byte, so reordering that
        // enum changes what is sent.
        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_EQ_MODE.ordinal(), (byte) -1, data));
        for (int i = 0; i < 8; i++) {
            seekValues[i] = seekBars.get(i).getProgress();
        }
    }

    /**
     * The division happens before the multiplication, so the step is a whole number of pixels. For
     * example, a width of 1080 gives steps of 120, and index 3 gives 360 minus 10dp. The layout
     * must sit in a FrameLayout, or the cast throws.
     */
    private void setLLLeft(LinearLayout layout, int index) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.leftMargin = DeviceUtil.getScreenWidth(getActivity()) / 9 * index
                - DeviceUtil.dip2px(getActivity(), 10.0F);
        layout.setLayoutParams(layoutParams);
    }

    /**
     * The selected card turns dark with white text, and the other three turn light with dark text.
     * "WIFI" and "DSP" are compared as literals, the rest against string resources. A null
     * typeName throws, and an unknown one leaves the colours unchanged but still tries to scroll.
     */
    private void setLeftCardsUi(String typeName, boolean scroll) {
        if (typeName.equals("WIFI")) {
            binding.wifiCard.setCardBackgroundColor(Color.parseColor("#111111"));
            binding.bluetoothCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.subwooferCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.dspCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.wifiCardTv.setTextColor(Color.parseColor("#ffffff"));
            binding.bluetoothCardTv.setTextColor(Color.parseColor("#111111"));
            binding.subwooferCardTv.setTextColor(Color.parseColor("#111111"));
            binding.dspCardTv.setTextColor(Color.parseColor("#111111"));
        } else if (typeName.equals(getString(com.galroria.network.R.string.bluetooth))
                || typeName.equals(getString(com.galroria.network.R.string.phone_tab))) {
            binding.bluetoothCard.setCardBackgroundColor(Color.parseColor("#111111"));
            binding.wifiCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.subwooferCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.dspCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.bluetoothCardTv.setTextColor(Color.parseColor("#ffffff"));
            binding.wifiCardTv.setTextColor(Color.parseColor("#111111"));
            binding.subwooferCardTv.setTextColor(Color.parseColor("#111111"));
            binding.dspCardTv.setTextColor(Color.parseColor("#111111"));
            // The Bluetooth list refresh and the battery prompt happen only when scrolling is
            // requested and the service exists.
            if (scroll) {
                if (mainService != null) {
                    mainService.setUpdateBluetoothList(true);
                    maybePromptIgnoreBatteryOptimizationForLocalPlayback();
                }
            }
        } else if (typeName.equals(getString(com.galroria.network.R.string.subwoofer))) {
            binding.subwooferCard.setCardBackgroundColor(Color.parseColor("#111111"));
            binding.wifiCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.bluetoothCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.dspCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.subwooferCardTv.setTextColor(Color.parseColor("#ffffff"));
            binding.wifiCardTv.setTextColor(Color.parseColor("#111111"));
            binding.bluetoothCardTv.setTextColor(Color.parseColor("#111111"));
            binding.dspCardTv.setTextColor(Color.parseColor("#111111"));
        } else if (typeName.equals("DSP")) {
            binding.dspCard.setCardBackgroundColor(Color.parseColor("#111111"));
            binding.subwooferCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.wifiCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.bluetoothCard.setCardBackgroundColor(Color.parseColor("#E0E0E0"));
            binding.dspCardTv.setTextColor(Color.parseColor("#ffffff"));
            binding.subwooferCardTv.setTextColor(Color.parseColor("#111111"));
            binding.wifiCardTv.setTextColor(Color.parseColor("#111111"));
            binding.bluetoothCardTv.setTextColor(Color.parseColor("#111111"));
        }
        try {
            // Scroll the device list to the first entry of the selected type.
            if (scroll && deviceAdapter.getItemCount() != 0) {
                for (int i = 0; i < uiDeivceList.size(); i++) {
                    if (uiDeivceList.get(i).getTypeName().equals(typeName)) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        LogUtils.e("scrollToPosition:" + i);
                        return;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clearing selectedPos to -1 drops any highlighted entry in the DSP list each time visibility
     * is switched. noConnected may be null and is then left alone.
     */
    private void setListVisibility() {
        bluetoothListAdapter.selectedPos = -1;
        if (isShowingConnectedList) {
            nodeviceImg.setVisibility(View.VISIBLE);
            if (noConnected != null) {
                noConnected.setVisibility(View.GONE);
            }
        } else {
            nodeviceImg.setVisibility(View.GONE);
            if (noConnected != null) {
                noConnected.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This appends a header (item type 3) followed by a placeholder row for each section: WIFI,
     * phone, subwoofer and DSP. It does not clear the list first.
     */
    private void setNullDataDeviceListUi() {
        UIDeivce map = new UIDeivce();
        map.setTypeName("WIFI");
        map.setItemType(3);
        uiDeivceList.add(map);

        UIDeivce map2 = new UIDeivce();
        map2.setTypeName("WIFI");
        map2.setSwDevice(null);
        map2.setItemType(0);
        uiDeivceList.add(map2);

        // Only the label update needs the binding; the list entries are added either way.
        if (binding != null)
            binding.bluetoothCardTv.setText(getString(com.galroria.network.R.string.phone_tab));

        UIDeivce map3 = new UIDeivce();
        // The phone section header uses the phone_tab name, while its row below uses the bluetooth
        // name. A scroll by either name therefore lands on a different entry.
        map3.setTypeName(getString(com.galroria.network.R.string.phone_tab));
        map3.setItemType(3);
        uiDeivceList.add(map3);

        UIDeivce map4 = new UIDeivce();
        map4.setTypeName(getString(com.galroria.network.R.string.bluetooth));
        map4.setBluetoothDevice(null);
        map4.setLocalSpeaker(true);
        map4.setItemType(1);
        uiDeivceList.add(map4);

        UIDeivce map5 = new UIDeivce();
        map5.setTypeName(getString(com.galroria.network.R.string.subwoofer));
        map5.setItemType(3);
        uiDeivceList.add(map5);

        UIDeivce map6 = new UIDeivce();
        map6.setTypeName(getString(com.galroria.network.R.string.subwoofer));
        map6.setItemType(2);
        uiDeivceList.add(map6);

        UIDeivce map7 = new UIDeivce();
        map7.setTypeName("DSP");
        map7.setItemType(3);
        uiDeivceList.add(map7);

        UIDeivce map9 = new UIDeivce();
        map9.setTypeName("DSP");
        map9.setItemType(2);
        uiDeivceList.add(map9);
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * The dialog is built and shown only while the field is null. If it already exists, this call
     * does nothing, so the texts and the device and position captured by the action click stay
     * those of the first call.
     */
    private void showChangeDeviceIsRemoteDialog(boolean isOpen, SWDevice bleDevice, int pos) {
        if (changeDeviceIsRemoteDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_change_device_is_remote, null);
            changeDeviceIsRemoteDialog = new Dialog(getActivity());
            changeDeviceIsRemoteDialog.setContentView(view);
            changeDeviceIsRemoteDialog.setCancelable(true);
            changeDeviceIsRemoteDialog.create();
            TextView action_tv = view.findViewById(com.galroria.network.R.id.action_tv);
            action_tv.setText(isOpen ? getString(com.galroria.network.R.string.open) : getString(com.galroria.network.R.string.close));
            TextView title_tv = view.findViewById(com.galroria.network.R.id.title_tv);
            title_tv.setText(isOpen ? getString(com.galroria.network.R.string.if_open_remote) : getString(com.galroria.network.R.string.if_close_remote));
            TextView sub_title_tv = view.findViewById(com.galroria.network.R.id.sub_title_tv);
            sub_title_tv.setText(isOpen ? getString(com.galroria.network.R.string.if_open_remote_tips) : getString(com.galroria.network.R.string.if_close_remote_tips));
            view.findViewById(com.galroria.network.R.id.cancel_tv).setOnClickListener(v -> {
                changeDeviceIsRemoteDialog.dismiss();
            });
            view.findViewById(com.galroria.network.R.id.action_tv).setOnClickListener(v -> {
                onChangeDeviceRemoteClick(bleDevice, isOpen, pos, v);
            });
            changeDeviceIsRemoteDialog.setOnDismissListener(new DeviceDismissHandler(this, 2));
            changeDeviceIsRemoteDialog.setCanceledOnTouchOutside(true);
            changeDeviceIsRemoteDialog.setCancelable(true);
            changeDeviceIsRemoteDialog.show();

            // The window is styled after show(). Its width is the screen width less 32dp, and it
            // is pinned to the bottom.
            Window window = changeDeviceIsRemoteDialog.getWindow();
            window.setBackgroundDrawable(mainService.getDrawable(R.drawable.dialog_bg));
            WindowManager.LayoutParams p = window.getAttributes();
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            p.width = MyToolsUtil.getScreenSize(getActivity()).x - MyToolsUtil.dip2px(getActivity(), 32.0F);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * This is built and shown only when no dialog exists yet, so the title keeps the device name
     * from the first call. Touching outside does not close it.
     */
    private void showConnectedDialog() {
        if (connectedDspDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_connected_dsp, null);
            TextView title_tv = view.findViewById(com.galroria.network.R.id.title_tv);
            title_tv.setText(userData.getDeviceName());
            view.findViewById(com.galroria.network.R.id.close_img).setOnClickListener(new DeviceFragmentClickListener(this, 6));
            view.findViewById(com.galroria.network.R.id.back_img).setOnClickListener(new DeviceFragmentClickListener(this, 7));
            view.findViewById(com.galroria.network.R.id.item_view).setOnClickListener(new DeviceFragmentClickListener(this, 8));
            connectedDspDialog = new AlertDialog.Builder(getActivity())
                    .setView(view).create();
            connectedDspDialog.setOnDismissListener(new DeviceDismissHandler(this, 8));
            connectedDspDialog.setCanceledOnTouchOutside(false);
            connectedDspDialog.show();
            Window window = connectedDspDialog.getWindow();
            window.setBackgroundDrawable(
                    getActivity().getDrawable(com.galroria.network.R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog is a fixed 280dp wide, sits 150dp below the top edge, and wraps its
            // content height.
            lp.width = MyToolsUtil.dip2px(getActivity(), 280.0F);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.y = MyToolsUtil.dip2px(getActivity(), 150.0F);
            window.setGravity(Gravity.TOP);
        }
    }
}
