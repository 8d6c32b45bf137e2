package com.galroria.network.fragments;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.widget.TextView;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.beans.AwILineDataSet;
import com.galroria.network.beans.DataSave;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.AwEQChartView;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.events.SelectDeviceEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.BleService;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.adapter.UpdateDeviceEvent;
import io.flutter.adapter.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Device list screen. deviceAdapter.selectedPos and mainService.selectedDeviceIndex point at the
 * same row of uiDeivceList, with -1 meaning none.
 */
public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {

    /**
     * Static, so every instance of this fragment shares one list; the selection indices refer to
     * it.
     */
    public static List<UIDeivce> uiDeivceList= new ArrayList<>();
    DataSave userData = new DataSave();
    TextView title_tv;


    DeviceAdapter deviceAdapter;
    BleDevice connectedBleDevice;
    /**
     * Characteristic written by writeDatas. This is the Bluetooth base UUID with 16-bit id 0xFFF1.
     */
    public static final UUID UUID_FF1_BLE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    Dialog settingDspDialog;

    boolean isfirstShow = true;

    SWDevice lastselectedSWDevice;
    /**
     * Acts only in device mode 0. If nothing is selected, or the selected device is no longer
     * listed, the selection is cleared to -1 and sliding bar 5 is shown.
     */
    public void setSelectedPos(){

        if (UIApplication.deviceModeIndex==0)
        {

            SWDevice selectedDevice = SWDeviceManager.getInstance().getSelectedDevice();
            if (selectedDevice ==null)
            {
                UIApplication.switchToResolvedFallbackRoute("setSelectedPos-selectedDevice-null");
                deviceAdapter.selectedPos=-1;
                mainService.selectedDeviceIndex=-1;
                MainActivity mainActivity = mainService.mainActivity;
                if (mainActivity !=null)
                    mainActivity.showSlidingBar(5);
                return;
            }

            boolean isdeviceNull=true;
            // There is no break, so if a uuid appears twice the last matching row wins.
            for (int i=0;i<uiDeivceList.size();i++)
            {
                if (uiDeivceList.get(i).getSwDevice()!=null&& uiDeivceList.get(i).getSwDevice().getUuid().equals(selectedDevice.getUuid()))
                {
                    deviceAdapter.selectedPos=i;
                    mainService.selectedDeviceIndex=i;

                    isdeviceNull=false;
                }
            }
            if (isdeviceNull)
            {
                // The manager selection is cleared too, so later calls never see a device that is
                // missing from the list.
                SWDeviceManager.getInstance().setSelectedDevice(null);
                UIApplication.switchToResolvedFallbackRoute("setSelectedPos-device-gone-" + selectedDevice.getUuid());
                deviceAdapter.selectedPos=-1;
                mainService.selectedDeviceIndex=-1;
                MainActivity mainActivity = mainService.mainActivity;
                if (mainActivity !=null)
                    mainActivity.showSlidingBar(5);
            }
        }
    }




    /**
     * pos must be a valid index into EqModeList; each node becomes one chart series.
     */
    public void setchartData(AwEQChartView awEQChartView,int pos){
        ArrayList<AwILineDataSet> lineDataSets = new ArrayList<>();
        for (BleService.Node node: mChatService.EqModeList.get(pos).listNodes){
            // This caps the frequency in the stored node itself, not just in the chart copy, e.g.
            // 20000 is kept as 17500 from now on.
            if (node.freq>=17500)
                node.freq=17500;
            lineDataSets.add(createLineDataSet(node.freq,node.gain,node.q));
        }


        awEQChartView.setEqBeanList(lineDataSets);
    }

    /**
     * Unbinds on the server. The row at pos is changed only after success, and pos is read when
     * the reply arrives, so if uiDeivceList shifted in between, a different row is changed.
     */
    public void unbindDeviceAndUser(String uuid,int pos){
        LogUtils.e("test","unbindDeviceAndUser");
        mainService.mainActivity.showLoadingDialog(getString(R.string.loading));

        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).relieveFacility(uuid), new ModelListener() {

            @Override
            public void onFailed(String msg) {
                mainService.mainActivity.hideLoadingDialog();

            }

            @Override
            public void onSuccess(String msg) {
                mainService.mainActivity.hideLoadingDialog();

                // MQTT devices exist only through binding, so their row is removed; other devices
                // keep their row but lose their remote flags.
                if (uiDeivceList.get(pos).getSwDevice().isMqttMode())
                {
                    uiDeivceList.remove(pos);

                }
                else
                {
                    uiDeivceList.get(pos).setRemote(false);
                    uiDeivceList.get(pos).setRemoteOnline(false);
                }
                deviceAdapter.notifyDataSetChanged();

                // Forces the next refresh to fetch bound devices again.
                SWDeviceManager.getInstance().needGetBindingDevices = true;

                // A failed unsubscribe is ignored because the server unbind already succeeded.
                try {
                    SWDeviceManager.getInstance().mqttClient.unsubscribe(uuid);
                }catch (Exception e){

                }

            }
        });
    }


    private BleService mChatService = null;

    /**
     * Refreshes row updatePos. Then, only if nothing is selected, it tries to restore the device
     * saved under lastDeviceUUID.
     */
    public void updateDeviceList(int updatePos)
    {

        if (deviceAdapter !=null)
        {
            // With no bound facilities in mode 0, falls back to the local speaker and pushes
            // player state at once.
            if (androidx.recyclerview.widget.a_2.b() ==0&& mainService.bindingFacilityList.size()==0 && UIApplication.deviceModeIndex==0){
                if (mainService !=null&&mainService.mainActivity!=null)
                {
                    UIApplication.fallbackToLocalSpeaker();
                    mainService.mainActivity.showSlidingBar(4);
                    SlidingFragment slidingFragment = mainService.mainActivity.slidingFragment;
                    if (slidingFragment != null) {
                        slidingFragment.syncPlayerStateToFlutterImmediately();
                    }
                }
            }

            deviceAdapter.notifyItemChanged(updatePos);

        }
        if (SWDeviceManager.getInstance().getSelectedDevice()== null && uiDeivceList.size()!=0){
            // 上次选择的设备
            if (mainService!=null&& mainService.mainActivity!=null)
            {


                String deviceuuid=  ((BaseActivity) mainService.mainActivity).sharedPreferences.getString("lastDeviceUUID","");


                SWDevice lastDevice=null;
                for (UIDeivce uiDeivce:uiDeivceList )
                {
                    // Unusable devices are skipped; as above, the last match wins.
                    if (uiDeivce.getSwDevice()!=null&& uiDeivce.getSwDevice().getUuid().equals(deviceuuid)&& !DeviceAdapter.isUnUseableDevice(uiDeivce))
                    {
                        lastDevice=uiDeivce.getSwDevice();
                    }
                }



                // Nothing to restore and the selected row is not the Bluetooth row: show the
                // fallback and stop.
                if (Utils.isNull(lastDevice) && (deviceAdapter.selectedPos!=-1))
                {
                    if (!uiDeivceList.get(deviceAdapter.selectedPos).getTypeName().equals(getString(R.string.bluetooth)))
                    {
                        UIApplication.switchToResolvedFallbackRoute("updateDeviceList-noSelectedDevice");

                        mainService.mainActivity.showSlidingBar(5);
                        return;
                    }

                }

                if (lastDevice!=null)
                {

                    ((BaseActivity) mainService.mainActivity).sharedPreferences.edit().putString("lastDeviceUUID",lastDevice.getUuid()).apply();
                    SWDeviceManager.getInstance().setSelectedDevice(lastDevice);
                    // Sticky, so subscribers that register later still receive the selection.
                    EventBus.getDefault().postSticky(new SelectDeviceEvent(lastDevice.getUuid(),false));

                    mainService.mainActivity.slidingFragment.updateDeviceTitleUis(lastDevice);


                    mainService.playingMusic = lastDevice.getMediaInfo();

                    mainService.mainActivity.slidingFragment.update_media();

                }

            }

        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String message)
    {
        if (message.equals("select_bluetooth_tab"))
        {
            setLeftCardsUi(getString(R.string.bluetooth),true);
        }
        else   if (message.equals("select_wifi_tab"))
        {
            setLeftCardsUi("WIFI",true);
        }
        else   if (message.equals("dsp_disconnect"))
        {
            if (settingDspDialog!=null&& settingDspDialog.isShowing())
            {

                setLeftCardsUi(getString(R.string.bluetooth),true);

                settingDspDialog.dismiss();
                return;
            }
        }
        else   if (message.equals("DEVICE_WORK_MODE"))
        {
            LogUtils.e("test","DEVICE_WORK_MODE1:" + userData.currentMode);
            if (title_tv!=null)
            {
                if (userData.currentMode == 4)
                    title_tv.setText(getString(R.string.plug_in_mode));
                else
                    title_tv.setText(getString(R.string.bluetooth_mode));
            }

            return;
        }
       else if (message.equals("update_bluetooth_list"))
       {

           getBindingDevices();
       }
       else if (message.equals("play_last_music"))
       {
           // Resumes the last music only once per fragment instance.
           if (isfirstShow)
           {
               isfirstShow=false;
               mainService.playlastMusic(3);
           }
       }
        else if (message.equals("update_bluetooth_item"))
        {
            clickBluetoothDevice();
        }
        else if (message.equals("notifyDataSetChanged"))
        {
            deviceAdapter.notifyDataSetChanged();
        }
        else if (message.equals("ChangeNeedGetBindingDevices"))
        {
            SWDeviceManager.getInstance().needGetBindingDevices=true;
        }






    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(UpdateDeviceEvent updateDeviceEvent)
    {
        int updatePos=getUiDeviceIndex(updateDeviceEvent.uuid);
       updateDeviceList(updatePos);

    }

    /**
     * Sends only when the state is 3 and data is not empty; otherwise the data is dropped
     * silently.
     */
    public void writeBluetoothDatas(byte[] data) {
        if (mChatService.getState() == 3) {
            if (data.length > 0) {
                mChatService.write(data);

            }
        }

    }
    /**
     * Asks for an MTU of 200 before every write. The data is sent only from onMtuChanged, so a
     * failed MTU request drops it. connectedBleDevice must already be set.
     */
    public  void writeDatas(byte[] data){


        BleManager.getInstance().setMtu(connectedBleDevice, 200, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                LogUtils.e("test","onSetMTUFailure:" +exception.getDescription());
            }

            @Override
            public void onMtuChanged(int mtu) {
                LogUtils.e("test","onMtuChanged:" +mtu);

                // The false argument turns off splitting, so data must fit one ATT write: MTU
                // minus 3 bytes, e.g. 197 bytes with MTU 200.
                BleManager.getInstance().
                        write(
                                connectedBleDevice,
                                getBleServiceUuid().toString(),
                                UUID_FF1_BLE.toString(),
                                data,
                                false,
                                new BleWriteCallback() {

                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                        androidx.recyclerview.widget.a_2.t("onWriteSuccess:", ConnectedDeviceInfoBean.byteToString(justWrite), "test");


                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {

                                        LogUtils.e("test","onWriteFailure:" +exception.getDescription());
                                    }
                                });
            }
        });
    }
    /**
     * A null device does nothing. Otherwise this forces mode 0, updates the manager, the adapter
     * row and the player panel, and saves the uuid.
     */
    private void selectOneDevice(SWDevice device, boolean isChanged, boolean isOtherDevice, boolean isRequestOpenPanel) {
        LogUtils.e("test","selectOneDevice:"+ isChanged + " expandToFullPlayer:" + isRequestOpenPanel);
        if (device == null) {
            return;
        }
        UIApplication.deviceModeIndex=0;
        clearBatteryOptimizationPromptDeviceKey();
        // Taken before the overwrite so a device change can be detected.
        lastselectedSWDevice = SWDeviceManager.getInstance().getSelectedDevice();
        if (mainService != null && mainService.mainActivity != null && mainService.mainActivity.slidingFragment != null) {
            mainService.mainActivity.slidingFragment.clearPendingMediaRefresh();
        }
        SWDeviceManager.getInstance().setSelectedDevice(device);
        //设备是否变化
        boolean isDeviceChanged = !(lastselectedSWDevice != null && lastselectedSWDevice.getUuid().equals(device.getUuid()));
        // Switching to a different device discards the caller's isChanged, so then only
        // isDeviceChanged can open the panel.
        if (lastselectedSWDevice!=null &&!lastselectedSWDevice.getUuid().equals(device.getUuid()))
            isChanged=false;
        SWDeviceManager.getInstance().setSelectedDevice(device);

        if (deviceAdapter != null) {
            for (int i=0;i<uiDeivceList.size();i++)
            {
                if (uiDeivceList.get(i).getSwDevice()!=null&& uiDeivceList.get(i).getSwDevice().getUuid().equals(device.getUuid()))
                {
                    deviceAdapter.selectedPos=i;
                    mainService.selectedDeviceIndex=i;

                }
            }
            deviceAdapter.notifyDataSetChanged();
        }
        UIApplication.isCanShowSlideBar=true;
        // The panel opens only when requested and the device or its content changed.
        if (isRequestOpenPanel && (isDeviceChanged || isChanged) && UIApplication.deviceModeIndex == 0) {
            ((MainActivity) getActivity()).showSliding();
        }

        mainService.mainActivity.slidingFragment.bindSlots();
        mainService.mainActivity.slidingFragment.setWifiModeUi();
        mainService.mainActivity.slidingFragment.updateDeviceTitleUis(device);

        MusicDataBean.DataBean musicDataBean=null;
        // Any failure reading media info is treated as no media.
        try {
            musicDataBean = device.getMediaInfo();
            if (musicDataBean!=null)
            LogUtils.e("test","musicDataBeanvip:"+musicDataBean.isVip()+" isvip:"+ musicDataBean.isVip()+" getCoverUrl:"+musicDataBean.getCoverUrl()+" mediatype:"+musicDataBean.getMusicType());
        }catch (Exception e){
            androidx.recyclerview.widget.a_2.D(e, new StringBuilder("musicDataBeanvip:"), "test");
            musicDataBean = null;

        }

            // Media counts as playing only with a play URL. Otherwise the player is cleared and
            // isOtherDevice is forced true so resetDatas runs.
            if (musicDataBean!=null&&!TextUtils.isEmpty(musicDataBean.getPlayUrl()))
            {
                    mainService.playingMusic=musicDataBean;
                String mediaType= musicDataBean.getMusicType();
                    // An "fm" data type overrides the music type; an empty type gets a fixed
                    // label.
                    if ("fm".equals(musicDataBean.getDataType()))
                        mediaType="fm";
                    else if (TextUtils.isEmpty(mediaType))
                        mediaType="投屏播放";

                    mainService.mainActivity.slidingFragment.setMediaType(mediaType,1);
                    mainService.mainActivity.setMediabarType(mediaType);
            }else {
                    mainService.playingMusic=null;

                mainService.mainActivity.slidingFragment.clearMediaInfoImmediately();
                isOtherDevice=true;
            }

        if (isOtherDevice)
            mainService.mainActivity.slidingFragment.resetDatas();
        else {
            mainService.mainActivity.slidingFragment.update_media();
        }

        mainService.mainActivity.slidingFragment.syncPlayerStateToFlutterImmediately();
        mainService.mainActivity.showSlidingBar(7);
        mainService.mainActivity.blePlayMusicAdapter.cancelNotification();
        UIApplication.isChangedDeviceMode=true;
        // Sticky, so a subscriber that registers later still refreshes; this fragment's own
        // handler calls getBindingDevices.
        EventBus.getDefault().postSticky("update_bluetooth_list");
        UIApplication.canChangeDeviceVoice=false;

        if (UIApplication.deviceModeIndex==1 && UIApplication.isLocalSpeakerMode() &&UIApplication.bluetoothDeviceList.size()==0&& device.getPlayStatusBean() !=null)
        {
            //设置上次蓝牙音量
            if (!((String) android.support.v4.media.a_2.d(mainService.mainActivity.fragmentNameList, 1)).equals("VoiceTalkFragment"))

            {
                AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

                int  maxVolumeMusic= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//最大音量
                // The device volume is a percentage scaled to the stream range, e.g. vol 50 with
                // max 15 gives 50*15/100 = 7. parseInt throws if vol is not a number.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) Math.ceil(Integer.parseInt(device.getPlayStatusBean().getVol())*maxVolumeMusic/100),AudioManager.FLAG_VIBRATE);

            }
        }


        handler.postDelayed(new NoArgDispatchRunnable(9), 1000);
        lastselectedSWDevice = device;




        // Persisted so updateDeviceList can restore this device later.
        sharedPreferences.edit().putString("lastDeviceUUID",device.getUuid()).apply();
    }


}
