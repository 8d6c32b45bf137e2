/*
 * Runs the main screen's pop-up dialogs for the selected speaker device. These are a volume panel,
 * a per-band EQ editor, a firmware upgrade prompt, a setup guide, a play-target picker and a
 * connect-to-network prompt watched by a Wi-Fi guard. The volume panel lists the main device, its
 * slave devices and, when slaves exist, a group row last. Volume input from hardware keys or seek
 * bars goes through inputOneVolume or changeGroupVolume to SWDeviceUtils or MQTT calls, and the
 * results are written back into changeVoiceBeanList and re-rendered by
 * notifyChangeVoiceDialogDatas. Dialog fields are cleared in dismiss listeners, so the show
 * methods test them for null to avoid opening a second copy.
 */
package com.galroria.network.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.galroria.hiviswans.customViews.EQChartView;
import com.galroria.hiviswans.utils.FileUtils;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.ChangeVoiceBean;
import com.galroria.network.beans.DeviceEqBean;
import com.galroria.network.beans.SelectToPlayLPDeviceBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.events.SelectDeviceEvent;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.fragments.PlaylistFragment;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.RecentPlayUploadHelper;
import com.galroria.network.zxing.utils.DeviceUtil;

import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import com.galroria.network.utils.OkHttp3Util;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.SWWiFiSetupManager;
import io.flutter.adapter.SlaveBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the hosting MainActivity and MainService. UI work is pushed through runOnUiThread or the
 * activity's handler because OkHttp callbacks run on background threads.
 */
public class MainActivityDialogsAdapter {
    MainService mainService;
    MainActivity mainActivity;

    /**
     * Zero-based index of the EQ band being edited. It picks the entry in deviceEqBeanList and,
     * plus one, becomes the band number in the DSP command and in the editor titles.
     */
    int currentEqDialogEqIndex=0;
    /**
     * Working list of band entries that the editor and setchartData read. It is refilled from
     * deviceBeanListEq or deviceBeanListEH, and setchartData reads indices 0 to 5, so it needs at
     * least six entries.
     */
    List<DeviceEqBean.DataDTO> deviceEqBeanList=new ArrayList<>();
    List<DeviceEqBean.DataDTO> deviceBeanListEq=new ArrayList<>();
    List<DeviceEqBean.DataDTO> deviceBeanListEH=new ArrayList<>();
    /**
     * Prefix written into DSP commands. "EQ" makes updateCurrentSelectingEqUi use
     * deviceBeanListEq, and any other value makes it use deviceBeanListEH.
     */
    String eqEh="EQ";
    boolean hasInitSeekerbar=false;
    boolean canChangeValue=false;
    volatile Thread stepThread;

    AlertDialog askConnectAlertDialog;
    /**
     * The volume panel, or null when none is open. afterOnKeyCodeVolume uses null to decide
     * between opening the panel and stepping the volume.
     */
    public Dialog changVoiceDialog;
    /**
     * Container of the panel rows. Child i must match changeVoiceBeanList index i, because
     * refreshChangeVoiceDialogDatas pairs them by position.
     */
    public LinearLayout recyclerLayout;

    /**
     * Device the panel was last opened for. hideChangeCurrentDeviceVoiceDialogIfOffline compares
     * its uuid.
     */
    SWDevice showingSWDevice;
    boolean isChangingVolume=false;
    /**
     * The spinner appears only if a volume change is still pending after this delay, so quick
     * responses never flash it.
     */
    private static final long VOLUME_LOADING_SHOW_DELAY_MS = 500L;
    /**
     * Upper bound after which the spinner is hidden even if no callback arrived.
     */
    private static final long VOLUME_LOADING_FORCE_HIDE_MS = 8000L;
    /**
     * Time allowed for the slave-list request before the panel is built with the main device
     * alone.
     */
    private static final long CHANGE_VOICE_DIALOG_SLAVE_LIST_TIMEOUT_MS = 5000L;
    /**
     * Increased on every start and stop of volume loading. Delayed tasks act only if the token
     * they captured still matches, so tasks from earlier changes do nothing.
     */
    private int volumeLoadingToken = 0;

    /**
     * Latest volume request from inputOneVolume or from the single-row path of changeGroupVolume.
     * It is cancelled before a new request is assigned.
     */
    Call call;

    Dialog wifiDeviceEqDialog;

    public MainActivityDialogsAdapter(MainActivity mainActivity,MainService mainService) {
        this.mainActivity = mainActivity;
        this.mainService = mainService;
    }

    /**
     * Example: a start at t=0 takes token 5. If a response arrives at 200 ms, stopVolumeLoading
     * moves the token to 6 and both tasks (500 ms and 8000 ms) see a mismatch and return. With no
     * response, the spinner appears at 500 ms and is forced off at 8000 ms.
     */
    private  void  startVolumeLoading(){
        int token = ++volumeLoadingToken;
        isChangingVolume = true;
        mainActivity.handler.postDelayed(() -> showVolumeLoadingIfChanging(token), VOLUME_LOADING_SHOW_DELAY_MS);
        mainActivity.handler.postDelayed(() -> forceStopVolumeLoading(token), VOLUME_LOADING_FORCE_HIDE_MS);
    }

    private void showVolumeLoadingIfChanging(int token) {
        if (isChangingVolume && token == volumeLoadingToken) {
            mainActivity.showLoadingDialog(mainActivity.getString(R.string.waiting));
        }
    }

    private void forceStopVolumeLoading(int token) {
        if (isChangingVolume && token == volumeLoadingToken) {
            stopVolumeLoading();
        }
    }

    /**
     * Hides the loading dialog whether or not this path showed it. Increasing the token voids
     * every delayed task still pending from earlier starts.
     */
    private void stopVolumeLoading(){
        isChangingVolume = false;
        volumeLoadingToken++;
        mainActivity.hideLoadingDialog();
    }

