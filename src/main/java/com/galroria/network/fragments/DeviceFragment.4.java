package com.galroria.network.fragments;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.hiviswans.activitys.PreviewConnectSubwooferActivity;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.HistoryAiChatAdapter;
import com.galroria.network.adapters.SelectAiPlatfromAdapter;
import com.galroria.network.adapters.SelectDeviceAdapter;
import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.utils.BleService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.OkHttp3Util;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.cyleto.library.constant.CyletoProtocol;
import com.cyleto.library.utility.SendDataTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.galroria.network.R;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {

    private BleService mChatService = null;
    /**
     * Static, so every instance shares it. Adapter positions index straight into it.
     */
    public static List<UIDeivce> uiDeivceList = new ArrayList<>();

    /**
     * Cleared before opening the DSP dialog or the subwoofer screen.
     */
    public static boolean needSelectBlueTabAuto = true;
    Dialog changeDeviceIsRemoteDialog;
    Dialog connectedDspDialog;
    Dialog connettingAwDialog;
    Dialog deviceAiDatasDialog;
    Dialog dialog;
    Dialog settingDspDialog;
    boolean canConnect = true;
    //AI对话历史
    List<AiChatHistoryBean.DataDTO.ListDTO> historyAiChatBeanList = new ArrayList<>();
    /**
     * Page number sent with the AI chat history request.
     */
    int historyDataPage = 1;
    boolean afterDisconnectDevice = false;
    private List<VerticalSeekBar> seekBars = new ArrayList<>();
    /**
     * One progress value per EQ band, in the same order as seekBars.
     */
    private int[] seekValues = new int[8];
    /**
     * -1 until a preset is chosen. It is passed as is to getEqProgressData.
     */
    private int currentPress = -1;
    int mode = 0;

    private void showMultiroomDeviceDialog(SWDevice currentDevice, List mData) {
        View view = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_select_device, null);
        //对话框
        dialog = new Dialog(getActivity());
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.create();
        TextView songNameTv = view.findViewById(com.galroria.network.R.id.song_name_tv);
        TextView artistTv = view.findViewById(com.galroria.network.R.id.artist_tv);
        ImageView coverImg = view.findViewById(com.galroria.network.R.id.cover_img);
        MusicDataBean.DataBean music = currentDevice.getMediaInfo();
        if (music != null) {
            songNameTv.setText(music.getName());
            artistTv.setText(music.getArtist());
            String picUrl = music.getCoverUrl();
            // A null, empty or "un_known" cover URL shows the placeholder cover. It also replaces
            // the song and artist text set just above with the "not selected" string. If the media
            // info is null, the views keep their layout defaults.
            if (music.getCoverUrl() == null || TextUtils.isEmpty(music.getCoverUrl()) || picUrl.equals("un_known")) {
                songNameTv.setText(getString(com.galroria.network.R.string.not_selected_music));
                artistTv.setText("");
                coverImg.setImageResource(com.galroria.network.R.drawable.swan_df_cover);
            } else {
                Glide.with(getActivity()).load(picUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(coverImg);
            }
        }

        RecyclerView recyclerView = view.findViewById(com.galroria.network.R.id.recyclerview);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // More than 4 devices fixes the list at 188 dp so it scrolls. Fewer lets it wrap its
        // content.
        if (mData.size() > 4) {
            layoutParams.height = SmartUtil.dp2px(188);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        SelectDeviceAdapter selectDeviceAdapter = new SelectDeviceAdapter(mainService, getActivity(), com.galroria.network.R.layout.select_device_list_item, mData);
        recyclerView.setAdapter(selectDeviceAdapter);
        selectDeviceAdapter.setOnItemClickListener(new SelectDeviceItemClickListener(this, mData, selectDeviceAdapter, currentDevice, 1));
        view.findViewById(com.galroria.network.R.id.finish_tv).setOnClickListener(new MultiArgClickListener(this, 1, mData, currentDevice));
        dialog.setOnDismissListener(new DeviceDismissHandler(this, 1));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = androidx.recyclerview.widget.a_2.d(mainService, R.drawable.dialog_bg, window);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width and bottom gravity make the dialog sit at the bottom of the screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
    }


    @Nullable
    private AlertDialog ignoreBatteryOptimizationDialog;

    private static void dismissDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void openBatteryOptimizationSettings(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The settings screen identifies the app by a "package:" URI. The resolveActivity check
        // skips startActivity when nothing handles the intent.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    private void clearIgnoreBatteryDialogOnDismiss(DialogInterface dialog) {
        // The reference is dropped once the dialog is gone.
        ignoreBatteryOptimizationDialog = null;
    }

    private void onWifiTabClick(View v) {
        setLeftCardsUi("WIFI", true);
    }

    private void onBluetoothTabClick(View v) {
        // Switching to the Bluetooth tab first checks the connect permission.
        ensureBluetoothConnectPermissionForDevicePage(true);
        setLeftCardsUi(getString(com.galroria.network.R.string.bluetooth), true);
    }

    private void onSubwooferTabClick(View v) {
        setLeftCardsUi(getString(com.galroria.network.R.string.subwoofer), true);
    }

    private void onDspTabClick(View v) {
        setLeftCardsUi("DSP", true);
    }

    private static void openAddDeviceRoute(View v) {
        HashMap<String, Object> map = new HashMap<>();
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("/device/add").arguments(map).build();
        FlutterBoost.instance().open(options);
    }

    private boolean onItemLongClickEditName(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        return showEditDeviceNameDialog(position);
    }

    private void onDeviceItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Repeated taps within the fast-click window are ignored.
        if (ClickUtils.isFastClick())
            return;

        // Rows are told apart by type name: the literal "WIFI", or the localized bluetooth string
        // also passed by the Bluetooth tab.
        if (uiDeivceList.get(position).getTypeName().equals("WIFI")) {
            UIDeivce uiDeivce = uiDeivceList.get(position);
            if (uiDeivce.getSwDevice() != null) {
                LogUtils.e("test", "setOnItemClickListener:" + uiDeivce.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
                // Taps on a bound remote device that is offline in MQTT mode are ignored.
                if (uiDeivce.isRemote() && !uiDeivce.isRemoteOnline() && uiDeivce.getSwDevice().isMqttMode()) {
                    return;
                }

                // Tapping the device that is already selected only opens the sliding panel instead
                // of selecting it again.
                if (SWDeviceManager.getInstance().getSelectedDevice() != null &&
                        uiDeivce.getSwDevice().getUuid().equals(SWDeviceManager.getInstance().getSelectedDevice().getUuid())) {
                    mainService.mainActivity.showSliding();
                    return;
                }
                selectOneDevice(uiDeivce.getSwDevice(), false, false, false);
            }
        } else if (uiDeivceList.get(position).getTypeName().equals(getString(com.galroria.network.R.string.bluetooth))) {
            //蓝牙
            clickBluetoothDevice();
        }
    }


    private void onDeviceItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == com.galroria.network.R.id.setting_layout) {
            //dsp设置的点击
            if (uiDeivceList.get(position).getBluetoothDevice() != null) {
                // Addresses containing "41:42:" open the DSP dialog in connected mode with that
                // address and skip the connect attempt.
                if (uiDeivceList.get(position).getBluetoothDevice().getAddress().contains("41:42:")) {
                    showDspDialog(true, uiDeivceList.get(position).getBluetoothDevice().getAddress());
                    return;
                }
                ;
                BluetoothDevice bluetoothDevice = uiDeivceList.get(position).getBluetoothDevice();
                // canConnect allows only one connect attempt at a time. It is restored right away
                // when there is no service or device. Otherwise it is restored when the connecting
                // dialog is dismissed.
                if (canConnect) {
                    canConnect = false;
                    showConnettingAwDialog();
                    if (mChatService != null && bluetoothDevice != null) {
                        mChatService.connect(bluetoothDevice);
                    } else {
                        canConnect = true;
                    }
                }
            }
        } else if (view.getId() == com.galroria.network.R.id.contrl_layout) {
            //遥控
            showRemoteControlDialog(uiDeivceList.get(position));
        } else if (view.getId() == com.galroria.network.R.id.action_btn) {
            if (uiDeivceList.get(position).getTypeName().equals("DSP")) {
                //DSP：显示DSP对话框
                needSelectBlueTabAuto = false;
                showDspDialog(false, "");
            } else {
                //其他：打开低音炮连接界面
                needSelectBlueTabAuto = false;
                // The loading dialog is shown before the subwoofer screen starts, and a task is
                // posted 300 ms later.
                mainService.mainActivity.showLoadingDialog("");
                startActivity(new Intent(mainService.mainActivity, PreviewConnectSubwooferActivity.class));
                handler.postDelayed(new DeviceFragmentRunnable(this, 6), 300);
            }
        } else if (view.getId() == com.galroria.network.R.id.add_layout) {
            showSelectDeviceDialog(uiDeivceList.get((position)).getSwDevice());
        } else if (view.getId() == com.galroria.network.R.id.bind_layout) {
            SWDevice swDevice = uiDeivceList.get(position).getSwDevice();
            // Remote binding is offered only when the hardware string contains "SWAN". A null
            // hardware value does nothing.
            if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware() != null &&
                    swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware().contains("SWAN")) {
                if (uiDeivceList.get(position).isRemote()) {
                    //已绑定远程控制，解除绑定
                    showChangeDeviceIsRemoteDialog(false, swDevice, position);
                } else {
                    //绑定远程控制
                    showChangeDeviceIsRemoteDialog(true, swDevice, position);
                }
            }
        } else if (view.getId() == com.galroria.network.R.id.ai_layout) {
            //ai角色点击
            if (uiDeivceList.get(position).isMyAiDevice()) {
                showDeviceAiDatasDialog(position);
            }
        } else if (view.getId() == com.galroria.network.R.id.unable_tv) {
            showChangeDeviceIsRemoteDialog(false, uiDeivceList.get(position).getSwDevice(), position);
        }
    }

    private void onMasterDeviceSelected(int position) {
        // Returns on position -1, on a position equal to the value from a_2.b(), and whenever that
        // value is 0.
        if (androidx.recyclerview.widget.a_2.b() == 0 || position == androidx.recyclerview.widget.a_2.b() || position == -1) {
            return;
        }
        // Here position indexes the master device list, not uiDeivceList.
        SWDevice selectDevice = SWDeviceManager.getInstance().getMasterDeviceList().get(position);
        if (SWDeviceManager.getInstance().getSelectedDevice() != null && selectDevice.getUuid().equals(SWDeviceManager.getInstance().getSelectedDevice().getUuid())) {
            mainService.mainActivity.showSliding();
            return;
        }
        selectOneDevice(selectDevice, false, false, false);
    }

    private void hideLoadingDialogTask() {
        mainService.mainActivity.hideLoadingDialog();
    }

    boolean canChangMode = false;

    private void refreshEqSeekBars() {
        seekValues = getEqProgressData(currentPress);
        // The seek bars may not exist yet. When they do, exactly 8 are expected, one per entry of
        // seekValues.
        if (seekBars.size() != 0) {
            for (int i = 0; i < 8; i++) {
                seekBars.get(i).setProgress(seekValues[i]);
            }
        }
        refreshBezier();
    }

    private void sendEqMode() {
        // The BT_EQ_MODE ordinal is the command byte and mode is its value.
        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_EQ_MODE.ordinal(), mode));
    }

    private void initViewsOnServiceConnected() {
        initViews();
    }

    private static void enableDeviceVoiceChange() {
        UIApplication.canChangeDeviceVoice = true;
    }

    private void enableModeChange() {
        canChangMode = true;
    }

    private void dismissChangeDeviceIsRemoteDialog(View view) {
        Dialog changeDeviceIsRemoteDialog = this.changeDeviceIsRemoteDialog;
        if (changeDeviceIsRemoteDialog != null) {
            changeDeviceIsRemoteDialog.dismiss();
        }
    }

    private void onConfirmChangeDeviceIsRemote(SWDevice device, boolean bind, int position, View view) {
        Dialog changeDeviceIsRemoteDialog = this.changeDeviceIsRemoteDialog;
        if (changeDeviceIsRemoteDialog != null) {
            changeDeviceIsRemoteDialog.dismiss();
        }
        // With an empty upnp uuid the dialog just closes and no bind or unbind is sent. The
        // "uuid:" prefix is stripped, e.g. "uuid:abc" becomes "abc".
        if (!TextUtils.isEmpty(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid())) {
            if (bind) {
                bindDeviceAndUser(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""),
                        device.getSwDeviceInfo().getSWDeviceStatus().getHardware(),
                        device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), position);
                // Binding returns here so the unbind below runs only when bind is false.
                return;
            }
            unbindDeviceAndUser(device.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().replace("uuid:", ""), position);
        }
    }

    private void onChangeDeviceIsRemoteDialogDismiss(DialogInterface dialog) {
        changeDeviceIsRemoteDialog = null;
    }

    private void onConnectedDspDialogDismiss(DialogInterface dialog) {
        connectedDspDialog = null;
    }

    private void onConnectedDspSettingClick(View view) {
        // Both DSP dialogs must exist here. The connected dialog is dismissed first, then the
        // settings dialog is shown.
        connectedDspDialog.dismiss();
        settingDspDialog.show();
    }

    private void onConnectedDspSettingViewClick(View view) {
        connectedDspDialog.dismiss();
        settingDspDialog.show();
    }

    private static void dismissExitConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmExitBlueSetNet(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The flag is set before the DSP dialog is shown again in connected mode with an empty
        // address.
        afterDisconnectDevice = true;
        connectedDspDialog.dismiss();
        settingDspDialog.dismiss();
        showDspDialog(true, "");
    }

    private void showExitBlueSetNetConfirm(View view) {
        new AlertDialog.Builder(getActivity()).setTitle(getString(com.galroria.network.R.string.is_exit_blue_set_net_page))
                .setNegativeButton(getString(com.galroria.network.R.string.cancel), new StaticDialogClickListener(21))
                .setPositiveButton(getString(com.galroria.network.R.string.yes), new FragmentDialogClickListener(this, 3)).create().show();
    }

    private void onConnettingAwDialogDismiss(DialogInterface dialog) {
        // Dropping the dialog also allows the next connect attempt.
        connettingAwDialog = null;
        canConnect = true;
    }

    private static void dismissAiDatasConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void goToPlatformClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        mainService.mainActivity.switchToPlatform(1);
    }

    private void resizeDeviceAiDatasDialog(View view, FrameLayout historyLayout, List list) {
        view.getMeasuredHeight();
        // 500 dp converted to pixels for the current density, e.g. 1500 px at density 3.0.
        int maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500.0F, getResources().getDisplayMetrics());
        Window window = deviceAiDatasDialog.getWindow();
        if (window != null) {
            // 超过5条时限制对话框高度
            if (historyLayout.getVisibility() == View.VISIBLE) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The history tab is visible, so its list size decides the height. More than 5
                // entries caps the window at 500 dp, otherwise it wraps.
                attributes.height = historyAiChatBeanList.size() <= 5 ? ViewGroup.LayoutParams.WRAP_CONTENT : maxHeight;
                window.setAttributes(attributes);
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = list.size() <= 5 ? ViewGroup.LayoutParams.WRAP_CONTENT : maxHeight;
            window.setAttributes(attributes);
        }
    }

    private static void selectAiPlatform(SelectAiPlatfromAdapter platformAdapter, BaseQuickAdapter<?, ?> adapter,
            View view, int selectedIndex) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The selection is stored on the adapter, then the whole list is redrawn to move the
        // highlight.
        platformAdapter.selectedIndex = selectedIndex;
        platformAdapter.notifyDataSetChanged();
    }

    private static void postUploadOthers(String terraceType, View view) {
        // The event is a plain string: "uploadOthers:" followed by the platform type.
        EventBus.getDefault().post("uploadOthers:" + terraceType);
    }

    private void onHistoryAiChatItemClick(int position, BaseQuickAdapter<?, ?> adapter, View view, int historyPosition) {
        // A provider that is already added opens its chat with the stored session. Any other
        // provider goes through the auth dialog. Either way the AI dialog is closed.
        if (MainAiRoleFragment.getHasAiPlatformAddedByProvider(historyAiChatBeanList.get(historyPosition).getProvider())) {
            mainService.chatingAiTerraceName = historyAiChatBeanList.get(historyPosition).getMessage();
            mainService.chatingAiSelectedUiDeviceList.add(uiDeivceList.get(position));
            AiRole.DataDTO dto = new AiRole.DataDTO();
            dto.setRoleId(historyAiChatBeanList.get(historyPosition).getRoleId());
            dto.setModelName(historyAiChatBeanList.get(historyPosition).getProvider());
            dto.setModelId(historyAiChatBeanList.get(historyPosition).getModelId());
            dto.setImg(historyAiChatBeanList.get(historyPosition).getImg());
            mainService.mainActivity.goDeepSeekChatFragment(dto, historyAiChatBeanList.get(historyPosition).getSessionId());
        } else {
            String terraceTypeByModelName = AiChatFragment.getTerraceTypeByModelName(historyAiChatBeanList.get(historyPosition)
                    .getProvider());
            mainService.mainActivity.showAuthDialog(2, terraceTypeByModelName, new AuthDialogCallback(terraceTypeByModelName, 1));
        }
        deviceAiDatasDialog.dismiss();
    }

    private void loadHistoryAiChatData(int position, SmartRefreshLayout refreshLayout, HistoryAiChatAdapter historyAdapter,
            LinearLayout emptyLayout, RefreshLayout layout) {
        // The query is built from the "start=" prefix, the page number historyDataPage and a page
        // size of "&limit=20".
        String url = android.support.v4.media.a_2.o(new StringBuilder("https://service.example/ai/app/api/queryMessagePre?start="),
                "&limit=20", historyDataPage);
        try {
            JSONObject object = new JSONObject();
            object.put("deviceId", mainService.userInfoResponeBean.getData().getId());
            // The uuid field takes the Wi-Fi device uuid. If a Bluetooth device is also present,
            // its address overwrites that value, so the Bluetooth address wins.
            if (uiDeivceList.get(position).getSwDevice() != null) {
                object.put("uuid", uiDeivceList.get(position).getSwDevice().getUuid());
            }
            if (uiDeivceList.get(position).getBluetoothDevice() != null) {
                object.put("uuid", uiDeivceList.get(position).getBluetoothDevice().getAddress());
            }
            OkHttp3Util.doPost(url, object.toString(), new HistoryAiChatCallback(this, refreshLayout, historyAdapter, emptyLayout));
        } catch (Exception e) {
            // If building the request body fails, the error is logged and no request is sent.
            androidx.recyclerview.widget.a_2.q(e, new StringBuilder("getHistoryDatase:"), "test");
        }
    }

    private static void selectPlatformTab(TextView platformTv, TextView historyTv, RecyclerView platformList,
            FrameLayout historyLayout, View view) {
        // The active tab text is dark and the inactive one grey. Only one of the platform list and
        // the history layout is visible.
        platformTv.setTextColor(Color.parseColor("#111111"));
        historyTv.setTextColor(Color.parseColor("#888888"));
        platformList.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
    }

    private static void selectHistoryTab(TextView platformTv, TextView historyTv, RecyclerView platformList,
            FrameLayout historyLayout, View view) {
        platformTv.setTextColor(Color.parseColor("#888888"));
        historyTv.setTextColor(Color.parseColor("#111111"));
        platformList.setVisibility(View.GONE);
        historyLayout.setVisibility(View.VISIBLE);
    }

    private void confirmAiPlatformSelection(List list, int position, SelectAiPlatfromAdapter platformAdapter, View view) {
        // With an empty platform list nothing is switched and the dialog just closes.
        // selectedIndex must be a valid index into the list.
        if (list.size() != 0) {
            // The Wi-Fi uuid is preferred. The Bluetooth address is used only when there is no
            // Wi-Fi device.
            if (uiDeivceList.get(position).getSwDevice() != null) {
                cutAiTerrace(position,
                        ((GetAuthenticationResultBean.DataDTO.ListDTO) list.get(platformAdapter.selectedIndex)).getTerraceType(),
                        uiDeivceList.get(position).getSwDevice().getUuid());
            } else if (uiDeivceList.get(position).getBluetoothDevice() != null) {
                cutAiTerrace(position,
                        ((GetAuthenticationResultBean.DataDTO.ListDTO) list.get(platformAdapter.selectedIndex)).getTerraceType(),
                        uiDeivceList.get(position).getBluetoothDevice().getAddress());
            }
        }
        deviceAiDatasDialog.dismiss();
    }

    private void onDeviceAiDatasDialogDismiss(DialogInterface dialog) {
        deviceAiDatasDialog = null;
    }
}
