package com.galroria.network.fragments;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.beans.BindingFacilityResultBean;
import com.galroria.network.beans.DataSave;
import com.galroria.network.beans.GetFacilityAiResultBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.events.BindSlotsEvent;
import com.galroria.network.player.PlaybackRouteResolver;
import com.galroria.network.utils.BleService;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {


    DeviceAdapter deviceAdapter;
    public static final String UPDATE_BLUETOOTH_LIST = "update_bluetooth_list";

    private BleService mChatService = null;
    long lastUpdateTiming = 0L;
    long lastGetFacilityAiTiming = 0L;
    long currentUpdateTiming = 0L;
    public static List<UIDeivce> uiDeivceList = new ArrayList<>();
    GetFacilityAiResultBean getFacilityAiResultBean;

    // Static entry points used by the shared callback classes of this fragment
    public static void invokeSettingDspDialogAction(DeviceFragment fragment) {
        fragment.runSettingDspDialogAction();
    }

    public static void invokeSettingAwViewClick(DeviceFragment fragment, View view) {
        fragment.runSettingAwViewClick(view);
    }

    public static void invokeRemoteControlClick(DeviceFragment fragment, UIDeivce deivce, View view) {
        fragment.runRemoteControlClick(deivce, view);
    }

    public static void invokeSettingAwDialogDismissed(DialogInterface dialog) {
        runSettingAwDialogDismissed(dialog);
    }

    public static void invokeSettingAwDialogCancelled(DialogInterface dialog) {
        runSettingAwDialogCancelled(dialog);
    }

    public static void invokeSettingDspAltAction(DeviceFragment fragment) {
        fragment.runSettingDspAltAction();
    }

    public static void invokeSettingAwDialogClick(DeviceFragment fragment, View view) {
        fragment.runSettingAwDialogClick(view);
    }

    public static void invokeSettingAwDialogPositive(DialogInterface dialog, int which) {
        runSettingAwDialogPositive(dialog, which);
    }

public void GetRealEqIndex(){
    // Polls once a second until at least four back-list nodes have been read, then queues runnable
    // 12 after a further second.
    if(mChatService.readBacklistNodes.size() < 4) {
        handler.postDelayed(new DeviceFragmentRunnable(this,11), 1000);
        LogUtils.e("test","mChatService.readBacklistNodes.size() < 5" + "   |" +mChatService.readBacklistNodes.size() );
        return;
    }
    handler.postDelayed(new DeviceFragmentRunnable(this,12), 1000);
}
    /**
     * Writes the first five nodes of EqModeList[id], then queues runnable 12 for the mode at 4000
     * ms, after the last node write at 500 ms. id must be a valid index and the mode must hold at
     * least five nodes, or get() throws.
     */
    public void WriteEqMode(int id){
        BleService.EqMode eqMode = mChatService.EqModeList.get(id);
        int i = 0;
        while (i<5){
            BleService.Node afterNode = eqMode.listNodes.get(i);
            byte[] writenode = WriteNode(eqMode.id,afterNode.id,
                    afterNode.freq,
                    BleService.GainToDevice(afterNode.gain),
                    BleService.QToDevice(afterNode.q));
            LogUtils.e("test","handle writenode "+ "node.freq:"+ afterNode.freq+ " gain:"+ BleService.GainToDevice(afterNode.gain) + " q:" + BleService.QToDevice(afterNode.q) );
            // The pre-increment runs before the multiplication, so the five writes go out at 100,
            // 200, 300, 400 and 500 ms, not starting at 0. It is also the only place i advances,
            // so without it the loop never ends.
            handler.postDelayed(new DelayedDatasTask(this,writenode,2), 100 * (++i));
        }
        handler.postDelayed(new SelectionRunnable(this,id,12), 4000);
    }

    public void UPDATE_BLUETOOTH_LIST() {
        LogUtils.e("UPDATE_BLUETOOTH_LIST", "MasterDeviceListSize:" + SWDeviceManager.getInstance().getMasterDeviceList().size());
        // lastUpdateTiming is used as an in-progress flag here, not a time. Once it is set to 1,
        // every later call returns at once until something else changes the field. That early
        // return comes before the try, so it neither unlocks nor reposts.
        if(lastUpdateTiming == 1L){
            return;
        }
        try {
            lastUpdateTiming = 1;

            // The read lock must be taken before any return inside this try. The finally block
            // always unlocks it, so moving the lock below the early-return checks would unlock a
            // read lock that is not held.
            SWDeviceManager.getInstance().readWriteLock.readLock().lock();
            if (mainService == null || mainService.mainActivity == null || mainService.mainActivity.isDestroyed()) {
                return;

            }
            if (deviceAdapter == null) {
                return;
            }

            // The shared static list is rebuilt from scratch in a fixed order. The order is: WiFi
            // header (type 3), WiFi and remote cards (type 0), Bluetooth/phone header (3), the
            // Bluetooth card (1), then subwoofer and DSP, each as a header (3) plus an entry (2).
            // With two local devices the Bluetooth card lands at index 4.
            uiDeivceList.clear();
            UIDeivce wifiCard = new UIDeivce();
            wifiCard.setTypeName("WIFI");
            wifiCard.setItemType(3);
            uiDeivceList.add(wifiCard);
            List<SWDevice> wifideviceList = SWDeviceManager.getInstance().getMasterDeviceList();
            // 遍历扫描到的 WiFi 设备，准备添加到列表中
            for (SWDevice wifiDevice : wifideviceList) {
                boolean mg100Disable = false;
                // MG100 devices reporting capability "disable" are never listed. Unlike the cached
                // remote path, this assumes getSWDeviceStatus() is non-null.
                if (isMg100(wifiDevice)) {
                    String capability = wifiDevice.getSwDeviceInfo().getSWDeviceStatus().getCapability();
                    mg100Disable = "disable".equals(capability);
                }
                LogUtils.e("UPDATE_BLUETOOTH_LIST", "检查 WiFi 设备: uuid=" + wifiDevice.getUuid()
                        + ", name=" + wifiDevice.getFriendlyName()
                        + ", statusName=" + wifiDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName()
                        + ", capability=" + wifiDevice.getSwDeviceInfo().getSWDeviceStatus().getCapability()
                        + ", hardware=" + wifiDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware()
                        + ", filteredByMg100Capability=" + mg100Disable);
                if (mg100Disable) {
                    continue;
                }
                UIDeivce card = new UIDeivce();
                card.setTypeName("WIFI");
                wifiDevice.setMqttMode(false);
                card.setSwDevice(wifiDevice);
                card.setItemType(0);
                uiDeivceList.add(card);
                // A WiFi selection is restored only while nothing is selected and only in device
                // mode 0. The index counts the header at position 0, so the first device card is
                // position 1.
                if(deviceAdapter.selectedPos == -1){
                    if(UIApplication.deviceModeIndex == 0 && SWDeviceManager.getInstance().getSelectedDevice() != null){
                        if(wifiDevice.getUuid().equals(SWDeviceManager.getInstance().getSelectedDevice().getUuid())){
                            deviceAdapter.selectedPos = uiDeivceList.size() - 1;
                            mainService.selectedDeviceIndex = deviceAdapter.selectedPos;
                        }
                    }

                }
            }
            if (!mainService.bindingFacilityList.isEmpty()) {
                for (BindingFacilityResultBean.DataDTO bindingFacility : mainService.bindingFacilityList) {
                    boolean isHasLocalDevice = false;
                    for (UIDeivce iDeivce : uiDeivceList) {
                        // A bound facility whose code matches a local device UUID is shown through
                        // the local card, with MQTT mode forced off. No separate remote card is
                        // created for it.
                        if (iDeivce.getSwDevice() != null && iDeivce.getSwDevice().getUuid().equals(bindingFacility.getFacilityCode())) {
                            isHasLocalDevice = true;
                            iDeivce.setRemote(true);
                            iDeivce.getSwDevice().setMqttMode(false);

                        }
                    }
                    if (!isHasLocalDevice) {
                        UIDeivce uiDeivce1;
                        if (bindingFacility.getUiDeivce() == null) {
                            uiDeivce1 = new UIDeivce();
                            uiDeivce1.setRemote(true);
                            uiDeivce1.setTypeName("WIFI");
                            if(bindingFacility.getUiDeivce() != null){
                                uiDeivce1.setSwDevice(bindingFacility.getUiDeivce().getSwDevice());
                            }else {
                                SWDevice swDevice1 = new SWDevice(bindingFacility.getFacilityCode());
                                swDevice1.setMqttMode(true);
                                swDevice1.getSwDeviceInfo().getSWDeviceStatus().setDeviceName(bindingFacility.getFacilityName());
                                uiDeivce1.setSwDevice(swDevice1);
                            }
                            uiDeivce1.getSwDevice().setMqttMode(true);
                            uiDeivce1.setItemType(0);
                            // The created remote card is cached on the binding. Later rebuilds
                            // take the else branch and reuse the same UIDeivce instead of creating
                            // a new one.
                            bindingFacility.setUiDeivce(uiDeivce1);
                            uiDeivceList.add(uiDeivce1);
                        } else {
                            uiDeivce1 = bindingFacility.getUiDeivce();
                            // Cached remote cards are left out of the list when their multiroom
                            // status is "slave" or when they are MG100 with capability "disable".
                            // The data refresh below still runs for them.
                            if (!"slave".equals(uiDeivce1.getSwDevice().getMultiroom_status())) {
                                boolean mg100WithoutCapability = isMg100(uiDeivce1.getSwDevice()) && uiDeivce1.getSwDevice().getSwDeviceInfo().getSWDeviceStatus() != null
                                        && "disable".equals(uiDeivce1.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getCapability());
                                if (!mg100WithoutCapability) {
                                    uiDeivceList.add(uiDeivce1);
                                }
                            }
                        }
                        if (uiDeivce1.isRemoteOnline() && mainService.mainActivity.isMqttConnected) {
                            getUiDeviceDatas(uiDeivce1);
                        }
                    }
                }
            }
            EventBus.getDefault().postSticky(new BindSlotsEvent());
            // A size of 1 means only the WiFi header was added, so no local or bound device is
            // shown. An empty type 0 card with no SWDevice fills the section. This check must stay
            // before the Bluetooth header is appended.
            if(uiDeivceList.size() == 1){
                LogUtils.e("UPDATE_BLUETOOTH_LIST", "当前没有可展示的 WiFi 设备，插入空占位卡片");
                UIDeivce uiDeivce1 = new UIDeivce();
                uiDeivce1.setTypeName("WIFI");
                uiDeivce1.setItemType(0);
                uiDeivceList.add(uiDeivce1);
            }

            // 检查是否有蓝牙设备
            boolean hasBluetoothDevice = !UIApplication.bluetoothDeviceList.isEmpty();
            String bluetoothCardTitle = hasBluetoothDevice ? getString(R.string.bluetooth) : getString(R.string.phone_tab);
            if(binding != null){
                binding.bluetoothCardTv.setText(bluetoothCardTitle);
            }
            // 把bluetooth title添加到列表中
            UIDeivce bluetoothTitle = new UIDeivce();
            bluetoothTitle.setTypeName(bluetoothCardTitle);
            bluetoothTitle.setItemType(3);
            uiDeivceList.add(bluetoothTitle);
            // 检查本地音频设备
            boolean hasLocalDevice = UIApplication.hasBluetoothOrLocalDevice();


            if (hasLocalDevice && UIApplication.deviceModeIndex == 1) {
                if(mainService != null){
                    if(hasBluetoothDevice && !PlaybackRouteResolver.getInstance().shouldPreserveHistoricalWifiSelectionForTemporaryLocalRoute()){
                        // The last entry of bluetoothDeviceList is treated as the current
                        // Bluetooth device. Its address is saved only when the temporary local
                        // route does not need the earlier WiFi selection kept.
                        sharedPreferences.edit().putString("lastDeviceUUID", UIApplication.bluetoothDeviceList.get(UIApplication.bluetoothDeviceList.size() - 1).getAddress()).apply();
                    }
                    mainService.mainActivity.showSlidingBar(6);
                }

            }
            // 添加 bluetooth 设备
            int bluetoothDeviceIndex = -1;
            for (int i = 0; i < uiDeivceList.size(); i++) {
                if (uiDeivceList.get(i).getItemType() == 1 && uiDeivceList.get(i).getTypeName().equals(getString(R.string.bluetooth))) {
                    bluetoothDeviceIndex = i;
                }
            }
            UIDeivce bluetoothCard;
            if (bluetoothDeviceIndex == -1) {
                bluetoothCard = new UIDeivce();
                bluetoothCard.setTypeName(getString(R.string.bluetooth));
                bluetoothCard.setItemType(1);
                uiDeivceList.add(bluetoothCard);
                bluetoothDeviceIndex = uiDeivceList.size() - 1;
            } else {
                bluetoothCard = uiDeivceList.get(bluetoothDeviceIndex);
            }
            //是否显示手机、蓝牙设备图片
            if (!hasBluetoothDevice) {
                bluetoothCard.setBluetoothDevice(null);
                bluetoothCard.setLocalSpeaker(true);
            } else {
                BluetoothDevice bluetoothDevice = UIApplication.bluetoothDeviceList.get(UIApplication.bluetoothDeviceList.size() - 1);
                bluetoothCard.setBluetoothDevice(bluetoothDevice);
                bluetoothCard.setLocalSpeaker(false);

            }
            // In device mode 1 the Bluetooth card always takes the selection, replacing any WiFi
            // selection made above.
            if (UIApplication.deviceModeIndex == 1) {
                deviceAdapter.selectedPos = bluetoothDeviceIndex;

                mainService.selectedDeviceIndex = bluetoothDeviceIndex;
            }

            UIDeivce subwooferTitle1 = new UIDeivce();
            subwooferTitle1.setTypeName(getString(R.string.subwoofer));
            subwooferTitle1.setItemType(3);
            uiDeivceList.add(subwooferTitle1);

            UIDeivce subwooferTitle = new UIDeivce();
            subwooferTitle.setTypeName(getString(R.string.subwoofer));
            subwooferTitle.setItemType(2);
            uiDeivceList.add(subwooferTitle);

            UIDeivce dspTitle1 = new UIDeivce();
            dspTitle1.setTypeName("DSP");
            dspTitle1.setItemType(3);
            uiDeivceList.add(dspTitle1);

            UIDeivce dspTitle = new UIDeivce();
            dspTitle.setTypeName("DSP");
            dspTitle.setItemType(2);
            uiDeivceList.add(dspTitle);
            setSelectedPos();


            //设备列表获取好之后，调用这个接口获取设备的状态
            String facilityCodes = "";
            for (UIDeivce iDeivce : uiDeivceList) {
                if (iDeivce.getTypeName().equals("WIFI") && iDeivce.getSwDevice() != null) {

                    if (facilityCodes.isEmpty()) {
                        facilityCodes = iDeivce.getSwDevice().getUuid();
                    } else {
                        facilityCodes += "," + iDeivce.getSwDevice().getUuid();
                    }
                    if (getFacilityAiResultBean != null) {
                        for (GetFacilityAiResultBean.DataDTO dataDTO : getFacilityAiResultBean.getData()) {
                            if (iDeivce.getSwDevice() != null && dataDTO.getFacilityCode().equals(iDeivce.getSwDevice().getUuid())) {
                                iDeivce.setTerraceType(dataDTO.getTerraceType());
                                iDeivce.setTerraceLogo(dataDTO.getLogoUrl());
                                iDeivce.setMyAiDevice(dataDTO.isYours() == 1);
                            }
                        }
                    }
                }
                // Bluetooth metadata is matched by device address. The header can share the same
                // type name, but it has no BluetoothDevice, so the null check skips it.
                if (getFacilityAiResultBean != null && iDeivce.getTypeName().equals(getString(R.string.bluetooth))) {
                    if (iDeivce.getBluetoothDevice() != null) {
                        for (GetFacilityAiResultBean.DataDTO dataDTO : getFacilityAiResultBean.getData()) {
                            if (iDeivce.getBluetoothDevice() != null && dataDTO.getFacilityCode().equals(iDeivce.getBluetoothDevice().getAddress())) {
                                iDeivce.setTerraceType(dataDTO.getTerraceType());
                                iDeivce.setTerraceLogo(dataDTO.getLogoUrl());
                                iDeivce.setMyAiDevice(dataDTO.isYours() == 1);
                            }
                        }
                    }

                }
            }


            currentUpdateTiming = System.currentTimeMillis();
            // getFacilityAi is called at most once per 4000 ms. For example, rebuilds at 10000,
            // 12000 and 14001 ms call it at 10000 and 14001 only. Between calls, the cards reuse
            // the last getFacilityAiResultBean.
            if (currentUpdateTiming - lastGetFacilityAiTiming > 4000) {
                mainService.setUpdateBluetoothList(true);
                getFacilityAi(facilityCodes);
                lastGetFacilityAiTiming = currentUpdateTiming;
            }

            deviceAdapter.setDiffNewData(uiDeivceList);
            maybePromptIgnoreBatteryOptimizationForLocalPlayback();
            EventBus.getDefault().post("updateVisionDevices");

            if (!SWDeviceManager.getInstance().getMasterDeviceList().isEmpty()) {
                if (mainService != null && mainService.mainActivity != null) {
                    mainService.mainActivity.preWarmBottomBarEngine();
                }
            }
        } catch (Exception e) {
            Log.e("DeviceFragment", "UPDATE_BLUETOOTH_LIST error: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // This runs on every path inside the try, including the early returns and swallowed
            // exceptions. The follow-up runnable is always queued 100 ms later.
            handler.postDelayed(new DeviceFragmentRunnable(this,0), 100);
            SWDeviceManager.getInstance().readWriteLock.readLock().unlock();
        }

    }

    ImageView flow_shadow1,flow_shadow2,flow_shadow3,flow_shadow4;
    TextView flowtv1,flowtv2,flowtv3,flowtv4;
    LinearLayout mode_btn1,mode_btn2,mode_btn3,mode_btn4;
    ImageView icon1,icon2,icon3,icon4;

    int areaPos = 0;
    DataSave userData = new DataSave();

    public void addModeFlow(){
        // Maps currentMode to a slot: 0→0, 2→1, 1→2, 4→3. Any other mode leaves areaPos and all
        // views unchanged. The chosen slot gets white text, the highlight background, the "choose"
        // icon and a visible shadow. The others are reset to grey and normal, with their shadow
        // INVISIBLE so the layout keeps its space.
        if(userData.currentMode == 0) {
            areaPos = 0;
            flowtv1.setTextColor(Color.parseColor("#FFFFFF"));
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
        }else if(userData.currentMode == 2){
            areaPos = 1;
            flowtv2.setTextColor(Color.parseColor("#FFFFFF"));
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
        }else if(userData.currentMode == 1){
            areaPos = 2;
            flowtv3.setTextColor(Color.parseColor("#FFFFFF"));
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
        }else if(userData.currentMode == 4){
            areaPos = 3;
            flowtv4.setTextColor(Color.parseColor("#FFFFFF"));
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
}
