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
     * This list is static, so every instance of the fragment shares it and it outlives the
     * fragment.
     */
    public static List<UIDeivce> uiDeivceList = new ArrayList<>();

    public static int needRefreshFacilityAi = 0;

    DataSave userData = new DataSave();

    private boolean hasRequestedBluetoothConnectOnDevicePage = false;

    private BleService mChatService = null;


    static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * These are 16-bit short ids (fff0, fff1, fff2) expanded with the Bluetooth base UUID.
     */
    private static final java.util.UUID UUID_BLE_SERVICE =
            java.util.UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final java.util.UUID UUID_FF1_BLE = java.util.UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final java.util.UUID UUID_FF2_BLE = java.util.UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    boolean isfirstShow = true;
    boolean canConnect = true;

    long lastUpdateTiming = 0;
    long lastGetFacilityAiTiming = 0;
    long currentUpdateTiming = 0;
    boolean isinitNoice = false;
    boolean isinitEq = false;
    Dialog dialog;
    View view = null;
    FrameLayout speakModeLayout, micModeLayout;

    EQBezier eqBezier;
    VerticalSeekBar eqSeekbar1, eqSeekbar2, eqSeekbar3, eqSeekbar4, eqSeekbar5, eqSeekbar6, eqSeekbar7, eqSeekbar8;

    TextView eqCtrTv1, eqCtrTv2, eqCtrTv3, eqCtrTv4, eqCtrTv5, eqCtrTv6, eqCtrTv7, eqCtrTv8;
    ImageView eqCtrimg1, eqCtrimg2, eqCtrimg3, eqCtrimg4, eqCtrimg5, eqCtrimg6, eqCtrimg7, eqCtrimg8;
    FrameLayout eqCtrBtn1, eqCtrBtn2, eqCtrBtn3, eqCtrBtn4, eqCtrBtn5, eqCtrBtn6, eqCtrBtn7, eqCtrBtn8;

    List<AiChatHistoryBean.DataDTO.ListDTO> historyAiChatBeanList = new ArrayList<>();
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
        byte[] bArr = new byte[8];
        bArr[0] = (byte) 4;
        bArr[1] = (byte) 2;
        return PackPayload(bArr);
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
}
