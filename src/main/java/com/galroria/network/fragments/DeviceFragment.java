package com.galroria.network.fragments;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.galroria.network.adapters.DeviceAdapter;
import com.galroria.network.adapters.DspDeviceAdapter;
import com.galroria.network.beans.AiChatHistoryBean;
import com.galroria.network.beans.DataSave;
import com.galroria.network.beans.GetFacilityAiResultBean;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.customViews.EQBezier;
import com.galroria.network.customViews.FlowLayout;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.utils.BleService;
import com.galroria.network.R;
import io.flutter.adapter.FlutterPlayControlAdapter;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDevice;

import java.util.ArrayList;
import java.util.List;
import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import androidx.cardview.widget.CardView;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.AiConnectBean;
import com.galroria.network.beans.AiConnectScreeningRespone;
import com.galroria.network.beans.AwILineDataSet;
import com.galroria.network.beans.CoustomEquilizerModle;
import com.galroria.network.beans.DspEqBean;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.customViews.AwEQChartView;
import com.galroria.network.customViews.AwLineData;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.ClingVolumeResponse;
import io.flutter.adapter.SWDeviceManager;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.adapters.SelectDeviceAdapter;
import com.galroria.network.player.ExternalCastSourceDetector;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MediaInfo;
import com.cyleto.library.utility.SendDataTransform;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.SelectSWDeviceBean;
import java.util.Random;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galroria.hiviswans.activitys.PreviewConnectSubwooferActivity;
import com.galroria.network.adapters.HistoryAiChatAdapter;
import com.galroria.network.adapters.SelectAiPlatfromAdapter;
import com.galroria.network.beans.AiRole;
import com.galroria.network.utils.OkHttp3Util;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.cyleto.library.constant.CyletoProtocol;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import io.flutter.adapter.MusicDataBean;
import org.json.JSONObject;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothGatt;
import android.widget.EditText;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.exception.BleException;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.networks.MyRetrofitManager;
import com.galroria.network.zxing.utils.DeviceUtil;
import android.widget.Toast;
import io.flutter.adapter.SlaveBean;
import com.galroria.network.beans.BindingFacilityResultBean;
import com.galroria.network.events.BindSlotsEvent;
import com.galroria.network.player.PlaybackRouteResolver;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import com.galroria.network.events.SelectDeviceEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.media.AudioManager;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.galroria.hiviswans.beans.ConnectedDeviceInfoBean;
import io.flutter.adapter.UpdateDeviceEvent;
import io.flutter.adapter.Utils;
import java.util.UUID;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    /**
     * Names containing Chinese are capped at half the length allowed for other names.
     */
    private final static int MAX_DEVICE_NAME_LENGTH_WITH_CHINESE = 12;
    private final static int MAX_DEVICE_NAME_LENGTH_WITHOUT_CHINESE = 24;
    private static final int REQUEST_BLUETOOTH_CONNECT_FOR_DEVICE_PAGE = 1208;
    /**
     * Bounds of the remote control volume range, 0..100 inclusive.
     */
    private static final int REMOTE_CONTROL_VOLUME_MIN = 0;
    private static final int REMOTE_CONTROL_VOLUME_MAX = 100;
    private static final String TAG_REMOTE_CONTROL_VOLUME = "RemoteControlVolume";
    @Nullable
    private AlertDialog ignoreBatteryOptimizationDialog;
    @Nullable
    private String lastBatteryOptimizationPromptDeviceKey;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    DspDeviceAdapter bluetoothListAdapter;
    TextView title_tv;
    ScrollView mainlayout;
    LinearLayout noConnected;
    RecyclerView selectingRecyclerview;
    LinearLayout nodeviceLayout;
    LinearLayout nodeviceImg;
    DeviceAdapter deviceAdapter;
    SeekBar seekbar_volume, seekbar_bass, seekbar_treble, seekbar_echo, seekbar_reverb;
    SeekBar speaker_seekbar_volume, speaker_seekbar_bass, speaker_seekbar_treble;
    public static final String PLAY_LAST_MUSIC = "play_last_music";
    FlowLayout modeFlow;

    LinearLayout mode_btn1, mode_btn2, mode_btn3, mode_btn4;
    ImageView flow_shadow2, flow_shadow1, flow_shadow3,flow_shadow4;
    public static final String UPDATE_BLUETOOTH_LIST = "update_bluetooth_list";
    public static final String UPDATE_BLUETOOTH_ITEM = "update_bluetooth_item";
    ImageView searchimg;
    private Handler mHandler;

    View lineview;
    LinearLayoutManager linearLayoutManager;
    TextView searching_tv, connect_btn;

    BleDevice connectedBleDevice;
    /**
     * MTU negotiated on the current connection, or 0 until onMtuChanged reports one.
     */
    int negotiatedMtu = 0;

    /**
     * This list is static, so every instance of the fragment shares it and it outlives the
     * fragment.
     */
    public static List<UIDeivce> uiDeivceList = new ArrayList<>();

    /**
     * Requests go out only while this counter is at most 2, and it rises only on a successful
     * response. After three successes, later calls do nothing, and failures never count. The field
     * is static, so all instances share the limit.
     */
    public static int needRefreshFacilityAi = 0;

    //数据保存类
    DataSave userData = new DataSave();

    private boolean hasRequestedBluetoothConnectOnDevicePage = false;

    /**
     * Starts out null. It must be assigned before any toggle or selection handler runs, because
     * each one reads or writes fields on it without a null check.
     */
    private BleService mChatService = null;

    static BleService getBaseService(DeviceFragment fragment) {
        return fragment.mChatService;
    }


    static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * These are 16-bit short ids (fff0, fff1, fff2) expanded with the Bluetooth base UUID.
     */
    private static final java.util.UUID UUID_BLE_SERVICE =
            java.util.UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /**
     * Characteristic written by writeDatas. This is the Bluetooth base UUID with 16-bit id 0xFFF1.
     */
    public static final java.util.UUID UUID_FF1_BLE = java.util.UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final java.util.UUID UUID_FF2_BLE = java.util.UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    boolean isfirstShow = true;
    boolean canConnect = true;

    long lastUpdateTiming = 0;
    long lastGetFacilityAiTiming = 0;
    long currentUpdateTiming = 0;
    /**
     * Shared by every noise-mode handler. While false, a handler only repaints the buttons and
     * then sets it to true, so whichever handler runs first sends nothing to the device. Every
     * later call from any of them sends a status packet.
     */
    boolean isinitNoice = false;
    /**
     * Plays the same role for the EQ handlers. The first EQ handler to run only updates the UI,
     * and every later one also writes the EQ mode.
     */
    boolean isinitEq = false;
    Dialog dialog;
    /**
     * The shadow views are found through this field, not through the view parameter the handlers
     * receive. It must hold the inflated root before any handler runs, or findViewById throws a
     * NullPointerException.
     */
    View view = null;
    FrameLayout speakModeLayout, micModeLayout;

    EQBezier eqBezier;
    VerticalSeekBar eqSeekbar1, eqSeekbar2, eqSeekbar3, eqSeekbar4, eqSeekbar5, eqSeekbar6, eqSeekbar7, eqSeekbar8;

    TextView eqCtrTv1, eqCtrTv2, eqCtrTv3, eqCtrTv4, eqCtrTv5, eqCtrTv6, eqCtrTv7, eqCtrTv8;
    ImageView eqCtrimg1, eqCtrimg2, eqCtrimg3, eqCtrimg4, eqCtrimg5, eqCtrimg6, eqCtrimg7, eqCtrimg8;
    /**
     * The three widget rows line up by suffix: eqCtrBtnN, eqCtrTvN, eqCtrimgN and eq_shadow_N all
     * belong to the same button. Slot N corresponds to eqMode N-1, except slot 8, which takes
     * every mode from 7 upward and every negative mode.
     */
    FrameLayout eqCtrBtn1, eqCtrBtn2, eqCtrBtn3, eqCtrBtn4, eqCtrBtn5, eqCtrBtn6, eqCtrBtn7, eqCtrBtn8;

    //AI对话历史
    List<AiChatHistoryBean.DataDTO.ListDTO> historyAiChatBeanList = new ArrayList<>();
    /**
     * Page number sent with the AI chat history request.
     */
    int historyDataPage = 1;

    SWDevice lastselectedSWDevice;

    FlutterPlayControlAdapter mSWPlayControl = FlutterPlayControlAdapter.getInstance();

    public static byte[] CheckConnection() {
        // Every command is an 8-byte payload with the command code in byte 0, wrapped by
        // PackPayload into 16 bytes.
        byte[] buffer = new byte[8];
        buffer[0] = 6;
        return PackPayload(buffer);
    }

    public static byte[] FactoryReset() {
        byte[] buffer = new byte[8];
        buffer[0] = 10;
        return PackPayload(buffer);
    }

    public static byte[] ReadFirmwareVersion() {
        byte[] buffer = new byte[8];
        buffer[0] = 11;
        return PackPayload(buffer);
    }

    public static byte[] ReadSettings() {
        byte[] buffer = new byte[8];
        buffer[0] = 8;
        return PackPayload(buffer);
    }

    public static byte[] ReadStatus() {
        // Unlike the other builders, this one also sets the second payload byte. The rest of the
        // payload stays zero.
        byte[] buffer = new byte[8];
        buffer[0] = (byte) 4;
        buffer[1] = (byte) 2;
        return PackPayload(buffer);
    }

    public static byte[] ReadNode(int address, int group) {
        byte[] buffer = new byte[8];
        buffer[0] = 2;
        // The sum is cast to one byte, so address + group above 255 wraps. For example, 250 + 10
        // is sent as 4.
        buffer[1] = (byte) (address + group);
        return PackPayload(buffer);
    }

    public static byte[] SelectMode(int mode) {
        byte[] buffer = new byte[8];
        buffer[0] = 3;
        // Only the low 8 bits of mode are sent, so 256 and 0 select the same mode.
        buffer[1] = (byte) mode;
        return PackPayload(buffer);
    }

    public static byte[] SaveChanges() {
        byte[] buffer = new byte[8];
        buffer[0] = 7;
        return PackPayload(buffer);
    }

    // Writes the low "count" bytes of value big-endian into array starting at index.
    public static void WriteIntBE(int value, byte[] array, int index, int count) {
        // Example: value 0x1234, count 2, index 3 gives array[3] = 0x12 and array[4] = 0x34. Count
        // should stay within 1..4, since int shifts use only the low five bits of the distance.
        // Index + count must fit in the array, or an ArrayIndexOutOfBoundsException is thrown.
        int i = count - 1;
        for (int idx = 0; idx < count; ++idx) {
            array[i - idx + index] = (byte) ((value >> (8 * idx)) & 0xFF);
        }
    }

    public static byte SettingToDevice(boolean eq){
        byte setting = 0;
        // Only bit 0 is used: 1 when eq is true, 0 otherwise.
        setting |= eq ? 1: 0;
        return setting;
    }

    // Prefixes the payload with the fixed 8-byte command header.
    public static byte[] PackPayload(byte[] payload) {
        // The fourth header byte carries the payload length as a single byte. The 8-byte payloads
        // built here give 8 and a 16-byte result. Lengths over 127 turn negative and lengths over
        // 255 keep only their low 8 bits.
        byte[] header = new byte[]{
                (byte) -1,
                (byte) 1,
                (byte) 0,
                (byte) payload.length,
                (byte) 0,
                (byte) 10,
                (byte) 2,
                (byte) 26
        };
        byte[] payloadlist = new byte[header.length + payload.length];
        System.arraycopy(header, 0, payloadlist, 0, header.length);
        System.arraycopy(payload, 0, payloadlist, header.length, payload.length);
        return payloadlist;
    }

    /**
     * Mode buttons are ignored while this is false. It starts false, so a mode change is possible
     * only after one of the enable methods has run.
     */
    boolean canChangMode = false;
    int areaPos = 0;
    int mode = 0;

    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;
    TextView flowtv1;
    TextView flowtv2;
    TextView flowtv3;
    TextView flowtv4;
    GetFacilityAiResultBean getFacilityAiResultBean;

    private List<VerticalSeekBar> seekBars = new ArrayList<>();
    /**
     * One slot for each of the eight EQ seek bars. A currentPress of -1 is outside the valid 0..7
     * indexes.
     */
    private int[] seekValues = new int[8];
    /**
     * -1 means no known EQ mode has been mapped yet.
     */
    private int currentPress = -1;

    View radio1;
    View radio2;
    View radio3;

    boolean isShowingConnectedList = true;

    Dialog deviceAiDatasDialog;

    Dialog connectedDspDialog;

    Dialog settingDspDialog;
    Dialog changeDeviceIsRemoteDialog;
    Dialog settingAwDialog;
    AlertDialog dspDialog;
    Dialog connettingAwDialog;
    Dialog remoteControlDialog;
    boolean fromUser = false;
    AlertDialog perssionDialog;
    /**
     * Cleared before opening the DSP dialog or the subwoofer screen.
     */
    public static boolean needSelectBlueTabAuto = true;
    boolean afterDisconnectDevice = false;
    boolean needSetEq = true;

    String autoConnectDspAddress = "";
    BleScanCallback bleScanCallback = new BleScanCallback() {
        @Override
        public void onScanStarted(boolean success) {
        }

        @Override
        public void onScanning(BleDevice result) {
            // getName() can return null, which string concatenation logs as "null".
            LogUtils.e("test", "SearchResult:" + result.getName());
            calibratorItem(result, result.getScanRecord());
            // Visibility is chosen after calibratorItem, so it reflects the device list as it
            // stands once this result is handled. An empty list keeps the search view and hides
            // the connect button.
            if (userData.getmDeviceDataList().size() == 0) {
                nodeviceLayout.setVisibility(View.VISIBLE);
                selectingRecyclerview.setVisibility(View.GONE);
                searchimg.setVisibility(View.VISIBLE);
                lineview.setVisibility(View.INVISIBLE);
                connect_btn.setVisibility(View.GONE);
                searching_tv.setVisibility(View.VISIBLE);
            } else {
                nodeviceLayout.setVisibility(View.GONE);
                selectingRecyclerview.setVisibility(View.VISIBLE);
                searchimg.setVisibility(View.GONE);
                lineview.setVisibility(View.VISIBLE);
                connect_btn.setText(getString(R.string.to_connect));
                searching_tv.setVisibility(View.GONE);
                connect_btn.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            LogUtils.e("test", "SearchResult:" + "onScanFinished");
            // Keep scanning while the DSP dialog is open
            if (dspDialog != null) {
                // A failed rescan is only logged. Scanning then stops until something starts it
                // again, even with the dialog still open.
                try {
                    BleManager.getInstance().scan(bleScanCallback);
                } catch (Throwable ex) {
                    LogUtils.e("test", "DeviceFragment DSP rescan skipped: " + ex.getMessage());
                }
            }
        }

    };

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
    int[] byteToIntArray(byte[] b) {
        int[] r = new int[b.length];
        for (int i = 0; i < r.length; i++) {
            // Bytes become 0..255; -1 maps to 255.
            r[i] = b[i] & 0xFF;
        }
        return r;
    }


    public static void onAiDatasDialogClick(View view, String val) {
        postUploadOthers(val,view);
    }

    public static void onConnettingAwDialogDismiss(DeviceFragment fragment, DialogInterface dialog) {
        fragment.onConnettingAwDialogDismiss(dialog);
    }

    public static String bytesToHexText(byte[] bytes) {
        return bytesToHex(bytes);
    }

    public static void onIgnoreBatteryDialogClick(DialogInterface dialog, int which) {
        dismissDialogClick(dialog,which);
    }

    public static void onBluetoothListRefresh(DeviceFragment fragment) {
        fragment.UPDATE_BLUETOOTH_LIST();
    }

    public static void onSettingDspDialogCreated(DeviceFragment fragment, ImageView back, ImageView menu, TextView moreDevice, TextView reEq, View item) {
        fragment.selectSpeakerMode(back,menu,moreDevice,reEq,item);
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
        fragment.clearIgnoreBatteryDialogOnDismiss(dialog);
    }

    public static void onSettingDspSaveClick(DeviceFragment fragment, View v) {
        fragment.saveDspSettings();
    }

    public static void onDspDialogClick(DeviceFragment fragment, View view) {
        fragment.onConnectDeviceClick(view);
    }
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

    private int clampRemoteControlVolume(int volume) {
        // Limits volume to 0..100; -5 becomes 0 and 130 becomes 100.
        return Math.max(REMOTE_CONTROL_VOLUME_MIN, Math.min(volume, REMOTE_CONTROL_VOLUME_MAX));
    }

    /** EqControlClickListener: items 1 to 5 of the AW EQ row, the tapped item's views first. */
    static void onEqControlClick(DeviceFragment f, int index, FrameLayout[] l, TextView[] t, ImageView[] i, View v) {
        switch (index) {
            case 0:
                f.onEqListenSelected(l[0], l[1], l[2], l[3], l[4], l[5], t[0], t[1], t[2], t[3], t[4], t[5], i[0], i[1], i[2], i[3], i[4], i[5], v);
                break;
            case 1:
                f.onEqPopSelected(l[0], l[1], l[2], l[3], l[4], l[5], t[0], t[1], t[2], t[3], t[4], t[5], i[0], i[1], i[2], i[3], i[4], i[5], v);
                break;
            case 2:
                f.onHiviEqClick(l[0], l[1], l[2], l[3], l[4], l[5], t[0], t[1], t[2], t[3], t[4], t[5], i[0], i[1], i[2], i[3], i[4], i[5], v);
                break;
            case 3:
                f.onRockEqClick(l[0], l[1], l[2], l[3], l[4], l[5], t[0], t[1], t[2], t[3], t[4], t[5], i[0], i[1], i[2], i[3], i[4], i[5], v);
                break;
            default:
                f.onJazzEqClick(l[0], l[1], l[2], l[3], l[4], l[5], t[0], t[1], t[2], t[3], t[4], t[5], i[0], i[1], i[2], i[3], i[4], i[5], v);
        }
    }

    /** NoiseControlClickListener: the five AW noise modes, the tapped mode's views first. */
    static void onNoiseControlClick(DeviceFragment f, int index, FrameLayout[] l, TextView[] t, ImageView[] i, View v) {
        switch (index) {
            case 0:
                f.onAwCloseSelected(l[0], l[1], l[2], l[3], l[4], t[0], t[1], t[2], t[3], t[4], i[0], i[1], i[2], i[3], i[4], v);
                break;
            case 1:
                f.onAwIndoorSelected(l[0], l[1], l[2], l[3], l[4], t[0], t[1], t[2], t[3], t[4], i[0], i[1], i[2], i[3], i[4], v);
                break;
            case 2:
                f.onAwFlyingSelected(l[0], l[1], l[2], l[3], l[4], t[0], t[1], t[2], t[3], t[4], i[0], i[1], i[2], i[3], i[4], v);
                break;
            case 3:
                f.onAwBusSelected(l[0], l[1], l[2], l[3], l[4], t[0], t[1], t[2], t[3], t[4], i[0], i[1], i[2], i[3], i[4], v);
                break;
            default:
                f.onAwOutdoorSelected(l[0], l[1], l[2], l[3], l[4], t[0], t[1], t[2], t[3], t[4], i[0], i[1], i[2], i[3], i[4], v);
        }
    }

    public static int getClampedRemoteControlVolume(DeviceFragment fragment, int volume) {
        return fragment.clampRemoteControlVolume(volume);
    }

    public static void storeRemoteControlVolume(DeviceFragment fragment, UIDeivce device, int volume) {
        fragment.rememberRemoteControlVolume(device, volume);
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
                int maxLength = MyToolsUtil.containsChinese(nextText) ? MAX_DEVICE_NAME_LENGTH_WITH_CHINESE : MAX_DEVICE_NAME_LENGTH_WITHOUT_CHINESE;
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
        fragment.sendEqMode();
    }

    public static void onSettingDspDialogShown(DeviceFragment fragment) {
        fragment.showSettingDspDialog();
    }

    private void disconnectAwConnection() {
        if (mChatService != null) {
            mChatService.stop();
        }
        // The connect flag is reset even when no service was started.
        canConnect = true;
    }







    public static void onSettingAwDialogLayoutsReady(DeviceFragment fragment, FrameLayout layout_vb, FrameLayout layout_bmb, FrameLayout layout_movie, FrameLayout layout_ch, FrameLayout layout_sport, FrameLayout layout_mvx, TextView mode_vb_tv, TextView mode_bmb_tv, TextView mode_movie_tv, TextView mode_ch_tv, TextView mode_sport_tv, TextView mode_mvx_tv, ImageView mode_vb_iv, ImageView mode_bmb_iv, ImageView mode_movie_iv, ImageView mode_ch_iv, ImageView mode_sport_iv, ImageView mode_mvx_iv, View item) {
        fragment.onEqListenSelected(layout_vb,layout_bmb,layout_movie,layout_ch,layout_sport,layout_mvx,mode_vb_tv,mode_bmb_tv,mode_movie_tv,mode_ch_tv,mode_sport_tv,mode_mvx_tv,mode_vb_iv,mode_bmb_iv,mode_movie_iv,mode_ch_iv,mode_sport_iv,mode_mvx_iv,item);

    }

    public static void onDspDialogViewClick(DeviceFragment fragment, View view) {
        fragment.onShowConnectedListClick(view);
    }

    public static void onServiceConnectedForDevice(DeviceFragment fragment) {
        fragment.initViewsOnServiceConnected();
    }

    public static void onIgnoreBatteryConfirmClick(Activity activity, DialogInterface dialog, int which) {
        openBatteryOptimizationSettings(activity,dialog,which);
    }

    /**
     * Runs 50 ms after Bluetooth mode is entered: the bar comes back, and with nothing to play the
     * now-playing panel opens on its empty page.
     */
    private void onBluetoothModeSelected(boolean needShowAdPage) {
        if (mainService == null || mainService.mainActivity == null) {
            return;
        }
        mainService.mainActivity.showSlidingBar(16);
        if (needShowAdPage) {
            mainService.mainActivity.showSliding();
        }
    }

    private void enableSeekBar(boolean enable) {
        for (VerticalSeekBar seekBar : seekBars) {
            seekBar.setEnabled(enable);
        }
    }

    private void ensureBluetoothConnectPermissionForDevicePage(boolean fromDevicePageClick) {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31. Older systems grant it at
        // install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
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
                REQUEST_BLUETOOTH_CONNECT_FOR_DEVICE_PAGE);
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
        fragment.onAwOutdoorSelected(layout_bmb,layout_movie,layout_ch,layout_sport,layout_mvx,mode_bmb_tv,mode_movie_tv,mode_ch_tv,mode_sport_tv,mode_mvx_tv,mode_bmb_iv,mode_movie_iv,mode_ch_iv,mode_sport_iv,mode_mvx_iv,item);

    }

    public static void onSettingDspDialogDismissed(DeviceFragment fragment, DialogInterface dialog) {
        fragment.onDspDialogDismissed(dialog);
    }

    public static void onSettingAwCloseClick(DeviceFragment fragment, View v) {
        fragment.closeAwDialogs(v);
    }

    public static void onSettingAwDialogPositive(DeviceFragment fragment, DialogInterface dialog, int which) {
        dismissDialogOnClick(dialog,which);
    }

    public static void onSettingAwDialogRefreshed(DeviceFragment fragment, FrameLayout layout_vb, FrameLayout layout_bmb, FrameLayout layout_movie, FrameLayout layout_ch, FrameLayout layout_sport, FrameLayout layout_mvx, TextView mode_vb_tv, TextView mode_bmb_tv, TextView mode_movie_tv, TextView mode_ch_tv, TextView mode_sport_tv, TextView mode_mvx_tv, ImageView mode_vb_iv, ImageView mode_bmb_iv, ImageView mode_movie_iv, ImageView mode_ch_iv, ImageView mode_sport_iv, ImageView mode_mvx_iv, View item) {
        fragment.onEqPopSelected(layout_vb,layout_bmb,layout_movie,layout_ch,layout_sport,layout_mvx,mode_vb_tv,mode_bmb_tv,mode_movie_tv,mode_ch_tv,mode_sport_tv,mode_mvx_tv,mode_vb_iv,mode_bmb_iv,mode_movie_iv,mode_ch_iv,mode_sport_iv,mode_mvx_iv,item);

    }

    public static void onSettingAwDialogCreated(DeviceFragment fragment, ImageView back, ImageView menu, TextView moreDevice, TextView reEq, TextView power, TextView bright, CardView layout_battery, CardView layout_power, View item) {
        fragment.onNoiseModeSelected(back,menu,moreDevice,reEq,power,bright,layout_battery,layout_power,item);
    }

    public static void onSettingAwViewsUpdate(DeviceFragment fragment, ImageView strongImg, ImageView weakImg, TextView strongTitle, TextView weakTitle,
                                              TextView strongContent, TextView weakContent, CardView strongLayout, CardView weakLayout, View view) {
        fragment.onNoiseModeSelected(strongImg, weakImg, strongTitle, weakTitle, strongContent, weakContent, strongLayout, weakLayout, view);
    }

    public static void onSettingAwViewsClick(DeviceFragment fragment, ImageView strongImg, ImageView weakImg, TextView strongTitle, TextView weakTitle,
                                             TextView strongContent, TextView weakContent, CardView strongLayout, CardView weakLayout, View view) {
        fragment.onNoiseLevelSelected(strongImg, weakImg, strongTitle, weakTitle, strongContent, weakContent, strongLayout, weakLayout, view);
    }

    public static void onSettingAwSaveClick(DeviceFragment fragment, View v) {
        fragment.onSettingDialogClose(v);
    }

    public static boolean onRemoteControlDialogTouch(FrameLayout layout, ImageView click_button_left, TextView title, View greenLine, MotionEvent event) {
        return onRemoteLeftTouch(layout,click_button_left,title,greenLine,event);
    }

    private void getBindingDevices() {
        LogUtils.e("getBindingDevicesfff");
        if(SWDeviceManager.getInstance().needGetBindingDevices && mainService != null && mainService.mainActivity != null) {
            // The list is cleared and the UI refreshed before the request, so stale bindings
            // disappear even if the request fails.
            mainService.bindingFacilityList.clear();
            UPDATE_BLUETOOTH_LIST();
            ((UIApplication)mainService.mainActivity.getApplication()).
                    myRetrofitManager.excute(((UIApplication)mainService.mainActivity.getApplication()).myRetrofitManager.createString(ApiService.class).
                            getBindingFacility(), new BindingFacilityListener(this));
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
                        "deviceinfo", "GetControlDeviceInfo", new DeviceInfoReplyListener(this, uiDeivce));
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
                    .setNegativeButton(getString(R.string.cancel), DeviceFragment::dismissDialogClick)
                    .setPositiveButton(getString(R.string.button_sure_default), (dialog, which) -> openBatteryOptimizationSettings(activity, dialog, which)).create();
            ignoreBatteryOptimizationDialog.setOnDismissListener(this::clearIgnoreBatteryDialogOnDismiss);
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
    void handShake() {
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

        binding.wifiCard.setOnClickListener(this::onWifiTabClick);
        binding.bluetoothCard.setOnClickListener(this::onBluetoothTabClick);
        binding.subwooferCard.setOnClickListener(this::onSubwooferTabClick);
        binding.dspCard.setOnClickListener(this::onDspTabClick);
        binding.howToConnectTv.setOnClickListener(new StaticClickListener(2));

        binding.refreshLayout.setEnableLoadMore(false);
        // A pull reloads the devices bound to the account.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getBindingDevices();
            refreshLayout.finishRefresh();
        });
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
                // size are skipped, as is NO_POSITION (-1) while no row is laid out.
                if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < uiDeivceList.size()) {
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
        fragment.onChangeDeviceIsRemoteDialogDismiss(dialogInterface);
    }

    public static void invokeSettingAwDialogClick(DeviceFragment fragment, View view) {
        fragment.onShowSettingPage(view);
    }

    public static void invokeRemoteControlDialog(DeviceFragment fragment, DialogInterface dialogInterface) {
        fragment.clearRemoteControlDialog(dialogInterface);
    }

    public static void invokeSettingAwModeSelected(DeviceFragment fragment, FrameLayout frameLayout1, FrameLayout frameLayout2,
            FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, View view) {
        fragment.onAwIndoorSelected(frameLayout1, frameLayout2, frameLayout3, frameLayout4, frameLayout5,
                textView1, textView2, textView3, textView4, textView5,
                imageView1, imageView2, imageView3, imageView4, imageView5, view);
    }

    public static void invokeInitViewsTask(DeviceFragment fragment) {
        fragment.initViewsOnServiceConnected();
    }

    public static void invokeConnectedDialogClick(DeviceFragment fragment, View view) {
        fragment.handleConnectedDialogClick(view);
    }

    public static boolean invokeRemoteControlTouch(FrameLayout layout, ImageView imageView, TextView textView, View view, MotionEvent event) {
        return onRemoteHomeTouch(layout, imageView, textView, view, event);
    }

    public static boolean onFirstLayoutTouch(FrameLayout layout, ImageView imageView, TextView textView, View view, MotionEvent event) {
        return onRemoteLeftTouch(layout, imageView, textView, view, event);
    }

    public static boolean onThirdLayoutTouch(FrameLayout layout, ImageView imageView, TextView textView, View view, MotionEvent event) {
        return onRemoteRightTouch(layout, imageView, textView, view, event);
    }

    public static boolean onRemoteControlTouch(FrameLayout layout, ImageView imageView, TextView textView, View view, MotionEvent event) {
        return onRemoteHomeTouch(layout, imageView, textView, view, event);
    }

    public static void invokeDeviceAiDatasDialog(DeviceFragment fragment, DialogInterface dialogInterface) {
        fragment.onDeviceAiDatasDialogDismiss(dialogInterface);
    }

    public static void invokeInitViewsClick(DeviceFragment fragment, View view) {
        handleInitViewsClick(fragment, view);
    }

    public static void invokeSettingDspDialogClick(DeviceFragment fragment, View view) {
        fragment.close_dialog(view);
    }

    public static void invokeSettingAwDialogOptionClick(DeviceFragment fragment, View view) {
        fragment.onMainTabClick(view);
    }

    public static void invokeInitViewsIndex(DeviceFragment fragment, int index) {
        fragment.writeEqModeByIndex(index);
    }

    public static void invokeWriteEqModeData(DeviceFragment fragment, byte[] data) {
        fragment.writeEqModeData(data);
    }

    public static void invokeRemoteControlDialogClick(DeviceFragment fragment, UIDeivce uiDeivce, View view) {
        handleRemoteControlDialogClick(fragment, uiDeivce, view);
    }

    public static void invokeSettingDspDialogOptionClick(DeviceFragment fragment, View view) {
        fragment.closeCustomEqLayout(view);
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
        SWDeviceUtils.slaveListKicOut(getActivity(), device, kickOutList, new SlaveKickOutCallback(this));
        SWDeviceUtils.slaveListKicIn(getActivity(), device, kickInList, new SlaveKickInCallback(this));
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
            handler.postDelayed(() -> updateMultiroomSlaves(device, kickOutList, kickInList), 300L);
        }
    }

    /**
     * Clearing the field makes later null checks skip the dismissed dialog.
     */
    private void onMultiroomDialogDismiss(DialogInterface dialogInterface) {
        dialog = null;
    }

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
        selectDeviceAdapter.setOnItemClickListener((adapter, v, position) -> onMultiroomDeviceItemClick(mData, selectDeviceAdapter, currentDevice, adapter, v, position));
        view.findViewById(com.galroria.network.R.id.finish_tv).setOnClickListener(v -> onMultiroomConfirmClick(mData, currentDevice, v));
        dialog.setOnDismissListener(this::onMultiroomDialogDismiss);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(mainService.getDrawable(R.drawable.dialog_bg));
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width and bottom gravity make the dialog sit at the bottom of the screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
    }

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

    static void openAddDeviceRoute(View v) {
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
        // Returns on position -1, on a position equal to the master device count, and whenever that
        // value is 0.
        if (SWDeviceManager.getInstance().getMasterDeviceList().size() == 0 || position == SWDeviceManager.getInstance().getMasterDeviceList().size() || position == -1) {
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

    private void handleConnectedDialogClick(View view) {
        connectedDspDialog.dismiss();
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
                .setNegativeButton(getString(com.galroria.network.R.string.cancel), DeviceFragment::dismissExitConfirmClick)
                .setPositiveButton(getString(com.galroria.network.R.string.yes), this::confirmExitBlueSetNet).create().show();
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
            mainService.mainActivity.showAuthDialog(2, terraceTypeByModelName, v -> postUploadOthers(terraceTypeByModelName, v));
        }
        deviceAiDatasDialog.dismiss();
    }

    private void loadHistoryAiChatData(int position, SmartRefreshLayout refreshLayout, HistoryAiChatAdapter historyAdapter,
            LinearLayout emptyLayout, RefreshLayout layout) {
        // The query is built from the "start=" prefix, the page number historyDataPage and a page
        // size of "&limit=20".
        String url = new StringBuilder("https://service.example/ai/app/api/queryMessagePre?start=").append(historyDataPage).append("&limit=20").toString();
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
            LogUtils.e("test", new StringBuilder("getHistoryDatase:").append(e.getMessage()).toString());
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

    /**
     * Builds and shows the bottom dialog with two tabs: choosing an AI platform for the device at
     * `pos`, and its chat history. `pos` must stay a valid index into `uiDeivceList` for as long
     * as the dialog lives.
     */
    private void buildDeviceAiDatasDialog(List<GetAuthenticationResultBean.DataDTO.ListDTO> aiPlatfromDatas, int pos) {
        View childView = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_select_ai_platfrom_and_datas, null);
        deviceAiDatasDialog = new Dialog(getActivity());
        deviceAiDatasDialog.setContentView(childView);
        deviceAiDatasDialog.setCancelable(true);
        deviceAiDatasDialog.create();
        TextView title_tv = (TextView) childView.findViewById(com.galroria.network.R.id.title_tv);
        TextView chat_title_tv = (TextView)childView.findViewById(com.galroria.network.R.id.chat_title_tv);
        // Stays 0 when nothing matches or when `aiPlatfromDatas` is empty.
        int selectedIndex = 0;  //如果当前绑定的key值在aiPlatfromDatas中有的时候选中，如果没有，则选中第一个；
        // The loop does not break, so if several entries match, the last one is selected.
        for (int i=0;i<aiPlatfromDatas.size();i++){
            if (uiDeivceList.get(pos).getTerraceType().equals(aiPlatfromDatas.get(i).getTerraceType())&&
                    aiPlatfromDatas.get(i).getIsShow()==1){
                selectedIndex = i;
            }
        }
        final FrameLayout record_layout =(FrameLayout) childView.findViewById(com.galroria.network.R.id.record_layout);
        final  LinearLayout no_history_layout = (LinearLayout) childView.findViewById(com.galroria.network.R.id.no_history_layout);

        // Looked up after `setContentView`, so the content view already holds `childView` when the
        // layout listener is attached.
        final View decorView = deviceAiDatasDialog.findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> resizeDeviceAiDatasDialog(decorView, record_layout, aiPlatfromDatas));
        RecyclerView recyclerView = (RecyclerView) childView.findViewById(com.galroria.network.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SelectAiPlatfromAdapter adapter = new SelectAiPlatfromAdapter(
                mainService,
                getActivity(),
                com.galroria.network.R.layout.select_platform_list_item,
                aiPlatfromDatas);
        // Set before `setAdapter` so the first bind already shows the preselected row.
        adapter.selectedIndex = selectedIndex;
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> adapter.selectedIndex = position);

        RecyclerView chat_recyclerview = (RecyclerView)childView.findViewById(com.galroria.network.R.id.chat_recyclerview);
        chat_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The history adapter holds this same list object, so every later clear or add must be
        // followed by a notify call to reach the screen.
        historyAiChatBeanList.clear();
        HistoryAiChatAdapter chatAdapter = new HistoryAiChatAdapter( com.galroria.network.R.layout.history_ai_chat_item_view,
                historyAiChatBeanList);
        chat_recyclerview.setAdapter(chatAdapter);

        chatAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Plays the reply content when present; when it is null, the request text is sent
            // instead.
            if (historyAiChatBeanList.get(position).getContent()!=null){
                mSWPlayControl.toPlatformAudio(uiDeivceList.get(pos).getSwDevice(),
                        historyAiChatBeanList.get(position).getContent(),
                        new FlutterPlayControlAdapter.BaseCallback() {

                            @Override
                            public void onFailure(String errorMsg) {
                            }

                            @Override
                            public void onResponse(String info) {
                            }
                        });
            }else {
                mSWPlayControl.toPlatformAudio(uiDeivceList.get(pos).getSwDevice(),
                        historyAiChatBeanList.get(position).getRequestText(),
                        new FlutterPlayControlAdapter.BaseCallback() {
                            @Override
                            public void onFailure(String errorMsg) {
                            }

                            @Override
                            public void onResponse(String info) {
                            }
                        });
            }
        });

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout)childView.findViewById(com.galroria.network.R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout ref) {
                // A refresh always asks for page 1 with 30 items and replaces the whole list,
                // discarding anything load-more appended.
                mainService.getHistoryDataLoadMoreReq(uiDeivceList.get(pos).getSwDevice().getIp(),
                        uiDeivceList.get(pos).getTerraceType(),
                        1,30,0,
                        new GetAiTerraceDataCallback<AiChatHistoryBean>() {
                            @Override
                            public void success(AiChatHistoryBean aiChatHistoryBean) {
                                historyAiChatBeanList.clear();
                                // Only entries with non-null, non-empty content are kept, so the
                                // list can come back empty even when the server returned items.
                                for (int i=0;i<aiChatHistoryBean.getData().getList().size();i++){
                                    if (aiChatHistoryBean.getData().getList().get(i).getContent()!=null&&
                                            !aiChatHistoryBean.getData().getList().get(i).getContent().isEmpty()){
                                        historyAiChatBeanList.add(aiChatHistoryBean.getData().getList().get(i));
                                    }
                                }
                                chatAdapter.notifyDataSetChanged();
                                // With no usable entries the placeholder replaces the refresh
                                // layout itself, so there is no list left to pull until the dialog
                                // is rebuilt.
                                if (historyAiChatBeanList.isEmpty()){
                                    no_history_layout.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                }else {
                                    no_history_layout.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void fail(String msg) {
                            }
                        });
            }
        });

        refreshLayout.setOnLoadMoreListener(ref1 ->
                loadHistoryAiChatData(pos, refreshLayout, chatAdapter, no_history_layout, ref1));

        // The header and footer are built on the main activity's context, not the dialog's.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mainService.mainActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mainService.mainActivity));

        title_tv.setOnClickListener(v -> {
            title_tv.setTextColor(Color.BLACK);
            chat_title_tv.setTextColor(Color.GRAY);
            recyclerView.setVisibility(View.VISIBLE);
            record_layout.setVisibility(View.GONE);
        });
        chat_title_tv.setOnClickListener(v -> {
            title_tv.setTextColor(Color.GRAY);
            chat_title_tv.setTextColor(Color.BLACK);
            recyclerView.setVisibility(View.GONE);
            record_layout.setVisibility(View.VISIBLE);
        });
        childView.findViewById(com.galroria.network.R.id.finish_tv).setOnClickListener(v ->
                confirmAiPlatformSelection(aiPlatfromDatas, pos, adapter, v));
        // Clearing the field on dismiss lets other code treat a non-null `deviceAiDatasDialog` as
        // "dialog open".
        deviceAiDatasDialog.setOnDismissListener(dialogInterface -> deviceAiDatasDialog = null);
        deviceAiDatasDialog.setCanceledOnTouchOutside(true);
        deviceAiDatasDialog.setCancelable(true);
        deviceAiDatasDialog.show();
        // The window is only adjusted after `show()`; the dialog sits at the bottom and uses the
        // gray background.
        Window dialogWindow = deviceAiDatasDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawable(mainService.getDrawable(com.galroria.network.R.drawable.dialog_bg_gray));
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Starts the first history load through the refresh listener above; without it the chat
        // tab stays empty until the user pulls.
        refreshLayout.autoRefresh();
    }

    private void onScanClick(View view) {
            this.doScan();
    }

    private void onDspDialogDismissClick(View v) {
        dspDialog.dismiss();
    }

    /**
     * Only sets the flag; `setListVisibility` decides what is actually shown.
     */
    private void onShowConnectedListClick(View l) {
        isShowingConnectedList = true;
        setListVisibility();
    }

    private void onConnectDeviceClick(View v) {
        // An empty device list returns without a toast or loading dialog.
        if (bluetoothListAdapter.getData().size() == 0) {
            return;
        }
        // -1 means no row is selected.
        if (bluetoothListAdapter.selectedPos == -1) {
            ((MainActivity) getActivity()).showToast(getString(R.string.no_device_select));
            return;
        }
        ((MainActivity) getActivity()).showLoadingDialog(getString(com.galroria.network.R.string.connecting));
        // The same index picks the device from `userData.getmDeviceDataList()`, so that list must
        // be in the same order as the adapter's data.
        userData.setDeviceIndex(this.bluetoothListAdapter.selectedPos);
        // The loading dialog shown above is hidden in both the fail and success callbacks; a
        // disconnect does not touch it.
        BleManager.getInstance().connect(userData.getmDeviceDataList().get(this.bluetoothListAdapter.selectedPos), new BleGattCallback() {
            @Override
            public void onStartConnect() {}
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException e) {
                ((MainActivity)getActivity()).hideLoadingDialog();
                ((TextView)view.findViewById(R.id.title_tv)).setText(R.string.tab_title_laya);
                ((TextView)view.findViewById(R.id.title_tv_bottom)).setText(R.string.push_adaptation);
            }

            // On success the title shows the name of the current EQ mode, so `eqIndex` must be a
            // valid index into `EqModeList` by then.
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bGatt, int state) {
                ((MainActivity)getActivity()).hideLoadingDialog();
                ((TextView)view.findViewById(R.id.title_tv)).setText(mChatService.EqModeList.get(mChatService.eqIndex).Name);
                ((TextView)view.findViewById(R.id.title_tv_bottom)).setText("");
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }
        });
    }

    /**
     * Stops the animator so it does not keep running after the dialog is gone, then clears the
     * field as the "no dialog" marker.
     */
    private void onDspDialogDismiss(ObjectAnimator mAnimator, DialogInterface d) {
        mAnimator.cancel();
        dspDialog = null;
    }

    private static void dismissDialogOnClick(DialogInterface d, int w) {
        d.dismiss();
    }

    /**
     * A name that is empty or only whitespace is ignored. Otherwise the untrimmed text is sent and
     * stored, so leading and trailing spaces stay.
     */
    private void saveDeviceName(EditText et, int pos, DialogInterface d, int w) {
        if (et.getText().toString().trim().length() == 0) {
            return;
        }
        SWDeviceUtils.setDeviceName(
                uiDeivceList.get(pos).getSwDevice().isMqttMode(),
                uiDeivceList.get(pos).getSwDevice().getUuid(),
                uiDeivceList.get(pos).getSwDevice().getIp(),
                et.getText().toString(),
                new SWDeviceUtils.BaseCallback() {
                    @Override
                    public void onFailure(String errorMsg) {
                        Log.e("test","editingdevicenamef:"+errorMsg);
                        mainService.mainActivity.showCustomToast(
                                getString(com.galroria.network.R.string.fail_to_modified),
                                1000,
                                false);
                    }

                    // Only the local status is updated to the new name; the list is not redrawn
                    // here.
                    @Override
                    public void onResponse(String info) {
                        //编辑名称成功后，直接修改item显示的名称
                        uiDeivceList.get(pos).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().setDeviceName(et.getText().toString());
                        mainService.mainActivity.showCustomToast(
                                getString(com.galroria.network.R.string.success_modified),
                                1000,
                                true);
                    }
                });
    }
    private void hideRemoteControlDialog(View v) {
        remoteControlDialog.dismiss();
    }

    /**
     * The six `sendRemoteControlMode` methods differ only in the mode number (0 to 5), and all
     * ignore the result.
     */
    private void sendRemoteControlMode0(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 0,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {
                    }
                    @Override
                    public void fail(Object errorCode) {
                    }
                });
    }
    private void sendRemoteControlMode1(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 1,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {
                    }
                    @Override
                    public void fail(Object errorCode) {
                    }
                });
    }

    private void sendRemoteControlMode2(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 2,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void fail(Object errorCode) {

                    }
                });
    }

    private void sendRemoteControlMode3(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 3,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void fail(Object errorCode) {

                    }
                });
    }

    private void sendRemoteControlMode4(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 4,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void fail(Object errorCode) {

                    }
                });
    }

    private void sendRemoteControlMode5(UIDeivce deviceBean, View v) {
        mSWPlayControl.setRemoteControlMode(deviceBean.getSwDevice(), 5,
                new FlutterPlayControlAdapter.ControlCallback() {
                    @Override
                    public void success(Object result) {
                    }
                    @Override
                    public void fail(Object errorCode) {
                    }
                });
    }

    /**
     * Action 0 is `ACTION_DOWN` and 1 is `ACTION_UP`: the pressed look is shown on down and the
     * normal look restored on up. Returning false lets the view's own touch and click handling
     * still run. The other remote touch handlers below follow the same pattern.
     */
    private static boolean onRemoteLeftTouch(FrameLayout left_bg, ImageView left_iv, TextView left_title, View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            left_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            left_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_left_b);
            left_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            left_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            left_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_left);
            left_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    private static boolean onRemoteSelectTouch(FrameLayout select_bg, ImageView select_iv, TextView select_title, View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            select_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            select_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_select_b);
            select_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            select_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            select_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_select);
            select_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    private static boolean onRemoteRightTouch(FrameLayout right_bg, ImageView right_iv, TextView right_title, View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            right_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            right_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_right_b);
            right_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            right_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            right_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_right);
            right_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    private static boolean onRemoteShutTouch(FrameLayout shutdown_bg, ImageView shutdown_iv, TextView shutdown_title, View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            shutdown_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            shutdown_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_shut_b);
            shutdown_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            shutdown_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            shutdown_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_shut);
            shutdown_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    private static boolean onRemoteHomeTouch(FrameLayout home_bg, ImageView home_iv, TextView home_title, View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            home_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            home_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_home_b);
            home_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            home_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            home_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_home);
            home_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    private static boolean onRemoteRebootTouch(FrameLayout reboot_bg, ImageView reboot_iv, TextView reboot_title, View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            reboot_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_pressed);
            reboot_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_reboot_b);
            reboot_title.setTextColor(Color.parseColor("#f6f6f6"));
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            reboot_bg.setBackgroundResource(com.galroria.network.R.drawable.ic_remote_control_item_bg_normal);
            reboot_iv.setImageResource(com.galroria.network.R.drawable.ic_remote_reboot);
            reboot_title.setTextColor(Color.parseColor("#ff888888"));
        }
        return false;
    }

    /**
     * Runs on dismiss so a non-null `remoteControlDialog` always means the dialog is showing.
     */
    private void clearRemoteControlDialog(DialogInterface di) {
        remoteControlDialog = null;
    }


    /**
     * The reset command is queued before playback stops and the dialogs close. The cached
     * Bluetooth device list is cleared before `getBindingDevices()` so the reload starts empty.
     * `settingAwDialog` must still be non-null here.
     */
    private void onFactoryResetConfirm(DialogInterface dialog, int which) {
        writeBluetoothDatas(FactoryReset());
        mainService.mainActivity.blePlayMusicAdapter.stop();
        dialog.dismiss();
        settingAwDialog.dismiss();
        UIApplication.bluetoothDeviceList.clear();
        getBindingDevices();
    }

    /**
     * Runs from the show listener because the dialog buttons exist only once it is shown.
     */
    private static void tintNegativeButton(DialogInterface dlg) {
        ((AlertDialog) dlg).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    /**
     * The confirm dialog cannot be cancelled by back or by an outside tap; only its two buttons
     * close it.
     */
    private void showResetConfirmDialog(View v) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(com.galroria.network.R.string.is_reset_tip))
                .setCancelable(false)
                .setNegativeButton(getString(com.galroria.network.R.string.cancel), (i_, w_) -> {
                })
                .setPositiveButton(getString(com.galroria.network.R.string.button_sure_default), 
                    (i_, w_) -> onFactoryResetConfirm(i_, w_)
                ).create();
        dialog.setOnShowListener(dlg -> tintNegativeButton(dlg)
        );
        dialog.show();
    }

    /**
     * The node at `mChart.selectedEqIndex` in the current mode is updated in memory first. The
     * device gets the gain and Q converted by `BleService`, while the frequency is sent as is.
     * Finally the whole mode list is saved so custom EQ survives a restart.
     */
    private void onEqNodeChanged(AwEQChartView mChart, int f, float g, float q) {
        mChatService.EqModeList.get(mChatService.eqIndex).listNodes.get(mChart.selectedEqIndex).freq = f;
        mChatService.EqModeList.get(mChatService.eqIndex).listNodes.get(mChart.selectedEqIndex).gain = g;
        mChatService.EqModeList.get(mChatService.eqIndex).listNodes.get(mChart.selectedEqIndex).q = q;
        writeBluetoothDatas(WriteNode(
                mChatService.EqModeList.get(mChatService.eqIndex).id,
                mChart.selectedEqIndex, f,
                BleService.GainToDevice(g),
                BleService.QToDevice(q)));
        // `apply()` writes asynchronously, so a read right after may not yet see the new list on
        // disk.
        sharedPreferences.edit().putString("coustomEqList", gson.toJson(mChatService.EqModeList)).apply();
    }

    /**
     * Resetting both init flags makes the next open of the settings dialog skip sending commands
     * for its initial selection.
     */
    private void onSettingDialogClose(View v) {
        if (settingAwDialog != null) {
            settingAwDialog.dismiss();
            settingAwDialog = null;
        }
        isinitNoice = false;
        isinitEq = false;
    }

    /**
     * The main layout is made INVISIBLE, not GONE, so it keeps its space. Opening settings always
     * asks the device for its current settings.
     */
    private void onShowSettingPage(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.INVISIBLE);
        view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.GONE);
        writeBluetoothDatas(ReadSettings());
    }

    private void onMainTabClick(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.GONE);
        view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.GONE);
    }

    private void onMainTabReselect(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.GONE);
        view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.GONE);
    }

    private void onChartResetClick(AwEQChartView mChart, View v) {
        resetchartData(mChart);
    }

    /**
     * Restyles both cards for the strong mode. The first call after the settings dialog opens only
     * sets up the look; later calls also switch the device.
     */
    private void onNoiseModeSelected(ImageView iv_strong, ImageView iv_weak, TextView tv_strong, TextView tv_weak, TextView tv_strong_tip, TextView tv_weak_tip, CardView cv_strong, CardView cv_weak, View v) {
        iv_strong.setImageResource(com.galroria.network.R.drawable.icon_aw_noise_strong);
        iv_weak.setImageResource(com.galroria.network.R.drawable.icon_aw_noise_weak);
        tv_strong.setTextColor(Color.parseColor("#ffffff"));
        tv_weak.setTextColor(Color.parseColor("#ffffff"));
        tv_strong_tip.setTextColor(Color.parseColor("#C4C4C4"));
        tv_weak_tip.setTextColor(Color.parseColor("#C4C4C4"));
        cv_strong.setCardBackgroundColor(Color.parseColor("#F25252"));
        cv_weak.setCardBackgroundColor(Color.parseColor("#F4F4F4"));
        cv_strong.setCardElevation(10);
        cv_weak.setCardElevation(0);
        if (isinitNoice) {
            // 0 is the mode set by this choice. The ANC value and the amp value are each sent
            // twice, in both slot pairs of the status command.
            mChatService.envMode = 0;
            writeBluetoothDatas(WriteStatus(0, BleService.AncToDevice(mChatService.ancValue), BleService.AncToDevice(mChatService.ancValue), BleService.AmpToDevice(mChatService.ampValue), BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }

    /**
     * Same sequence as `onFactoryResetConfirm`, used by the second reset entry point.
     */
    private void onFactoryResetConfirmAgain(DialogInterface dialog, int which) {
        writeBluetoothDatas(FactoryReset());
        mainService.mainActivity.blePlayMusicAdapter.stop();
        dialog.dismiss();
        settingAwDialog.dismiss();
        UIApplication.bluetoothDeviceList.clear();
        getBindingDevices();
    }

    private static void tintNegativeButtonAgain(DialogInterface dlg) {
        ((AlertDialog) dlg).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    private void showResetConfirmDialogAgain(View v) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(com.galroria.network.R.string.is_reset_tip))
                .setCancelable(false)
                .setNegativeButton(getString(com.galroria.network.R.string.cancel), (i, w) -> {
                })
                .setPositiveButton(getString(com.galroria.network.R.string.button_sure_default),
                        (i, w) -> onFactoryResetConfirmAgain(i, w)
                ).create();
        dialog.setOnShowListener(d -> tintNegativeButtonAgain(d)
        );
        dialog.show();
    }

    /**
     * Flips the light sensor flag and sends all four settings together, since the write command
     * takes them as one set.
     */
    private void onLightSensorToggle(View v) {
        boolean cur = mChatService.settingsData.lightSensor;
        mChatService.settingsData.lightSensor = !cur;

        // The drawable is picked from the old value: if it was on, the radio shows `radio_df`, and
        // if it was off, it shows `radio_hl`.
        radio1.setBackgroundResource(cur ? com.galroria.network.R.drawable.radio_df : com.galroria.network.R.drawable.radio_hl);
        writeBluetoothDatas(WriteSettings(
                SettingToDevice(mChatService.settingsData.lightSensor),
                SettingToDevice(mChatService.settingsData.touch),
                SettingToDevice(mChatService.settingsData.autoShutdown),
                SettingToDevice(mChatService.settingsData.alwaysOn)));
    }

    /*
     * Fragment with the device's settings toggles, noise-mode buttons and EQ preset buttons. Each
     * control updates its own UI and pushes the matching state to the device through BleService.
     */

    /**
     * Flips the touch setting and sends all four settings together in one packet. The device gets
     * the full set every time, never just the one that changed.
     */
    private void toggleTouch(View v) {
        mChatService.settingsData.touch = !mChatService.settingsData.touch;
        radio2.setBackgroundResource(mChatService.settingsData.touch ? com.galroria.network.R.drawable.radio_hl : com.galroria.network.R.drawable.radio_df);
        // The order is fixed as lightSensor, touch, autoShutdown, alwaysOn, and each value is
        // converted by SettingToDevice. Every settings write here uses the same order.
        writeBluetoothDatas(WriteSettings(SettingToDevice(mChatService.settingsData.lightSensor),
                SettingToDevice(mChatService.settingsData.touch),
                SettingToDevice(mChatService.settingsData.autoShutdown),
                SettingToDevice(mChatService.settingsData.alwaysOn)));
    }
    /**
     * Flips the always-on setting, updates radio3 and sends all four settings, the same way
     * toggleTouch does.
     */
    private void toggleAlwaysOn(View v) {
        mChatService.settingsData.alwaysOn = !mChatService.settingsData.alwaysOn;
        // This drawable mapping runs the opposite way to radio2: radio3 shows radio_df when
        // alwaysOn is true and radio_hl when it is false.
        radio3.setBackgroundResource(mChatService.settingsData.alwaysOn ? com.galroria.network.R.drawable.radio_df : com.galroria.network.R.drawable.radio_hl);
        writeBluetoothDatas(WriteSettings(SettingToDevice(mChatService.settingsData.lightSensor),
                SettingToDevice(mChatService.settingsData.touch),
                SettingToDevice(mChatService.settingsData.autoShutdown),
                SettingToDevice(mChatService.settingsData.alwaysOn)));
    }
    /**
     * Repaints the noise-mode row with the first shadow showing. Once the initial call has passed,
     * it also sends envMode 4.
     */
    private void onAwCloseSelected (
            FrameLayout awCloselBtnLayout,
            FrameLayout awIndoorBtnLayout,
            FrameLayout awFlyingBtnLayout,
            FrameLayout awBusBtnLayout,
            FrameLayout awOutDoorBtnLayout,
            TextView awCloseTxt,
            TextView awIndoorTxt,
            TextView awFlyingTxt,
            TextView awBusTxt,
            TextView awOutDoorTxt,
            ImageView awCloseImg,
            ImageView awIndoorImg,
            ImageView awFlyingImg,
            ImageView awBusImg,
            ImageView awOutDoorImg,
            View view
    ) {

        // Background, shadow, text colour and icon are each set for every button on every call.
        // Nothing depends on the row's previous state.
        awCloselBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        awIndoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awFlyingBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awBusBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awOutDoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        (this.view.findViewById(com.galroria.network.R.id.shadow_1)).setVisibility(View.VISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_2)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_3)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_4)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_5)).setVisibility(View.INVISIBLE);
        // "#FFC4C4C4" is fully opaque ARGB light grey. Color.parseColor accepts both the 8-digit
        // and the 6-digit form.
        awCloseTxt.setTextColor(Color.WHITE);
        awIndoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awFlyingTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awBusTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awOutDoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awCloseImg.setImageResource(com.galroria.network.R.drawable.icon_aw_close);
        awIndoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_indoor_df);
        awFlyingImg.setImageResource(com.galroria.network.R.drawable.icon_aw_flying_df);
        awBusImg.setImageResource(com.galroria.network.R.drawable.icon_aw_bus_df);
        awOutDoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_outdoor_df);

        // When the flag is set, this is a real selection, so the new mode goes to the device. On
        // the first call the flag is false and only the UI changes.
        if(isinitNoice) {
            mChatService.envMode = 4;
            // A status packet carries envMode, then ancValue converted by AncToDevice twice, then
            // ampValue converted by AmpToDevice twice. Changing the mode resends the current ANC
            // and amp values unchanged.
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        // This is set after the check, so the very first call never writes. Moving it above the if
        // would make that first call send a packet too.
        isinitNoice = true;
    }

    /**
     * Repaints the EQ row with eq_shadow_1 showing. After the initial call it also sets eqIndex to
     * 0 and writes that mode.
     */
    private void onEqListenSelected (
            FrameLayout eqListenBtnLayout,
            FrameLayout eqPopBtnLayout,
            FrameLayout eqHiviBtnLayout,
            FrameLayout eqRockBtnLayout,
            FrameLayout eqJazzBtnLayout,
            FrameLayout eqCustomizeBtnLayout,
            TextView eqListenTxt,
            TextView eqPopTxt,
            TextView eqHiviTxt,
            TextView eqRockTxt,
            TextView eqJazzTxt,
            TextView eqCustomizeTxt,
            ImageView eqListenImg,
            ImageView eqPopImg,
            ImageView eqHiviImg,
            ImageView eqRockImg,
            ImageView eqJazzImg,
            ImageView eqCustomizeImg,
            View view
    ) {
        eqListenBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        eqPopBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqHiviBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqRockBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqJazzBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqCustomizeBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_1)).setVisibility(View.VISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_2)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_3)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_4)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_5)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_6)).setVisibility(View.INVISIBLE);
        eqListenTxt.setTextColor(Color.WHITE);
        eqPopTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqHiviTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqRockTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqJazzTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqCustomizeTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqListenImg.setImageResource(com.galroria.network.R.drawable.icon_aw_listen);
        eqPopImg.setImageResource(com.galroria.network.R.drawable.icon_aw_pop_df);
        eqHiviImg.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi_df);
        eqRockImg.setImageResource(com.galroria.network.R.drawable.icon_aw_rock_df);
        eqJazzImg.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz_df);
        eqCustomizeImg.setImageResource(com.galroria.network.R.drawable.icon_aw_customize_df);

        // eqIndex is written only on non-initial calls, so the stored index and the device stay as
        // they were on the first call.
        if(isinitEq) {
            mChatService.eqIndex = 0;
            WriteEqMode(mChatService.eqIndex);
        }
        isinitEq = true;
    }

    /**
     * Repaints the EQ row with eq_shadow_2 showing and the pop icon highlighted. After the initial
     * call it writes eqIndex 1.
     */
    private void onEqPopSelected (
            FrameLayout eqListenBtnLayout,
            FrameLayout eqPopBtnLayout,
            FrameLayout eqHiviBtnLayout,
            FrameLayout eqRockBtnLayout,
            FrameLayout eqJazzBtnLayout,
            FrameLayout eqCustomizeBtnLayout,
            TextView eqListenTxt,
            TextView eqPopTxt,
            TextView eqHiviTxt,
            TextView eqRockTxt,
            TextView eqJazzTxt,
            TextView eqCustomizeTxt,
            ImageView eqListenImg,
            ImageView eqPopImg,
            ImageView eqHiviImg,
            ImageView eqRockImg,
            ImageView eqJazzImg,
            ImageView eqCustomizeImg,
            View view

    ) {
        eqListenBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        eqPopBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqHiviBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqRockBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqJazzBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        eqCustomizeBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_2)).setVisibility(View.VISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_1)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_3)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_4)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_5)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.eq_shadow_6)).setVisibility(View.INVISIBLE);
        eqListenTxt.setTextColor(Color.WHITE);
        eqPopTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqHiviTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqRockTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqJazzTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqCustomizeTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        eqListenImg.setImageResource(com.galroria.network.R.drawable.icon_aw_listen_df);
        eqPopImg.setImageResource(com.galroria.network.R.drawable.icon_aw_pop);
        eqHiviImg.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi_df);
        eqRockImg.setImageResource(com.galroria.network.R.drawable.icon_aw_rock_df);
        eqJazzImg.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz_df);
        eqCustomizeImg.setImageResource(com.galroria.network.R.drawable.icon_aw_customize_df);

        if(isinitEq) {
            // eqIndex is stored on the service before the write, so other readers of mChatService
            // see the same index that was sent.
            mChatService.eqIndex = 1;
            WriteEqMode(mChatService.eqIndex);
        }
        isinitEq = true;
    }

    /**
     * Repaints the noise-mode row with shadow_2 showing and the indoor icon set to its chosen
     * state. After the initial call it sends envMode 3.
     */
    private void onAwIndoorSelected (
            FrameLayout awCloselBtnLayout,
            FrameLayout awIndoorBtnLayout,
            FrameLayout awFlyingBtnLayout,
            FrameLayout awBusBtnLayout,
            FrameLayout awOutDoorBtnLayout,
            TextView awCloseTxt,
            TextView awIndoorTxt,
            TextView awFlyingTxt,
            TextView awBusTxt,
            TextView awOutDoorTxt,
            ImageView awCloseImg,
            ImageView awIndoorImg,
            ImageView awFlyingImg,
            ImageView awBusImg,
            ImageView awOutDoorImg,
            View view
    ) {
        awCloselBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        awIndoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awFlyingBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awBusBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awOutDoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        (this.view.findViewById(com.galroria.network.R.id.shadow_2)).setVisibility(View.VISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_1)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_3)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_4)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_5)).setVisibility(View.INVISIBLE);
        awCloseTxt.setTextColor(Color.WHITE);
        awIndoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awFlyingTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awBusTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awOutDoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awCloseImg.setImageResource(com.galroria.network.R.drawable.icon_aw_close_df);
        awIndoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_indoor_chose);
        awFlyingImg.setImageResource(com.galroria.network.R.drawable.icon_aw_flying_df);
        awBusImg.setImageResource(com.galroria.network.R.drawable.icon_aw_bus_df);
        awOutDoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_outdoor_df);


        if(isinitNoice) {
            // envMode is kept on the service as well as sent. A later AmpToDevice or AncToDevice
            // change can then be resent with the same mode.
            mChatService.envMode = 3;
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }



    /**
     * Sets the weak and strong icons and the colours and elevation of both level cards. After the
     * initial call it sends envMode 1 along with the current ANC and amp values.
     */
    private void onNoiseLevelSelected(ImageView lowNoiseValue, ImageView hightNoiseValue, TextView lowNoiseTxtSelected, TextView hightNoiseTxtSelected,
                                      TextView lowNoiseTxt, TextView hightNoiseTxt, CardView lowNoiseBg, CardView hightNoiseBg, View view) {
        lowNoiseValue.setImageResource(com.galroria.network.R.drawable.icon_aw_noise_weak);
        hightNoiseValue.setImageResource(com.galroria.network.R.drawable.icon_aw_noise_strong);
        lowNoiseTxtSelected.setTextColor(Color.parseColor("#C4C4C4"));
        hightNoiseTxtSelected.setTextColor(Color.parseColor("#C4C4C4"));
        lowNoiseTxt.setTextColor(Color.parseColor("#ffffff"));
        hightNoiseTxt.setTextColor(Color.parseColor("#ffffff"));
        lowNoiseBg.setCardBackgroundColor(Color.parseColor("#F4F4F4"));
        // The high card gets the red background and elevation 10, and the low card gets a flat
        // light background with elevation 0. This raises the high card above the low one.
        hightNoiseBg.setCardBackgroundColor(Color.parseColor("#F25252"));
        lowNoiseBg.setCardElevation(0);
        hightNoiseBg.setCardElevation(10);

        if(isinitNoice) {
            // This handler shares isinitNoice with the mode buttons. If it runs first, the first
            // mode button pressed afterwards does send its mode.
            mChatService.envMode = 1;
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }


    /**
     * Repaints the noise-mode row with shadow_3 showing and the flying icon highlighted. After the
     * initial call it sends envMode 0.
     */
    private void onAwFlyingSelected(FrameLayout awCloselBtnLayout,
                                    FrameLayout awIndoorBtnLayout,
                                    FrameLayout awFlyingBtnLayout,
                                    FrameLayout awBusBtnLayout,
                                    FrameLayout awOutDoorBtnLayout,
                                    TextView awCloseTxt,
                                    TextView awIndoorTxt,
                                    TextView awFlyingTxt,
                                    TextView awBusTxt,
                                    TextView awOutDoorTxt,
                                    ImageView awCloseImg,
                                    ImageView awIndoorImg,
                                    ImageView awFlyingImg,
                                    ImageView awBusImg,
                                    ImageView awOutDoorImg,
                                    View view) {
        awCloselBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        awIndoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awFlyingBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awBusBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awOutDoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        (this.view.findViewById(com.galroria.network.R.id.shadow_3)).setVisibility(View.VISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_2)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_1)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_4)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_5)).setVisibility(View.INVISIBLE);
        awCloseTxt.setTextColor(Color.WHITE);
        awIndoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awFlyingTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awBusTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awOutDoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awCloseImg.setImageResource(com.galroria.network.R.drawable.icon_aw_close_df);
        awIndoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_indoor_df);
        awFlyingImg.setImageResource(com.galroria.network.R.drawable.icon_aw_flying);
        awBusImg.setImageResource(com.galroria.network.R.drawable.icon_aw_bus_df);
        awOutDoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_outdoor_df);


        if(isinitNoice) {
            // envMode 0 is sent through the same five-field status packet as every other mode.
            mChatService.envMode = 0;
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }
    /**
     * Repaints the noise-mode row with shadow_4 showing and the bus icon highlighted. After the
     * initial call it sends envMode 1.
     */
    private void onAwBusSelected(FrameLayout awCloselBtnLayout,
                                 FrameLayout awIndoorBtnLayout,
                                 FrameLayout awFlyingBtnLayout,
                                 FrameLayout awBusBtnLayout,
                                 FrameLayout awOutDoorBtnLayout,
                                 TextView awCloseTxt,
                                 TextView awIndoorTxt,
                                 TextView awFlyingTxt,
                                 TextView awBusTxt,
                                 TextView awOutDoorTxt,
                                 ImageView awCloseImg,
                                 ImageView awIndoorImg,
                                 ImageView awFlyingImg,
                                 ImageView awBusImg,
                                 ImageView awOutDoorImg,
                                 View view

    ) {
        awCloselBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        awIndoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awFlyingBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awBusBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awOutDoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        (this.view.findViewById(com.galroria.network.R.id.shadow_4)).setVisibility(View.VISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_2)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_3)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_1)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_5)).setVisibility(View.INVISIBLE);
        awCloseTxt.setTextColor(Color.WHITE);
        awIndoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awFlyingTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awBusTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awOutDoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awCloseImg.setImageResource(com.galroria.network.R.drawable.icon_aw_close_df);
        awIndoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_indoor_df);
        awFlyingImg.setImageResource(com.galroria.network.R.drawable.icon_aw_flying_df);
        awBusImg.setImageResource(com.galroria.network.R.drawable.icon_aw_bus);
        awOutDoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_outdoor_df);


        if(isinitNoice) {
            // onNoiseLevelSelected writes this same value 1, so the device receives an identical
            // packet from either handler.
            mChatService.envMode = 1;
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }

    /**
     * Repaints the noise-mode row with shadow_5 showing and the outdoor icon highlighted. After
     * the initial call it sends envMode 2.
     */
    private void onAwOutdoorSelected(FrameLayout awCloselBtnLayout,
                                     FrameLayout awIndoorBtnLayout,
                                     FrameLayout awFlyingBtnLayout,
                                     FrameLayout awBusBtnLayout,
                                     FrameLayout awOutDoorBtnLayout,
                                     TextView awCloseTxt,
                                     TextView awIndoorTxt,
                                     TextView awFlyingTxt,
                                     TextView awBusTxt,
                                     TextView awOutDoorTxt,
                                     ImageView awCloseImg,
                                     ImageView awIndoorImg,
                                     ImageView awFlyingImg,
                                     ImageView awBusImg,
                                     ImageView awOutDoorImg,
                                     View view
    ) {
        awCloselBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        awIndoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awFlyingBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awBusBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        awOutDoorBtnLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        (this.view.findViewById(com.galroria.network.R.id.shadow_5)).setVisibility(View.VISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_2)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_3)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_4)).setVisibility(View.INVISIBLE);
        (this.view.findViewById(com.galroria.network.R.id.shadow_1)).setVisibility(View.INVISIBLE);
        awCloseTxt.setTextColor(Color.WHITE);
        awIndoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awFlyingTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awBusTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awOutDoorTxt.setTextColor(Color.parseColor("#FFC4C4C4"));
        awCloseImg.setImageResource(com.galroria.network.R.drawable.icon_aw_close_df);
        awIndoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_indoor_df);
        awFlyingImg.setImageResource(com.galroria.network.R.drawable.icon_aw_flying_df);
        awBusImg.setImageResource(com.galroria.network.R.drawable.icon_aw_bus_df);
        awOutDoorImg.setImageResource(com.galroria.network.R.drawable.icon_aw_outdoor);


        if(isinitNoice) {
            // The modes written by this row are flying 0, bus 1, outdoor 2, indoor 3 and close 4.
            mChatService.envMode = 2;
            writeBluetoothDatas(WriteStatus(
                    mChatService.envMode,
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AncToDevice(mChatService.ancValue),
                    BleService.AmpToDevice(mChatService.ampValue),
                    BleService.AmpToDevice(mChatService.ampValue)));
        }
        isinitNoice = true;
    }

    private void onHiviEqClick(FrameLayout selectedLayout, FrameLayout otherLayout1, FrameLayout otherLayout2,
            FrameLayout otherLayout3, FrameLayout otherLayout4, FrameLayout otherLayout5, TextView selectedText,
            TextView otherText1, TextView otherText2, TextView otherText3, TextView otherText4, TextView otherText5,
            ImageView listenIcon, ImageView popIcon, ImageView hiviIcon, ImageView rockIcon, ImageView jazzIcon,
            ImageView customizeIcon, View clickedView) {
        selectedLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        otherLayout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.VISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
        // -1 is the colour int 0xFFFFFFFF, opaque white. All unselected labels use the grey
        // #ffc4c4c4.
        selectedText.setTextColor(-1);
        otherText1.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText2.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText3.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText4.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText5.setTextColor(Color.parseColor("#ffc4c4c4"));
        listenIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_listen_df);
        popIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_pop_df);
        hiviIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi);
        rockIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_rock_df);
        jazzIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz_df);
        customizeIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_customize_df);
        // The first call only sets up the UI; later clicks write the mode to the device
        if (isinitEq) {
            mChatService.eqIndex = 2;
            WriteEqMode(2);
        }
        isinitEq = true;
    }

    private void onRockEqClick(FrameLayout selectedLayout, FrameLayout otherLayout1, FrameLayout otherLayout2,
            FrameLayout otherLayout3, FrameLayout otherLayout4, FrameLayout otherLayout5, TextView selectedText,
            TextView otherText1, TextView otherText2, TextView otherText3, TextView otherText4, TextView otherText5,
            ImageView listenIcon, ImageView popIcon, ImageView hiviIcon, ImageView rockIcon, ImageView jazzIcon,
            ImageView customizeIcon, View clickedView) {
        selectedLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        otherLayout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.VISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
        selectedText.setTextColor(-1);
        otherText1.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText2.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText3.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText4.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText5.setTextColor(Color.parseColor("#ffc4c4c4"));
        listenIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_listen_df);
        popIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_pop_df);
        hiviIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi_df);
        rockIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_rock);
        jazzIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz_df);
        customizeIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_customize_df);
        if (isinitEq) {
            mChatService.eqIndex = 3;
            WriteEqMode(3);
        }
        isinitEq = true;
    }

    private void onJazzEqClick(FrameLayout selectedLayout, FrameLayout otherLayout1, FrameLayout otherLayout2,
            FrameLayout otherLayout3, FrameLayout otherLayout4, FrameLayout otherLayout5, TextView selectedText,
            TextView otherText1, TextView otherText2, TextView otherText3, TextView otherText4, TextView otherText5,
            ImageView listenIcon, ImageView popIcon, ImageView hiviIcon, ImageView rockIcon, ImageView jazzIcon,
            ImageView customizeIcon, View clickedView) {
        selectedLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        otherLayout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.VISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
        selectedText.setTextColor(-1);
        otherText1.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText2.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText3.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText4.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText5.setTextColor(Color.parseColor("#ffc4c4c4"));
        listenIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_listen_df);
        popIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_pop_df);
        hiviIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi_df);
        rockIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_rock_df);
        jazzIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz);
        customizeIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_customize_df);
        if (isinitEq) {
            mChatService.eqIndex = 4;
            WriteEqMode(4);
        }
        isinitEq = true;
    }

    /**
     * The chart follows whatever preset index the service currently holds, not the button that was
     * clicked.
     */
    private void updateChartForCurrentEq(AwEQChartView chartView) {
        setchartData(chartView, mChatService.eqIndex);
    }

    private void onCustomEqClick(FrameLayout selectedLayout, FrameLayout otherLayout1, FrameLayout otherLayout2,
            FrameLayout otherLayout3, FrameLayout otherLayout4, FrameLayout otherLayout5, TextView selectedText,
            TextView otherText1, TextView otherText2, TextView otherText3, TextView otherText4, TextView otherText5,
            ImageView listenIcon, ImageView popIcon, ImageView hiviIcon, ImageView rockIcon, ImageView jazzIcon,
            ImageView customizeIcon, AwEQChartView chartView, View clickedView) {
        selectedLayout.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
        otherLayout1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        otherLayout5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.VISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
        this.view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
        selectedText.setTextColor(-1);
        otherText1.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText2.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText3.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText4.setTextColor(Color.parseColor("#ffc4c4c4"));
        otherText5.setTextColor(Color.parseColor("#ffc4c4c4"));
        listenIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_listen_df);
        popIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_pop_df);
        hiviIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_hivi_df);
        rockIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_rock_df);
        jazzIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_jazz_df);
        customizeIcon.setImageResource(com.galroria.network.R.drawable.icon_aw_customize);
        if (isinitEq) {
            // Restore the user's saved custom EQ list before switching to it
            String string = sharedPreferences.getString("coustomEqList", "");
            // An empty or missing saved list leaves the current EqModeList as it is and does not
            // clear it.
            if (!TextUtils.isEmpty(string)) {
                mChatService.EqModeList = gson.fromJson(string,
                        new TypeToken<List<BleService.EqMode>>() {}.getType());
            }
            // The custom list is restored before eqIndex is set and WriteEqMode(5) runs, so the
            // write sees the saved custom values.
            mChatService.eqIndex = 5;
            WriteEqMode(5);
            // main_layout is hidden with INVISIBLE, which keeps its layout space, while
            // setting_layout is removed with GONE. closeCustomEqLayout reverses this.
            this.view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.INVISIBLE);
            this.view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.GONE);
            this.view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.VISIBLE);
            // The chart update runs 1000 ms after the switch. It is posted on the handler, so it
            // runs on that handler's thread.
            handler.postDelayed(() -> updateChartForCurrentEq(chartView), 1000L);
        }
        isinitEq = true;
    }

    private void onSettingAwDismissed(DialogInterface dialog) {
        // The field is cleared first so closeAwDialogs will not dismiss this dialog a second time.
        settingAwDialog = null;
        disconnectAwConnection();
    }

    private void closeAwDialogs(View v) {
        // The dialog is read into a local before the null check. Unlike settingAwDialog, this
        // field is not cleared afterwards.
        Dialog connettingAwDialog = this.connettingAwDialog;
        if (connettingAwDialog != null) {
            connettingAwDialog.cancel();
            this.connettingAwDialog.dismiss();
        }
        Dialog settingAwDialog = this.settingAwDialog;
        if (settingAwDialog != null) {
            settingAwDialog.dismiss();
            this.settingAwDialog = null;
        }
        // Resetting both flags makes the next opening of the page treat its first preset selection
        // as setup only, so nothing is written to the device.
        isinitNoice = false;
        isinitEq = false;
    }

    private void openSettingsPage(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.INVISIBLE);
        view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.VISIBLE);
        // The settings page asks the device for its current settings each time it opens.
        writeBluetoothDatas(ReadSettings());
    }

    private void closeSettingsPage(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.setting_layout).setVisibility(View.GONE);
    }

    private void onClickSettingAlwaysOn(View v) {
        BleService.SettingsData settingsData = mChatService.settingsData;
        boolean alwaysOn = settingsData.alwaysOn;
        settingsData.alwaysOn = !alwaysOn;
        // The highlight uses the value from before the toggle. Here off-to-on shows radio_df,
        // while onClickSettingLightSensor shows radio_hl for the same change.
        radio1.setBackgroundResource(!alwaysOn ? com.galroria.network.R.drawable.radio_df
                : com.galroria.network.R.drawable.radio_hl);
        // The flag is flipped before this write, so the new value is sent. All four settings go
        // out together in the order lightSensor, touch, autoShutdown, alwaysOn, and every toggle
        // handler must keep that order.
        writeBluetoothDatas(WriteSettings(
                SettingToDevice(mChatService.settingsData.lightSensor),
                SettingToDevice(mChatService.settingsData.touch),
                SettingToDevice(mChatService.settingsData.autoShutdown),
                SettingToDevice(mChatService.settingsData.alwaysOn)
        ));
    }

    private void onClickSettingLightSensor(View v) {
        BleService.SettingsData settingsData = mChatService.settingsData;
        boolean lightSensor = settingsData.lightSensor;
        settingsData.lightSensor = !lightSensor;
        radio2.setBackgroundResource(!lightSensor ? com.galroria.network.R.drawable.radio_hl
                : com.galroria.network.R.drawable.radio_df);
        // This sends the same full four-value snapshot as onClickSettingAlwaysOn, in the same
        // order.
        writeBluetoothDatas(WriteSettings(
                SettingToDevice(mChatService.settingsData.lightSensor),
                SettingToDevice(mChatService.settingsData.touch),
                SettingToDevice(mChatService.settingsData.autoShutdown),
                SettingToDevice(mChatService.settingsData.alwaysOn)
        ));
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void close_dialog(View v) {
        // settingDspDialog must not be null here. Its dismiss handler sets the field to null.
        settingDspDialog.dismiss();
    }

    private void hideDspAndShowConnected(View v) {
        // hide() keeps the dialog object and does not fire its dismiss listener, so
        // settingDspDialog stays non-null and the device stays connected.
        settingDspDialog.hide();
        showConnectedDialog();
    }

    private void saveDspSettings() {
        // Values are sent to the device before they are saved locally, using the same seekValues
        // array.
        sendSeekValues();
        saveBtnPress(seekValues);
    }

    private void loadSeekBarsFromDevice(View v) {
        seekValues = getEqProgressData(0);
        // The loop needs at least 8 seek bars and at least 8 values from getEqProgressData. When
        // no bars exist yet, only the stored values are replaced.
        if (seekBars.size() != 0) {
            for (int i = 0; i < 8; i++) {
                seekBars.get(i).setProgress(seekValues[i]);
            }
        }
        // Runnable 13 runs 500 ms after the sliders are filled.
        handler.postDelayed(new DeviceFragmentRunnable(this, 13), 500L);
    }

    private void onModeZeroClick(View v) {
        // canChangMode is cleared before anything is sent, so a second tap is ignored until a
        // delayed runnable or one of the enable methods sets it back to true.
        if (canChangMode) {
            areaPos = 0;
            canChangMode = false;
            userData.currentMode = 0;
            // The command byte is the enum constant's ordinal, so reordering
            // CyletoProtocol.Protocol changes what the device receives. The second argument is
            // the target mode, 0 here and 4 in onModeFourClick.
            writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 0));
            addModeFlow();
            // Block further mode switches until the device has had time to respond
            handler.postDelayed(new DeviceFragmentRunnable(this, 10), 2000L);
        }
    }

    private void showNoSdcardToast(View v) {
        ((BaseActivity) getActivity()).showToast(getString(com.galroria.network.R.string.no_sdcard));
    }

    private void showNoUsbToast(View v) {
        ((BaseActivity) getActivity()).showToast(getString(com.galroria.network.R.string.no_usb));
    }

    private void enableModeChangeForAreaThree() {
        canChangMode = true;
    }

    private void onModeFourClick(View v) {
        if (canChangMode) {
            // areaPos is 3 for mode 4, not 4, while onModeZeroClick uses 0 for mode 0.
            areaPos = 3;
            canChangMode = false;
            DataSave userData = this.userData;
            // If mode 4 is already current, the device is asked for mode info instead of being
            // switched again. Otherwise the mode switch is sent and currentMode is recorded first.
            if (userData.currentMode == 4) {
                writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.APP_GET_MODE_INFO.ordinal(),
                        null));
            } else {
                userData.currentMode = 4;
                writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal(), 4));
            }
            addModeFlow();
            // Mode changes stay blocked for 2000 ms, the same wait used for mode 0.
            handler.postDelayed(new DeviceFragmentRunnable(this, 7), 2000L);
        }
    }

    private void closeCustomEqLayout(View v) {
        view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.VISIBLE);
        // title_layout is made visible here, although onCustomEqClick never hides it.
        view.findViewById(com.galroria.network.R.id.title_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.GONE);
        // Leaving the custom EQ page always saves the current slider values.
        saveBtnPress(seekValues);
    }

    private void reenableModeChange() {
        canChangMode = true;
    }

    private void selectSpeakerMode(ImageView speakerIcon, ImageView micIcon, TextView speakerText, TextView micText,
            View v) {
        speakModeLayout.setBackgroundResource(com.galroria.network.R.drawable.select_dsp_mode);
        micModeLayout.setBackgroundResource(com.galroria.network.R.drawable.unselect_dsp_mode);
        speakerIcon.setImageResource(com.galroria.network.R.drawable.icon_speaker_choose);
        micIcon.setImageResource(com.galroria.network.R.drawable.icon_microphone_normal);
        speakerText.setTextColor(Color.parseColor("#ffffff"));
        micText.setTextColor(Color.parseColor("#c4c4c4"));
        view.findViewById(com.galroria.network.R.id.speaker_mode_shadow).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.microphone_mode_shadow).setVisibility(View.GONE);
        view.findViewById(com.galroria.network.R.id.speaker_mode_content_layout).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.microphone_mode_content_layout).setVisibility(View.GONE);
        // Both speaker and microphone selection set eqMode to 0.
        userData.eqMode = 0;
    }

    private void selectMicMode(ImageView speakerIcon, ImageView micIcon, TextView speakerText, TextView micText,
            View v) {
        micModeLayout.setBackgroundResource(com.galroria.network.R.drawable.select_dsp_mode);
        speakModeLayout.setBackgroundResource(com.galroria.network.R.drawable.unselect_dsp_mode);
        speakerIcon.setImageResource(com.galroria.network.R.drawable.icon_speaker_normal);
        micIcon.setImageResource(com.galroria.network.R.drawable.icon_microphone_choose);
        speakerText.setTextColor(Color.parseColor("#c4c4c4"));
        micText.setTextColor(Color.parseColor("#ffffff"));
        view.findViewById(com.galroria.network.R.id.speaker_mode_shadow).setVisibility(View.GONE);
        view.findViewById(com.galroria.network.R.id.microphone_mode_shadow).setVisibility(View.VISIBLE);
        view.findViewById(com.galroria.network.R.id.speaker_mode_content_layout).setVisibility(View.GONE);
        view.findViewById(com.galroria.network.R.id.microphone_mode_content_layout).setVisibility(View.VISIBLE);
        userData.eqMode = 0;
    }

    private void onEqBtn1Click(View v) {
        // The first argument is the zero-based band, the third is the one-based button number. For
        // example, button 3 passes 2 and 3.
        setEqbtns(0, true, 1);
    }

    private void onEqBtn2Click(View v) {
        setEqbtns(1, true, 2);
    }

    private void onEqBtn3Click(View v) {
        setEqbtns(2, true, 3);
    }

    private void onEqBtn4Click(View v) {
        setEqbtns(3, true, 4);
    }

    private void onEqBtn5Click(View v) {
        setEqbtns(4, true, 5);
    }

    private void onEqBtn6Click(View v) {
        setEqbtns(5, true, 6);
    }

    private void onEqBtn7Click(View v) {
        setEqbtns(6, true, 7);
    }

    private void onEqBtn8Click(View v) {
        setEqbtns(7, true, 8);
    }

    private void onDspDialogDismissed(DialogInterface dialog) {
        settingDspDialog = null;
        // afterDsp is set on the activity only when at least one Bluetooth device is listed. The
        // disconnect happens either way.
        if (UIApplication.bluetoothDeviceList.size() != 0) {
            ((MainActivity) getActivity()).afterDsp = true;
        }
        BleManager.getInstance().disconnect(connectedBleDevice);
        afterDisconnectDevice = false;
        // In custom mode the slider values are saved after the disconnect. The disconnect does not
        // change seekValues.
        if (userData.currentEqMode == 255)
        saveBtnPress(seekValues);
    }

    private void sendBassVolume() {
        // Only the command byte is given, with no value. The same applies to treble and volume.
        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_BASS.ordinal()));
    }

    private void sendTrebleVolume() {
        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME_TREBLE.ordinal()));
    }

    private void sendVolume() {
        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME.ordinal()));
    }

    private void onDspDeviceReady() {
        // The work mode command goes out with no value, unlike the mode switches, which pass 0 or
        // 4. The host must be a MainActivity, and settingDspDialog must be non-null at this point.
        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_WORK_MODE.ordinal()));
        ((MainActivity) getActivity()).hideLoadingDialog();
        ((MainActivity) getActivity()).showToast(getString(R.string.connected_devices));
        settingDspDialog.show();
    }

    /**
     * This lets code that holds only a fragment reference reopen the mode gate.
     */
    public static void allowModeChange(DeviceFragment fragment) {
        fragment.enableModeChange();
    }

    public static void callSendBassVolume(DeviceFragment fragment) {
        fragment.sendBassVolume();
    }

    // DeviceClickHandler: the remote-control modes 0 to 5 of a device.
    public static void onDeviceViewClick(DeviceFragment fragment, UIDeivce deivce, View view) {
        fragment.sendRemoteControlMode0(deivce, view);
    }

    public static void callRemoteControlClick(DeviceFragment fragment, UIDeivce deivce, View view) {
        fragment.sendRemoteControlMode1(deivce, view);
    }

    public static void onRemoteControlDeviceClick(DeviceFragment fragment, UIDeivce deivce, View view) {
        fragment.sendRemoteControlMode2(deivce, view);
    }

    public static void onRemoteControlDeviceOptionClick(DeviceFragment fragment, UIDeivce deivce, View view) {
        fragment.sendRemoteControlMode4(deivce, view);
    }

    public static void onRemoteControlDeviceTap(DeviceFragment fragment, UIDeivce deivce, View view) {
        fragment.sendRemoteControlMode5(deivce, view);
    }

    public static void handleRemoteControlDialogClick(DeviceFragment fragment, UIDeivce deivce, View view) {
        fragment.sendRemoteControlMode3(deivce, view);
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
        fragment.onAwCloseSelected(layout1, layout2, layout3, layout4, layout5, label1, label2, label3,
                label4, label5, icon1, icon2, icon3, icon4, icon5, clickedView);
    }

    public static void handleResolveRealEqIndex(DeviceFragment fragment) {
        fragment.applyRealEqIndex();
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
        enableDeviceVoiceChange();
    }

    // DeviceFragmentRunnable: the delayed steps this screen posts, by number.
    public static void runPendingRefresh(DeviceFragment fragment) {
        fragment.resetLastUpdateTiming();
    }

    public static void sendBassVolume(DeviceFragment fragment) {
        fragment.sendBassVolume();
    }

    public static void onSettingDspRefresh(DeviceFragment fragment) {
        fragment.sendVolume();
    }

    public static void runPendingUpdate(DeviceFragment fragment) {
        fragment.sendTrebleVolume();
    }

    public static void callSettingDspAltAction(DeviceFragment fragment) {
        fragment.onDspDeviceReady();
    }

    public static void onSettingDspRefreshAll(DeviceFragment fragment) {
        fragment.enableModeChange();
    }

    public static void runPendingSync(DeviceFragment fragment) {
        fragment.hideLoadingDialogTask();
    }

    public static void onSettingDspReset(DeviceFragment fragment) {
        fragment.enableModeChangeForAreaThree();
    }

    public static void runPendingCheck(DeviceFragment fragment) {
        fragment.refreshEqSeekBars();
    }

    public static void resolveRealEqIndex(DeviceFragment fragment) {
        fragment.refreshRealEqIndex();
    }

    public static void readRealEqIndex(DeviceFragment fragment) {
        fragment.applyRealEqIndex();
    }

    public static void callSettingDspAction(DeviceFragment fragment) {
        fragment.saveDspSettings();
    }

    public static void runPendingRedraw(DeviceFragment fragment) {
        fragment.initViewsOnServiceConnected();
    }

    public static void onSetEqButtons(DeviceFragment fragment) {
        fragment.reenableModeChange();
    }

    public static void handleInitViewsClick(DeviceFragment fragment, View view) {
        onInitViewsClick(fragment, view);
    }

    /**
     * This has no fragment parameter and calls the static handler directly.
     */
    public static void handleAwDialogCancel(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }

    public static void handleAwEqChanged(DeviceFragment fragment, AwEQChartView chart, int freq, float gain, float q) {
        fragment.onEqNodeChanged(chart, freq, gain, q);
    }

    public static void handleMultiroomActionResult(DeviceFragment fragment, SWDevice group, List removeList) {
        fragment.showMultiroomDeviceDialog(group, removeList);
    }

    public static boolean handleRemoteControlPressTouch(FrameLayout remoteControlSeekLayout, ImageView remoteControlSeekIv, TextView edit_tv, View remoteControlFullContorolLayout, MotionEvent event) {
        return onRemoteSelectTouch(remoteControlSeekLayout, remoteControlSeekIv, edit_tv, remoteControlFullContorolLayout, event);
    }

    public static boolean handleRemoteControlDragTouch(FrameLayout remoteControlSeekLayout, ImageView remoteControlDragIv, TextView edit_tv, View remoteControlFullContorolLayout, MotionEvent event) {
        return onRemoteShutTouch(remoteControlSeekLayout, remoteControlDragIv, edit_tv, remoteControlFullContorolLayout, event);
    }

    public static void handleAwSaveClick(DeviceFragment fragment, View view) {
        fragment.onSettingDialogClose(view);
    }

    // DeviceListeners: the device list's slave row, child views and long press.
    public static void onSlaveListClick(DeviceFragment fragment, int position) {
        fragment.onMasterDeviceSelected(position);
    }

    public static void onInitViewsListClick(DeviceFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onDeviceItemChildClick(adapter, view, position);
    }

    public static boolean onInitViewsItemClick(DeviceFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        return fragment.onItemLongClickEditName(adapter, view, position);
    }

    public static void handleDeviceItemClick(DeviceFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onDeviceItemClick(adapter, view, position);
    }

    public static void handleAwDialogLayout(DeviceFragment fragment, FrameLayout layout1, FrameLayout layout2,
            FrameLayout layout3, FrameLayout layout4, FrameLayout layout5, FrameLayout layout6, TextView label1,
            TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, ImageView icon1,
            ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, View clickedView) {
        fragment.onHiviEqClick(layout1, layout2, layout3, layout4, layout5, layout6, label1, label2,
                label3, label4, label5, label6, icon1, icon2, icon3, icon4, icon5, icon6, clickedView);
    }

    public static boolean handleRemoteControlSwipeTouch(FrameLayout remoteControlSeekLayout, ImageView remoteControlDragIv, TextView edit_tv, View remoteControlFullContorolLayout, MotionEvent event) {
        return onRemoteRebootTouch(remoteControlSeekLayout, remoteControlDragIv, edit_tv, remoteControlFullContorolLayout, event);
    }

    private void refreshBezier() {
        eqBezier.setProgress(seekValues);
    }

    // Accessors and steps that the anonymous replies and listeners of this class call.
    static void setSeekValues(DeviceFragment fragment, int[] values) {
        fragment.seekValues = values;
    }

    static int[] getSeekValues(DeviceFragment fragment) {
        return fragment.seekValues;
    }

    static List<VerticalSeekBar> getSeekBars(DeviceFragment fragment) {
        return fragment.seekBars;
    }

    static void refreshEqBezier(DeviceFragment fragment) {
        fragment.refreshBezier();
    }

    static void pushSeekValues(DeviceFragment fragment) {
        fragment.sendSeekValues();
    }

    static BleService getChatService(DeviceFragment fragment) {
        return fragment.mChatService;
    }

    /** Scrolling the device list highlights the card of the first visible device's type. */
    static void updateLeftCardsUi(DeviceFragment fragment, String typeName) {
        fragment.setLeftCardsUi(typeName, false);
    }

    static java.util.UUID getBleServiceUuid() {
        return UUID_BLE_SERVICE;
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
        fragment.onChartResetClick(aw_chart, detailControlLayout);
    }

    public static void handleAwCancelClickStatic(DeviceFragment fragment, View emptyViewTouchIgnore) {
        fragment.closeCustomEqLayout(emptyViewTouchIgnore);
    }

    public static void handleDspDialogClick(DeviceFragment fragment, View view) {
        fragment.onScanClick(view);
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
                onConfirmChangeDeviceIsRemote(bleDevice, isOpen, pos, v);
            });
            changeDeviceIsRemoteDialog.setOnDismissListener(this::onChangeDeviceIsRemoteDialogDismiss);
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
            view.findViewById(com.galroria.network.R.id.close_img).setOnClickListener(this::handleConnectedDialogClick);
            view.findViewById(com.galroria.network.R.id.back_img).setOnClickListener(this::onConnectedDspSettingClick);
            view.findViewById(com.galroria.network.R.id.item_view).setOnClickListener(this::onConnectedDspSettingViewClick);
            connectedDspDialog = new AlertDialog.Builder(getActivity())
                    .setView(view).create();
            connectedDspDialog.setOnDismissListener(this::onConnectedDspDialogDismiss);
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

    //显示正在连接的AW设备弹框，标题为当前蓝牙设备的型号
    private void showConnettingAwDialog() {
        // The null guard keeps at most one connecting dialog open.
        if (connettingAwDialog == null) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_connetting_aw, null);

            TextView titleTv = dialogView.findViewById(R.id.title_tv);

            // Every bluetooth entry with a device overwrites the title, so the last match wins.
            // With no match the layout's default text stays.
            for (UIDeivce deivce : uiDeivceList) {
                if (deivce.getTypeName().equals(getString(R.string.bluetooth))) {
                    if (deivce.getBluetoothDevice() != null) {
                        // getAlias exists only from API 30 (R). Older systems fall back to the
                        // device name for the model check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (deivce.getBluetoothDevice().getAlias().contains("AW-83"))
                                titleTv.setText("HiVi AW-83");
                            else
                                titleTv.setText("HiVi AW-85");
                        } else {
                            if (deivce.getBluetoothDevice().getName().contains("AW-83"))
                                titleTv.setText("HiVi AW-83");
                            else
                                titleTv.setText("HiVi AW-85");
                        }
                    }
                }
            }
            connettingAwDialog = new Dialog(getActivity());
            connettingAwDialog.setContentView(dialogView);
            connettingAwDialog.create();
            // Clearing the field on dismiss lets the null guard rebuild the dialog on the next
            // call. Without it, the dialog could be shown only once.
            connettingAwDialog.setOnDismissListener(this::onConnettingAwDialogDismiss);
            connettingAwDialog.setCanceledOnTouchOutside(false);
            connettingAwDialog.setCancelable(false);
            connettingAwDialog.show();
            Window mConfirmDialogWindow = connettingAwDialog.getWindow();
            mConfirmDialogWindow.setBackgroundDrawable(null);
            //下面是设置对话框的一些属性参数
            WindowManager.LayoutParams params = mConfirmDialogWindow.getAttributes();
            params.width = SmartUtil.dp2px((286));
            params.height = SmartUtil.dp2px(400);
            mConfirmDialogWindow.setGravity(Gravity.CENTER);
        }
    }

    //弹出设备的AI平台选择框，没有可用平台时提示去添加
    private void showDeviceAiDatasDialog(int i) {

        //获取平台ID为2且处于显示状态的AI平台列表
        List<GetAuthenticationResultBean.DataDTO.ListDTO> hasAddGoogle = new ArrayList<>();
        // Only entries with platform id 2 and show flag 1 count as usable AI platforms.
        for (int j = 0; j < PlatformFragment.musicDataList.size(); j++) {
            if (PlatformFragment.musicDataList.get(j).getPlatformId() == 2
                    && PlatformFragment.musicDataList.get(j).getIsShow() == 1) {
                hasAddGoogle.add(PlatformFragment.musicDataList.get(j));
            }
        }
        // With no usable platform, the user is offered a jump to the platform page instead of an
        // empty list.
        if (hasAddGoogle.size() == 0) {
            new AlertDialog.Builder(mainService.mainActivity)
                    .setTitle(getString(R.string.go_to_add_ai_platform_tip))
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                        //无需任何操作
                    })
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        //跳转添加AI平台
                        mainService.mainActivity.switchToPlatform(1);
                        dialog.dismiss();
                    })
                    .create().show();
        } else {
            if (deviceAiDatasDialog == null) {
                // The dialog is built and the field is assigned inside the posted runnable, so the
                // field stays null until the UI thread runs it.
                getActivity().runOnUiThread(() -> buildDeviceAiDatasDialog(hasAddGoogle, i));
            }
        }
    }

    /**
     * isAdd opens straight into search mode. autoConnectDspAddress is kept on the fragment for
     * later use.
     */
    private void showDspDialog(boolean isAdd, String autoConnectDspAddress) {
        if (dspDialog == null) {

            // The address is stored only when a new dialog is built. If the dialog is already
            // open, the argument is dropped.
            this.autoConnectDspAddress = autoConnectDspAddress;

            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_dsp, null);
            lineview = dialogView.findViewById(R.id.line_view);
            searchimg = dialogView.findViewById(R.id.searching_img);
            ObjectAnimator rotation = ObjectAnimator.ofFloat(searchimg, "rotation", 0f, 360f);
            // -1 is ObjectAnimator.INFINITE: the icon makes one full turn per 1000 ms until the
            // dismiss listener stops it.
            rotation.setRepeatCount(-1);
            rotation.setDuration(1000);
            rotation.start();
            selectingRecyclerview = null;
            selectingRecyclerview = dialogView.findViewById(R.id.recycler_view);
            // The adapter wraps this same list object, so clearing it here makes every new dialog
            // start with an empty device list.
            userData.getmDeviceDataList().clear();
            nodeviceLayout = dialogView.findViewById(R.id.no_device_layout);
            nodeviceImg = dialogView.findViewById(R.id.no_device_img);
            noConnected = dialogView.findViewById(R.id.no_connected);
            bluetoothListAdapter = null;

            selectingRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            bluetoothListAdapter = new DspDeviceAdapter(com.galroria.network.R.layout.bluetooth_list_item, userData.getmDeviceDataList(), getActivity());
            // -1 means no row is selected. The connect button treats any index outside the list as
            // "nothing chosen".
            bluetoothListAdapter.selectedPos = -1;

            selectingRecyclerview.setAdapter(bluetoothListAdapter);

            dialogView.findViewById(R.id.add_img).setOnClickListener(view -> {
                //切换到搜索界面
                lineview.setVisibility(View.GONE);
                selectingRecyclerview.setVisibility(View.GONE);
                nodeviceLayout.setVisibility(View.VISIBLE);
                searchimg.setVisibility(View.VISIBLE);
                // searching_tv is only assigned further down, so this handler works only because
                // clicks come after the whole setup has finished.
                searching_tv.setVisibility(View.VISIBLE);
                doScan();
            });
            dialogView.findViewById(R.id.return_img).setOnClickListener(view -> {
                //返回设备列表
                nodeviceLayout.setVisibility(View.GONE);
                searchimg.setVisibility(View.GONE);
                searching_tv.setVisibility(View.GONE);
                selectingRecyclerview.setVisibility(View.VISIBLE);
                lineview.setVisibility(View.VISIBLE);
                bluetoothListAdapter.notifyDataSetChanged();
            });
            dialogView.findViewById(R.id.close_img).setOnClickListener(view -> {
                //关闭dialog
                dspDialog.dismiss();
            });
            searching_tv = dialogView.findViewById(R.id.searching_tv);
            connect_btn = dialogView.findViewById(R.id.connect_btn);
            connect_btn.setOnClickListener(view -> {
                // With a valid selection the chosen speaker is connected and the dialog closes.
                // Otherwise it switches to the searching view and hides the connect button.
                if (bluetoothListAdapter.selectedPos >= 0 && bluetoothListAdapter.selectedPos < userData.getmDeviceDataList().size()) {
                    BleManager.getInstance().connect(userData.getmDeviceDataList().get(bluetoothListAdapter.selectedPos), new DspBleGattCallback(this));
                    dspDialog.dismiss();
                } else {
                    //未选择设备时显示搜索状态
                    lineview.setVisibility(View.GONE);
                    selectingRecyclerview.setVisibility(View.GONE);
                    noConnected.setVisibility(View.VISIBLE);
                    connect_btn.setVisibility(View.GONE);
                    searchimg.setVisibility(View.VISIBLE);
                    searching_tv.setVisibility(View.VISIBLE);
                }
            });
            // The fragment is captured so the dismiss listener can call stopSearchAnimation on it.
            DeviceFragment deviceFragment = DeviceFragment.this;
            dspDialog = new AlertDialog.Builder(getActivity())
                    .setView(dialogView)
                    .create();
            // Dismissing, by the close icon or by a valid connect, stops the endless rotation
            // started above.
            dspDialog.setOnDismissListener(dialog ->
                    deviceFragment.onDspDialogDismiss(rotation, dialog));
            dspDialog.setCanceledOnTouchOutside(false);
            dspDialog.show();
            Window window = dspDialog.getWindow();
            window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = MyToolsUtil.dip2px(getActivity(), 280);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // With TOP gravity, this places the dialog 150 dp below the top of the screen.
            params.y = MyToolsUtil.dip2px(getActivity(), 150);
            window.setGravity(Gravity.TOP);

            if (isAdd) {
                // This simulates a tap on the add icon so the dialog opens in search mode. It must
                // run after searching_tv is assigned below, because the add handler calls
                // setVisibility on it.
                dialogView.findViewById(R.id.add_img).performClick();
            }
        }
    }

    private boolean showEditDeviceNameDialog(int i) {
        // If there is no sw device, no dialog is shown. The method still returns true on every
        // path.
        if (uiDeivceList.get(i).getSwDevice() == null) {
            return true;
        }
        LinearLayout linearLayout = new LinearLayout(mainService.mainActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final EditText editText = new EditText(mainService.mainActivity);
        editText.setText(uiDeivceList.get(i).getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
        // setFilters replaces the whole filter array, so this length filter is the only input
        // filter on the field.
        editText.setFilters(new InputFilter[]{
                createDeviceNameLengthInputFilter()
        });
        editText.setHint(getString(R.string.device_name));
        editText.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16), MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16));

        TextView notify = new TextView(mainService.mainActivity);
        notify.setTextColor(Color.parseColor("#ADADAD"));
        notify.setText(getString(R.string.device_name_out_size_limt_rule));
        notify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        notify.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 10), MyToolsUtil.dip2px(mainService.mainActivity, 4), 0, 0);
        linearLayout.addView(editText);
        linearLayout.addView(notify);

        //弹出重命名对话框
        new android.app.AlertDialog.Builder(mainService.mainActivity)
                .setTitle(getString(R.string.device_rename))
                .setView(linearLayout)

                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    //取消修改
                })
                .setPositiveButton(R.string.finish, (dialog, which) -> {
                    //确认修改
                    String editTextValue = editText.getText().toString().trim();
                    // The name is trimmed first, so a whitespace-only name is rejected with a
                    // toast and never sent.
                    if (editTextValue.length() > 0) {
                        //上传重命名
                        mSWPlayControl.setDeviceName(uiDeivceList.get(i).getSwDevice(), editTextValue, new FlutterPlayControlAdapter.ControlCallback() {
                            @Override
                            public void success(Object data) {
                                Toast.makeText(getContext(), getString(R.string.device_rename_success), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void fail(Object data) {
                                Toast.makeText(getContext(), getString(R.string.device_rename_failed), Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        Toast.makeText(getContext(), getString(R.string.device_rename_empty), Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .show();

        return true;
    }


    //遥控器弹框
    private void showRemoteControlDialog(UIDeivce uiDeivce) {
        // The null guard keeps at most one remote control dialog open at a time.
        if (remoteControlDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_remote_control, null);
            TextView title = view.findViewById(R.id.title);
            // This needs getSwDevice() to be non-null for the given device.
            title.setText(uiDeivce.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getDeviceName());
            view.findViewById(R.id.close_btn).setOnClickListener(v -> remoteControlDialog.dismiss());
            FrameLayout leftBtn = view.findViewById(R.id.left_btn);
            FrameLayout selectBtn = view.findViewById(R.id.select_btn);
            FrameLayout rightBtn = view.findViewById(R.id.right_btn);
            FrameLayout shutdownBtn = view.findViewById(R.id.shutdown_btn);
            FrameLayout homeBtn = view.findViewById(R.id.home_btn);
            FrameLayout rebootBtn = view.findViewById(R.id.reboot_btn);

            ImageView leftImg = view.findViewById(R.id.left_img);
            ImageView selectImg = view.findViewById(R.id.select_img);
            ImageView rightImg = view.findViewById(R.id.right_img);
            ImageView shutdownImg = view.findViewById(R.id.shutdown_img);
            ImageView homeImg = view.findViewById(R.id.home_img);
            ImageView rebootImg = view.findViewById(R.id.reboot_img);

            TextView leftTv = view.findViewById(R.id.left_tv);
            TextView selectTv = view.findViewById(R.id.select_tv);
            TextView rightTv = view.findViewById(R.id.right_tv);
            TextView shutdownTv = view.findViewById(R.id.shutdown_tv);
            TextView homeTv = view.findViewById(R.id.home_tv);
            TextView rebootTv = view.findViewById(R.id.reboot_tv);

            TextView volume_tv = view.findViewById(R.id.volume_tv);

            SeekBar volume_seek_bar = view.findViewById(R.id.volume_seek_bar);
            // The bar and label show 0 until the device answers. A failed query or a non-Number
            // reply leaves them at 0.
            applyRemoteControlVolume(uiDeivce, volume_seek_bar, volume_tv, 0, "initial-default", false);
            mSWPlayControl.getOneDeviceVolume(uiDeivce.getSwDevice(), new FlutterPlayControlAdapter.ControlReceiveCallback() {
                @Override
                public void receive(Object data) {
                }

                @Override
                public void success(Object data) {
                    if (data instanceof Number) {
                        applyRemoteControlVolume(uiDeivce, volume_seek_bar, volume_tv, ((Number) data).intValue(), "device-response", true);
                    }
                }

                @Override
                public void fail(Object data) {
                }
            });
            volume_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Programmatic progress changes are ignored here. Only a user drag updates the
                    // label before release.
                    if (!fromUser) {
                        return;
                    }
                    volume_tv.setText(String.valueOf(progress));
                    LogUtils.e("setVolumetest0:" + seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    LogUtils.e("setVolumetest1:" + seekBar.getProgress());
                    // The volume is sent only when the finger lifts, so dragging does not flood
                    // the device. It is clamped before sending.
                    final int targetVolume = DeviceFragment.getClampedRemoteControlVolume(DeviceFragment.this, seekBar.getProgress());
                    mSWPlayControl.setOneDeviceVolume(uiDeivce.getSwDevice(), targetVolume, new FlutterPlayControlAdapter.ControlCallback() {
                        @Override
                        public void success(Object data) {
                            // The value is stored only after the device confirms it. A failed set
                            // leaves the stored volume as it was.
                            DeviceFragment.storeRemoteControlVolume(DeviceFragment.this, uiDeivce, targetVolume);
                            LogUtils.e("RemoteControlVolume", "setOneDeviceVolume success volume=" + targetVolume);
                        }

                        @Override
                        public void fail(Object data) {
                            LogUtils.e("RemoteControlVolume", "setOneDeviceVolume fail volume=" + targetVolume + ", response=" + data);
                        }
                    });
                }
            });
            //按键结果无需处理
            FlutterPlayControlAdapter.ControlCallback naviKeyCallback = new FlutterPlayControlAdapter.ControlCallback() {
                @Override
                public void success(Object data) {
                }

                @Override
                public void fail(Object data) {
                }
            };
            // Each button sends its own fixed key code to naviKey. The result is ignored by the
            // shared callback.
            leftBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 3, naviKeyCallback);
            });
            selectBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 6, naviKeyCallback);
            });
            rightBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 4, naviKeyCallback);
            });
            shutdownBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 30828, naviKeyCallback);
            });
            homeBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 5, naviKeyCallback);
            });
            rebootBtn.setOnClickListener(v -> {
                mSWPlayControl.naviKey(uiDeivce.getSwDevice(), 30830, naviKeyCallback);
            });

            // If a button's touch handler returned true, Android would skip the view's own touch
            // handling, so the click listener above would never fire for that button.
            leftBtn.setOnTouchListener(new DeviceTouchListener(leftBtn, leftImg, leftTv, 0));
            selectBtn.setOnTouchListener(new DeviceTouchListener(selectBtn, selectImg, selectTv, 1));
            rightBtn.setOnTouchListener(new DeviceTouchListener(rightBtn, rightImg, rightTv, 2));
            shutdownBtn.setOnTouchListener(new DeviceTouchListener(shutdownBtn, shutdownImg, shutdownTv, 3));
            homeBtn.setOnTouchListener(new DeviceTouchListener(homeBtn, homeImg, homeTv, 4));
            rebootBtn.setOnTouchListener(new DeviceTouchListener(rebootBtn, rebootImg, rebootTv, 5));


            remoteControlDialog = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .create();
            // This resets the field on dismiss. While the dialog is open, a call for a different
            // device is ignored and the first device stays bound.
            remoteControlDialog.setOnDismissListener(dialog -> remoteControlDialog = null);
            remoteControlDialog.setCanceledOnTouchOutside(true);
            remoteControlDialog.show();
            Window window = remoteControlDialog.getWindow();
            window.setBackgroundDrawable(getActivity().getDrawable(R.drawable.dialog_remote_control_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = MyToolsUtil.dip2px(getActivity(), 439);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /*
     * Fragment that builds the device list for multiroom grouping; it is the listener for its vertical
     * seek bars.
     */

    /**
     * Lists the selected device's current slaves first, then devices that could join it, and
     * passes the list to doMultiroomAction. The loading dialog shown here is hidden in both
     * callbacks.
     */
    private void showSelectDeviceDialog(SWDevice selectDevice) {
        LogUtils.e("test", "showSelectDeviceDialog");
        // While dialog is set, a call only clears it and returns, so the next call goes on to
        // query.
        if (dialog != null) {
            dialog = null;
            return;
        }
        // A null device returns before the loading dialog is shown, so there is nothing to hide.
        if (selectDevice == null) return;
        mainService.mainActivity.showLoadingDialog(getString(com.galroria.network.R.string.loading));
        LogUtils.e("test", "showSelectDeviceDialog0");
        //第一步，根据主机的mqtt模式，单独对主机的slave设备进行查询
        SWDeviceUtils.getSlaveList(selectDevice.isMqttMode(), selectDevice.getUuid(), selectDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), new SWDeviceUtils.GetSlaveListCallback() {
            @Override
            public void onFailure(String error) {
                LogUtils.e("test", "showSelectDeviceDialog3:" + error);
                ArrayList<SelectSWDeviceBean> list = new ArrayList<>();
                List<String> slaveUuidList = new ArrayList<>();
                // Held while iterating the shared master list and released in finally even if a
                // device throws. An exception still escapes this callback and skips
                // hideLoadingDialog.
                SWDeviceManager.getInstance().readWriteLock.readLock().lock();
                try {
                    List<SWDevice> masterDeviceList = SWDeviceManager.getInstance().getMasterDeviceList();
                    for (SWDevice swDevice : masterDeviceList) {
                        // A candidate has a status, is not the selected device by UPnP uuid, and
                        // has no slaves of its own. slaveUuidList is always empty here, so that
                        // check excludes nothing.
                        if (swDevice.getSwDeviceInfo().getSWDeviceStatus() != null && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && !slaveUuidList.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                            if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2().equals("0.0.0.0")) {
                                list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(),
                                        swDevice.getUuid(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                            }else {
                                list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(),
                                        swDevice.getUuid(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2(),
                                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                            }
                        }
                    }
                } finally {
                    SWDeviceManager.getInstance().readWriteLock.readLock().unlock();
                }
                mainService.mainActivity.hideLoadingDialog();
                doMultiroomAction(list,selectDevice);
            }

            @Override
            public void onResponse(List<SlaveBean.SlaveListDTO> slaveList) {
                LogUtils.e("test", "showSelectDeviceDialog1");
                ArrayList<SelectSWDeviceBean> list = new ArrayList<>();
                List<String> slaveUuidList = new ArrayList<>();
                // Existing slaves go first, flagged true, true. Their uuids are collected so the
                // loops below never offer them again.
                if (slaveList.size() != 0) {
                    for (SlaveBean.SlaveListDTO slaveListDTO : slaveList) {
                        list.add(new SelectSWDeviceBean(slaveListDTO.getSsid(), slaveListDTO.getUuid(), slaveListDTO.getName(), slaveListDTO.getIp(), slaveListDTO.getVersion(), true, true));
                        slaveUuidList.add(slaveListDTO.getUuid());
                    }
                }
                LogUtils.e("test", "showSelectDeviceDialog5");
                // Any exception while filtering is logged, and the loading dialog is still hidden.
                // doMultiroomAction then gets whatever was collected so far.
                try {
                    // In MQTT mode, only devices whose remote state is online are offered, and the
                    // apcli0 address is always used.
                    if (selectDevice.isMqttMode()) {
                        LogUtils.e("test", "showSelectDeviceDialog6");
                        // If the selected device has no status, only its slaves are listed.
                        if (selectDevice.getSwDeviceInfo() != null && selectDevice.getSwDeviceInfo().getSWDeviceStatus() != null) {
                            LogUtils.e("test", "showSelectDeviceDialog7");
                            // With no essid on the selected device, every eligible device
                            // qualifies. Otherwise only devices with a null essid or the same
                            // essid qualify.
                            if (selectDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() == null) {
                                LogUtils.e("test", "showSelectDeviceDialog8");
                                for (UIDeivce uiDeivce : uiDeivceList) {
                                    SWDevice swDevice = uiDeivce.getSwDevice();
                                    if (swDevice != null && swDevice.getSwDeviceInfo().getSWDeviceStatus() != null && swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid() != null && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && !slaveUuidList.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                                        LogUtils.e("test", "showSelectDeviceDialog4:" + swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName() + " slave:" + swDevice.getSwDeviceInfo().getSlaveList().size());
                                        if (uiDeivce.isRemoteOnline()) {
                                            list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(), swDevice.getUuid(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                        }
                                    }
                                }
                            } else {
                                LogUtils.e("test", "showSelectDeviceDialog9");
                                for (UIDeivce uiDeivce : uiDeivceList) {
                                    LogUtils.e("test", "showSelectDeviceDialog10");
                                    SWDevice swDevice = uiDeivce.getSwDevice();
                                    if (swDevice != null && swDevice.getSwDeviceInfo() != null && swDevice.getSwDeviceInfo().getSWDeviceStatus() != null) {
                                        LogUtils.e("test", "showSelectDeviceDialog11");
                                        if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() == null || (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() != null && selectDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid() != null && swDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getEssid()))) {
                                            LogUtils.e("test", "showSelectDeviceDialog12:");
                                            if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid() != null && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && !slaveUuidList.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                                                LogUtils.e("test", "showSelectDeviceDialog13:");
                                                if (uiDeivce.isRemoteOnline()) {
                                                    list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(), swDevice.getUuid(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(), swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    } else {
                        // In local mode, only non-MQTT devices qualify, with the same eth2 or
                        // apcli0 address choice as the failure path.
                        for (UIDeivce uiDeivce : uiDeivceList) {
                            SWDevice swDevice = uiDeivce.getSwDevice();
                            // getUpnp_uuid is not null-checked here. A null value throws, is
                            // caught below, and ends the scan early.
                            if (swDevice != null && !swDevice.isMqttMode() && swDevice.getSwDeviceInfo().getSWDeviceStatus() != null && !swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid().equals(selectDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && !slaveUuidList.contains(swDevice.getSwDeviceInfo().getSWDeviceStatus().getUpnp_uuid()) && swDevice.getSwDeviceInfo().getSlaveList().size() == 0) {
                                LogUtils.e("test", "showSelectDeviceDialog2:" + swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName() + " slave:" + swDevice.getSwDeviceInfo().getSlaveList().size());
                                if (swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2().equals("0.0.0.0")) {
                                    list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(),
                                            swDevice.getUuid(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getApcli0(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                }else {
                                    list.add(new SelectSWDeviceBean(swDevice.getSwDeviceInfo().getSWDeviceStatus().getSsid(),
                                            swDevice.getUuid(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getEth2(),
                                            swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware(), false, false));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("test", "showSelectDeviceDialogex:" + e.getMessage());
                }
                mainService.mainActivity.hideLoadingDialog();
                doMultiroomAction(list,selectDevice);
            }
        });
    }

    /*
     * Device screen that also takes VerticalSeekBar changes. Its settings dialog picks one of two
     * layouts by the Bluetooth device name found in uiDeivceList, then replays the stored BleService
     * state into that layout.
     */


    /**
     * Builds the dialog only while settingAwDialog is null. Once it is built, later calls neither
     * rebuild it nor show it again. mChatService must be set before the first call, because its
     * fields are read while building.
     */
    private void showSettingAwDialog() {
        if(settingAwDialog == null) {
            String title = "";
            // Each Bluetooth entry that has a device overwrites title, so the last such entry in
            // the list wins. With none, title stays as initialised and the general layout is used.
            for (UIDeivce uiDeivce : uiDeivceList) {
                if (uiDeivce.getTypeName().equals(getString(com.galroria.network.R.string.bluetooth)) && uiDeivce.getBluetoothDevice() != null) {
                    // getAlias exists from API 30 (R); older versions fall back to getName.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        title = uiDeivce.getBluetoothDevice().getAlias();
                    } else {
                        title = uiDeivce.getBluetoothDevice().getName();
                    }
                }
            }

            // An "AW-86" title gets the layout with just two noise cards. Any other title gets the
            // layout with the EQ chart, the amp slider and five noise items.
            if (title.contains("AW-86")) {
                view = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_setting_aw_83, null);

                CardView anc_strong_layout = view.findViewById(com.galroria.network.R.id.anc_strong_layout);
                CardView anc_weak_layout = view.findViewById(com.galroria.network.R.id.anc_weak_layout);

                ImageView anc_strong_img = view.findViewById(com.galroria.network.R.id.anc_strong_img);
                ImageView anc_weak_img = view.findViewById(com.galroria.network.R.id.anc_weak_img);
                TextView anc_strong_title = view.findViewById(com.galroria.network.R.id.anc_strong_title);
                TextView anc_strong_content = view.findViewById(com.galroria.network.R.id.anc_strong_content);
                TextView anc_weak_title = view.findViewById(com.galroria.network.R.id.anc_weak_title);
                TextView anc_weak_content = view.findViewById(com.galroria.network.R.id.anc_weak_content);
                isinitNoice = false;
                anc_strong_layout.setOnClickListener(new DeviceCardClickListener(this, anc_strong_img, anc_weak_img,
                        anc_strong_title, anc_strong_content, anc_weak_title, anc_weak_content,

                        anc_strong_layout, anc_weak_layout,0));

                anc_weak_layout.setOnClickListener(new DeviceCardClickListener(this, anc_strong_img, anc_weak_img,
                        anc_strong_title, anc_strong_content, anc_weak_title, anc_weak_content,
                        anc_strong_layout, anc_weak_layout,1));

                // Replays the stored envMode through the card's own listener, as if tapped. 0
                // selects the strong card and 1 the weak card; any other value clicks neither.
                if (mChatService.envMode == 0) {
                    anc_strong_layout.performClick();
                } else if (mChatService.envMode == 1) {
                    anc_weak_layout.performClick();
                }

                view.findViewById(com.galroria.network.R.id.close_btn).setOnClickListener(this::closeAwDialogs);

                view.findViewById(com.galroria.network.R.id.setting_btn).setOnClickListener(this::openSettingsPage);

                view.findViewById(com.galroria.network.R.id.setting_close_btn).setOnClickListener(this::closeSettingsPage);

                // This layout has no radio_3, so radio3 keeps whatever it held before.
                radio1 = view.findViewById(com.galroria.network.R.id.radio_1);
                radio2 = view.findViewById(com.galroria.network.R.id.radio_2);

                view.findViewById(com.galroria.network.R.id.setting_item_1).setOnClickListener(this::onClickSettingAlwaysOn);
                view.findViewById(com.galroria.network.R.id.setting_item_2).setOnClickListener(this::onClickSettingLightSensor);
                view.findViewById(com.galroria.network.R.id.reset_item).setOnClickListener(this::showResetConfirmDialogAgain);

            } else {
                view = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_setting_aw, null);

                AwEQChartView eqChartChart = view.findViewById(com.galroria.network.R.id.eqChartChart);
                TextView eqValuetv = view.findViewById(com.galroria.network.R.id.eq_values_tv);
                eqChartChart.setOnDrawingListener(new AwEQChartView.OnDrawingListener() {
                    @Override
                    public void onDrawing(String content) {
                        eqValuetv.setText(content);
                    }
                });
                eqChartChart.setOnOprateListener((freq, gain, q) -> onEqNodeChanged(eqChartChart, freq, gain, q));
                view.findViewById(com.galroria.network.R.id.close_btn).setOnClickListener(this::onSettingDialogClose);
                view.findViewById(com.galroria.network.R.id.setting_btn).setOnClickListener(this::onShowSettingPage);
                view.findViewById(com.galroria.network.R.id.setting_close_btn).setOnClickListener(this::onMainTabClick);
                view.findViewById(com.galroria.network.R.id.custom_eq_close_btn).setOnClickListener(this::onMainTabReselect);
                // The chart's reset image passes the chart to its handler.
                view.findViewById(com.galroria.network.R.id.custom_eq_reset_img).setOnClickListener(v -> onChartResetClick(eqChartChart, v));
                view.findViewById(com.galroria.network.R.id.reset_item).setOnClickListener(this::showResetConfirmDialog);

                radio1 = view.findViewById(com.galroria.network.R.id.radio_1);
                radio2 = view.findViewById(com.galroria.network.R.id.radio_2);
                radio3 = view.findViewById(com.galroria.network.R.id.radio_3);

                view.findViewById(com.galroria.network.R.id.setting_item_1).setOnClickListener(this::onLightSensorToggle);
                view.findViewById(com.galroria.network.R.id.setting_item_2).setOnClickListener(this::toggleTouch);
                view.findViewById(com.galroria.network.R.id.setting_item_3).setOnClickListener(this::toggleAlwaysOn);

                SeekBar seekbar_amp = view.findViewById(com.galroria.network.R.id.seekbar_amp);
                // The slider starts at the device-side step for ampValue; onStopTrackingTouch maps
                // the step back.
                seekbar_amp.setProgress(BleService.AmpToDevice(mChatService.ampValue));
                seekbar_amp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Turns the step back into ampValue, inverted, with 7 as the top step.
                        // Progress 0 gives 1.0, 7 gives 0.0, and 3 gives about 0.571.
                        float ampValue = 1 - (seekBar.getProgress() / 7.0f);
                        getChatService(DeviceFragment.this).ampValue = ampValue;

                        // Sent only when the drag ends, so there is one write per gesture, not one
                        // per step. envMode and ancValue are read from the service at that moment.
                        // The ANC value and the slider step are each passed twice.
                        writeBluetoothDatas(WriteStatus(getChatService(DeviceFragment.this).envMode,
                                BleService.AncToDevice(getChatService(DeviceFragment.this).ancValue),
                                BleService.AncToDevice(getChatService(DeviceFragment.this).ancValue),
                                seekBar.getProgress(), seekBar.getProgress()));

                        LogUtils.e("test", "handle onStopTrackampv:" + getChatService(DeviceFragment.this).ampValue);
                    }
                });

                FrameLayout noise_ctl_layout1 = view.findViewById(com.galroria.network.R.id.noise_ctl_layout1);
                FrameLayout noise_ctl_layout2 = view.findViewById(com.galroria.network.R.id.noise_ctl_layout2);
                FrameLayout noise_ctl_layout3 = view.findViewById(com.galroria.network.R.id.noise_ctl_layout3);
                FrameLayout noise_ctl_layout4 = view.findViewById(com.galroria.network.R.id.noise_ctl_layout4);
                FrameLayout noise_ctl_layout5 = view.findViewById(com.galroria.network.R.id.noise_ctl_layout5);

                TextView noise_ctl_tv1 = view.findViewById(com.galroria.network.R.id.noise_ctl_tv1);
                TextView noise_ctl_tv2 = view.findViewById(com.galroria.network.R.id.noise_ctl_tv2);
                TextView noise_ctl_tv3 = view.findViewById(com.galroria.network.R.id.noise_ctl_tv3);
                TextView noise_ctl_tv4 = view.findViewById(com.galroria.network.R.id.noise_ctl_tv4);
                TextView noise_ctl_tv5 = view.findViewById(com.galroria.network.R.id.noise_ctl_tv5);

                ImageView noise_ctl_img1 = view.findViewById(com.galroria.network.R.id.noise_ctl_img1);
                ImageView noise_ctl_img2 = view.findViewById(com.galroria.network.R.id.noise_ctl_img2);
                ImageView noise_ctl_img3 = view.findViewById(com.galroria.network.R.id.noise_ctl_img3);
                ImageView noise_ctl_img4 = view.findViewById(com.galroria.network.R.id.noise_ctl_img4);
                ImageView noise_ctl_img5 = view.findViewById(com.galroria.network.R.id.noise_ctl_img5);

                // Cleared again before this layout replays envMode and eqIndex.
                isinitNoice = false;
                isinitEq = false;
                // each listener gets the clicked item's layout and text first
                noise_ctl_layout1.setOnClickListener(new NoiseControlClickListener(this, noise_ctl_layout1, noise_ctl_layout2,
                        noise_ctl_layout3, noise_ctl_layout4, noise_ctl_layout5,

                        noise_ctl_tv1, noise_ctl_tv2, noise_ctl_tv3, noise_ctl_tv4, noise_ctl_tv5,

                        noise_ctl_img1, noise_ctl_img2, noise_ctl_img3, noise_ctl_img4, noise_ctl_img5, 0));

                // In each item's listener, the clicked item's layout and text swap places with
                // item 1's in the argument list. The images always go in order 1..5, and the last
                // argument is the item's own index. The EQ items below follow the same pattern
                // with six entries.
                noise_ctl_layout2.setOnClickListener(new NoiseControlClickListener(this, noise_ctl_layout2, noise_ctl_layout1,
                        noise_ctl_layout3, noise_ctl_layout4, noise_ctl_layout5,
                        noise_ctl_tv2, noise_ctl_tv1, noise_ctl_tv3, noise_ctl_tv4, noise_ctl_tv5,
                        noise_ctl_img1, noise_ctl_img2, noise_ctl_img3, noise_ctl_img4, noise_ctl_img5, 1));

                noise_ctl_layout3.setOnClickListener(new NoiseControlClickListener(this, noise_ctl_layout3, noise_ctl_layout2,
                        noise_ctl_layout1, noise_ctl_layout4, noise_ctl_layout5,
                        noise_ctl_tv3, noise_ctl_tv2, noise_ctl_tv1, noise_ctl_tv4, noise_ctl_tv5,
                        noise_ctl_img1, noise_ctl_img2, noise_ctl_img3, noise_ctl_img4, noise_ctl_img5, 2));

                noise_ctl_layout4.setOnClickListener(new NoiseControlClickListener(this, noise_ctl_layout4, noise_ctl_layout2,
                        noise_ctl_layout3, noise_ctl_layout1, noise_ctl_layout5,

                        noise_ctl_tv4, noise_ctl_tv2, noise_ctl_tv3, noise_ctl_tv1, noise_ctl_tv5,

                        noise_ctl_img1, noise_ctl_img2, noise_ctl_img3, noise_ctl_img4, noise_ctl_img5, 3));

                noise_ctl_layout5.setOnClickListener(new NoiseControlClickListener(this, noise_ctl_layout5, noise_ctl_layout2,
                        noise_ctl_layout3, noise_ctl_layout4, noise_ctl_layout1,

                        noise_ctl_tv5, noise_ctl_tv2, noise_ctl_tv3, noise_ctl_tv4, noise_ctl_tv1,

                        noise_ctl_img1, noise_ctl_img2, noise_ctl_img3, noise_ctl_img4, noise_ctl_img5, 4));

                // envMode does not follow item order here: 4 selects item 1, 3 item 2, 0 item 3, 1
                // item 4 and 2 item 5. Any other value selects nothing. The listener index passed
                // above therefore differs from envMode.
                if (mChatService.envMode == 4) {
                    noise_ctl_layout1.performClick();
                } else if (mChatService.envMode == 3) {
                    noise_ctl_layout2.performClick();
                } else if (mChatService.envMode == 0) {
                    noise_ctl_layout3.performClick();
                } else if (mChatService.envMode == 1) {
                    noise_ctl_layout4.performClick();
                } else if (mChatService.envMode == 2) {
                    noise_ctl_layout5.performClick();
                }

                FrameLayout eq_ctl_layout1 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout1);
                FrameLayout eq_ctl_layout2 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout2);
                FrameLayout eq_ctl_layout3 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout3);
                FrameLayout eq_ctl_layout4 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout4);
                FrameLayout eq_ctl_layout5 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout5);
                FrameLayout eq_ctl_layout6 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout6);

                TextView eq_ctl_tv1 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv1);
                TextView eq_ctl_tv2 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv2);
                TextView eq_ctl_tv3 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv3);
                TextView eq_ctl_tv4 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv4);
                TextView eq_ctl_tv5 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv5);
                TextView eq_ctl_tv6 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv6);

                ImageView eq_ctl_img1 = view.findViewById(com.galroria.network.R.id.eq_ctl_img1);
                ImageView eq_ctl_img2 = view.findViewById(com.galroria.network.R.id.eq_ctl_img2);
                ImageView eq_ctl_img3 = view.findViewById(com.galroria.network.R.id.eq_ctl_img3);
                ImageView eq_ctl_img4 = view.findViewById(com.galroria.network.R.id.eq_ctl_img4);
                ImageView eq_ctl_img5 = view.findViewById(com.galroria.network.R.id.eq_ctl_img5);
                ImageView eq_ctl_img6 = view.findViewById(com.galroria.network.R.id.eq_ctl_img6);

                eq_ctl_layout1.setOnClickListener(new EqControlClickListener(this, eq_ctl_layout1, eq_ctl_layout2,
                        eq_ctl_layout3, eq_ctl_layout4, eq_ctl_layout5, eq_ctl_layout6,

                        eq_ctl_tv1, eq_ctl_tv2, eq_ctl_tv3, eq_ctl_tv4, eq_ctl_tv5, eq_ctl_tv6,

                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6, 0));

                eq_ctl_layout2.setOnClickListener(new EqControlClickListener(this, eq_ctl_layout2, eq_ctl_layout1,
                        eq_ctl_layout3, eq_ctl_layout4, eq_ctl_layout5, eq_ctl_layout6,

                        eq_ctl_tv2, eq_ctl_tv1, eq_ctl_tv3, eq_ctl_tv4, eq_ctl_tv5, eq_ctl_tv6,
                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6, 1));

                eq_ctl_layout3.setOnClickListener(new EqControlClickListener(this, eq_ctl_layout3, eq_ctl_layout2,
                        eq_ctl_layout1, eq_ctl_layout4, eq_ctl_layout5, eq_ctl_layout6,

                        eq_ctl_tv3, eq_ctl_tv2, eq_ctl_tv1, eq_ctl_tv4, eq_ctl_tv5, eq_ctl_tv6,
                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6, 2));

                eq_ctl_layout4.setOnClickListener(new EqControlClickListener(this, eq_ctl_layout4, eq_ctl_layout2,
                        eq_ctl_layout3, eq_ctl_layout1, eq_ctl_layout5, eq_ctl_layout6,

                        eq_ctl_tv4, eq_ctl_tv2, eq_ctl_tv3, eq_ctl_tv1, eq_ctl_tv5, eq_ctl_tv6,
                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6, 3));

                eq_ctl_layout5.setOnClickListener(new EqControlClickListener(this, eq_ctl_layout5, eq_ctl_layout2,
                        eq_ctl_layout3, eq_ctl_layout4, eq_ctl_layout1, eq_ctl_layout6,

                        eq_ctl_tv5, eq_ctl_tv2, eq_ctl_tv3, eq_ctl_tv4, eq_ctl_tv1, eq_ctl_tv6,
                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6, 4));

                // Item 6 goes through onCustomEqClick instead, which also receives the chart and
                // the tapped view.
                eq_ctl_layout6.setOnClickListener(v -> onCustomEqClick(eq_ctl_layout6, eq_ctl_layout2,
                        eq_ctl_layout3, eq_ctl_layout4, eq_ctl_layout5, eq_ctl_layout1,
                        eq_ctl_tv6, eq_ctl_tv2, eq_ctl_tv3, eq_ctl_tv4, eq_ctl_tv5, eq_ctl_tv1,
                        eq_ctl_img1, eq_ctl_img2, eq_ctl_img3, eq_ctl_img4, eq_ctl_img5, eq_ctl_img6,
                        eqChartChart, v));

                // eqIndex 0..5 maps directly to items 1..6; any other value selects nothing.
                if (mChatService.eqIndex == 0) {
                    eq_ctl_layout1.performClick();
                } else if (mChatService.eqIndex == 1) {
                    eq_ctl_layout2.performClick();
                } else if (mChatService.eqIndex == 2) {
                    eq_ctl_layout3.performClick();
                } else if (mChatService.eqIndex == 3) {
                    eq_ctl_layout4.performClick();
                } else if (mChatService.eqIndex == 4) {
                    eq_ctl_layout5.performClick();
                } else if (mChatService.eqIndex == 5) {
                    eq_ctl_layout6.performClick();
                }
            }
            // Created only after every listener is attached and the stored states are replayed, so
            // those replays run before the dialog appears.
            settingAwDialog = new Dialog(getActivity());
            settingAwDialog.setContentView(view);
            settingAwDialog.create();
            // Dismissal is reported to DeviceDismissHandler with code 5.
            settingAwDialog.setOnDismissListener(this::onSettingAwDismissed);
            // Neither the back key nor a touch outside dismisses the dialog.
            settingAwDialog.setCanceledOnTouchOutside(false);
            settingAwDialog.setCancelable(false);
            settingAwDialog.show();

            // The window layout is adjusted after show(): full width, height wrapped to content,
            // anchored to the bottom edge.
            Window window = settingAwDialog.getWindow();
            window.setBackgroundDrawable(mainService.getDrawable(R.drawable.dialog_bg));
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /*
     * Fragment that builds the DSP settings dialog and receives the eight EQ band seek bars' callbacks
     * through VerticalSeekBar.OnSeekBarChangeListener.
     */

    /**
     * The body runs only while settingDspDialog is null, so the views, listeners and delayed
     * runnables are set up once; later calls change nothing.
     */
    private void showSettingDspDialog() {
        if (settingDspDialog == null) {

            // 255 is the fallback when nothing is stored, and it is also the only mode that
            // enables the band seek bars.
            userData.currentEqMode = sharedPreferences.getInt("KEY_EQ_MODE",255);

            // Inflated with a null root, so the root's own layout params are ignored and the
            // window attributes set further down decide the dialog size.
            view = LayoutInflater.from(getActivity()).inflate(com.galroria.network.R.layout.dialog_setting_dsp,null);
            currentPress = -1;
            mainlayout = view.findViewById(com.galroria.network.R.id.main_layout);
            eqCtrBtn1 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout1);
            // The second argument picks the action inside DeviceFragmentClickListener: 0 close,
            // 1–8 EQ buttons, 9 select, 10 reset, 11–14 mode buttons, 15 EQ close. A new button
            // needs an unused number.
            view.findViewById(com.galroria.network.R.id.close_btn_layout).setOnClickListener(this::close_dialog);

            view.findViewById(com.galroria.network.R.id.select_btn_layout).setOnClickListener(this::hideDspAndShowConnected);

            eqBezier = view.findViewById(com.galroria.network.R.id.eq_bezier);
            view.findViewById(com.galroria.network.R.id.reset_btn).setOnClickListener(this::loadSeekBarsFromDevice);

            modeFlow = view.findViewById(com.galroria.network.R.id.mode_flow);
            flowtv1 = view.findViewById(com.galroria.network.R.id.flow_title_tv1);
            flowtv2 = view.findViewById(com.galroria.network.R.id.flow_title_tv2);
            flowtv3 = view.findViewById(com.galroria.network.R.id.flow_title_tv3);
            flowtv4 = view.findViewById(com.galroria.network.R.id.flow_title_tv4);

            flow_shadow1 = view.findViewById(com.galroria.network.R.id.flow_shadow1);
            flow_shadow2 = view.findViewById(com.galroria.network.R.id.flow_shadow2);
            flow_shadow3 = view.findViewById(com.galroria.network.R.id.flow_shadow3);
            flow_shadow4 = view.findViewById(com.galroria.network.R.id.flow_shadow4);

            icon1 = view.findViewById(com.galroria.network.R.id.icon1);
            icon2 = view.findViewById(com.galroria.network.R.id.icon2);
            icon3 = view.findViewById(com.galroria.network.R.id.icon3);
            icon4 = view.findViewById(com.galroria.network.R.id.icon4);

            mode_btn1 = view.findViewById(com.galroria.network.R.id.mode_btn1);
            mode_btn2 = view.findViewById(com.galroria.network.R.id.mode_btn2);
            mode_btn3 = view.findViewById(com.galroria.network.R.id.mode_btn3);
            mode_btn4 = view.findViewById(com.galroria.network.R.id.mode_btn4);

            mode_btn1.setOnClickListener(this::onModeZeroClick);
            mode_btn2.setOnClickListener(this::showNoSdcardToast);
            mode_btn3.setOnClickListener(this::showNoUsbToast);
            mode_btn4.setOnClickListener(this::onModeFourClick);

            // Runs after the four mode buttons and their views are looked up, which come just
            // before this call.
            addModeFlow();

            eqSeekbar1 = view.findViewById(com.galroria.network.R.id.eq_seekbar1);
            eqSeekbar2 = view.findViewById(com.galroria.network.R.id.eq_seekbar2);
            eqSeekbar3 = view.findViewById(com.galroria.network.R.id.eq_seekbar3);
            eqSeekbar4 = view.findViewById(com.galroria.network.R.id.eq_seekbar4);
            eqSeekbar5 = view.findViewById(com.galroria.network.R.id.eq_seekbar5);
            eqSeekbar6 = view.findViewById(com.galroria.network.R.id.eq_seekbar6);
            eqSeekbar7 = view.findViewById(com.galroria.network.R.id.eq_seekbar7);
            eqSeekbar8 = view.findViewById(com.galroria.network.R.id.eq_seekbar8);

            // Cleared first so the list always holds exactly these eight bars in band order.
            seekBars.clear();
            seekBars.add(eqSeekbar1);
            seekBars.add(eqSeekbar2);
            seekBars.add(eqSeekbar3);
            seekBars.add(eqSeekbar4);
            seekBars.add(eqSeekbar5);
            seekBars.add(eqSeekbar6);
            seekBars.add(eqSeekbar7);
            seekBars.add(eqSeekbar8);

            LinearLayout ll_1,ll_2,ll_3,ll_4,ll_5,ll_6,ll_7,ll_8;
            ll_1 = view.findViewById(com.galroria.network.R.id.ll_1);
            ll_2 = view.findViewById(com.galroria.network.R.id.ll_2);
            ll_3 = view.findViewById(com.galroria.network.R.id.ll_3);
            ll_4 = view.findViewById(com.galroria.network.R.id.ll_4);
            ll_5 = view.findViewById(com.galroria.network.R.id.ll_5);
            ll_6 = view.findViewById(com.galroria.network.R.id.ll_6);
            ll_7 = view.findViewById(com.galroria.network.R.id.ll_7);
            ll_8 = view.findViewById(com.galroria.network.R.id.ll_8);

            // The second argument counts from 1, while the listener index registered below counts
            // from 0.
            setLLLeft(ll_1,1);
            setLLLeft(ll_2,2);
            setLLLeft(ll_3,3);
            setLLLeft(ll_4,4);
            setLLLeft(ll_5,5);
            setLLLeft(ll_6,6);
            setLLLeft(ll_7,7);
            setLLLeft(ll_8,8);

            // The list position is the band index the listener reports, so reordering seekBars
            // changes which band each bar controls.
            for (int i = 0;i< seekBars.size();i++){
                seekBars.get(i).setOnSeekBarChangeListener(this,i);
            }



            // Values are loaded before the curve is drawn so the bezier starts from the same
            // numbers as the bars.
            initSeekValues();
            refreshBezier();
            // Band bars are editable only in mode 255; any preset mode locks them.
            enableSeekBar(userData.currentEqMode == 255);
            view.findViewById(com.galroria.network.R.id.eq_close_btn_layout).setOnClickListener(this::close_dialog);

            title_tv = view.findViewById(com.galroria.network.R.id.title_tv);
            ImageView setting_btn = view.findViewById(com.galroria.network.R.id.setting_btn);

            // Runnable 5 fires two seconds after the dialog is first built.
            handler.postDelayed(new DeviceFragmentRunnable(this, 5),2000);

            seekbar_volume = view.findViewById(com.galroria.network.R.id.seekbar_volume);
            seekbar_echo = view.findViewById(com.galroria.network.R.id.seekbar_echo);
            seekbar_reverb = view.findViewById(com.galroria.network.R.id.seekbar_reverb);
            seekbar_bass = view.findViewById(com.galroria.network.R.id.seekbar_bass);
            seekbar_treble = view.findViewById(com.galroria.network.R.id.seekbar_treble);

            seekbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Only user drags are stored and sent. Programmatic setProgress calls pass
                    // false here, so filling the bars from saved values does not send commands.
                    if (b) {
                        userData.micVolum = i;
                        // The command byte is the enum constant's ordinal, so reordering
                        // CyletoProtocol.Protocol changes what is sent. The (byte) cast keeps
                        // only the low 8 bits, so ordinals above 127 become negative.
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_VOLUME.ordinal(),i));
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
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.micEcho = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_ECHO.ordinal(), i));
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
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.micReverb = i;
                        // The reverb bar is stored as micReverb but carried by the
                        // BT_MIC_REPEAT_CNT command.
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_REPEAT_CNT.ordinal(), i));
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
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.micBass = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_BASS.ordinal(), i));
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
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.micTreble = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_MIC_TREBLE.ordinal(), i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            speaker_seekbar_volume = view.findViewById(com.galroria.network.R.id.speaker_seekbar_volume);
            speaker_seekbar_bass = view.findViewById(com.galroria.network.R.id.speaker_seekbar_bass);
            speaker_seekbar_treble = view.findViewById(com.galroria.network.R.id.speaker_seekbar_treble);

            speaker_seekbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.volum = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SPEAK_EQ_VOLUME.ordinal(),i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // The listeners are independent, so registering treble before bass has no effect on
            // behaviour.
            speaker_seekbar_treble.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.volumTreble = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SPEAK_EQ_TREBLE.ordinal(),i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            speaker_seekbar_bass.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        userData.volumBass = i;
                        writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_SPEAK_EQ_BASS.ordinal(),i));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            speakModeLayout = view.findViewById(com.galroria.network.R.id.speaker_mode_layout);

            micModeLayout = view.findViewById(com.galroria.network.R.id.microphone_mode_layout);

            ImageView speaker_mode_img = view.findViewById(com.galroria.network.R.id.speaker_mode_img);
            ImageView microphone_mode_img = view.findViewById(com.galroria.network.R.id.microphone_mode_img);

            TextView speaker_mode_tv = view.findViewById(com.galroria.network.R.id.speaker_mode_tv);
            TextView microphone_mode_tv = view.findViewById(com.galroria.network.R.id.microphone_mode_tv);

            // The last argument is 1 for the speaker tab and 0 for the microphone tab. Both
            // listeners get the same four views so either tab can restyle both.
            speakModeLayout.setOnClickListener(new DeviceFragmentViewClickListener(this, speaker_mode_img, microphone_mode_img, speaker_mode_tv, microphone_mode_tv, 1));

            micModeLayout.setOnClickListener(new DeviceFragmentViewClickListener(this, speaker_mode_img, microphone_mode_img, speaker_mode_tv, microphone_mode_tv, 0));

            eqCtrBtn2 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout2);
            eqCtrBtn3 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout3);
            eqCtrBtn4 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout4);
            eqCtrBtn5 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout5);
            eqCtrBtn6 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout6);
            eqCtrBtn7 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout7);
            eqCtrBtn8 = view.findViewById(com.galroria.network.R.id.eq_ctl_layout8);

            eqCtrTv1 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv1);
            eqCtrTv2 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv2);
            eqCtrTv3 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv3);
            eqCtrTv4 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv4);
            eqCtrTv5 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv5);
            eqCtrTv6 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv6);
            eqCtrTv7 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv7);
            eqCtrTv8 = view.findViewById(com.galroria.network.R.id.eq_ctl_tv8);

            eqCtrimg1 = view.findViewById(com.galroria.network.R.id.eq_ctl_img1);
            eqCtrimg2 = view.findViewById(com.galroria.network.R.id.eq_ctl_img2);
            eqCtrimg3 = view.findViewById(com.galroria.network.R.id.eq_ctl_img3);
            eqCtrimg4 = view.findViewById(com.galroria.network.R.id.eq_ctl_img4);
            eqCtrimg5 = view.findViewById(com.galroria.network.R.id.eq_ctl_img5);
            eqCtrimg6 = view.findViewById(com.galroria.network.R.id.eq_ctl_img6);
            eqCtrimg7 = view.findViewById(com.galroria.network.R.id.eq_ctl_img7);
            eqCtrimg8 = view.findViewById(com.galroria.network.R.id.eq_ctl_img8);

            eqCtrBtn1.setOnClickListener(this::onEqBtn1Click);
            eqCtrBtn2.setOnClickListener(this::onEqBtn2Click);
            eqCtrBtn3.setOnClickListener(this::onEqBtn3Click);
            eqCtrBtn4.setOnClickListener(this::onEqBtn4Click);
            eqCtrBtn5.setOnClickListener(this::onEqBtn5Click);
            eqCtrBtn6.setOnClickListener(this::onEqBtn6Click);
            eqCtrBtn7.setOnClickListener(this::onEqBtn7Click);
            eqCtrBtn8.setOnClickListener(this::onEqBtn8Click);

            // The drawable below comes from the imported R class, while every view id here comes
            // from com.galroria.network.R; the two are separate resource classes.
            settingDspDialog = new Dialog(getActivity());
            settingDspDialog.setContentView(view);
            settingDspDialog.create();

            settingDspDialog.setOnDismissListener(this::onDspDialogDismissed);
            // Neither outside taps nor the back key dismiss the dialog, so it closes only through
            // its own buttons or code.
            settingDspDialog.setCanceledOnTouchOutside(false);
            settingDspDialog.setCancelable(false);
            Window mWindow = settingDspDialog.getWindow();
            mWindow.setBackgroundDrawable(mainService.getResources().getDrawable(R.drawable.dialog_bg));
            // The height is the screen height minus 100 dp. For example, on a 2400 px screen where
            // dip2px returns 300 for 100 dp, the window is 2100 px tall and sits at the bottom.
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.height = DeviceUtil.getScreenHeight(getActivity()) - DeviceUtil.dip2px(getActivity(), 100.0F);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setGravity(Gravity.BOTTOM);
            // This must come after the tab listeners are set above, because performClick runs them
            // to style the tabs as if tapped. eqMode 2 selects the microphone tab; any other value
            // selects the speaker tab.
            if (userData.eqMode == 2) {
                micModeLayout.performClick();
            } else {
                speakModeLayout.performClick();
            }
            // Marks the button that matches the stored mode, translated by getRealEqMode. The
            // value 255 is passed through that translation too.
            setEqbtns(getRealEqMode(userData.currentEqMode),false,9);

            // Sent with only the BT_EQ_MODE command byte and no value argument.
            writeDatas(SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_EQ_MODE.ordinal()));

            // Closes the other dialog if one was created, so the two are not shown at once.
            if (dspDialog != null) {
                dspDialog.dismiss();
            }
            // Runnables 1 to 4 fire one second apart, in that order, starting a second after the
            // mode command above.
            handler.postDelayed(new DeviceFragmentRunnable(this, 1),1000);
            handler.postDelayed(new DeviceFragmentRunnable(this, 2),2000);
            handler.postDelayed(new DeviceFragmentRunnable(this, 3),3000);
            handler.postDelayed(new DeviceFragmentRunnable(this, 4),4000);
        }
    }

    // Static bridges called by the listener and runnable classes of this fragment.
    public static void onDspModeViewsClick(DeviceFragment fragment, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, View view) {
        fragment.selectMicMode(imageView, imageView2, textView, textView2, view);
    }

    public static void onModeViewsClick(DeviceFragment fragment, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, View view) {
        fragment.selectSpeakerMode(imageView, imageView2, textView, textView2, view);
    }

    public static void onSettingAwDismiss(DeviceFragment fragment, DialogInterface dialogInterface) {
        fragment.onSettingAwDismissed(dialogInterface);
    }

    /**
     * Returns null for null or empty input and for text that is not a number; parse failures are
     * logged. Decimals are truncated toward zero, so "12.7" gives 12 and "-0.5" gives 0.
     * Whitespace-only input trims to "" and fails to parse. Per Java casting rules, "NaN" gives 0
     * and "Infinity" gives Integer.MAX_VALUE.
     */
    @Nullable
    private Integer tryParseRemoteControlVolume(@Nullable String rawValue) {
        if (TextUtils.isEmpty(rawValue)) {
            return null;
        }
        try {
            return (int) Double.parseDouble(rawValue.trim());
        } catch (NumberFormatException e) {
            LogUtils.e("RemoteControlVolume", "parse volume failed value=" + rawValue, e);
            return null;
        }
    }

    public static void onSettingDspSelectClick(DeviceFragment fragment, View view) {
        fragment.hideDspAndShowConnected(view);
    }

    /**
     * Overload for dialog list or button callbacks; the View version above handles view clicks.
     */
    public static void onConnectedDialogClick(DeviceFragment fragment, DialogInterface dialogInterface, int i) {
        dismissAiDatasConfirmClick(dialogInterface, i);
    }

    public static void onSettingDspCloseClick(DeviceFragment fragment, View view) {
        fragment.onDspDialogDismissClick(view);
    }

    public static void onDeviceAiDatasOption(DeviceFragment fragment, DialogInterface dialogInterface, int i) {
        fragment.goToPlatformClick(dialogInterface, i);
    }

    public static void onSettingAwClick(DeviceFragment fragment, View view) {
        fragment.onShowSettingPage(view);
    }

    public static void onSettingDspResetClick(DeviceFragment fragment, View view) {
        fragment.loadSeekBarsFromDevice(view);
    }

    public static void onInitViewsClick(DeviceFragment fragment, View view) {
        openAddDeviceRoute(view);
    }

    /**
     * The list is a raw type, so its element type is not checked here.
     */
    public static void onMultiroomDeviceClick(DeviceFragment fragment, List list, SWDevice sWDevice, View view) {
        fragment.onMultiroomConfirmClick(list, sWDevice, view);
    }

    public static void onConnectedDialogDismiss(DeviceFragment fragment, DialogInterface dialogInterface) {
        fragment.onConnectedDspDialogDismiss(dialogInterface);
    }

    // Static entry points used by the shared callback classes of this fragment
    public static void invokeSettingDspDialogAction(DeviceFragment fragment) {
        fragment.showSettingDspDialog();
    }

    public static void invokeSettingAwViewClick(DeviceFragment fragment, View view) {
        fragment.onShowSettingPage(view);
    }

    public static void invokeRemoteControlClick(DeviceFragment fragment, UIDeivce deivce, View view) {
        fragment.sendRemoteControlMode1(deivce, view);
    }

    public static void invokeSettingAwDialogDismissed(DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void invokeSettingAwDialogCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void invokeSettingDspAltAction(DeviceFragment fragment) {
        fragment.onDspDeviceReady();
    }

    public static void invokeSettingAwDialogPositive(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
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
            handler.postDelayed(() -> writeEqModeData(writenode), 100 * (++i));
        }
        handler.postDelayed(() -> writeEqModeByIndex(id), 4000);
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
                        UIDeivce uiDevice;
                        if (bindingFacility.getUiDeivce() == null) {
                            uiDevice = new UIDeivce();
                            uiDevice.setRemote(true);
                            uiDevice.setTypeName("WIFI");
                            if(bindingFacility.getUiDeivce() != null){
                                uiDevice.setSwDevice(bindingFacility.getUiDeivce().getSwDevice());
                            }else {
                                SWDevice swDevice = new SWDevice(bindingFacility.getFacilityCode());
                                swDevice.setMqttMode(true);
                                swDevice.getSwDeviceInfo().getSWDeviceStatus().setDeviceName(bindingFacility.getFacilityName());
                                uiDevice.setSwDevice(swDevice);
                            }
                            uiDevice.getSwDevice().setMqttMode(true);
                            uiDevice.setItemType(0);
                            // The created remote card is cached on the binding. Later rebuilds
                            // take the else branch and reuse the same UIDeivce instead of creating
                            // a new one.
                            bindingFacility.setUiDeivce(uiDevice);
                            uiDeivceList.add(uiDevice);
                        } else {
                            uiDevice = bindingFacility.getUiDeivce();
                            // Cached remote cards are left out of the list when their multiroom
                            // status is "slave" or when they are MG100 with capability "disable".
                            // The data refresh below still runs for them.
                            if (!"slave".equals(uiDevice.getSwDevice().getMultiroom_status())) {
                                boolean mg100WithoutCapability = isMg100(uiDevice.getSwDevice()) && uiDevice.getSwDevice().getSwDeviceInfo().getSWDeviceStatus() != null
                                        && "disable".equals(uiDevice.getSwDevice().getSwDeviceInfo().getSWDeviceStatus().getCapability());
                                if (!mg100WithoutCapability) {
                                    uiDeivceList.add(uiDevice);
                                }
                            }
                        }
                        if (uiDevice.isRemoteOnline() && mainService.mainActivity.isMqttConnected) {
                            getUiDeviceDatas(uiDevice);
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
                UIDeivce uiDevice = new UIDeivce();
                uiDevice.setTypeName("WIFI");
                uiDevice.setItemType(0);
                uiDeivceList.add(uiDevice);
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
        if (requestCode != REQUEST_BLUETOOTH_CONNECT_FOR_DEVICE_PAGE) return;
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
                (awILineDataSet.getValues().get(0)).setF(freq);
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
            getActivity().runOnUiThread(() -> showMultiroomDeviceDialog(lastselectedSWDevice, mDeviceDataList));
        }
    }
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
            // BLE service messages go to the fragment's handler (DeviceBluetoothMessageHandler), which holds the activity weakly.
            mHandler = new DeviceBluetoothMessageHandler(this, getActivity());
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

    /*
     * Fragment that shows eight EQ preset buttons. Each button is a FrameLayout background, a TextView
     * label, an ImageView icon and a shadow view with id eq_shadow_1 to eq_shadow_8. Exactly one of
     * them is drawn as selected at a time.
     */

    /**
     * Redraws the EQ button row so that the slot for eqMode is highlighted and the other seven are
     * reset, then passes the mode on. Modes 0 to 6 select slots 1 to 7. Any other value, including
     * 7, 100 or -1, selects slot 8 and also changes the layouts around the custom EQ. The test
     * argument only appears in the log line.
     */
    public void setEqbtns(int eqMode, boolean fromDevice,int test) {
        // This logs before the guard, so calls that are then ignored still show up in the log.
        LogUtils.e("test","setEqbtns:"+fromDevice+" test:"+test);
        // This is the gate for device-originated updates. With canChangMode false and fromDevice
        // true, nothing is redrawn, no runnable is posted and onClickEqModeBtn is not reached.
        if(canChangMode==false&&fromDevice) return;
        // Every accepted call clears the flag, whether it came from the device or not. Device
        // updates that arrive right after it are therefore dropped until the flag becomes true
        // again.
        canChangMode = false;
        // This is posted on every accepted call, and nothing here removes earlier posts. Two
        // accepted calls 500 ms apart leave two runnables pending, due 800 ms after each call.
        handler.postDelayed(new DeviceFragmentRunnable(this,15), 800);
        // Each branch writes every one of the eight backgrounds, shadows, label colours and icons
        // exactly once. The order inside a branch has no effect, but leaving out a reset line
        // keeps the previous selection's look on that slot.
        if (eqMode == 0) {
            // Backgrounds resolve through the imported com.galroria.network.R, while ids and icons are
            // qualified with com.galroria.network.R. Changing the import changes where
            // select_eq_btn_bg_hl_12 and select_eq_btn_bg_df are looked up.
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            // Shadows are hidden with INVISIBLE rather than GONE, so unselected shadows keep their
            // space in the layout and the row does not shift when the selection moves.
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            // The selected label is white. The others use "#ffc4c4c4", an ARGB value with alpha
            // 0xff (fully opaque) and each colour channel 0xc4 = 196, which is a light grey.
            eqCtrTv1.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            // The selected slot gets a drawable named icon_dsp_eq_*, and the unselected slots get
            // the icon_df_dsp_eq_* ones.
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 1) {
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv2.setTextColor(Color.WHITE);
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            // Slot 2 is selected here, so slot 1 goes back to icon_df_dsp_eq_normal while slot 2
            // gets icon_dsp_eq_classic_choose.
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_classic_choose);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 2) {
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv3.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 3) {
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv4.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 4) {
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv5.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 5) {
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv6.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 6) {
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv7.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            // For slot 7, the selected drawable is icon_dsp_eq_ktv, and the unselected one in
            // every other branch is icon_df_dsp_eq_ktrv.
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_ktv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else {
            // This branch catches every eqMode not matched above: 7 and up and all negatives. Slot
            // 8 is the customize preset.
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            eqCtrTv8.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_customize);
            // Only this branch touches main_layout, title_layout and custom_eq_layout. It shows
            // the first two and removes custom_eq_layout with GONE. Modes 0 to 6 leave these three
            // layouts in whatever state they already had.
            view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.title_layout).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.GONE);
        }
        // This runs after all widgets are updated and receives the raw eqMode, not the slot
        // number. Out-of-range values such as 9 reach onClickEqModeBtn unchanged, even though slot
        // 8 was drawn for them.
        onClickEqModeBtn(eqMode, fromDevice);
    }

    /*
     * Device list screen. deviceAdapter.selectedPos and mainService.selectedDeviceIndex point at the
     * same row of uiDeivceList, with -1 meaning none.
     */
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
            if (SWDeviceManager.getInstance().getMasterDeviceList().size() ==0&& mainService.bindingFacilityList.size()==0 && UIApplication.deviceModeIndex==0){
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
     * Until an MTU of 200 is negotiated on this connection, asks for it first and sends the data
     * only from onMtuChanged, so a failed MTU request drops it; later writes go straight out.
     * connectedBleDevice must already be set.
     */
    public  void writeDatas(byte[] data){


        BleMtuChangedCallback mtuCallback = new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                LogUtils.e("test","onSetMTUFailure:" +exception.getDescription());
            }

            @Override
            public void onMtuChanged(int mtu) {
                LogUtils.e("test","onMtuChanged:" +mtu);
                negotiatedMtu = mtu;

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
                                        LogUtils.e("test", "onWriteSuccess:" + ConnectedDeviceInfoBean.byteToString(justWrite));


                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {

                                        LogUtils.e("test","onWriteFailure:" +exception.getDescription());
                                    }
                                });
            }
        };
        if (negotiatedMtu > 0) {
            mtuCallback.onMtuChanged(negotiatedMtu);
        } else {
            BleManager.getInstance().setMtu(connectedBleDevice, 200, mtuCallback);
        }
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
            LogUtils.e("test", new StringBuilder("musicDataBeanvip:").append(e.getMessage()).toString());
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
            if (!(mainService.mainActivity.fragmentNameList.get(mainService.mainActivity.fragmentNameList.size() - 1)).equals("VoiceTalkFragment"))

            {
                AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

                int  maxVolumeMusic= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//最大音量
                // The device volume is a percentage scaled to the stream range, e.g. vol 50 with
                // max 15 gives 50*15/100 = 7. parseInt throws if vol is not a number.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) Math.ceil(Integer.parseInt(device.getPlayStatusBean().getVol())*maxVolumeMusic/100),AudioManager.FLAG_VIBRATE);

            }
        }


        handler.postDelayed(DeviceFragment::enableDeviceVoiceChange, 1000);
        lastselectedSWDevice = device;




        // Persisted so updateDeviceList can restore this device later.
        sharedPreferences.edit().putString("lastDeviceUUID",device.getUuid()).apply();
    }
}
