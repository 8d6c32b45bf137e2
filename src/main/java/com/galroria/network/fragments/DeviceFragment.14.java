package com.galroria.network.fragments;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.clj.fastble.BleManager;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.adapters.DspDeviceAdapter;
import com.galroria.network.beans.AwILineDataSet;
import com.galroria.network.beans.DataSave;
import com.galroria.network.beans.GetFacilityAiResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.AwEQChartView;
import com.galroria.network.customViews.AwLineData;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.events.SelectDeviceEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.BleService;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.SelectSWDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener{
    RecyclerView selectingRecyclerview;
    TextView searching_tv;
    ImageView searchimg;
    View lineview;
    TextView connect_btn;
    DspDeviceAdapter bluetoothListAdapter;
    private Handler mHandler;
    DeviceAdapter deviceAdapter;
    Dialog dialog;
    LinearLayout nodeviceLayout;
    DataSave userData = new DataSave();
    private BleService mChatService = null;
    View view = null;
    private int[] seekValues = new int[8];
    private int currentPress  = -1 ;
    GetFacilityAiResultBean getFacilityAiResultBean;
    public static List<UIDeivce> uiDeivceList = new ArrayList<>();
    @Nullable
    private AlertDialog ignoreBatteryOptimizationDialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater,R.layout.fragment_device,container);
        requestPermission(false);
        return binding.getRoot();
    }
    @Override
    public void onServiceConnected() {
        LogUtils.e("test","devicefragment onServiceConnected:" );
        // The permission check runs at once, while runnable 14 is deferred by 400 ms.
        handler.postDelayed(new DeviceFragmentRunnable(this,14),400);
        ensureBluetoothConnectPermissionForDevicePage(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1208 is handled here, and only the first grant result is checked.
        if (requestCode != 1208) return;
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        LogUtils.e("DeviceFragment", "BLUETOOTH_CONNECT permission result granted=" + granted);
        if (granted) {
            refreshBluetoothRouteForDevicePage("permission-granted");
        } else if (mainService != null && mainService.mainActivity != null) {
            mainService.mainActivity.showToast(getString(R.string.bluetooth_unauthorized_alert_message));
        }
    }
    @Override
    public synchronized void onResume() {
        super.onResume();
        if(mChatService!=null){
            // The BLE service is restarted only when its state is 0. Other states are left
            // running.
            if(mChatService.getState() == 0){
                mChatService.start();
            }
        }
        LogUtils.e("test","ConnectedThread:mChatService.start()" );
        if(deviceAdapter!=null){
            deviceAdapter.notifyDataSetChanged();
        }
        ensureBluetoothConnectPermissionForDevicePage(false);
    }

    /**
     * Resets every non-empty line set and every node of the current EQ mode to fixed bands, with
     * gain 0.01 and Q 1.5. Index 5 and above all reuse 8033. For example, a seventh set gets 8033.
     */
    public void resetchartData(AwEQChartView awEQChartView) {
        float[] freqPoints = new float[]{31,125,500,2000,8033};
        ArrayList<AwILineDataSet> newEqBeanList = new ArrayList<>();
        List<AwILineDataSet> eqBeanList = awEQChartView.getEqBeanList();
        for (int i = 0; i < eqBeanList.size(); i++) {
            AwILineDataSet awILineDataSet = eqBeanList.get(i);
            if(awILineDataSet.getValues().size()!=0){
                float freq;
                // The frequency follows the original index, counting skipped empty sets. If set 1
                // is empty, set 2 still gets 500 but lands at position 1 of the new list.
                if(i<5){
                    freq = freqPoints[i];
                }else {
                    freq = freqPoints[4];
                }
                ((AwLineData) awILineDataSet.getValues().get(0)).setF(freq);
                float finalFreq = freq;
                newEqBeanList.add(createLineDataSet( finalFreq,0.01f, 1.5f));
            }
        }
        // mChatService must already exist, and eqIndex must index EqModeList.
        List<BleService.Node> nodes = mChatService.EqModeList.get(mChatService.eqIndex).listNodes;
        for (int i = 0; i < nodes.size(); i++) {
            BleService.Node node = nodes.get(i);
            if(i<5){
                node. freq  = (int) freqPoints[i];
            }else {
                node. freq  = (int) freqPoints[4];
            }
            node. gain = 0.01f;
            node. q = 1.5f;
        }
        // The chart is replaced first, then the nodes are written to the device, then EqModeList
        // is saved under "coustomEqList".
        awEQChartView.selectedEqIndex = 0;
        awEQChartView.setEqBeanList(newEqBeanList);
        WriteEqMode(mChatService.eqIndex);
        sharedPreferences.edit().putString("coustomEqList",gson.toJson(mChatService.EqModeList)).apply();
    }

    public void bindDeviceAndUser(String facilityCode, String facilityType, String terraceType, int pos) {
        LogUtils.e("test","bindDeviceAndUser" );
        HashMap hashMap = new HashMap();
        hashMap.put("facilityCode",facilityCode);
        hashMap.put("facilityType",facilityType);
        // terraceType is sent as the facility name.
        hashMap.put("facilityName",terraceType);
        mainService.mainActivity.showLoadingDialog(getString(R.string.loading));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(hashMap));
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).bindingFacility(body),
                new ModelListener() {
                    @Override
                    public void onFailed(String message) {
                        mainService.mainActivity.hideLoadingDialog();
                        mainService.mainActivity.showToast(message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        mainService.mainActivity.hideLoadingDialog();
                        ResopneBean resopneBean = gson.fromJson(response, ResopneBean.class);
                        if (resopneBean.isSuccess()) {
                            // pos is used as it was when the request was sent, so it must still
                            // index the same entry of the shared static list when the response
                            // arrives.
                            uiDeivceList.get(pos).setRemote(true);
                            deviceAdapter.notifyDataSetChanged();
                            SWDeviceManager.getInstance().needGetBindingDevices = true;
                        } else {
                            mainService.mainActivity.showToast(resopneBean.getMessage());
                        }
                    }
                });
    }
    public void doMultiroomAction(List<SelectSWDeviceBean> mDeviceDataList, SWDevice lastselectedSWDevice) {
        // An empty device list shows a toast and does nothing else.
        if (mDeviceDataList.size()== 0) {
            ((BaseActivity)getActivity()).showCustomToast(getString(R.string.no_useable_device),1000,false);
            return;
        }
        // A second dialog is never opened while one exists. Building it is moved to the UI thread.
        if (dialog==null) {
            getActivity().runOnUiThread(new ArgsRunnable(this,8,lastselectedSWDevice,mDeviceDataList));
        }
    }
    /**
     * Requests go out only while this counter is at most 2, and it rises only on a successful
     * response. After three successes, later calls do nothing, and failures never count. The field
     * is static, so all instances share the limit.
     */
    public static int needRefreshFacilityAi = 0;
    public void getFacilityAi(String deviceIds) {
        if (needRefreshFacilityAi<=2) {
            LogUtils.e("test", "getFacilityAi:" + deviceIds);
            UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getFacilityAi(deviceIds),
                    new ModelListener() {
                        @Override
                        public void onFailed(String message) {
                            LogUtils.e("test", "getUserCollects1f:" + message);
                        }

                        @Override
                        public void onSuccess(String response) {
                            ResopneBean resopneBean = gson.fromJson(response, ResopneBean.class);
                            // A 30003 code triggers re-login, but the success check below still
                            // runs.
                            if(resopneBean.getCode() == 30003) {
                                if (mainService.mainActivity != null) {
                                    mainService.mainActivity.outTimeLogin(false);
                                }
                            }
                            if (resopneBean.isSuccess()) {
                                needRefreshFacilityAi++;

                                getFacilityAiResultBean = gson.fromJson(response, GetFacilityAiResultBean.class);
                                for (int i = 0; i < uiDeivceList.size(); i++) {
                                    for (GetFacilityAiResultBean.DataDTO dataDTO : getFacilityAiResultBean.getData()) {
                                        // A row with an SW device is matched by uuid. Its
                                        // Bluetooth address is checked only when there is no SW
                                        // device.
                                        if (uiDeivceList.get(i).getSwDevice() != null) {
                                            if (dataDTO.getFacilityCode().equals(uiDeivceList.get(i).getSwDevice().getUuid())) {
                                                // Logo and ownership are updated only when the
                                                // terrace type differs. A changed logo alone is
                                                // ignored.
                                                if (!dataDTO.getTerraceType().equals(uiDeivceList.get(i).getTerraceType())){
                                                    uiDeivceList.get(i).setTerraceType(dataDTO.getTerraceType());
                                                    uiDeivceList.get(i).setTerraceLogo(dataDTO.getLogoUrl());
                                                    uiDeivceList.get(i).setMyAiDevice(dataDTO.isYours()==1);
                                                    deviceAdapter.notifyItemChanged(i);
                                                }
                                            }
                                        } else if (uiDeivceList.get(i).getBluetoothDevice() != null) {
                                            if (dataDTO.getFacilityCode().equals(uiDeivceList.get(i).getBluetoothDevice().getAddress())) {
                                                if (!dataDTO.getTerraceType().equals(uiDeivceList.get(i).getTerraceType())){
                                                    uiDeivceList.get(i).setTerraceType(dataDTO.getTerraceType());
                                                    uiDeivceList.get(i).setTerraceLogo(dataDTO.getLogoUrl());
                                                    uiDeivceList.get(i).setMyAiDevice(dataDTO.isYours()==1);
                                                    deviceAdapter.notifyItemChanged(i);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        }

    }
    /**
     * Returns 0 when no SW device has this uuid, which looks the same as a match at index 0. uuid
     * must be non-null.
     */
    public int getUiDeviceIndex(String uuid){
        for (int i = 0; i < uiDeivceList.size(); i++) {
            if(uiDeivceList.get(i).getSwDevice() != null){
                if(uuid.equals(uiDeivceList.get(i).getSwDevice().getUuid())){
                    return i;
                }
            }
        }
        return 0;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(SelectDeviceEvent selectDeviceEvent) {
        //此方法是接收方法 用法类似广播
        SWDeviceManager.getInstance().readWriteLock.readLock().lock();
        try {
            // Only the last entry of bluetoothDeviceList is compared against the event uuid.
            if(UIApplication.bluetoothDeviceList.size()!=0&&UIApplication.bluetoothDeviceList.get(UIApplication.bluetoothDeviceList.size()-1).getAddress().equals(selectDeviceEvent.uuid)){
                clickBluetoothDevice();
                if(deviceAdapter!=null) {
                    deviceAdapter.notifyDataSetChanged();
                }

            }else if(SWDeviceManager.getInstance().getMasterDeviceList().size() != 0){
                // The loop does not stop at the first match, so every master device with this uuid
                // is selected in turn.
                for (SWDevice swDevice : SWDeviceManager.getInstance().getMasterDeviceList()) {
                    if(swDevice.getUuid().equals(selectDeviceEvent.uuid)){
                        selectOneDevice(swDevice,selectDeviceEvent.isChangingSliding,true,selectDeviceEvent.expandToFullPlayer);
                        if(deviceAdapter!=null) {
                            deviceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }finally {
            SWDeviceManager.getInstance().readWriteLock.readLock().unlock();
        }

    }

    boolean isShowingConnectedList = true;
    public void clickBluetoothDevice() {
        if (mainService != null) {
            if(UIApplication.bluetoothDeviceList.size()!=0){
                // With no Bluetooth device listed, "LOCAL_SPEAKER" is stored as the last device.
                sharedPreferences.edit().putString("lastDeviceUUID",UIApplication.bluetoothDeviceList.get(UIApplication.bluetoothDeviceList.size() - 1).getAddress()).apply();
            }else {
                sharedPreferences.edit().putString("lastDeviceUUID","LOCAL_SPEAKER").apply();
            }
            // Entering mode 1 hides the sliding bar and defers mode setup. If already in mode 1,
            // it only shows the sliding bar.
            if(UIApplication.deviceModeIndex != 1){
                UIApplication.deviceModeIndex = 1;
                mainService.mainActivity.showSlidingBar(View.GONE);
                // true when nothing is playing and no local music is listed
                boolean needShowAdPage = UIApplication.playingBluetoothMusic == null &&
                        (mainService.mainActivity.blePlayMusicAdapter == null || mainService.mainActivity.blePlayMusicAdapter.musicList == null || mainService.mainActivity.blePlayMusicAdapter.musicList.isEmpty());
                handler.postDelayed(() -> onBluetoothModeSelected(needShowAdPage), 50);
            }else {
                UIApplication.deviceModeIndex = 1;
                mainService.mainActivity.showSliding();
            }
            if (UIApplication.playingBluetoothMusic != null)
                mainService.mainActivity.blePlayMusicAdapter.updateNotification(false, false, 10);
            SWDeviceManager.getInstance().setSelectedDevice(null);
            // The last matching Bluetooth row wins. With no match, the selected position keeps its
            // old value.
            for (int i = 0; i < uiDeivceList.size(); i++) {
                if (uiDeivceList.get(i).getItemType() == 1
                        && uiDeivceList.get(i).getTypeName().equals(getString(R.string.bluetooth))) {
                    deviceAdapter.selectedPos = i;
                    mainService.selectedDeviceIndex = i;
                }
            }
            deviceAdapter.notifyDataSetChanged();
            UIApplication.isChangedDeviceMode = true;
            mainService.setUpdateBluetoothList(true);
            maybePromptIgnoreBatteryOptimizationForLocalPlayback();
            // Sticky, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky("updateDeviceList");
            if (mainService.mainActivity != null && mainService.mainActivity.slidingFragment != null) {
                mainService.mainActivity.slidingFragment.syncPlayerStateToFlutterImmediately();
            }
        }
    }

    int mode = 0;
    public void onClickEqModeBtn(int pos, boolean writeBle) {
        LogUtils.e("test","currentEqModeonClickEqModeBtn:"+pos);
        // The custom button is stored as 255, not 7, both here and in KEY_EQ_MODE.
        if(pos == 7){//点击自定义
            view.findViewById(R.id.main_layout).setVisibility(View.GONE);
            view.findViewById(R.id.title_layout).setVisibility(View.GONE);
            view.findViewById(R.id.custom_eq_layout).setVisibility(View.VISIBLE);
            pos = 255;
        }else {
            view.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.custom_eq_layout).setVisibility(View.GONE);
        }
        currentPress = pos;
        if(currentPress == 255){
            getCoustomEqs();
        }else {
            handler.postDelayed(new DeviceFragmentRunnable(this,8),300);
        }
        mode = 0;
        // Maps button position to device EQ mode: 1→4, 2→1, 3→2, 4→3, and 0, 5 and 6 unchanged.
        // Any unlisted position, including 255, leaves mode at 0.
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
        if (pos != 255&&writeBle) {
            if(userData.currentEqMode != mode){
                handler.postDelayed(new DeviceFragmentRunnable(this,9),200);
            }
        }
        userData.currentEqMode = mode;
        if (currentPress==255) {
            userData.currentEqMode = 255;
        }
        sharedPreferences.edit().putInt("KEY_EQ_MODE",userData.currentEqMode).apply();
        // Seek bars are editable only in custom mode (255).
        enableSeekBar(userData.currentEqMode==255);
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Dropping pending delayed runnables keeps them from touching the fragment after it is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if (mHandler!=null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mChatService!=null) {
            mChatService.stop();
        }
        // Dismissed here so the dialog does not outlive the fragment's window.
        if (ignoreBatteryOptimizationDialog != null && ignoreBatteryOptimizationDialog.isShowing()) {
            ignoreBatteryOptimizationDialog.dismiss();
        }
    }
    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    boolean fromUser = false;

    @Override
    public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser, int viewPosition) {
        // Stored for onStopTrackingTouch, which sends values only when the last progress change
        // came from the user.
        this.fromUser = fromUser;
        LogUtils.e("test", viewPosition+"onProgressChanged:" + fromUser);
        int rounded = progress;
        // Positions beyond the eight stored bands are ignored.
        if (viewPosition < seekValues.length) {
            seekValues[viewPosition] = rounded;
            refreshBezier();
            LogUtils.e("test","onProgressChanged:" + rounded+" viewPosition:"+viewPosition );

        }
    }

    @Override
    public void onStopTrackingTouch(int viewPosition, int progress) {
        LogUtils.e("test","onStopTrackingTouch:"+fromUser );
        if (fromUser) {
            sendSeekValues();
        }
    }

    public void doScan() {
        isShowingConnectedList = false;
        setListVisibility();
        // Results from the previous scan are cleared before the new scan starts.
        userData.getmDeviceDataList().clear();
        bluetoothListAdapter.notifyDataSetChanged();
        nodeviceLayout.setVisibility(View.VISIBLE);
        selectingRecyclerview.setVisibility(View.GONE);
        searchimg.setVisibility(View.VISIBLE);
        lineview.setVisibility(View.INVISIBLE);
        connect_btn.setVisibility(View.GONE);
        searching_tv.setVisibility(View.VISIBLE);
        try {
            // Scan failures of any kind are only logged, and the UI stays in its searching state.
            BleManager.getInstance().scan(bleScanCallback);
        } catch (Throwable e) {
            LogUtils.e("test", "DeviceFragment DSP scan skipped: " + e.getMessage());
        }
    }

    /**
     * Creates the message handler and the BLE service at most once each. The service is created
     * only while attached to an activity.
     */
    public void requestPermission(boolean isScan) {
        if(mHandler ==null){
            final FragmentActivity activity = getActivity();
            // The handler keeps the activity captured at creation and drops messages when that was
            // null.
            mHandler = new Handler(){
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Pass BLE service messages on to the hosting activity
                    if (activity != null) {
                        ((BaseActivity) activity).handleMessage(msg);
                    }
                }

            };
        }


        if (getActivity() != null && mChatService==null){
            mChatService = new BleService(getActivity(), mHandler);
        }

    }

    /**
     * Requests at most the first five nodes of the mode, one read per node.
     */
    public void readEqMode(int id) {
        BleService.EqMode eqMode = mChatService.EqModeList.get(id);
        //读滤波器
        for (int i = 0; i < 5; i++) {
            if (i < eqMode.listNodes.size()) {
                BleService.Node node = eqMode.listNodes.get(i);
                writeBluetoothDatas(ReadNode(eqMode.id, node.id));
            }
        }
    }
}