    /**
     * Handles hardware volume keys. It returns early when there is no service, no selected device,
     * the app flag blocks volume control, or the activity is not in the foreground. The first
     * press only opens the panel and does not apply a step. Later presses move the last row by 3
     * and clamp it to 0..100: for example 98 plus up gives 101, stored as 100.
     */
    public void afterOnKeyCodeVolume(int keyCode){
        if (mainService == null) {
            return;
        }
        SWDevice swDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (swDevice == null) {
            return;
        }
        if (!UIApplication.canChangeDeviceVoice || !MyToolsUtil.isRunningForeground(mainActivity)) {
            return;
        }

        if (changVoiceDialog == null){
            LogUtils.e("test","afterOnKeyCodeVolume1:"+keyCode);
            showChangeCurrentDeviceVoiceDialog(keyCode);
        }else {
            // With no rows there is no volume to step from, so the press is ignored.
            if (changeVoiceBeanList.isEmpty()) {
                return;
            }
            // The last row is the group row when slaves exist, or the main row when it is alone.
            int newGroupVolume = changeVoiceBeanList.get(changeVoiceBeanList.size()-1).getVolume();
            if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
                newGroupVolume -= 3;
                if(newGroupVolume < 0){
                    newGroupVolume = 0;
                }
            }else {
                newGroupVolume += 3;
                if(newGroupVolume > 100){
                    newGroupVolume = 100;
                }
            }
            LogUtils.e("test","afterOnKeyCodeVolume2:"+keyCode+" ex:"+newGroupVolume);
            // The external status is written before the request is sent, so other readers of the
            // device status see the new value at once.
            swDevice.getSwDeviceInfo().getSWDeviceStatus().setExternal(newGroupVolume  +"");
            changeGroupVolume(newGroupVolume,true);
        }
    }

    /**
     * Applies a group volume. With one row it sets the main device directly. Otherwise it spreads
     * the change over the device rows that are not already at the limit, sends one request per
     * changed row, and resets the group row to the integer average of the device rows.
     * canUpdateDeviceName additionally posts the sticky "update_media" event.
     */
    public void changeGroupVolume(int newGroupVolume,boolean canUpdateDeviceName){
        SWDevice mainSWDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if(mainService == null || mainSWDevice == null){
            stopVolumeLoading();
            return;
        }
        int newVoice = 0;
        // A single row means no slaves, so the group value is the main device's own volume and no
        // averaging is needed.
        if(changeVoiceBeanList.size() == 1){
           changeVoiceBeanList.get(0).setVolume(newGroupVolume);
           rememberTrustedMainDeviceVolume(mainSWDevice, newGroupVolume);
           mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().setExternal(changeVoiceBeanList.get(0).getVolume()+"");
           if(canUpdateDeviceName) {
               notifyChangeVoiceDialogDatas();
               EventBus.getDefault().postSticky("update_media");
           }else {
               notifyChangeVoiceDialogDatas();
           }

            // Only the newest main-volume request is kept in flight. A previous one that is still
            // running is cancelled.
            if(call!=null&&!call.isCanceled()){
                call.cancel();
            }
            call = SWDeviceUtils.setMainDeviceVolume(mainSWDevice.isMqttMode(), mainSWDevice.getUuid(),mainSWDevice.getIp(), newGroupVolume, new SWDeviceUtils.BaseCallback() {
                @Override
                public void onFailure(String errorMsg) {
                    stopVolumeLoading();
                    LogUtils.e("test", "setPlayerCmdslave_volfailed:" + errorMsg);
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.e("test", "setPlayerCmdslave_volsuccess");
                    stopVolumeLoading();
                }
            });
            return;
        }
        if(changeVoiceBeanList.size() == 0){
            stopVolumeLoading();
            return;
        }

        // The group row takes the requested value first. It is overwritten below with the real
        // average of the device rows.
        int offset = newGroupVolume-changeVoiceBeanList.get( changeVoiceBeanList.size()-1).getVolume();
        changeVoiceBeanList.get( changeVoiceBeanList.size()-1).setVolume(newGroupVolume);
        if(offset > 0){
            // Counts the device rows that can still go up. Rows at 100 take no share of the
            // increase.
            int offEachVoice = 0;
            for(int i=0;i<changeVoiceBeanList.size()-1;i++){
                if(changeVoiceBeanList.get(i).getVolume()!=100){
                    offEachVoice++;
                }
            }
            // Worked example: device rows 100, 40, 40, group 60, requested 66. The offset is 6 and
            // two rows can rise, so the step is 6*3/2 = 9. The rows become 100, 49, 49, and the
            // group becomes (100+49+49)/3 = 66. Integer division truncates.
            offEachVoice = offset*(changeVoiceBeanList.size()-1)/offEachVoice;
            newVoice = 0;
            for(int i=0;i<changeVoiceBeanList.size()-1;i++){
                if(changeVoiceBeanList.get(i).getVolume()!=100){
                    int newVolume = changeVoiceBeanList.get(i).getVolume()+offEachVoice;
                    if(newVolume > 100){
                        newVolume = 100;
                    }
                    changeVoiceBeanList.get(i).setVolume(newVolume);
                    // The main row uses the main-device endpoint and updates the cached main
                    // volume. Other rows go through the main device, addressed by their own IP.
                    if(changeVoiceBeanList.get(i).getType().equals("main")){
                        rememberTrustedMainDeviceVolume(mainSWDevice, changeVoiceBeanList.get(i).getVolume());
                        // Each row keeps its own request, so repeated changes to one device cancel
                        // only that device's previous request.
                        if(changeVoiceBeanList.get(i).getCall()!=null&&!changeVoiceBeanList.get(i).getCall().isCanceled()){
                            changeVoiceBeanList.get(i).getCall().cancel();
                        }
                        Call call = SWDeviceUtils.setMainDeviceVolume(mainSWDevice.isMqttMode(), mainSWDevice.getUuid(),mainSWDevice.getIp(), changeVoiceBeanList.get(i).getVolume(), new SWDeviceUtils.BaseCallback() {
                            @Override
                            public void onFailure(String errorMsg) {
                                LogUtils.e("test", "getStatusEfailed:" + errorMsg);
                                stopVolumeLoading();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtils.e("test", "changmainvoicesuccess");
                                stopVolumeLoading();
                            }
                        });

                        changeVoiceBeanList.get(i).setCall(call);
                    }else {
                        if(changeVoiceBeanList.get(i).getCall()!=null&&!changeVoiceBeanList.get(i).getCall().isCanceled()){
                            changeVoiceBeanList.get(i).getCall().cancel();
                        }
                        Call call = SWDeviceUtils.setSlaveDeviceVolume(mainSWDevice.isMqttMode(), mainSWDevice.getUuid(),mainSWDevice.getIp(), changeVoiceBeanList.get(i).getIp(), changeVoiceBeanList.get(i).getVolume(), new SWDeviceUtils.BaseCallback() {
                            @Override
                            public void onFailure(String errorMsg) {
                                stopVolumeLoading();
                                LogUtils.e("test", "getStatusEfailed:" + errorMsg);
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtils.e("test", "changslavevoicesuccess");
                                stopVolumeLoading();
                            }
                        });

                        changeVoiceBeanList.get(i).setCall(call);
                    }
                }
                // The sum includes rows left at 100, so the average reflects every device.
                newVoice += changeVoiceBeanList.get(i).getVolume();
            }
            // The group row shows the actual average. After clamping and truncation this can
            // differ from the requested value.
            changeVoiceBeanList.get( changeVoiceBeanList.size()-1).setVolume(newVoice/(changeVoiceBeanList.size()-1));
            mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().setExternal(changeVoiceBeanList.get(changeVoiceBeanList.size()-1).getVolume()+"");
            notifyChangeVoiceDialogDatas();
            if(canUpdateDeviceName){
                EventBus.getDefault().postSticky("update_media");
            }

        }else if(offset < 0){
            // Mirror of the upward case: rows already at 0 take no share. Example: rows 0, 30, 50,
            // group 26, requested 20. The offset is -6 and two rows can fall, so the step is
            // -6*3/2 = -9. The rows become 0, 21, 41, and the group becomes 62/3 = 20.
            int offEachVoice = 0;
            for(int i=0;i<changeVoiceBeanList.size()-1;i++){
                if(changeVoiceBeanList.get(i).getVolume()!=0){
                    offEachVoice++;
                }
            }
            offEachVoice = offset*(changeVoiceBeanList.size()-1)/offEachVoice;
            newVoice = 0;
            for(int i=0;i<changeVoiceBeanList.size()-1;i++){
                if(changeVoiceBeanList.get(i).getVolume()!=0){
                    int newVolume = changeVoiceBeanList.get(i).getVolume()+offEachVoice;
                    if(newVolume < 0){
                        newVolume = 0;
                    }
                    changeVoiceBeanList.get(i).setVolume(newVolume);
                    if(changeVoiceBeanList.get(i).getType().equals("main")){
                        rememberTrustedMainDeviceVolume(mainSWDevice, changeVoiceBeanList.get(i).getVolume());
                        if(changeVoiceBeanList.get(i).getCall()!=null&&!changeVoiceBeanList.get(i).getCall().isCanceled()){
                            changeVoiceBeanList.get(i).getCall().cancel();
                        }

                        Call call = SWDeviceUtils.setMainDeviceVolume(mainSWDevice.isMqttMode(), mainSWDevice.getUuid(),mainSWDevice.getIp(), changeVoiceBeanList.get(i).getVolume(), new SWDeviceUtils.BaseCallback() {
                            @Override
                            public void onFailure(String errorMsg) {
                                stopVolumeLoading();
                                LogUtils.e("test", "getStatusEfailed:" + errorMsg);
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtils.e("test", "changmainvoicesuccess");
                                stopVolumeLoading();
                            }
                        });
                        changeVoiceBeanList.get(i).setCall(call);
                    }else {
                        if(changeVoiceBeanList.get(i).getCall()!=null&&!changeVoiceBeanList.get(i).getCall().isCanceled()){
                            changeVoiceBeanList.get(i).getCall().cancel();
                        }
                        Call call = SWDeviceUtils.setSlaveDeviceVolume(mainSWDevice.isMqttMode(), mainSWDevice.getUuid(),mainSWDevice.getIp(), changeVoiceBeanList.get(i).getIp(), changeVoiceBeanList.get(i).getVolume(), new SWDeviceUtils.BaseCallback() {
                            @Override
                            public void onFailure(String errorMsg) {
                                stopVolumeLoading();
                                LogUtils.e("test", "getStatusEfailed:" + errorMsg);
                            }

                            @Override
                            public void onResponse(String response) {
                                stopVolumeLoading();
                                LogUtils.e("test", "changslavevoicesuccess");
                            }
                        });

                        changeVoiceBeanList.get(i).setCall(call);
                    }
                }
                newVoice += changeVoiceBeanList.get(i).getVolume();
            }
            changeVoiceBeanList.get( changeVoiceBeanList.size()-1).setVolume(newVoice/(changeVoiceBeanList.size()-1));
            mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().setExternal(changeVoiceBeanList.get(changeVoiceBeanList.size()-1).getVolume()+"");
            if(canUpdateDeviceName){
                notifyChangeVoiceDialogDatas();
                EventBus.getDefault().postSticky("update_media");
            }else {
                notifyChangeVoiceDialogDatas();
            }
        }else {
            // No difference from the current group value, so nothing is sent and the spinner is
            // cleared.
            stopVolumeLoading();
        }
    }


    /**
     * Panel rows in display order: index 0 is the main device, then the slaves in the order the
     * device reported them, then the group row last when at least one slave was added.
     */
    List<ChangeVoiceBean> changeVoiceBeanList=new ArrayList<>();
    int sumVoice=0;
    /**
     * Latest progress from a volume seek bar. Delayed checks compare against it to send only the
     * value where the drag stopped.
     */
    int changedVolume=0;
    /**
     * Target channel of the most recent toggle. A row with an unknown channel reuses the previous
     * value.
     */
    int channel=0;
    /**
     * Maps a device uuid to the last volume accepted for that main device, clamped to 0..100. It
     * is used when fresh status fields are missing or look like a default zero.
     */
    private final Map<String, Integer> lastTrustedMainDeviceVolumeMap = new HashMap<>();

    /**
     * Fills the row list for the panel. It is called with the reported slave list, or with an
     * empty list after a timeout. A null device closes and forgets the panel. The main row is
     * built from the fallback getters so that missing status fields do not throw.
     */
    void bindChangeVoiceDialogContent(View rootView, SWDevice mainSWDevice, List<SlaveBean.SlaveListDTO> slaveList) {
        if (mainSWDevice == null) {
            if (changVoiceDialog != null && changVoiceDialog.isShowing()) {
                changVoiceDialog.dismiss();
            }
            changVoiceDialog = null;
            mainActivity.hideLoadingDialog();
            return;
        }
        String mainDeviceName = getSafeMainDeviceName(mainSWDevice);
        String mainSsid = getSafeMainDeviceSsid(mainSWDevice);
        int mainVolume = getSafeMainDeviceVolume(mainSWDevice);
        int mainChannel = getSafeMainDeviceChannel(mainSWDevice);
        LogUtils.e("test", "bindChangeVoiceDialogContent main device fallback name=" + mainDeviceName
                + ", volume=" + mainVolume + ", channel=" + mainChannel + ", ssid=" + mainSsid
                + ", hasPlayStatus=" + (mainSWDevice.getPlayStatusBean() != null)
                + ", hasDeviceInfo=" + (mainSWDevice.getSwDeviceInfo() != null)
                + ", hasDeviceStatus=" + (mainSWDevice.getSwDeviceInfo() != null && mainSWDevice.getSwDeviceInfo().getSWDeviceStatus() != null));
        recyclerLayout = rootView.findViewById(R.id.recycler_layout);
        // The list is rebuilt from scratch, so its indices match the rows rendered next.
        changeVoiceBeanList.clear();
        sumVoice = 0;
        changeVoiceBeanList.add(new ChangeVoiceBean(mainDeviceName, mainSWDevice.getIp(), mainVolume, "main",mainChannel,mainSsid));
        sumVoice += mainVolume;

        LogUtils.e("test", "showChangeCurrentDeviceVoiceDialog5.2");
        try {
            if (slaveList != null && !slaveList.isEmpty()) {
                for (SlaveBean.SlaveListDTO slaveBean : slaveList) {
                    changeVoiceBeanList.add(new ChangeVoiceBean(slaveBean.getName(), slaveBean.getIp(), slaveBean.getVolume(), "slave",slaveBean.getChannel(),slaveBean.getSsid()));
                    sumVoice += slaveBean.getVolume();
                }
                // The group value is the integer average over the main device and all slaves. For
                // example 40, 60 and 80 give 60.
                int groupVolume = sumVoice / changeVoiceBeanList.size();
                mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().setExternal("" + groupVolume);
                // The group row reads its value back by parsing the external string written on the
                // line above.
                changeVoiceBeanList.add(new ChangeVoiceBean(mainActivity.getString(R.string.group_volume), "", Integer.parseInt(mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().getExternal()), "group",0,""));
            }
        } catch (Exception e) {
            LogUtils.e("test", "bindChangeVoiceDialogContent parse slave list error:" + e);
        }

        LogUtils.e("test", "showChangeCurrentDeviceVoiceDialog5.1");
        // The rows are rendered on the UI thread because the callers can be network callbacks.
        mainActivity.runOnUiThread(() -> renderChangeVoiceDialogItems(mainSWDevice));
    }

    /**
     * Rebuilds one inflated row per list entry, wires its controls, hides the loading dialog and
     * shows the panel anchored to the bottom at full width.
     */
    private void renderChangeVoiceDialogItems(SWDevice mainSWDevice) {
        if (recyclerLayout != null) {
            recyclerLayout.removeAllViews();
        }
        for (int i = 0; i < changeVoiceBeanList.size(); i++) {
            ChangeVoiceBean item = changeVoiceBeanList.get(i);
            View itemView = LayoutInflater.from(mainActivity).inflate(R.layout.change_voice_list_item, null);
            TextView name_tv = itemView.findViewById(R.id.name_tv);
            TextView volume_tv = itemView.findViewById(R.id.volume_tv);
            name_tv.setText(item.getTitle());
            volume_tv.setText("" + item.getVolume());
            ImageView sound_btn = itemView.findViewById(R.id.sound_btn);
            ImageView eq_setting_btn = itemView.findViewById(R.id.eq_setting_btn);
            // The EQ button is hidden on every row here, although a click handler is still
            // attached below.
            eq_setting_btn.setVisibility(View.GONE);
            LogUtils.e("test", "Ssid:" + item.getSsid());
            // 仅 LS-100 显示声道切换按钮
            if (!TextUtils.isEmpty(item.getSsid()) && item.getSsid().contains("SWAN LS-100")) {
                sound_btn.setVisibility(View.VISIBLE);
            } else {
                sound_btn.setVisibility(View.GONE);
            }
            // Channel codes: 0 is both channels, 1 is left and 2 is right. Any other value keeps
            // the layout's default image.
            if (item.getChannel() == 0) {
                sound_btn.setImageResource(R.drawable.icon_lr_sound);
            } else if (item.getChannel() == 1) {
                sound_btn.setImageResource(R.drawable.icon_left_sound);
            } else if (item.getChannel() == 2) {
                sound_btn.setImageResource(R.drawable.icon_right_sound);
            }
            // The group row is not a device, so it gets no EQ or channel handler.
            if (!item.getType().equals("group")) {
                eq_setting_btn.setOnClickListener(v -> openWifiDeviceEqDialog(item, v));
                sound_btn.setOnClickListener(v -> switchSoundChannel(item, mainSWDevice, sound_btn, v));
            }
            SeekBar seekbar_volume = itemView.findViewById(R.id.seekbar_volume);
            seekbar_volume.setProgress(item.getVolume());
            // A copy of the loop index is captured so that the callbacks update the right row.
            int position = i;
            seekbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags are acted on, so the programmatic setProgress in
                    // refreshChangeVoiceDialogDatas does not send anything. Each move records its
                    // progress and checks again 50 ms later. Example: a drag from 30 to 35 within
                    // 50 ms makes the check for 30 see 35 and skip, so only 35 is sent.
                    if (fromUser) {
                        volume_tv.setText("" + progress);
                        changedVolume = progress;
                        // 短暂延时，只下发拖动停留时的音量
                        mainActivity.handler.postDelayed(() -> {
                            if (changedVolume == progress) {
                                inputOneVolume(seekBar.getProgress(), item.getType(), item.getIp(), position, false);
                            }
                        }, 50L);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release, the final value is sent 100 ms later with canUpdateDeviceName
                    // set, and "update_media" is posted, unless the bar has moved again in the
                    // meantime.
                    changedVolume = seekBar.getProgress();
                    mainActivity.handler.postDelayed(() -> {
                        if (changedVolume == seekBar.getProgress() && item != null) {
                            inputOneVolume(seekBar.getProgress(), item.getType(), item.getIp(), position, true);
                            EventBus.getDefault().postSticky("update_media");
                        }
                    }, 100L);
                }
            });
            if (recyclerLayout != null) {
                recyclerLayout.addView(itemView);
            }
        }
        mainActivity.hideLoadingDialog();
        // If the panel was cancelled while the slave list was loading, the dismiss listener has
        // nulled it, so nothing is shown.
        if (changVoiceDialog == null) {
            return;
        }
        // The window is styled after show: bottom gravity, full width and wrap-content height,
        // using the panel background and animation.
        changVoiceDialog.show();
        Window window = changVoiceDialog.getWindow();
        window.setBackgroundDrawable(mainActivity.getDrawable(R.drawable.dialog_change_voice_bg2));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.emp_dialog_Animation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        LogUtils.e("test", "showChangeCurrentDeviceVoiceDialog5");
    }

    /**
     * Cycles the channel 0 to 1 to 2 to 0 and sends it. A slave is addressed through the main
     * device with its own IP, and the main device uses the master endpoint. The callback objects
     * receive this adapter, the row and its button.
     */
    private void switchSoundChannel(ChangeVoiceBean item, SWDevice mainSWDevice, ImageView soundBtn, View view) {
        // 声道循环切换：0 立体声 -> 1 左声道 -> 2 右声道
        if (item.getChannel() == 0) {
            channel = 1;
        } else if (item.getChannel() == 1) {
            channel = 2;
        } else if (item.getChannel() == 2) {
            channel = 0;
        }
        if (item.getType().equals("slave")) {
            SWDeviceUtils.setSlaveDeviceChannel(mainSWDevice.isMqttMode(), mainSWDevice.getUuid(), mainSWDevice.getIp(), item.getIp(),
                    channel, new MainActivityDialogsAdapterSlaveChannelCallback(this, item, soundBtn));
            return;
        }
        SWDeviceUtils.setMasterDeviceChannel(mainSWDevice.isMqttMode(), mainSWDevice.getUuid(), mainSWDevice.getIp(), channel,
                new MainActivityDialogsAdapterMasterChannelCallback(this, item, soundBtn));
    }

    /**
     * Case-insensitive check for "timeout" or "timed out" in an error message. A null message
     * counts as no timeout.
     */
    boolean isTimeoutMessage(String message) {
        if (message == null) {
            return false;
        }
        String lowerMessage = message.toLowerCase();
        return lowerMessage.contains("timeout") || lowerMessage.contains("timed out");
    }

    /**
     * Chooses the main volume in this order: device-info CurrentVolume, then the play-status vol,
     * then the cached value, then 0. A play-status 0 is passed over when the cache holds a
     * positive value. For example, with CurrentVolume missing, vol "0" and cache 35, the result is
     * 35. Each fresh value that is accepted is also cached.
     */
    private int getSafeMainDeviceVolume(SWDevice mainSWDevice) {
        if (mainSWDevice == null) {
            return 0;
        }
        Integer trustedMainVolume = getLastTrustedMainDeviceVolume(mainSWDevice);
        Integer playStatusVolume = null;
        if (mainSWDevice.getPlayStatusBean() != null) {
            playStatusVolume = tryParseInt(mainSWDevice.getPlayStatusBean().getVol());
        }
        Integer currentVolume = null;
        if (mainSWDevice.getSwDeviceInfo() != null) {
            currentVolume = tryParseInt(mainSWDevice.getSwDeviceInfo().getCurrentVolume());
            if (currentVolume != null) {
                rememberTrustedMainDeviceVolume(mainSWDevice, currentVolume);
                LogUtils.e("test", "getSafeMainDeviceVolume source=CurrentVolume, volume=" + currentVolume
                        + ", playStatusVol=" + playStatusVolume + ", cached=" + trustedMainVolume);
                return currentVolume;
            }
        }
        if (playStatusVolume != null) {
            if (playStatusVolume == 0
                    && trustedMainVolume != null
                    && trustedMainVolume > 0) {
                LogUtils.e("test", "getSafeMainDeviceVolume source=cached-ignore-default-zero, cached=" + trustedMainVolume
                        + ", rawPlayStatusVol=" + mainSWDevice.getPlayStatusBean().getVol()
                        + ", currentVolume=" + currentVolume);
                return trustedMainVolume;
            }
            rememberTrustedMainDeviceVolume(mainSWDevice, playStatusVolume);
            LogUtils.e("test", "getSafeMainDeviceVolume source=PlayStatus, volume=" + playStatusVolume + ", cached=" + trustedMainVolume);
            return playStatusVolume;
        }
        if (trustedMainVolume != null) {
            LogUtils.e("test", "getSafeMainDeviceVolume source=cached-missing-fields, cached=" + trustedMainVolume);
            return trustedMainVolume;
        }
        LogUtils.e("test", "getSafeMainDeviceVolume source=empty-default-zero");
        return 0;
    }

    /**
     * Clamps to 0..100, so 120 is stored as 100. It caches the value by uuid when the uuid is
     * non-empty and writes it back into both status objects, so later reads of either field agree.
     */
    private void rememberTrustedMainDeviceVolume(SWDevice mainSWDevice, int volume) {
        if (mainSWDevice == null) {
            return;
        }
        int safeVolume = Math.max(0, Math.min(volume, 100));
        if (!TextUtils.isEmpty(mainSWDevice.getUuid())) {
            lastTrustedMainDeviceVolumeMap.put(mainSWDevice.getUuid(), safeVolume);
        }
        if (mainSWDevice.getPlayStatusBean() != null) {
            mainSWDevice.getPlayStatusBean().setVol(String.valueOf(safeVolume));
        }
        if (mainSWDevice.getSwDeviceInfo() != null) {
            mainSWDevice.getSwDeviceInfo().setCurrentVolume(String.valueOf(safeVolume));
        }
    }

    /**
     * Returns null when there is no uuid or no value cached for it.
     */
    private Integer getLastTrustedMainDeviceVolume(SWDevice mainSWDevice) {
        if (mainSWDevice == null || TextUtils.isEmpty(mainSWDevice.getUuid())) {
            return null;
        }
        return lastTrustedMainDeviceVolumeMap.get(mainSWDevice.getUuid());
    }

    /**
     * Name fallback: the status device name, then the friendly name, then the IP.
     */
    private String getSafeMainDeviceName(SWDevice mainSWDevice) {
        if (mainSWDevice == null) {
            return "";
        }
        if (mainSWDevice.getSwDeviceInfo() != null
                && mainSWDevice.getSwDeviceInfo().getSWDeviceStatus() != null
                && !TextUtils.isEmpty(mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName())) {
            return mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName();
        }
        if (!TextUtils.isEmpty(mainSWDevice.getFriendlyName())) {
            return mainSWDevice.getFriendlyName();
        }
        return mainSWDevice.getIp();
    }

    /**
     * SSID fallback: the status SSID, then the device-info SSID, otherwise an empty string.
     */
    private String getSafeMainDeviceSsid(SWDevice mainSWDevice) {
        if (mainSWDevice != null
                && mainSWDevice.getSwDeviceInfo() != null) {
            if (mainSWDevice.getSwDeviceInfo().getSWDeviceStatus() != null
                    && !TextUtils.isEmpty(mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid())) {
                return mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid();
            }
            if (!TextUtils.isEmpty(mainSWDevice.getSwDeviceInfo().getSsid())) {
                return mainSWDevice.getSwDeviceInfo().getSsid();
            }
        }
        return "";
    }

    /**
     * Channel fallback: the play-status channel, then the device-info current channel, then 0
     * (both channels).
     */
    private int getSafeMainDeviceChannel(SWDevice mainSWDevice) {
        if (mainSWDevice == null) {
            return 0;
        }
        if (mainSWDevice.getPlayStatusBean() != null) {
            Integer playStatusChannel = tryParseInt(mainSWDevice.getPlayStatusBean().getCh());
            if (playStatusChannel != null) {
                return playStatusChannel;
            }
        }
        if (mainSWDevice.getSwDeviceInfo() != null) {
            Integer currentChannel = tryParseInt(mainSWDevice.getSwDeviceInfo().getCurrentChannel());
            if (currentChannel != null) {
                return currentChannel;
            }
        }
        return 0;
    }

    /**
     * Returns null for empty text or anything Integer.parseInt rejects, such as "abc" or "45.5",
     * so callers can fall through to the next source.
     */
    private Integer tryParseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            LogUtils.e("test", "tryParseInt failed, value=" + value + ", error=" + e);
            return null;
        }
    }
    /**
     * Opens the volume panel. It builds the dialog, shows the loading spinner and asks the main
     * device for its slave list, with a timeout. keyCode is only logged.
     */
    public void showChangeCurrentDeviceVoiceDialog(int keyCode){
        LogUtils.e("test","showChangeCurrentDeviceVoiceDialog");
        SWDevice mainSWDevice = SWDeviceManager.getInstance().getSelectedDevice();
        showingSWDevice = mainSWDevice;
        if(mainSWDevice == null){
            return;
        }
        LogUtils.e("test","showChangeCurrentDeviceVoiceDialog1");
        // If a row container is still held from an earlier panel, this call only clears it and
        // returns without opening. The next call then proceeds.
        if(recyclerLayout != null) {
            recyclerLayout = null;
            return;
        }
        LogUtils.e("test","showChangeCurrentDeviceVoiceDialog2");

        // Any existing panel is dismissed and dropped so that a fresh one is built.
        if(changVoiceDialog != null) {
            if(changVoiceDialog.isShowing()) {
                changVoiceDialog.dismiss();
            }
            changVoiceDialog = null;
        }

        if (changVoiceDialog == null) {
            View rootView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_change_voice,null);
            LogUtils.e("test", "showChangeCurrentDeviceVoiceDialog3.1");
            changVoiceDialog = new Dialog(mainActivity,R.style.ActionSheetDialogStyle);
            LogUtils.e("test","showChangeCurrentDeviceVoiceDialog3.2");
            changVoiceDialog.setContentView(rootView);
            LogUtils.e("test","showChangeCurrentDeviceVoiceDialog3.3");
            changVoiceDialog.setCancelable(true);
            // Both cancel and dismiss clear the dialog and row container. Later calls to
            // notifyChangeVoiceDialogDatas then return early, and a late render skips show.
            changVoiceDialog.setOnCancelListener(dialogInterface -> clearChangeVoiceDialogState(dialogInterface));
            changVoiceDialog.setOnDismissListener(
                    dialogInterface -> clearChangeVoiceDialogOnDismiss(dialogInterface));

            rootView.findViewById(R.id.close_img).setOnClickListener(v -> dismissChangeVoiceDialog(v));

            // While the panel has focus, volume keys reach the dialog rather than the activity.
            // Down actions are forwarded to afterOnKeyCodeVolume, and returning true consumes both
            // down and up events.
            changVoiceDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int code, KeyEvent event) {
                    switch(code){
                        case KeyEvent.KEYCODE_VOLUME_DOWN:
                        case KeyEvent.KEYCODE_VOLUME_UP:
                            if(mainSWDevice != null&&UIApplication.canChangeDeviceVoice){
                                if(event.getAction() == KeyEvent.ACTION_DOWN){
                                    LogUtils.e("test","onKeyDown:"+keyCode);
                                    afterOnKeyCodeVolume(code);
                                }
                                return true;
                            }
                    }
                    return false;
                }
            });

            // This spinner stays until renderChangeVoiceDialogItems or a closing path hides it.
            mainActivity.showLoadingDialog(mainActivity.getString(R.string.loading));
            LogUtils.e("test","showChangeCurrentDeviceVoiceDialog4: "+mainSWDevice.getIp());
            // Shared between the timeout task and the slave-list callback. Whichever wins
            // compareAndSet builds the panel, and the other does nothing.
            AtomicBoolean hasHandled = new AtomicBoolean(false);
            Runnable timeoutTask = () -> onChangeVoiceDialogTimeout(hasHandled, rootView, mainSWDevice);
            mainActivity.handler.postDelayed(timeoutTask, CHANGE_VOICE_DIALOG_SLAVE_LIST_TIMEOUT_MS);
            SWDeviceUtils.getSlaveList(mainSWDevice.isMqttMode(), mainSWDevice.getUuid(),mainSWDevice.getIp(),
                    new MainActivityDialogsAdapterSlaveListCallback(this, hasHandled, timeoutTask, rootView, mainSWDevice));
        }
        LogUtils.e("test","showChangeCurrentDeviceVoiceDialog8");
    }

    /**
     * Builds the fallback panel only if the slave-list callback has not already handled the
     * request.
     */
    private void onChangeVoiceDialogTimeout(AtomicBoolean hasHandled, View rootView, SWDevice mainSWDevice) {
        if (!hasHandled.compareAndSet(false, true)) {
            return;
        }
        LogUtils.e("test", "showChangeCurrentDeviceVoiceDialog timeout fallback");
        mainActivity.runOnUiThread(() -> fallbackChangeVoiceDialog(rootView, mainSWDevice));
    }

    /**
     * Shows a timeout toast, then binds an empty slave list, so only the main row appears.
     */
    private void fallbackChangeVoiceDialog(View rootView, SWDevice mainSWDevice) {
        mainActivity.showCustomToast(mainActivity.getString(R.string.request_timeout),1000,false);
        bindChangeVoiceDialogContent(rootView, mainSWDevice, new ArrayList<>());
    }

    /**
     * The dismiss listener clears the fields.
     */
    private void dismissChangeVoiceDialog(View rootView) {
        changVoiceDialog.dismiss();
    }

    /**
     * Cancel listener. It empties the row container so the old rows are dropped, and nulls both
     * fields.
     */
    private void clearChangeVoiceDialogState(DialogInterface dialogInterface) {
        if (changVoiceDialog != null) {
            changVoiceDialog = null;
        }
        if (recyclerLayout != null) {
            recyclerLayout.removeAllViews();
            recyclerLayout = null;
        }
    }

    private void clearChangeVoiceDialogOnDismiss(DialogInterface dialogInterface) {
        if (changVoiceDialog != null) {
            changVoiceDialog = null;
        }
        if (recyclerLayout != null) {
            recyclerLayout.removeAllViews();
            recyclerLayout = null;
        }
    }

    /**
     * Builds one curve for each of the six bands, in fixed colours, and hands them to the chart.
     * When canWriteData is set it also sends the current band to the device. Band values are
     * strings parsed with Float.valueOf, so non-numeric text throws NumberFormatException.
     */
    public void setchartData(ChangeVoiceBean item,boolean canWriteData) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ILineDataSet set = createLineDataSet(Float.valueOf(deviceEqBeanList.get(0).getFreq()),Float.valueOf(deviceEqBeanList.get(0).getBoost()),Float.valueOf(deviceEqBeanList.get(0).getQfactor()),mainActivity.getResources().getColor(R.color.colorGreen));
        dataSets.add(set);

        ILineDataSet set2 = createLineDataSet(Float.valueOf(deviceEqBeanList.get(1).getFreq()),Float.valueOf(deviceEqBeanList.get(1).getBoost()),Float.valueOf(deviceEqBeanList.get(1).getQfactor()),mainActivity.getResources().getColor(R.color.colorBrown));
        dataSets.add(set2);

        ILineDataSet set3 = createLineDataSet(Float.valueOf(deviceEqBeanList.get(2).getFreq()),Float.valueOf(deviceEqBeanList.get(2).getBoost()),Float.valueOf(deviceEqBeanList.get(2).getQfactor()),mainActivity.getResources().getColor(R.color.colorYellow));
        dataSets.add(set3);

        ILineDataSet set4 = createLineDataSet(Float.valueOf(deviceEqBeanList.get(3).getFreq()),Float.valueOf(deviceEqBeanList.get(3).getBoost()),Float.valueOf(deviceEqBeanList.get(3).getQfactor()),mainActivity.getResources().getColor(R.color.colorBlue));
        dataSets.add(set4);

        ILineDataSet set5 = createLineDataSet(Float.valueOf(deviceEqBeanList.get(4).getFreq()),Float.valueOf(deviceEqBeanList.get(4).getBoost()),Float.valueOf(deviceEqBeanList.get(4).getQfactor()),mainActivity.getResources().getColor(R.color.colorPurple));
        dataSets.add(set5);

        ILineDataSet set6 = createLineDataSet(Float.valueOf(deviceEqBeanList.get(5).getFreq()),Float.valueOf(deviceEqBeanList.get(5).getBoost()),Float.valueOf(deviceEqBeanList.get(5).getQfactor()),mainActivity.getResources().getColor(R.color.colorGray));
        dataSets.add(set6);
        eqChartChart.setEqBeanList(dataSets);
        if(canWriteData) {
            writeDatas(item);
        }
    }


    /**
     * Binds the arrow and seek-bar controls for the current band and shows its values. Seek-bar
     * mapping: frequency becomes progress as an integer, boost becomes boost*10+120, and Q becomes
     * q*10. For example, boost -3.5 gives 85 and Q 1.4 gives 14.
     */
    private void initOneEqCtr(ChangeVoiceBean item, int currentIndex, float freq, float boost, float qfactor, TextView freqValueTv,
                      ImageView freqLeftImg, ImageView freqRightImg, SeekBar freqSeekbarProgress, SeekBar.OnSeekBarChangeListener freqSeekBarChangeListener,
                      TextView boostValueTv, ImageView boostLeftImg, ImageView boostRightImg, SeekBar boostSeekbarProgress, SeekBar.OnSeekBarChangeListener boostSeekBarChangeListener,
                      TextView factorValueTv, ImageView factorLeftImg, ImageView factorRightImg, SeekBar factorSeekbarProgress, SeekBar.OnSeekBarChangeListener factorSeekBarChangeListener

    ){
        freqLeftImg.setOnTouchListener(new MainActivityDialogsAdapterFreqLeftTouchListener(this, freqSeekbarProgress, item));
        freqRightImg.setOnTouchListener(new MainActivityDialogsAdapterFreqRightTouchListener(this, freqSeekbarProgress, item));
        freqSeekbarProgress.setOnSeekBarChangeListener(freqSeekBarChangeListener);

        boostLeftImg.setOnTouchListener(new MainActivityDialogsAdapterBoostLeftTouchListener(this, boostSeekbarProgress, item));
        boostRightImg.setOnTouchListener(new MainActivityDialogsAdapterBoostRightTouchListener(this, boostSeekbarProgress, item));
        boostSeekbarProgress.setOnSeekBarChangeListener(boostSeekBarChangeListener);

        factorLeftImg.setOnTouchListener(new MainActivityDialogsAdapterFactorLeftTouchListener(this, factorSeekbarProgress, item));
        factorRightImg.setOnTouchListener(new MainActivityDialogsAdapterFactorRightTouchListener(this, factorSeekbarProgress, item));
        factorSeekbarProgress.setOnSeekBarChangeListener(factorSeekBarChangeListener);

        // The listeners are attached before the setProgress calls below. Any setProgress that
        // changes a value therefore runs them, which writes the value back into deviceEqBeanList
        // and redraws the chart.
        hasInitSeekerbar=true;

        freqValueTv.setText((int) freq+"");
        boostValueTv.setText((boost)+"");
        factorValueTv.setText((qfactor)+"");

        freqSeekbarProgress.setProgress((int)freq);
        boostSeekbarProgress.setProgress((int)(boost*10)+120);
        factorSeekbarProgress.setProgress((int)(qfactor*10));

        // The band is sent after a delay that grows with the band index, for example 600 ms for
        // index 3.
        mainActivity.handler.postDelayed(() -> writeDatas(item),currentIndex*200);
    }

    /**
     * Sends the current band's frequency, boost and Q as the stored strings. The main device gets
     * setDspParam at its own IP, and a slave gets multiroom:setSlaveDspParam through the main
     * device. Example with eqEh "EQ" and index 2: setDspParam:EQ3:1000,-3.0,1.4. Failures are only
     * logged.
     */
    void  writeDatas(ChangeVoiceBean item){
        SWDevice mainSWDevice = SWDeviceManager.getInstance().getSelectedDevice();
        String url="";
        if(item.getType().equals("main")){
            url="http://"+item.getIp()+"/httpapi.asp?command=setDspParam:"+ eqEh + (currentEqDialogEqIndex + 1)+":"+deviceEqBeanList.get(currentEqDialogEqIndex).getFreq()+","+deviceEqBeanList.get(currentEqDialogEqIndex).getBoost()+","+deviceEqBeanList.get(currentEqDialogEqIndex).getQfactor();
        }else {
            url="http://"+mainSWDevice.getIp()+"/httpapi.asp?command=multiroom:setSlaveDspParam:"+item.getIp()+":"+ eqEh + (currentEqDialogEqIndex + 1)+":"+deviceEqBeanList.get(currentEqDialogEqIndex).getFreq()+","+deviceEqBeanList.get(currentEqDialogEqIndex).getBoost()+","+deviceEqBeanList.get(currentEqDialogEqIndex).getQfactor();
        }
        String finalUrl = url;
        OkHttp3Util.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("test", "writeDatasf:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read only for logging, and any error while reading it is ignored.
                try {
                    LogUtils.e("test", "writeDatas:" + new String(response.body().bytes())+" url:"+ finalUrl);
                } catch (Exception e) {
                }
            }
        });
    }

    //创建一个数据集的数据对象
    public ILineDataSet createLineDataSet(float freq,float boost,float factor,int color) {
        // Curve points come from FileUtils.getEqPoints, using the band's frequency, Q factor and a
        // scaled boost.
        List<Entry> values =FileUtils.getEqPoints(freq,700f,factor,-0.118f*boost);

        LineDataSet dataSet = new LineDataSet(values, "dataset");
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(1f);//设置数据点的大小半径
        dataSet.setColor(color);
        // Point markers are transparent and value labels have size 0, so only the smoothed line is
        // drawn.
        dataSet.setCircleColor(Color.TRANSPARENT);
        dataSet.setValueTextSize(0f);
        dataSet.setValueTextColor(Color.parseColor("#f3f3f3"));
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        return dataSet;
    }

    /**
     * Resets the working band list and selects band one before fetching the device's DSP values.
     */
    private void openWifiDeviceEqDialog(ChangeVoiceBean item,View view) {
        deviceEqBeanList.clear();
        currentEqDialogEqIndex=0;
        showWifiDeviceEqDialog(item);
    }

    /**
     * Restores the default DSP settings, at the main device's IP for the main row or as a
     * multiroom command through the main device for a slave. The response goes to a callback that
     * receives this adapter and the row.
     */
    void resetWifiDeviceEq(ChangeVoiceBean item) {
        SWDevice mainSWDevice = SWDeviceManager.getInstance().getSelectedDevice();
        String url="";
        if(item.getType().equals("main")){
            url="http://"+item.getIp()+"/httpapi.asp?command=restoreDspParam";
        }else {
            url="http://"+mainSWDevice.getIp()+"/httpapi.asp?command=multiroom:restoreSlaveDspParam:"+item.getIp();
        }
        OkHttp3Util.doGet(url, new MainActivityDialogsAdapterRestoreDspCallback(this, item));
    }

    /**
     * Fetches DSP values only when no EQ dialog is held, showing the loading spinner first. The
     * callback receives this adapter and the row.
     */
    private void showWifiDeviceEqDialog(ChangeVoiceBean item) {
        SWDevice mainSWDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if(wifiDeviceEqDialog == null) {
            String url="";
            if(item.getType().equals("main")){
                url="http://"+item.getIp()+"/httpapi.asp?command=getDspParam";
            }else {
                url="http://"+mainSWDevice.getIp()+"/httpapi.asp?command=multiroom:getSlaveDspParam:"+item.getIp();
            }
            LogUtils.e("test", "showWifiDeviceEqDialog:" + url);

            mainActivity.showLoadingDialog(mainActivity.getString(R.string.loading));
            OkHttp3Util.doGet(url, new MainActivityDialogsAdapterDspParamCallback(this, item));
        }
    }

    AlertDialog guideToSelectAiDialog;
    /**
     * Shows the guide only when DeviceFragment.isMg100 accepts the device and no guide dialog is
     * held. Creation is posted to the UI thread.
     */
    public void showGuideToSelectAiDialog(SWDevice mg100Device) {
        // 仅对 MG100 显示引导
        if (!DeviceFragment.isMg100(mg100Device)) {
            return;
        }
        if (guideToSelectAiDialog == null) {
            mainActivity.runOnUiThread(() -> createGuideToSelectAiDialog());
        }
    }

    private void dismissGuideToSelectAiDialog(View view) {
        guideToSelectAiDialog.dismiss();
    }

    /**
     * Clearing the field lets the guide be shown again later.
     */
    private void clearGuideToSelectAiDialog(DialogInterface dialogInterface) {
        guideToSelectAiDialog = null;

    }

    /**
     * The guide cannot be cancelled, so only its button closes it. The window background is taken
     * from the service, and the layout width and height are set to fill the window, centred.
     */
    private void createGuideToSelectAiDialog() {
        View rootView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_guide_to_select_ai, null);
        guideToSelectAiDialog = new AlertDialog.Builder(mainActivity)
                .setView(rootView)
                .setCancelable(false)
                .create();
        guideToSelectAiDialog.setOnDismissListener(dialogInterface -> clearGuideToSelectAiDialog(dialogInterface));
        guideToSelectAiDialog.show();

        View know = rootView.findViewById(R.id.konw_btn);
        know.setOnClickListener(v -> dismissGuideToSelectAiDialog(v));

        Window window = guideToSelectAiDialog.getWindow();
        window.setBackgroundDrawable(mainService.getDrawable(R.drawable.dialog_half_black_bg));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
    }


    /**
     * Static so that it can be passed a dialog built inside a lambda.
     */
    private static void dismissAlertDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }
    /**
     * Closes the volume panel if the offline device is the one it was opened for. The device must
     * carry device info and status, because the log line dereferences both.
     */
    public void hideChangeCurrentDeviceVoiceDialogIfOffline(SWDevice device){
        LogUtils.e("test","hideChangeCurrentDeviceVoiceDialogIfOffline:"+device.getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
        if(showingSWDevice!=null){
            if(showingSWDevice.getUuid().equals(device.getUuid())){
               if( changVoiceDialog != null&&changVoiceDialog.isShowing()){
                   changVoiceDialog.dismiss();
               }
            }
        }
    }

    /**
     * Stops the hotspot guard first, so no later check fires for a dialog that is gone, then
     * dismisses and forgets the dialog.
     */
    public void dimissAskConnectAlertDialog() {
        stopAskConnectHotspotGuard();
        if (askConnectAlertDialog != null) {
            if (askConnectAlertDialog.isShowing()) {
                askConnectAlertDialog.dismiss();
            }
            askConnectAlertDialog = null;
        }
    }

    /**
     * Nulls the field only when the panel was showing. The dismiss listener also clears it.
     */
    public void dimissChangVoiceDialog() {
        if (changVoiceDialog != null && changVoiceDialog.isShowing()) {
            changVoiceDialog.dismiss();
            changVoiceDialog = null;
        }
    }

    /**
     * Posts to the UI thread because callers such as the hotspot guard may run elsewhere. reason
     * is only logged.
     */
    public void hideAskConnectDialog(int reason) {
        mainActivity.runOnUiThread(() -> hideAskConnectDialogOnUi(reason));
    }

    /**
     * Stops the guard, then dismisses. If the dialog still reports showing, it falls back to
     * cancel, and the field is cleared here only when that succeeds.
     */
    private void hideAskConnectDialogOnUi(int reason) {
        stopAskConnectHotspotGuard();
        if (askConnectAlertDialog != null) {
            LogUtils.e("hideAskConnectDialog", "hideAskConnectDialog:" + reason);
            askConnectAlertDialog.dismiss();
            if (askConnectAlertDialog != null && askConnectAlertDialog.isShowing()) {
                askConnectAlertDialog.cancel();
                if (!askConnectAlertDialog.isShowing()) {
                    askConnectAlertDialog = null;
                }
            }
        }
    }

    /**
     * Views of the EQ editor. updateCurrentSelectingEqUi and its listeners dereference them, so
     * they must be bound before it runs.
     */
    LinearLayout headPhoneLayout;
    LinearLayout powerLayout;
    View headPhoneLine;
    TextView headPhoneTv;
    TextView boostTitleTv;
    ImageView boostLeftImg;
    ImageView boostRightImg;
    SeekBar boostSeekbarProgress;
    TextView boostValueTv;
    TextView boostUnitTv;
    View powerLine;
    TextView powerTv;
    TextView freqTitleTv;
    ImageView freqLeftImg;
    ImageView freqRightImg;
    SeekBar freqSeekbarProgress;
    TextView freqValueTv;
    TextView freqUnitTv;
    TextView factorTitleTv;
    ImageView factorLeftImg;
    ImageView factorRightImg;
    SeekBar factorSeekbarProgress;
    TextView factorValueTv;
    TextView levelOneImg;
    TextView levelTwoImg;
    TextView levelThreeImg;
    TextView levelFourImg;
    TextView levelFiveImg;
    TextView levelSixImg;
    View shadow1;
    View shadow2;
    View shadow3;
    View shadow4;
    View shadow5;
    View shadow6;
    /**
     * Chart of the six band curves. selectedEqIndex marks the band being edited.
     */
    EQChartView eqChartChart;

    /**
     * Redraws the editor for currentEqDialogEqIndex. It refills the working list, retitles the
     * controls with the 1-based band number, rebinds the seek bars, redraws the chart and
     * highlights that band's button and shadow. An index outside 0..5 leaves the highlight
     * unchanged.
     */
    public void updateCurrentSelectingEqUi(ChangeVoiceBean item){
        eqChartChart.selectedEqIndex=currentEqDialogEqIndex;
        {
            // addAll copies references, so later setFreq, setBoost and setQfactor calls on working
            // entries also change the objects in the source list.
            deviceEqBeanList.clear();
            if (eqEh.equals("EQ")) {
                deviceEqBeanList.addAll(deviceBeanListEq);
            } else {
                deviceEqBeanList.addAll(deviceBeanListEH);
            }

            freqTitleTv.setText(mainActivity.getString(com.galroria.network.R.string.frqe) +(currentEqDialogEqIndex + 1)+"："  );
            boostTitleTv.setText(mainActivity.getString(com.galroria.network.R.string.boost)+(currentEqDialogEqIndex + 1)+"：" );
            factorTitleTv.setText(mainActivity.getString(com.galroria.network.R.string.q_factor)+(currentEqDialogEqIndex + 1)+"：");

            freqValueTv.setTextColor(Color.parseColor("#363636"));
            boostValueTv.setTextColor(Color.parseColor("#363636"));
            factorValueTv.setTextColor(Color.parseColor("#363636"));
            freqUnitTv.setTextColor(Color.parseColor("#363636"));
            boostUnitTv.setTextColor(Color.parseColor("#363636"));

            {
                initOneEqCtr(item, currentEqDialogEqIndex, Float.valueOf(deviceEqBeanList.get(currentEqDialogEqIndex).getFreq()), Float.valueOf(deviceEqBeanList.get(currentEqDialogEqIndex).getBoost()), Float.valueOf(deviceEqBeanList.get(currentEqDialogEqIndex).getQfactor()),
                        freqValueTv, freqLeftImg, freqRightImg, freqSeekbarProgress, new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                // Frequency edits update the entry and redraw the chart without
                                // sending. The value is sent once, on release.
                                freqValueTv.setText("" + seekBar.getProgress());
                                deviceEqBeanList.get(currentEqDialogEqIndex).setFreq("" + seekBar.getProgress());
                                setchartData(item, false);
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                writeDatas(item);
                            }
                        }, boostValueTv, boostLeftImg, boostRightImg, boostSeekbarProgress, new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                // Reverses the boost mapping. Progress 85 gives (85-120)/10 = -3.5
                                // and progress 0 gives -12.0. The display keeps one decimal.
                                float newBoost = (i - 120) / 10f;
                                boostValueTv.setText((FileUtils.getKeepLastOneNumberAfterLittlePoint(newBoost)) + "");
                                deviceEqBeanList.get(currentEqDialogEqIndex).setBoost("" + newBoost);
                                setchartData(item, false);
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                writeDatas(item);
                            }
                        }, factorValueTv, factorLeftImg, factorRightImg, factorSeekbarProgress, new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                // Q is progress divided by ten, so 14 gives 1.4.
                                float Qfactor = i / 10f;
                                factorValueTv.setText(FileUtils.getKeepLastOneNumberAfterLittlePoint(Qfactor) + "");
                                deviceEqBeanList.get(currentEqDialogEqIndex).setQfactor("" + Qfactor);
                                setchartData(item, false);
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                writeDatas(item);
                            }
                        }


                );
                // The chart is redrawn after the controls are bound, so it shows the values those
                // controls now hold.
                setchartData(item, false);
                eqChartChart.postInvalidate();
            }

            {
                // Exactly one button is highlighted and one shadow shown, for the current band,
                // and the other five are reset to the default look.
                switch (currentEqDialogEqIndex) {
                    case 0:
                        levelOneImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_hl);
                        levelOneImg.setTextColor(Color.parseColor("#ffffff"));

                        levelTwoImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelTwoImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelThreeImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelThreeImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelFourImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelFourImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelFiveImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelFiveImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelSixImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelSixImg.setTextColor(Color.parseColor("#D8D8D8"));

                        shadow1.setVisibility(View.VISIBLE);
                        shadow2.setVisibility(View.INVISIBLE);
                        shadow3.setVisibility(View.INVISIBLE);
                        shadow4.setVisibility(View.INVISIBLE);
                        shadow5.setVisibility(View.INVISIBLE);
                        shadow6.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        levelTwoImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_hl);
                        levelTwoImg.setTextColor(Color.parseColor("#ffffff"));
                        levelOneImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelOneImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelThreeImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelThreeImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelFourImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelFourImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelFiveImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelFiveImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelSixImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelSixImg.setTextColor(Color.parseColor("#D8D8D8"));

                        shadow1.setVisibility(View.INVISIBLE);
                        shadow2.setVisibility(View.VISIBLE);
                        shadow3.setVisibility(View.INVISIBLE);
                        shadow4.setVisibility(View.INVISIBLE);
                        shadow5.setVisibility(View.INVISIBLE);
                        shadow6.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        levelThreeImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_hl);
                        levelThreeImg.setTextColor(Color.parseColor("#ffffff"));
                        levelTwoImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelTwoImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelOneImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelOneImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelFourImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelFourImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelFiveImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelFiveImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelSixImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelSixImg.setTextColor(Color.parseColor("#D8D8D8"));

                        shadow1.setVisibility(View.INVISIBLE);
                        shadow2.setVisibility(View.INVISIBLE);
                        shadow3.setVisibility(View.VISIBLE);
                        shadow4.setVisibility(View.INVISIBLE);
                        shadow5.setVisibility(View.INVISIBLE);
                        shadow6.setVisibility(View.INVISIBLE);

                        break;
                    case 3:
                        levelFourImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_hl);
                        levelFourImg.setTextColor(Color.parseColor("#ffffff"));
                        levelTwoImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelTwoImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelThreeImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelThreeImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelOneImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelOneImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelFiveImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelFiveImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelSixImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelSixImg.setTextColor(Color.parseColor("#D8D8D8"));

                        shadow1.setVisibility(View.INVISIBLE);
                        shadow2.setVisibility(View.INVISIBLE);
                        shadow3.setVisibility(View.INVISIBLE);
                        shadow4.setVisibility(View.VISIBLE);
                        shadow5.setVisibility(View.INVISIBLE);
                        shadow6.setVisibility(View.INVISIBLE);

                        break;
                    case 4:
                        levelFiveImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_hl);
                        levelFiveImg.setTextColor(Color.parseColor("#ffffff"));
                        levelTwoImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelTwoImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelThreeImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelThreeImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelFourImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelFourImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelOneImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelOneImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelSixImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelSixImg.setTextColor(Color.parseColor("#D8D8D8"));

                        shadow1.setVisibility(View.INVISIBLE);
                        shadow2.setVisibility(View.INVISIBLE);
                        shadow3.setVisibility(View.INVISIBLE);
                        shadow4.setVisibility(View.INVISIBLE);
                        shadow5.setVisibility(View.VISIBLE);
                        shadow6.setVisibility(View.INVISIBLE);

                        break;
                    case 5:
                        levelSixImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_hl);
                        levelSixImg.setTextColor(Color.parseColor("#ffffff"));
                        levelTwoImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelTwoImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelThreeImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelThreeImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelFourImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelFourImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelFiveImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelFiveImg.setTextColor(Color.parseColor("#D8D8D8"));
                        levelOneImg.setBackgroundResource(com.galroria.network.R.drawable.select_eq_btn_bg_df);
                        levelOneImg.setTextColor(Color.parseColor("#D8D8D8"));

                        shadow1.setVisibility(View.INVISIBLE);
                        shadow2.setVisibility(View.INVISIBLE);
                        shadow3.setVisibility(View.INVISIBLE);
                        shadow4.setVisibility(View.INVISIBLE);
                        shadow5.setVisibility(View.INVISIBLE);
                        shadow6.setVisibility(View.VISIBLE);

                        break;
                }
            }
        }
    }
    /**
     * Builds the firmware prompt. The url argument is shown as scrollable message text, and
     * oldFirmware is shown as the version. With isNewFirmware, the close button is hidden and
     * tapping update upgrades at once. Otherwise a confirmation dialog asks first. Any exception
     * while building the prompt is logged and nothing is shown.
     */
    public void showIfUpgradeNewFirmwareDialog(Context context,boolean isNewFirmware,String url,String newFirmware,String oldFirmware) {
        try {
            View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_update_firmware, null);
            CardView info_layout = rootView.findViewById(R.id.update_img);
            CardView close_layout = rootView.findViewById(R.id.close_img);
            TextView title_tv = rootView.findViewById(R.id.title_tv);
            TextView version_tv = rootView.findViewById(R.id.version_tv);
            version_tv.setText(oldFirmware);
            title_tv.setText(mainActivity.getString(R.string.firmware_version_update));
            TextView apk_des_tv = rootView.findViewById(R.id.msg_tv);
            if(!TextUtils.isEmpty(url)){
                apk_des_tv.setMovementMethod(ScrollingMovementMethod.getInstance()) ;//设置可滚动。
                apk_des_tv.setText(url);
            }
            AlertDialog upgradeFirmwareDialog = new AlertDialog.Builder(context)
                    .setView(rootView)
                    .setCancelable(false)
                    .create();
            upgradeFirmwareDialog.show();
            Window window = upgradeFirmwareDialog.getWindow();
            window.setBackgroundDrawable(context.getDrawable(R.drawable.dialog_tran_bg));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dialog is 400 dp tall and as wide as the screen minus 90 dp.
            attributes.height = DeviceUtil.dip2px(context,400);
            attributes.width = context.getResources().getDisplayMetrics().widthPixels-DeviceUtil.dip2px(context,90);


            close_layout.setVisibility(isNewFirmware?View.GONE:View.VISIBLE);
            close_layout.setOnClickListener(v -> dismissAlertDialog(upgradeFirmwareDialog, v));
            info_layout.setOnClickListener(view -> {
                upgradeFirmwareDialog.dismiss();
                if(isNewFirmware){
                    mainActivity.upgradeDevice(newFirmware);
                }else {
                    new AlertDialog.Builder(mainActivity)
                            .setTitle(mainActivity.getString(R.string.whether_firmware_version_update))
                            .setNegativeButton(mainActivity.getString(R.string.cancel), (dialogInterface, which) -> dialogInterface.dismiss())
                            .setPositiveButton(mainActivity.getString(R.string.button_sure_default),
                                    (dialogInterface, which) -> {
                                        dialogInterface.dismiss();
                                        mainActivity.upgradeDevice(newFirmware);
                                    })
                            .create()
                            .show();

                }
            });

        }catch (Exception e){
            LogUtils.e("test","showIfInstallNewApkDialogerro:"+e);
        }
    }

    /**
     * Same as the full overload with no explicit batch source.
     */
    public void showSelectPlayDeviceDialog(boolean canplay, MusicDataBean.DataBean dataBean, List<MusicDataBean.DataBean> playlist, String playfrom, boolean isContinuePlay, boolean showLoveDevice) {
        showSelectPlayDeviceDialog(canplay, dataBean, playlist, playfrom, isContinuePlay, showLoveDevice, null);
    }
    
    /**
     * Opens the play-target picker when none is open. Each UI device can add a usable Wi-Fi entry
     * plus either a Bluetooth entry or a phone-speaker entry, so one device may appear twice. With
     * no candidates a toast is shown instead.
     */
    public void showSelectPlayDeviceDialog(boolean canplay, MusicDataBean.DataBean dataBean, List<MusicDataBean.DataBean> playlist, String playfrom, boolean isContinuePlay, boolean showLoveDevice, RecentPlayUploadHelper.BatchSource source) {
        if (selectPlayDeviceDialog == null) {
            List<SelectToPlayLPDeviceBean> selectPlayDeviceList = new ArrayList<>();
            for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
                if(uiDeivce.getSwDevice()!=null){
                    if( !DeviceAdapter.isUnUseableDevice(uiDeivce)) {
                        selectPlayDeviceList.add(new SelectToPlayLPDeviceBean(uiDeivce.getSwDevice(), false));
                    }
                }
                if(uiDeivce.getBluetoothDevice()!=null){
                    selectPlayDeviceList.add(new SelectToPlayLPDeviceBean(uiDeivce.getBluetoothDevice(), false));
                }else if(uiDeivce.isLocalSpeaker()){
                    selectPlayDeviceList.add(new SelectToPlayLPDeviceBean(false,true,mainActivity.getString(R.string.phone_speaker)));
                }
            }
            if(selectPlayDeviceList.size()==0){
                mainActivity.showToast(mainActivity.getString(R.string.not_found_play_device));
                return;
            }

            View rootView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_select_play_device, null);
            selectPlayDeviceDialog = new Dialog(mainActivity);
            selectPlayDeviceDialog.setContentView(rootView);
            selectPlayDeviceDialog.setCancelable(true);
            selectPlayDeviceDialog.create();

            RecyclerView mRecyclerView = rootView.findViewById(R.id.recyclerview);
            //创建默认的线性LayoutManager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
            //设置适配器
            SelectPlayDeviceAdapter selectPlayDeviceAdapter = new SelectPlayDeviceAdapter(mainService, mainActivity, R.layout.select_device_list_item, selectPlayDeviceList);
            mRecyclerView.setAdapter(selectPlayDeviceAdapter);
            // Rapid repeat taps are ignored. A tap clears every other selection, so at most one
            // entry is selected.
            selectPlayDeviceAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                for (SelectToPlayLPDeviceBean deviceBean : selectPlayDeviceList) {
                    deviceBean.setSelected(false);
                }
                selectPlayDeviceList.get(position).setSelected(true);
                selectPlayDeviceAdapter.notifyDataSetChanged();
            });
            View finish_button = rootView.findViewById(R.id.finish_tv);
            // Closes the picker, then stops if the adapter has no selection (-1). A Wi-Fi target
            // posts a sticky SelectDeviceEvent for its uuid. Other targets post
            // "update_bluetooth_item" and play through blePlayMusicAdapter. In both cases playback
            // starts 300 ms later.
            finish_button.setOnClickListener(v -> {

                        if(selectPlayDeviceDialog!=null){
                            selectPlayDeviceDialog.dismiss();
                        }
                       if(selectPlayDeviceList.size()==0||selectPlayDeviceAdapter.selectedIndex==-1){
                           return;
                       }

                       if(selectPlayDeviceList.get(selectPlayDeviceAdapter.selectedIndex).getLpDevice()!=null){
                           EventBus.getDefault().postSticky(new SelectDeviceEvent(selectPlayDeviceList.get(selectPlayDeviceAdapter.selectedIndex).getLpDevice().getUuid(),true));
                           mainActivity.handler.postDelayed(() -> {
                               // Continue mode starts at dataBean inside playlist. With no
                               // playlist it plays a one-item list. If indexOf finds nothing it
                               // starts at 0: for example a bean not in a five-item list plays
                               // from the first item.
                               if (isContinuePlay) {
                                   if (showLoveDevice) {
                                       dataBean.setUploadType("0");
                                       mainService.playingMusic = dataBean;
                                   }
                                   List<MusicDataBean.DataBean> playingList;
                                   if (playlist != null) {
                                       playingList = playlist;
                                   } else {
                                       playingList = new ArrayList<>();
                                   }
                                   if (playlist == null) {
                                       playingList.add(dataBean);
                                   }
                                   int index = 0;
                                   if (playlist != null) {
                                       index = playlist.indexOf(dataBean);
                                   }
                                   if (index < 0) {
                                       index = 0;
                                   }
                                   MyToolsUtil.playAudiosWithIndex(mainActivity, playingList, index, new FlutterPlayControlAdapter.ControlCallback() {
                                       @Override
                                       public void fail(Object o) {
                                       }

                                       @Override
                                       public void success(Object o) {
                                           mainService.playingMusic = dataBean;
                                           EventBus.getDefault().postSticky("update_media");
                                           EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
                                           mainActivity.showSliding();
                                       }
                                   });
                               } else {
                                   // Whole-list mode needs a non-null playlist. When
                                   // showLoveDevice is set, the recent-play batch metadata is
                                   // applied first.
                                   if (showLoveDevice) {
                                       applyBatchUploadMetadataIfNeeded(playlist, playfrom, source);
                                   }
                                   MyToolsUtil.playAudios(mainActivity, playlist, new FlutterPlayControlAdapter.ControlCallback() {
                                       @Override
                                       public void fail(Object o) {

                                       }

                                       @Override
                                       public void success(Object o) {
                                           // Marks as playing the bean whose id equals the first
                                           // item's id. If ids repeat, the last match wins.
                                           for (MusicDataBean.DataBean bean : playlist) {
                                               if (bean.getId().equals(playlist.get(0).getId())) {
                                                   mainService.playingMusic = bean;
                                               }
                                           }
                                           EventBus.getDefault().postSticky("update_media");
                                           EventBus.getDefault().postSticky("refreshPlaylistFragmentPos");
                                           mainActivity.showSliding();
                                       }
                                   });
                               }
                           }, 300);
                       }else {
                           EventBus.getDefault().postSticky("update_bluetooth_item");
                           mainActivity.handler.postDelayed(() -> {
                               if(isContinuePlay){
                                   if (showLoveDevice) {
                                       dataBean.setUploadType("0");
                                       UIApplication.playingBluetoothMusic=dataBean;
                                   }
                                   // Bluetooth continue mode plays the list from dataBean's
                                   // position, falling back to 0, or plays just the single bean
                                   // when there is no list.
                                   if(playlist != null && !playlist.isEmpty()){
                                       int index = playlist.indexOf(dataBean);
                                       if(index < 0){
                                           index = 0;
                                       }
                                       mainActivity.blePlayMusicAdapter.playMusicsWithIndex(playlist, index);
                                   }else {
                                       mainActivity.blePlayMusicAdapter.playOneMusics(canplay, dataBean);
                                   }
                                   mainService.mainActivity.showSliding();
                               }else {
                                   if (showLoveDevice) {
                                       applyBatchUploadMetadataIfNeeded(playlist, playfrom, source);
                                   }
                                   // The Bluetooth queue is replaced, keeping only beans that have
                                   // a non-empty play URL.
                                   mainActivity.blePlayMusicAdapter.musicList.clear();
                                   for(MusicDataBean.DataBean itemBeen:playlist){
                                       if(itemBeen!=null&&!TextUtils.isEmpty(itemBeen.getPlayUrl())){
                                           mainActivity.blePlayMusicAdapter.addUniMusicToMusicList(itemBeen);
                                       }
                                   }
                                   mainActivity.blePlayMusicAdapter.playMusics();
                                   mainService.mainActivity.showSliding();
                               }
                           },300);



                       }


                    }
            );
            // Clearing the field on dismiss lets the next call build a new picker.
            selectPlayDeviceDialog.setOnDismissListener(dialogInterface -> clearSelectPlayDeviceDialog(dialogInterface));
            selectPlayDeviceDialog.setCanceledOnTouchOutside(true);
            selectPlayDeviceDialog.setCancelable(true);
            selectPlayDeviceDialog.show();

            Window window = selectPlayDeviceDialog.getWindow();
            window.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);


        }
    }

    private void clearSelectPlayDeviceDialog(DialogInterface dialogInterface) {
        selectPlayDeviceDialog = null;
    }

    /**
     * An explicit source wins. Otherwise it chooses ARTIST when the service holds an artist id and
     * a non-local artist type while the playlist type is the local one, and PLAYLIST in every
     * other case. Null or empty data is skipped.
     */
    private void applyBatchUploadMetadataIfNeeded(List<MusicDataBean.DataBean> datas, String playfrom, RecentPlayUploadHelper.BatchSource explicitSource) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        
        // 确定批量播放来源
        RecentPlayUploadHelper.BatchSource batchSource = explicitSource;
        if (batchSource == null) {
            // 如果 mainService 有艺人信息，认为是从艺人页面进入
            if (!TextUtils.isEmpty(mainService.artistId) && !TextUtils.isEmpty(mainService.artistType)
                    && !PlaylistFragment.TYPE_LOCAL_PLAYLIST.equals(mainService.artistType)
                    && PlaylistFragment.TYPE_LOCAL_PLAYLIST.equals(mainService.playlistType)) {
                batchSource = RecentPlayUploadHelper.BatchSource.ARTIST;
            } else {
                // 默认是从歌单页面进入
                batchSource = RecentPlayUploadHelper.BatchSource.PLAYLIST;
            }
        }
        
        // 直接应用批量上传元数据
        RecentPlayUploadHelper.applyBatchUploadMetadata(mainService, datas, playfrom, batchSource);
    }

    Dialog selectPlayDeviceDialog;
    public AlertDialog selectPadTraceDialog;
    /**
     * Same as the full overload with no preferred host activity.
     */
    public void askifconnectnetwork(SWDevice swDeviceStatus) {
        askifconnectnetwork(swDeviceStatus, null);
    }

    /**
     * Asks whether to connect the device to a network. It resolves a live activity to host the
     * dialog, and builds it on that activity's UI thread only when no such dialog is held.
     */
    public void askifconnectnetwork(SWDevice swDeviceStatus, android.app.Activity hostActivity) {
        LogUtils.e("test", "askConnectAlertDialog.show()0");
        if(swDeviceStatus == null){
            return;
        }
        Activity activityForDialog = resolveAskConnectDialogHost(hostActivity);
        if (activityForDialog == null) {
            LogUtils.e("test", "askConnectAlertDialog.skip:no valid host activity");
            return;
        }
        if(askConnectAlertDialog == null) {
            LogUtils.e("test", "askConnectAlertDialog.show()1");
            activityForDialog.runOnUiThread(new MainActivityDialogsAdapterAskConnectRunnable(this, activityForDialog, swDeviceStatus));
        }

    }

    /**
     * Host order: the preferred activity, then the application's foreground activity, then
     * mainActivity, and null when none is usable.
     */
    Activity resolveAskConnectDialogHost(android.app.Activity preferredActivity) {
        if (isActivityUsable(preferredActivity)) {
            return preferredActivity;
        }
        UIApplication app = UIApplication.instance;
        if (app != null) {
            Activity foregroundActivity = app.getForegroundActivity();
            if (isActivityUsable(foregroundActivity)) {
                return foregroundActivity;
            }
        }
        if (isActivityUsable(mainActivity)) {
            return mainActivity;
        }
        return null;
    }

    /**
     * Usable means not null and not finishing, plus not destroyed on API 17 and later, where
     * isDestroyed exists.
     */
    private boolean isActivityUsable(android.app.Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isDestroyed();
        }
        return true;
    }

    private static final long ASK_CONNECT_HOTSPOT_GUARD_INTERVAL_MS = 1000L;

    private SWDevice askConnectDialogDevice;
    private android.app.Activity askConnectDialogHostActivity;
    private boolean askConnectWifiReceiverRegistered;
    private android.content.BroadcastReceiver askConnectWifiChangeReceiver;
    /**
     * A single Runnable instance, so that removeCallbacks can cancel the pending check.
     */
    private final Runnable askConnectHotspotGuardRunnable = () -> verifyAskConnectHotspotPeriodically();

    /**
     * Remembers the device and host for the checks, registers the Wi-Fi receiver once and
     * schedules the first check one second later.
     */
    void startAskConnectHotspotGuard(SWDevice swDeviceStatus, android.app.Activity dialogHostActivity) {
        askConnectDialogDevice = swDeviceStatus;
        askConnectDialogHostActivity = dialogHostActivity;
        registerAskConnectWifiChangeReceiver();
        scheduleAskConnectHotspotGuard();
    }

    /**
     * Removing before posting keeps at most one check pending.
     */
    private void scheduleAskConnectHotspotGuard() {
        mainActivity.handler.removeCallbacks(askConnectHotspotGuardRunnable);
        mainActivity.handler.postDelayed(askConnectHotspotGuardRunnable, ASK_CONNECT_HOTSPOT_GUARD_INTERVAL_MS);
    }

    private void verifyAskConnectHotspotPeriodically() {
        verifyAskConnectHotspotStillMatched("periodic");
    }

    /**
     * Closes the guard when the dialog is gone or not showing. Otherwise it asks
     * SWWiFiSetupManager whether the phone is still on the device's hotspot. An exception counts
     * as not on it, which hides the dialog. While still matched it reschedules itself, so it runs
     * about once a second until the dialog closes.
     */
    void verifyAskConnectHotspotStillMatched(String reason) {
        if (askConnectAlertDialog == null
                || !askConnectAlertDialog.isShowing()
                || askConnectDialogDevice == null) {
            stopAskConnectHotspotGuard();
            return;
        }
        Activity activityForCheck = resolveAskConnectDialogHost(askConnectDialogHostActivity);
        if (activityForCheck == null) {
            activityForCheck = mainActivity;
        }
        boolean isUnderHotspot = false;
        try {
            isUnderHotspot = new SWWiFiSetupManager(askConnectDialogDevice).isZentaliaHotspot(activityForCheck);
        } catch (Exception e) {
            LogUtils.e("askConnectAlertDialog.guardCheckError:" + e.getMessage());
        }
        if (!isUnderHotspot) {
            LogUtils.e("askConnectAlertDialog.autoDismissHotspotLost: reason=" + reason
                    + " uuid=" + (askConnectDialogDevice.getUuid() == null ? "" : askConnectDialogDevice.getUuid()));
            hideAskConnectDialog(8);
            return;
        }
        scheduleAskConnectHotspotGuard();
    }

    /**
     * Registers on the application context for Wi-Fi and connectivity changes. On API 33 and later
     * it is marked not exported, so other apps cannot send to it. The flag is set only after
     * registration succeeds, so a failure leaves it false and the next start tries again.
     */
    private void registerAskConnectWifiChangeReceiver() {
        if (askConnectWifiReceiverRegistered) {
            return;
        }
        if (askConnectWifiChangeReceiver == null) {
            askConnectWifiChangeReceiver = new MainActivityDialogsAdapterWifiChangeReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        Context appContext = mainActivity.getApplicationContext();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(askConnectWifiChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(askConnectWifiChangeReceiver, filter);
            }
            askConnectWifiReceiverRegistered = true;
        } catch (Exception e) {
            LogUtils.e("askConnectAlertDialog.guardRegisterError:" + e.getMessage());
        }
    }

    /**
     * Cancels the pending check, unregisters the receiver if registered, and resets the guard
     * fields. Unregister errors are logged, and the flag is reset anyway.
     */
    void stopAskConnectHotspotGuard() {
        mainActivity.handler.removeCallbacks(askConnectHotspotGuardRunnable);
        if (askConnectWifiReceiverRegistered && askConnectWifiChangeReceiver != null) {
            try {
                mainActivity.getApplicationContext().unregisterReceiver(askConnectWifiChangeReceiver);
            } catch (Exception e) {
                LogUtils.e("askConnectAlertDialog.guardUnregisterError:" + e.getMessage());
            }
        }
        askConnectWifiReceiverRegistered = false;
        askConnectDialogDevice = null;
        askConnectDialogHostActivity = null;
    }

    /**
     * Starts the delayed spinner, then sends one row's volume by type. "main" goes over MQTT or
     * HTTP, "group" goes through changeGroupVolume, and any other type goes to a slave through the
     * main device. On success the row is updated and the group row is recomputed as the average of
     * the device rows.
     */
    public void inputOneVolume(int newVoice, String type, String ip, int index, boolean canUpdateDeviceName){
        startVolumeLoading();
        SWDevice mainSWDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if(type.equals("main")) {
            // The main and slave paths share one call field, so a new slave request also cancels a
            // pending main request, and the reverse.
            if (call != null) {
                call.cancel();
            }
            if(mainSWDevice == null){
                stopVolumeLoading();
                return;
            }
            // In MQTT mode the command is published to the device, and only a literal "success"
            // response updates the rows.
            if(mainSWDevice.isMqttMode()){
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("HttpCmd", "setPlayerCmd:slave_vol:" + newVoice);
                    SWDeviceManager.getInstance().publishMessageToDeviceWithData(mainSWDevice.getUuid(), "deviceinfo", "setPlayerCmd", jsonObject, new SWDeviceManager.MqttCallBackListener() {
                        @Override
                        public void onRespone(String response) {
                            super.onRespone(response);
                            if (response.equals("success")) {
                                stopVolumeLoading();
                                changeVoiceBeanList.get(0).setVolume(newVoice);
                                rememberTrustedMainDeviceVolume(mainSWDevice, newVoice);
                                // The group row is the integer average of every row except the
                                // last. For example, main 50 and slave 70 give 60.
                                if (changeVoiceBeanList.size() > 1) {

                                    int sum = 0;
                                    for (int i = 0; i < changeVoiceBeanList.size() - 1; i++) {
                                        sum += changeVoiceBeanList.get(i).getVolume();
                                    }
                                    changeVoiceBeanList.get(changeVoiceBeanList.size() - 1).setVolume(sum / (changeVoiceBeanList.size() - 1));
                                        mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().setExternal(changeVoiceBeanList.get(changeVoiceBeanList.size() - 1).getVolume() + "");
                                }
                                notifyChangeVoiceDialogDatas();
                            } else {
                                stopVolumeLoading();
                                LogUtils.e("test", "getStatusEfailed:");
                            }
                        }
                    });
                }catch (Exception e){
                    stopVolumeLoading();
                }

            }else {
                call = SWDeviceUtils.setMainDeviceVolume(mainSWDevice.isMqttMode(), mainSWDevice.getUuid(), mainSWDevice.getIp(), newVoice, new SWDeviceUtils.BaseCallback() {
                    @Override
                    public void onFailure(String errorMsg) {
                        LogUtils.e("test", "setMainDeviceVolumefailed:" + errorMsg);
                        stopVolumeLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("test", "setMainDeviceVolume:" + response);
                        stopVolumeLoading();
                        changeVoiceBeanList.get(0).setVolume(newVoice);
                        rememberTrustedMainDeviceVolume(mainSWDevice, newVoice);
                        if (changeVoiceBeanList.size() > 1) {
                            int sum = 0;
                            for (int i = 0; i < changeVoiceBeanList.size() - 1; i++) {
                                sum += changeVoiceBeanList.get(i).getVolume();
                            }
                            changeVoiceBeanList.get(changeVoiceBeanList.size() - 1).setVolume(sum / (changeVoiceBeanList.size() - 1));
                            mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().setExternal(changeVoiceBeanList.get(changeVoiceBeanList.size() - 1).getVolume() + "");
                        }

                        notifyChangeVoiceDialogDatas();
                    }
                });
            }

        }else if(type.equals( "group")){
            changeGroupVolume(newVoice,canUpdateDeviceName);
        }else {
            if (call != null) {
                call.cancel();
            }
            if(mainSWDevice == null){
                stopVolumeLoading();
                return;
            }
            call = SWDeviceUtils.setSlaveDeviceVolume(mainSWDevice.isMqttMode(), mainSWDevice.getUuid(),mainSWDevice.getIp(), ip, newVoice, new SWDeviceUtils.BaseCallback() {
                @Override
                public void onFailure(String errorMsg) {
                    stopVolumeLoading();
                    LogUtils.e("test", "getStatusEfailed:" + errorMsg);
                }

                @Override
                public void onResponse(String response) {
                    stopVolumeLoading();
                    LogUtils.e("test", "onResponse:" + newVoice);
                    // An index of -1 means there is no panel row to update, so the request is sent
                    // without touching the list.
                    if(index == -1){
                        return;
                    }
                    changeVoiceBeanList.get(index).setVolume(newVoice);
                    if (changeVoiceBeanList.size() > 1) {
                        int sum = 0;
                        for (int i = 0; i < changeVoiceBeanList.size() - 1; i++) {
                            sum += changeVoiceBeanList.get(i).getVolume();
                        }
                        changeVoiceBeanList.get(changeVoiceBeanList.size() - 1).setVolume(sum / (changeVoiceBeanList.size() - 1));
                        mainSWDevice.getSwDeviceInfo().getSWDeviceStatus().setExternal(changeVoiceBeanList.get(changeVoiceBeanList.size() - 1).getVolume() + "");
                    }
                    notifyChangeVoiceDialogDatas();
                }
            });

        }
    }

    /**
     * Nothing to refresh when the panel is closed. The refresh is posted to the UI thread because
     * it may be called from network callbacks.
     */
    public void notifyChangeVoiceDialogDatas(){
        if(recyclerLayout==null){
            return;
        }
        mainActivity.runOnUiThread(() -> refreshChangeVoiceDialogDatas());
    }
    /**
     * Rewrites each rendered row from the list by position, so the child count must not exceed the
     * list size. These setProgress calls are not from the user, so the seek listener sends
     * nothing.
     */
    private void refreshChangeVoiceDialogDatas(){
        for(int i=0;i<recyclerLayout.getChildCount();i++){
            ChangeVoiceBean item = changeVoiceBeanList.get(i);
            View view = recyclerLayout.getChildAt(i);
            TextView name_tv = view.findViewById(R.id.name_tv);
            TextView volume_tv = view.findViewById(R.id.volume_tv);
            name_tv.setText(item.getTitle()  );
            volume_tv.setText( ""+item.getVolume());
            SeekBar seekbar_volume = view.findViewById(R.id.seekbar_volume);
            seekbar_volume.setProgress(item.getVolume());
        }
    }
}
