package com.galroria.network.fragments;
import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import com.clj.fastble.data.BleDevice;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.adapters.DspDeviceAdapter;
import com.galroria.network.beans.AiConnectBean;
import com.galroria.network.beans.AiConnectScreeningRespone;
import com.galroria.network.beans.AwILineDataSet;
import com.galroria.network.beans.CoustomEquilizerModle;
import com.galroria.network.beans.DataSave;
import com.galroria.network.beans.DspEqBean;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.AwEQChartView;
import com.galroria.network.customViews.AwLineData;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.BleService;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.ClingVolumeResponse;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {
    static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    public static final String UPDATE_BLUETOOTH_LIST = "update_bluetooth_list";

    /**
     * Shared by all instances of the fragment, since it is static.
     */
    public static List<UIDeivce> uiDeivceList=new ArrayList<>();
    public static int needRefreshFacilityAi=0;
    DeviceAdapter deviceAdapter;
    DspDeviceAdapter bluetoothListAdapter;
    DataSave userData=new DataSave();
    private boolean hasRequestedBluetoothConnectOnDevicePage = false;

    @Nullable
    private String lastBatteryOptimizationPromptDeviceKey;

    private int[] getEqProgressData(int eq){
        switch (eq){
            // Presets are cloned so that callers can edit the returned array without changing the
            // shared DataSave constants.
            case 0:  return DataSave.EQ_NORMAL.clone();
            case 1:  return DataSave.EQ_CLASICAL.clone();
            case 2:  return DataSave.EQ_POP.clone();
            case 3:  return DataSave.EQ_ROCK.clone();
            case 4:  return DataSave.EQ_JAZZ.clone();
            case 5:  return DataSave.EQ_VILLAGE.clone();
            case 6:  return DataSave.EQ_KTV.clone();
            default:
                int[] datas=new int[8];
                // Custom curves are stored as JSON under the current device address.
                String getEqs= sharedPreferences.getString(userData.getDeviceAddress(),"");
                LogUtils.e("test", "getEqs:" +getEqs);
                try {
                    CoustomEquilizerModle equilizerModle =gson.fromJson(getEqs, CoustomEquilizerModle.class);
                    // A missing or blank stored value parses to null and falls back to the normal
                    // preset.
                    if(equilizerModle!=null) {
                        datas[0] = equilizerModle.getSeek1();
                        datas[1] = equilizerModle.getSeek2();
                        datas[2] = equilizerModle.getSeek3();
                        datas[3] = equilizerModle.getSeek4();
                        datas[4] = equilizerModle.getSeek5();
                        datas[5] = equilizerModle.getSeek6();
                        datas[6] = equilizerModle.getSeek7();
                        datas[7] = equilizerModle.getSeek8();
                    }else
                        datas= DataSave.EQ_NORMAL.clone();
                }catch (Exception e){
                    LogUtils.e("test", "getEqs:" +e.toString());
                }

                return datas;
        }
    }
    /**
     * Maps the UI preset index to the device mode. Indices 1 and 4 are swapped, and any index
     * outside 0 to 6 yields 0xff.
     */
    private int getRealEqMode(int eq){
        switch (eq){
            case 0: return 0;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 1;
            case 5: return 5;
            case 6: return 6;
            default: return 0xff;
        }
    }
    public static byte[] WriteNode(int node, int iRealIndex, int localFrequency, int localGain, int localQ) {
        LogUtils.e("test", "handle mode:" +node+" node:" +iRealIndex+ " freq:"+localFrequency + " gain:"+localGain + " q:"+localQ);
        // The frame is eight bytes: command 1, then node, then frequency, gain and Q as two-byte
        // fields at offsets 2, 4 and 6.
        byte[] data = new byte[8];
        data[0] = 1;
        // Node and index are added and cut to one byte, so the sum wraps modulo 256. For example,
        // node 0x10 with index 3 gives 0x13.
        data[1] = (byte) ((byte) node + (byte) iRealIndex);
        int iLength = 2;
        int iVal = localFrequency;
        WriteIntBE(iVal, data, 2, 2);
        iLength += 2;
        iVal = localGain;
        WriteIntBE(iVal, data, iLength, 2);
        iLength += 2;
        iVal = localQ;
        WriteIntBE(iVal, data, iLength, 2);
        LogUtils.e("test", "handle data:" +bytes2HexString( data));
        return PackPayload(data);
    }
    /**
     * Command 9. Bytes 5 to 7 stay zero.
     */
    public static byte[] WriteSettings(byte mode, byte autoOn, byte batLight, byte powerOff) {
        byte[] data = new byte[8];
        data[0] = 9;
        data[1] = mode;
        data[2] = autoOn;
        data[3] = batLight;
        data[4] = powerOff;
        return PackPayload(data);
    }
    /**
     * The byte order does not follow the parameter order. c and d go to bytes 4 and 5, a and b to
     * bytes 6 and 7. Each int keeps only its low 8 bits.
     */
    public static byte[] WriteStatus(int mode, int a, int b, int c, int d) {
        byte[] data = new byte[8];
        data[0] = 5;
        data[1] = 0;
        data[2] = 0;
        data[3] = (byte) mode;
        data[4] = (byte) c;
        data[5] = (byte) d;
        data[6] = (byte) a;
        data[7] = (byte) b;
        return PackPayload(data);
    }
    /**
     * Each byte becomes two upper-case digits, so {0x0A, 0xFF} gives "0AFF".
     */
    public static String bytes2HexString(byte[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking makes the byte unsigned, so that v >>> 4 and v & 0x0F index 0..15. It yields
            // the same text as bytes2HexString.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
    private int[] byteToIntArray(byte[] b) {
        int[] r = new int[b.length];
        for (int i = 0; i < r.length; i++) {
            // Bytes become 0..255; -1 maps to 255.
            r[i] = b[i] & 0xFF;
        }
        return r;
    }


    public static void onAiDatasDialogClick(View view, String val) {
        showAiDatasDialogClick(val,view);
    }

    public static void onConnettingAwDialogDismiss(DeviceFragment fragment, DialogInterface dialog) {
        fragment.dismissConnettingAwDialog(dialog);
    }

    public static String bytesToHexText(byte[] bytes) {
        return bytesToHex(bytes);
    }

    public static void onIgnoreBatteryDialogClick(DialogInterface dialog, int which) {
        dismissIgnoreBatteryDialog(dialog,which);
    }

    public static void onBluetoothListRefresh(DeviceFragment fragment) {
        fragment.refreshBluetoothListOnUi();
    }

    public static void onSettingDspDialogCreated(DeviceFragment fragment, ImageView back, ImageView menu, TextView moreDevice, TextView reEq, View item) {
        fragment.createSettingDspDialog(back,menu,moreDevice,reEq,item);
    }

    public static void onConnectedDialogClick(DeviceFragment fragment, View view) {
        fragment.handleConnectedDialogClick(view);
    }

    private void applyRemoteControlVolume(UIDeivce device, SeekBar volume_seek, TextView volume_tv,
                                          int volume, String source, boolean updateRememberedState) {
        // Clamped before use so that the slider, the label and the remembered value always agree.
        int normalizedVolume = clampRemoteControlVolume(volume);
        volume_seek.setProgress(normalizedVolume);
        volume_tv.setText(String.valueOf(normalizedVolume));
        if (updateRememberedState) {
            rememberRemoteControlVolume(device, normalizedVolume);
        }
        LogUtils.e("RemoteControlVolume", "apply source=" + source + ", volume=" + normalizedVolume
                + ", rememberState=" + updateRememberedState);
    }

    public static void onIgnoreBatteryPromptCancel(DeviceFragment fragment, DialogInterface dialog) {
        fragment.dismissIgnoreBatteryPrompt(dialog);
    }

    public static void onSettingDspSaveClick(DeviceFragment fragment, View v) {
        fragment.saveSettingDspDialog(v);
    }

    public static void onDspDialogClick(DeviceFragment fragment, View view) {
        fragment.handleDspDialogClick(view);
    }

    private BleService mChatService = null;
    /**
     * Synchronized so that concurrent scan callbacks cannot add the same device twice.
     */
    private synchronized void calibratorItem(BleDevice result,byte[] scanRecord){
        String name = new String(scanRecord);
        if (TextUtils.isEmpty(result.getName()))
            return;
        // Duplicates are rejected both by equality and by matching MAC address.
        if(userData.getmDeviceDataList().contains(result))
            return;
        if(userData.getmDeviceDataList().size()!=0)
            for(BleDevice deviceListItem: userData.getmDeviceDataList()){
            if(deviceListItem.getMac().equals(result.getMac())){
                return;
            }
        }
        // The raw scan record is decoded with the platform default charset and must contain this
        // marker to be listed.
        if (!name.contains("RCHIVE")) {
            return;
        }
        // Added before the selection below, so size() - 1 is the index of this device.
        userData.getmDeviceDataList().add(result);
        LogUtils.e("test", "SearchResult:" +result.getDevice().getAddress()+" autoConnectDspAddress:"+autoConnectDspAddress);
        // When the device matches the remembered address, it is selected and connected
        // automatically through the same path as a user click.
        if(!TextUtils.isEmpty(autoConnectDspAddress)&&isSameBluetoothDevice(result.getDevice().getAddress(),autoConnectDspAddress)){
            bluetoothListAdapter.selectedPos=(userData.getmDeviceDataList().size()-1);
            bluetoothListAdapter.notifyDataSetChanged();
            connect_btn.performClick();
        }else
            bluetoothListAdapter.notifyDataSetChanged();
    }

    boolean canConnect=true;
    TextView connect_btn;


    private List<VerticalSeekBar> seekBars = new ArrayList<>();

    private int clampRemoteControlVolume(int volume) {
        // Limits volume to 0..100; -5 becomes 0 and 130 becomes 100.
        return Math.max(0, Math.min(volume, 100));
    }

    private void clearBatteryOptimizationPromptDeviceKey() {
        lastBatteryOptimizationPromptDeviceKey = null;
    }

    // Limits the device name to 12 characters when it contains Chinese, otherwise to 24.
    private InputFilter createDeviceNameLengthInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.isEmpty(source)) {
                    // Deletions have an empty source; null accepts them unchanged, so the length
                    // can always shrink.
                    return null;
                }
                StringBuilder resultingText = new StringBuilder(dest);
                resultingText.replace(dstart, dend, source.subSequence(start, end).toString());
                String nextText = resultingText.toString();
                // The limit is chosen from the text as it would look after the edit. Adding one
                // Chinese character to 20 Latin ones drops the limit to 12, so the input is
                // rejected outright.
                int maxLength = MyToolsUtil.containsChinese(nextText) ? 12 : 24;
                // Counts only the characters that survive the edit; the span dest[dstart, dend) is
                // being replaced. With 22 Latin characters and "xyz" typed at the end, 24 - 22 =
                // 2, so only "xy" is kept.
                int remainingLength = maxLength - (dest.length() - (dend - dstart));
                if (remainingLength <= 0) {
                    return "";
                }
                int sourceLength = end - start;
                if (sourceLength <= remainingLength) {
                    return null;
                }
                return source.subSequence(start, start + remainingLength);
            }
        };
    }

    public static AwILineDataSet createLineDataSet(float f,float g,float q) {
        // Curve points are built up to 40000 with frequency, Q and gain in that order.
        List<AwLineData> eqPoints = AwEQChartView.getEqPoints(f, 40000, q, g);
        AwLineData index = null;
        // Keeps the point with the largest absolute gain. The >= lets a later point win a tie.
        // With an empty list the peak passed on is null.
        for (AwLineData point : eqPoints) {

            if (index == null) {

                index = point;
            } else if (Math.abs(point.getY())>= Math.abs(index.getY())) {

                index = point;
            }
        }
        return new AwILineDataSet(index, eqPoints);
    }

    private void cutAiTerrace(int index,String terraceType,String deviceCode) {


        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("terraceType",terraceType);
        hashMap.put("cutType","2");
        hashMap.put("facilityCode",deviceCode);
        LogUtils.e("test", "cutAiTerraceing:" +gson.toJson(hashMap));

        ((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).cutAiTerrace(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),  gson.toJson(hashMap))), new ModelListener() {
            @Override
            public void onSuccess(String s) {
                ResopneBean resopneBean=gson.fromJson(s,ResopneBean.class);
                LogUtils.e("test", "cutAiTerrace:" +s);
                if(resopneBean.isSuccess()){
                    // index refers to the position at the time of the request.
                    uiDeivceList.get(index).setTerraceType(terraceType);
                    uiDeivceList.get(index).setTerraceLogo(getLogoUrlByTerraceType(terraceType));
                    uiDeivceList.get(index).setMyAiDevice(true);
                    deviceAdapter.notifyItemChanged(index);
                    // A successful switch clears the pending refresh marker.
                    needRefreshFacilityAi=0;
                }

            }

            @Override
            public void onFailed(String s) {
                LogUtils.e("test", "cutAiTerracef:" +s);
            }
        });

    }

    public static void onEqModeBtnClick(DeviceFragment fragment) {
        fragment.handleEqModeBtnClick();
    }

    public static void onSettingDspDialogShown(DeviceFragment fragment) {
        fragment.showSettingDspDialogContent();
    }

    private void disconnectAwConnection() {
        if (mChatService != null) {
            mChatService.stop();
        }
        // The connect flag is reset even when no service was started.
        canConnect = true;
    }







    public static void onSettingAwDialogLayoutsReady(DeviceFragment fragment, FrameLayout layout_vb, FrameLayout layout_bmb, FrameLayout layout_movie, FrameLayout layout_ch, FrameLayout layout_sport, FrameLayout layout_mvx, TextView mode_vb_tv, TextView mode_bmb_tv, TextView mode_movie_tv, TextView mode_ch_tv, TextView mode_sport_tv, TextView mode_mvx_tv, ImageView mode_vb_iv, ImageView mode_bmb_iv, ImageView mode_movie_iv, ImageView mode_ch_iv, ImageView mode_sport_iv, ImageView mode_mvx_iv, View item) {
        fragment.initSettingAwDialogViews(layout_vb,layout_bmb,layout_movie,layout_ch,layout_sport,layout_mvx,mode_vb_tv,mode_bmb_tv,mode_movie_tv,mode_ch_tv,mode_sport_tv,mode_mvx_tv,mode_vb_iv,mode_bmb_iv,mode_movie_iv,mode_ch_iv,mode_sport_iv,mode_mvx_iv,item);

    }

    public static void onDspDialogViewClick(DeviceFragment fragment, View view) {
        fragment.handleDspDialogViewClick(view);
    }

    public static void onServiceConnectedForDevice(DeviceFragment fragment) {
        fragment.handleServiceConnected();
    }

    public static void onIgnoreBatteryConfirmClick(Activity activity, DialogInterface dialog, int which) {
        confirmIgnoreBatteryOptimization(activity,dialog,which);
    }

    private void enableSeekBar(boolean enable) {
        for (VerticalSeekBar seekBar : seekBars) {
            seekBar.setEnabled(true);
        }
    }

    private void ensureBluetoothConnectPermissionForDevicePage(boolean fromDevicePageClick) {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31. Older systems grant it at
        // install.
        if (Build.VERSION.SDK_INT < 31) {
            refreshBluetoothRouteForDevicePage("legacy-no-runtime-permission");
            return;
        }

        if (hasBluetoothConnectPermissionForDevicePage()) {
            refreshBluetoothRouteForDevicePage(fromDevicePageClick
                    ? "permission-already-granted-click"
                    : "permission-already-granted-auto");
            return;
        }

        // Automatic calls ask at most once per fragment instance; a user click always asks again.
        if (!fromDevicePageClick && hasRequestedBluetoothConnectOnDevicePage) {
            LogUtils.e("DeviceFragment", "BLUETOOTH_CONNECT already requested on this page session");
            return;
        }

        // requestPermissions needs an attached fragment, so a detached one skips the request and
        // leaves the flag unset.
        if (!isAdded()) {
            LogUtils.e("DeviceFragment", "request BLUETOOTH_CONNECT skipped: fragment not added");
            return;
        }

        // The flag is set before the request so that a second automatic call made while the dialog
        // is open does not ask again.
        hasRequestedBluetoothConnectOnDevicePage = true;
        LogUtils.e("DeviceFragment", "request BLUETOOTH_CONNECT fromDevicePage=" + fromDevicePageClick);
        // The answer arrives in onRequestPermissionsResult with request code 1208.
        requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                1208);
    }



    @Nullable
    private Integer extractRemoteControlVolume(Object response) {
        if (response == null) {
            return null;
        }
        if (response instanceof ClingVolumeResponse) {
            return ((ClingVolumeResponse) response).getResponse();
        }
        if (response instanceof Number) {
            // intValue truncates, so 42.9 becomes 42.
            return ((Number) response).intValue();
        }
        if (response instanceof String) {
            return tryParseRemoteControlVolume((String) response);
        }
        // The keys are tried in this order. The value found is parsed again, so a number or a
        // numeric string both work.
        if (response instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) response;
            Object volume = map.get("volume");
            if (volume == null) {
                volume = map.get("Volume");
            }
            if (volume == null) {
                volume = map.get("CurrentVolume");
            }
            return extractRemoteControlVolume(volume);
        }
        return null;
    }

    public static void onSettingAwDialogSecondaryViews(DeviceFragment fragment, FrameLayout layout_bmb, FrameLayout layout_movie, FrameLayout layout_ch, FrameLayout layout_sport, FrameLayout layout_mvx, TextView mode_bmb_tv, TextView mode_movie_tv, TextView mode_ch_tv, TextView mode_sport_tv, TextView mode_mvx_tv, ImageView mode_bmb_iv, ImageView mode_movie_iv, ImageView mode_ch_iv, ImageView mode_sport_iv, ImageView mode_mvx_iv, View item) {
        fragment.updateSettingAwDialogSecondary(layout_bmb,layout_movie,layout_ch,layout_sport,layout_mvx,mode_bmb_tv,mode_movie_tv,mode_ch_tv,mode_sport_tv,mode_mvx_tv,mode_bmb_iv,mode_movie_iv,mode_ch_iv,mode_sport_iv,mode_mvx_iv,item);

    }

    public static void onSettingDspDialogDismissed(DeviceFragment fragment, DialogInterface dialog) {
        fragment.handleSettingDspDialogDismiss(dialog);
    }

    public static void onSettingAwCloseClick(DeviceFragment fragment, View v) {
        fragment.closeSettingAwDialog(v);
    }

    public static void onSettingAwDialogPositive(DeviceFragment fragment, DialogInterface dialog, int which) {
        fragment.confirmSettingAwDialog(dialog,which);
    }

    public static void onSettingAwDialogRefreshed(DeviceFragment fragment, FrameLayout layout_vb, FrameLayout layout_bmb, FrameLayout layout_movie, FrameLayout layout_ch, FrameLayout layout_sport, FrameLayout layout_mvx, TextView mode_vb_tv, TextView mode_bmb_tv, TextView mode_movie_tv, TextView mode_ch_tv, TextView mode_sport_tv, TextView mode_mvx_tv, ImageView mode_vb_iv, ImageView mode_bmb_iv, ImageView mode_movie_iv, ImageView mode_ch_iv, ImageView mode_sport_iv, ImageView mode_mvx_iv, View item) {
        fragment.refreshSettingAwDialogViews(layout_vb,layout_bmb,layout_movie,layout_ch,layout_sport,layout_mvx,mode_vb_tv,mode_bmb_tv,mode_movie_tv,mode_ch_tv,mode_sport_tv,mode_mvx_tv,mode_vb_iv,mode_bmb_iv,mode_movie_iv,mode_ch_iv,mode_sport_iv,mode_mvx_iv,item);

    }

    public static void onSettingAwDialogCreated(DeviceFragment fragment, ImageView back, ImageView menu, TextView moreDevice, TextView reEq, TextView power, TextView bright, CardView layout_battery, CardView layout_power, View item) {
        fragment.createSettingAwDialog(back,menu,moreDevice,reEq,power,bright,layout_battery,layout_power,item);
    }

    public static void onSettingAwSaveClick(DeviceFragment fragment, View v) {
        fragment.saveSettingAwDialog(v);
    }

    public static boolean onRemoteControlDialogTouch(FrameLayout layout, ImageView click_button_left, TextView title, View greenLine, MotionEvent event) {
        return handleRemoteControlDialogTouch(layout,click_button_left,title,greenLine,event);
    }
    String autoConnectDspAddress="";

    private void getBindingDevices() {
        LogUtils.e("getBindingDevicesfff");
        if(SWDeviceManager.getInstance().needGetBindingDevices && mainService != null && mainService.mainActivity != null) {
            // The list is cleared and the UI refreshed before the request, so stale bindings
            // disappear even if the request fails.
            mainService.bindingFacilityList.clear();
            UPDATE_BLUETOOTH_LIST();
            ((UIApplication)mainService.mainActivity.getApplication()).
                    myRetrofitManager.excute(((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).
                            getBindingFacility(), new ModelListener() {
                        @Override
                        public void onSuccess(String s) {
                            AiConnectScreeningRespone aiConnectScreeningRespone = gson.fromJson(s, AiConnectScreeningRespone.class);
                            LogUtils.e("test", "AiConnectScreeningRespone:" + s);
                            // On any other code the list keeps the empty state set before the
                            // request.
                            if (aiConnectScreeningRespone.getCode() == 200) {
                                mainService.bindingFacilityList = (ArrayList<AiConnectBean>) aiConnectScreeningRespone.getRows();
                                LogUtils.e("test", "bindingFacilityList:" + gson.toJson(mainService.bindingFacilityList));
                                UPDATE_BLUETOOTH_LIST();
                            }
                        }

                        @Override
                        public void onFailed(String s) {
                            // The list is refreshed on failure too, and then shows the cleared
                            // list.
                            UPDATE_BLUETOOTH_LIST();

                        }
                    });
        }else
        UPDATE_BLUETOOTH_LIST();
    }

    private void getCoustomEqs() {
        if(getActivity()!=null){
            ((UIApplication)mainService.mainActivity.getApplication()).
                    myRetrofitManager.excute(((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).getUserDiyEq(userData.getDeviceAddress()), new ModelListener() {
                        @Override
                        public void onSuccess(String s) {
                            ResopneBean resopneBean=gson.fromJson(s,ResopneBean.class);
                            LogUtils.e("test", "getUserDiyEqonSuccess:" +s);
                            MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                            if(resopneBean.getCode()==200){
                                DspEqBean dspEqBean=gson.fromJson(s, DspEqBean.class);
                                // Values arrive as strings; Integer.valueOf throws on non-numeric
                                // entries, and that exception is not caught here.
                                int[] datas=new int[dspEqBean.getData().getUserEq().size()];
                                for (int i=0;i<dspEqBean.getData().getUserEq().size();i++) {
                                    datas[i] =Integer.valueOf(dspEqBean.getData().getUserEq().get(i));
                                }
                                setSeekValues(DeviceFragment.this,datas);
                                // Expects at least eight sliders and eight values once any slider
                                // exists.
                                if(getSeekBars(DeviceFragment.this).size()!=0)
                                    for (int i = 0; i < 8; i++) {
                                        getSeekBars(DeviceFragment.this).get(i).setProgress(getSeekValues(DeviceFragment.this)[i]);

                                    }
                                // The chart is redrawn and the values sent only after the sliders
                                // hold the new curve.
                                refreshEqBezier(DeviceFragment.this);
                                pushSeekValues(DeviceFragment.this);
                            }
                        }

                        @Override
                        public void onFailed(String s) {
                            LogUtils.e("test", "getUserDiyEqerro:" +s);

                        }
                    });
        }
    }

    @Nullable
    private String getCurrentLocalPlaybackDeviceKey() {
        // A key exists only in device mode 1 with a Bluetooth or local output present.
        if (UIApplication.deviceModeIndex != 1 || !UIApplication.hasBluetoothOrLocalDevice()) {
            return null;
        }
        // The most recently added Bluetooth device takes precedence over the local speaker.
        if (!UIApplication.bluetoothDeviceList.isEmpty()) {
            BluetoothDevice bluetoothDevice = UIApplication.bluetoothDeviceList.get(UIApplication.bluetoothDeviceList.size() - 1);
            if (bluetoothDevice != null) {
                return bluetoothDevice.getAddress();
            }
        }
        if (UIApplication.isCurrentLocalSpeakerRouteActive()) {
            return "LOCAL_SPEAKER";
        }
        return null;
    }

    public static String getLogoUrlByTerraceType(String terraceType) {
        // Returns the logo of the first platform whose type matches. It returns an empty string
        // when none match.
        for (GetAuthenticationResultBean.DataDTO.ListDTO listDTO : PlatformFragment.musicDataList) {
            if (!TextUtils.isEmpty(listDTO.getTerraceType()) && listDTO.getTerraceType().equals(terraceType)) {
                return listDTO.getLogoUrl();
            }
        }
        return "";
    }


}
