/*
 * Manages one Bluetooth RFCOMM link through three worker threads: AcceptThread waits for an
 * incoming socket, ConnectThread dials a chosen device, and ConnectedThread reads and writes the
 * open socket. The synchronized methods start, connect, connected and stop cancel the threads that
 * no longer apply before starting the next one, and mState moves through NONE, LISTEN, CONNECTING
 * and CONNECTED. Each change of state, each read, each successful write and each failure toast is
 * posted to the Handler supplied at construction. ConnectedThread reads the command code of each
 * received packet with GetReceivedCommand, then parses node, status, settings and firmware replies
 * into the public fields EqModeList, eqIndex, envMode, ancValue and ampValue. connected() rebuilds
 * EqModeList before the reader starts, because the ReadNode and ReadStatus handling indexes that
 * list.
 */
package com.galroria.network.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.fragments.DeviceFragment;
import io.flutter.adapter.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The thread references and mState change only inside synchronized methods or blocks on this
 * instance, while ConnectedThread writes the parsed device fields without taking the lock.
 */
public class BleService {
    /**
     * The order is NONE < LISTEN < CONNECTING < CONNECTED, and AcceptThread compares against the
     * literal 3, so STATE_CONNECTED has to stay 3.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_CONNECTING = 2;
    /**
     * ConnectThread uses this UUID for outgoing sockets, whereas AcceptThread listens under
     * characteristicRecvUUID, so the two directions use different service records.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * defaltQ and freqList seed the custom EQ mode in initBleDeviceDatas: custom node n gets
     * frequency freqList[n-1] and this Q.
     */
    public static float defaltQ = 1.5f;
    public static int[] freqList = {31, 125, 500, 2000, 8000};
    /**
     * These values match the literals 2 and 5 in ModeIndexFromDevice and the five nodes that
     * initBleDeviceDatas adds to each mode. Changing one of them without the others breaks the
     * mapping.
     */
    public static final int FIRST_SYSTEM_EQ_MODE_ID = 2;
    public static final int FIRST_CUSTOM_EQ_MODE_INDEX = 5;
    public static final int MAX_EQ_NODE_COUNT = 5;
    String characteristicSendUUID = "00001101-d102-11e1-9b23-00025b00a5a5";
    /**
     * AcceptThread registers its listening service record under this UUID.
     */
    String characteristicRecvUUID = "00001102-d102-11e1-9b23-00025b00a5a5";
    /**
     * Gets one 1-based copy of each node handled by a ReadNode reply. No code in this class clears
     * it, so it grows with every reply.
     */
    public List<Node> readBacklistNodes = new ArrayList<>();
    /**
     * Stays null until initBleDeviceDatas runs, which connected() does. After that it holds six
     * modes: index 0 monitor, 1–4 presets and 5 custom.
     */
    public List<EqMode> EqModeList;
    /**
     * Defaults to Amp until a ReadStatus reply arrives. ancValue and ampValue are fractions in
     * 0..1 derived from the device's 0..7 scales.
     */
    public int envMode = EnvMode.Amp;
    public int eqIndex = 0;
    public float ancValue = 0.0f;
    public float ampValue = 0.0f;
    public NodeData nodeData;
    public FirmwareVersionData firmwareVersionData;
    public SettingsData settingsData;
    private final BluetoothAdapter mAdapter;
    private final Handler mHandler;
    private int mState;
    private AcceptThread mAcceptThread;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;

    /**
     * Starts in STATE_NONE with no worker threads; call start() to listen or connect() to dial.
     * The context argument is not stored.
     */
    public BleService(Context context, Handler handler) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mState = STATE_NONE;
        mHandler = handler;
    }

    /**
     * Device mode ids 2 and above shift down by two (id 2 → 0, id 6 → 4), while ids 0 and 1 map to
     * 5 and 6. Index 6 is past the six-entry EqModeList, so callers must check bounds.
     */
    public static int ModeIndexFromDevice(int i) {
        return i >= 2 ? i - 2 : i + 5;
    }

    /**
     * Device node ids are 1-based. Id 0 gives -1, which the ReadNode bounds check rejects.
     */
    public static int NodeIndexFromDevice(int i) {
        return i - 1;
    }

    /**
     * The device sends gain in tenths, so 35 becomes 3.5f.
     */
    public static float GainFromDevice(int i) {
        return (float) i / 10.0f;
    }

    /**
     * The cast truncates toward zero: 3.27f gives 32 and -1.25f gives -12.
     */
    public static int GainToDevice(float f) {
        return (int) (f * 10.0f);
    }

    /**
     * Q is fixed-point with 4096 as 1.0, so 6144 becomes 1.5f.
     */
    public static float QFromDevice(int i) {
        return (float) i / 4096.0f;
    }

    /**
     * Inverse of QFromDevice with truncation: 1.5f gives 6144.
     */
    public static int QToDevice(float f) {
        return (int) (f * 4096.0f);
    }

    /**
     * Inverts a 0..1 level onto the device's 7..0 scale: 1.0 gives 0, 0.0 gives 7, and 0.5 gives
     * round(3.5) = 4.
     */
    public static int AncToDevice(float f) {
        return Math.round((1.0f - f) * 7.0f);
    }

    /**
     * Same formula as AncToDevice and the rounded inverse of AmpFromDevice, so device value 7 →
     * 0.0f → 7.
     */
    public static int AmpToDevice(float f) {
        return Math.round((1.0f - f) * 7.0f);
    }

    /**
     * Reads seven bytes starting at i: a mode/node byte, then two-byte frequency, gain and Q
     * fields. The values stay raw and unscaled.
     */
    public static NodeData ParseNodeData(byte[] bArr, int i) {
        NodeData nodeData = new NodeData();
        // The high nibble stays in place (byte 0x23 gives modeId 32), so callers shift right by 4
        // to get device mode 2. The low nibble 3 becomes nodeId.
        nodeData.modeId = bArr[i] & 240;
        nodeData.nodeId = bArr[i] & 15;
        nodeData.frequency = AwUtils.ToIntBE(bArr, i + 1, 2);
        int iToIntBE = AwUtils.ToIntBE(bArr, i + 3, 2);
        // Reinterprets the 16-bit field as signed: 0xFFEC (65516) becomes -20.
        if (iToIntBE >= 32768) {
            iToIntBE -= 65536;
        }
        nodeData.gain = iToIntBE;
        nodeData.q = AwUtils.ToIntBE(bArr, i + 5, 2);
        return nodeData;
    }

    /**
     * Reads four consecutive flag bytes at offset..offset+3. Each flag is true only when its byte
     * is exactly 1, and any other value gives false.
     */
    public static SettingsData ParseSettingsData(byte[] data, int offset) {
        SettingsData settingsData = new SettingsData();
        int touchOffset = offset + 1;
        settingsData.lightSensor = data[offset] == 1;
        int autoShutdownOffset = touchOffset + 1;
        settingsData.touch = data[touchOffset] == 1;
        settingsData.autoShutdown = data[autoShutdownOffset] == 1;
        settingsData.alwaysOn = data[autoShutdownOffset + 1] == 1;
        return settingsData;
    }

    /**
     * Reads seven bytes: two-byte model, two-byte version, then single bytes for year, month and
     * day. Java bytes are signed, so a date byte above 127 comes out negative.
     */
    public static FirmwareVersionData ParseFirmwareVersionData(byte[] bArr, int i) {
        FirmwareVersionData firmwareVersionData = new FirmwareVersionData();
        firmwareVersionData.headPhoneModel = AwUtils.ToIntBE(bArr, i, 2);
        firmwareVersionData.version = AwUtils.ToIntBE(bArr, i + 2, 2);
        firmwareVersionData.year = bArr[i + 4];
        firmwareVersionData.month = bArr[i + 5];
        firmwareVersionData.day = bArr[i + 6];
        return firmwareVersionData;
    }

    /**
     * This accessor and those below give the inner thread classes access to private state.
     * getServiceState reads mState without the lock, unlike getState.
     */
    public static BluetoothAdapter getAdapter(BleService bleService) {
        return bleService.mAdapter;
    }

    public static Handler getHandler(BleService bleService) {
        return bleService.mHandler;
    }

    public static int getServiceState(BleService bleService) {
        return bleService.mState;
    }

    /**
     * Sets LISTEN, posts a "toast" message and re-enters start(), which sets LISTEN again, so the
     * handler sees two state changes. It runs both inside and outside a synchronized block on this
     * instance, and start() being synchronized on the same monitor is reentrant.
     */
    private void connectionFailed() {
        setState(STATE_LISTEN);
        Message messageObtainMessage = mHandler.obtainMessage(DeviceFragment.MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString("toast", UIApplication.instance.getString(R.string.fail_to_connect));
        messageObtainMessage.setData(bundle);
        mHandler.sendMessage(messageObtainMessage);
        start();
    }

    /**
     * Same sequence as connectionFailed with the disconnect text. ConnectedThread triggers it only
     * while it is still the registered reader.
     */
    private void connectionLost() {
        setState(STATE_LISTEN);
        Message messageObtainMessage = mHandler.obtainMessage(DeviceFragment.MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString("toast", UIApplication.instance.getString(R.string.device_disconnected));
        messageObtainMessage.setData(bundle);
        mHandler.sendMessage(messageObtainMessage);
        start();
    }

    /**
     * Only drops the reference; unlike the other teardown paths it does not close that thread's
     * socket.
     */
    public static void clearConnectedThread(BleService bleService) {
        bleService.mConnectedThread = null;
    }

    public static void onConnectionFailed(BleService bleService) {
        bleService.connectionFailed();
    }

    public static void onConnectionLost(BleService bleService) {
        bleService.connectionLost();
    }

    public static UUID getServiceUuid() {
        return MY_UUID;
    }

    /**
     * Env values 0–4 pass through as EnvMode constants, and anything from 5 up collapses to Amp
     * (5).
     */
    public int EnvFromDevice(int i) {
        return i < 5 ? i : 5;
    }

    /**
     * Derived from the env mode byte, not the anc bytes: 0 → 1.0, 1 → 0.75, 2 → 0.5, 3 → 0.25, and
     * 4 or more → 0.0.
     */
    public float AncFromDeviceEnvMode(int i) {
        return i < 4 ? 1.0f - (((float) i) / 4.0f) : 0.0f;
    }

    /**
     * 0 → 1.0 and 7 → 0.0. There is no clamping, so 14 gives -1.0.
     */
    public float AmpFromDevice(int i) {
        return 1.0f - (((float) i) / 7.0f);
    }

    /**
     * Sends MESSAGE_STATE_CHANGE with the new state as arg1 and -1 as arg2, even when the state
     * has not changed.
     */
    private synchronized void setState(int i) {
        this.mState = i;
        this.mHandler.obtainMessage(DeviceFragment.MESSAGE_STATE_CHANGE, i, -1).sendToTarget();
    }

    /**
     * A passing packet reports the command byte at index 9, offset 8, and length equal to the
     * total minus 8. Example: 14 bytes with bArr[3] = 2 passes all three checks and gives length
     * 6. Any failure returns command -1 with offset and length 0, which matches no switch case.
     */
    public CommandParseResult GetReceivedCommand(byte[] bArr) {
        int length = bArr.length;
        try {
            if (length < 4) {
                throw new Exception("data too short for spp prefix");
            }
            // Requires the total length to be at least bArr[3] + 8.
            if (length - 4 < bArr[3] + 4) {
                throw new Exception("data too short for payload");
            }
            if (length < 10) {
                throw new Exception("data too short for command");
            }
        } catch (Exception e) {
            return new CommandParseResult(-1);
        }
        return new CommandParseResult(bArr[9], 8, length - 8);
    }

    /**
     * Reads six consecutive signed bytes: eq mode, env mode, amp left/right, anc left/right.
     */
    public StatusData ParseStatusData(byte[] data, int offset) {
        StatusData statusData = new StatusData();
        statusData.eqMode = data[offset];
        int envModeOffset = offset + 1;
        statusData.envMode = data[envModeOffset];
        int ampLeftOffset = envModeOffset + 1;
        statusData.ampLeft = data[ampLeftOffset];
        int ampRightOffset = ampLeftOffset + 1;
        statusData.ampRight = data[ampRightOffset];
        int ancLeftOffset = ampRightOffset + 1;
        statusData.ancLeft = data[ancLeftOffset];
        statusData.ancRight = data[ancLeftOffset + 1];
        return statusData;
    }

    /**
     * Cancels any dial-out and open link, keeps an existing AcceptThread or starts a new one, then
     * reports LISTEN.
     */
    public synchronized void start() {
        LogUtils.e("test", "ConnectedThread:start()");
        ConnectThread connectThread = this.mConnectThread;
        if (connectThread != null) {
            connectThread.cancel();
            this.mConnectThread = null;
        }
        ConnectedThread connectedThread = this.mConnectedThread;
        if (connectedThread != null) {
            connectedThread.cancel();
            this.mConnectedThread = null;
        }
        if (this.mAcceptThread == null) {
            AcceptThread acceptThread = new AcceptThread();
            this.mAcceptThread = acceptThread;
            acceptThread.start();
            LogUtils.e("test", "ConnectedThread:mAcceptThread.start()");
        }
        setState(STATE_LISTEN);
    }

    /**
     * A pending ConnectThread is cancelled only while the state is CONNECTING. In other states it
     * is just replaced, and its run() then notices it is no longer mConnectThread and closes its
     * own socket.
     */
    public synchronized void connect(BluetoothDevice bluetoothDevice) {
        ConnectThread pendingConnectThread;
        int state = this.mState;
        if (state == STATE_CONNECTING && (pendingConnectThread = this.mConnectThread) != null) {
            pendingConnectThread.cancel();
            this.mConnectThread = null;
        }
        ConnectedThread connectedThread = this.mConnectedThread;
        if (connectedThread != null) {
            connectedThread.cancel();
            this.mConnectedThread = null;
        }
        AcceptThread acceptThread = this.mAcceptThread;
        if (acceptThread != null) {
            acceptThread.cancel();
            this.mAcceptThread = null;
        }
        ConnectThread connectThread = new ConnectThread(bluetoothDevice);
        this.mConnectThread = connectThread;
        connectThread.start();
        setState(STATE_CONNECTING);
    }

    /**
     * Runs for both outgoing (ConnectThread) and incoming (AcceptThread) sockets. It tears down
     * all three worker threads, so when AcceptThread calls it, its own server socket is closed.
     */
    public synchronized void connected(BluetoothSocket bluetoothSocket, BluetoothDevice bluetoothDevice) {
        ConnectThread connectThread = this.mConnectThread;
        if (connectThread != null) {
            connectThread.cancel();
            this.mConnectThread = null;
        }
        ConnectedThread connectedThread = this.mConnectedThread;
        if (connectedThread != null) {
            connectedThread.cancel();
            this.mConnectedThread = null;
        }
        AcceptThread acceptThread = this.mAcceptThread;
        if (acceptThread != null) {
            acceptThread.cancel();
            this.mAcceptThread = null;
        }
        // Rebuilds the EQ tables before the reader starts, so replies find EqModeList populated.
        // This also discards earlier edits and resets eqIndex to 0.
        initBleDeviceDatas();
        ConnectedThread newConnectedThread = new ConnectedThread(bluetoothSocket);
        this.mConnectedThread = newConnectedThread;
        newConnectedThread.start();
        LogUtils.e("test", "ConnectedThread:mConnectedThread.start()");
        // Sends MESSAGE_DEVICE_NAME before the final CONNECTED state change.
        Message messageObtainMessage = this.mHandler.obtainMessage(DeviceFragment.MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", bluetoothDevice.getName());
        messageObtainMessage.setData(bundle);
        this.mHandler.sendMessage(messageObtainMessage);
        setState(STATE_CONNECTED);
    }

    /**
     * Takes the reader reference under the lock but writes outside it, so a blocking socket write
     * does not hold the monitor against state changes. Data sent while not CONNECTED is dropped
     * without notice.
     */
    public void write(byte[] bArr) {
        ConnectedThread connectedThread;
        synchronized (this) {
            if (this.mState != STATE_CONNECTED) {
                return;
            }
            connectedThread = this.mConnectedThread;
        }
        connectedThread.write(bArr);
    }

    /**
     * Unlike a failure or loss, this does not restart listening and leaves the service in NONE.
     */
    public synchronized void stop() {
        ConnectThread connectThread = this.mConnectThread;
        if (connectThread != null) {
            connectThread.cancel();
            this.mConnectThread = null;
        }
        ConnectedThread connectedThread = this.mConnectedThread;
        if (connectedThread != null) {
            connectedThread.cancel();
            this.mConnectedThread = null;
        }
        AcceptThread acceptThread = this.mAcceptThread;
        if (acceptThread != null) {
            acceptThread.cancel();
            this.mAcceptThread = null;
        }
        setState(STATE_NONE);
    }

    public synchronized int getState() {
        return this.mState;
    }

    /**
     * Replaces EqModeList with six modes of five nodes each. Monitor nodes are flat (gain 0, Q 1),
     * the four presets end with a flat node 5, and the custom mode uses freqList with defaltQ.
     * Every mode gets id 0, and only the custom one gets type 1.
     */
    public void initBleDeviceDatas() {
        List<EqMode> arrayList = new ArrayList<>();
        this.EqModeList = arrayList;
        EqModeList.add(new EqMode(0, "EqModeMonitor", 0));
        for (int i = 1; i <= 5; i++) {
            this.EqModeList.get(0).listNodes.add(new Node(i));
        }
        // i2 is node id 1 for each preset's first node, and because it still holds 1 it also
        // starts the custom loop below.
        int i2 = 1;
        this.EqModeList.add(new EqMode(0, "EqModePop", 0));
        this.EqModeList.get(i2).listNodes.add(new Node(i2, 135, 3.2f, 1.25f));
        this.EqModeList.get(i2).listNodes.add(new Node(2, 500, 3.1f, 1.17f));
        this.EqModeList.get(i2).listNodes.add(new Node(3, 1170, 1.8f, 0.25f));
        this.EqModeList.get(i2).listNodes.add(new Node(4, 8000, 2.2f, 0.9f));
        this.EqModeList.get(i2).listNodes.add(new Node(5));
        this.EqModeList.add(new EqMode(0, "EqModeHiFi", 0));
        this.EqModeList.get(2).listNodes.add(new Node(i2, 80, 1.5f, 1.5f));
        this.EqModeList.get(2).listNodes.add(new Node(2, 200, -2.0f, 5.0f));
        this.EqModeList.get(2).listNodes.add(new Node(3, 1100, 3.0f, 1.5f));
        this.EqModeList.get(2).listNodes.add(new Node(4, 800, 1.5f, 0.6f));
        this.EqModeList.get(2).listNodes.add(new Node(5));
        this.EqModeList.add(new EqMode(0, "EqModeRock", 0));
        this.EqModeList.get(3).listNodes.add(new Node(i2, 40, 1.5f, 1.5f));
        this.EqModeList.get(3).listNodes.add(new Node(2, 100, 2.0f, 1.5f));
        this.EqModeList.get(3).listNodes.add(new Node(3, 1500, 2.0f, 1.0f));
        this.EqModeList.get(3).listNodes.add(new Node(4, 5500, 1.5f, 0.25f));
        this.EqModeList.get(3).listNodes.add(new Node(5));
        this.EqModeList.add(new EqMode(0, "EqModeJazz", 0));
        this.EqModeList.get(4).listNodes.add(new Node(i2, 30, -3.0f, 1.0f));
        this.EqModeList.get(4).listNodes.add(new Node(2, 200, 2.0f, 1.5f));
        this.EqModeList.get(4).listNodes.add(new Node(3, 600, 2.5f, 1.0f));
        this.EqModeList.get(4).listNodes.add(new Node(4, 6000, 1.5f, 0.25f));
        this.EqModeList.get(4).listNodes.add(new Node(5));
        this.EqModeList.add(new EqMode(0, "EqModeCustom", 1));
        // i2 = 1 adds Node(1, 31, 0, 1.5) and i2 = 5 adds Node(5, 8000, 0, 1.5); the loop exits at
        // i2 = 6 after resetting eqIndex.
        while (true) {
            int[] iArr = freqList;
            if (i2 <= 5) {
                this.EqModeList.get(5).listNodes.add(new Node(i2, iArr[i2 - 1], 0.0f, defaltQ));
                i2++;
            } else {
                this.eqIndex = 0;
                return;
            }
        }
    }

    /**
     * Holds the raw fields from ParseNodeData. modeId keeps its high-nibble position, and gain is
     * already sign-corrected.
     */
    public static class NodeData {
        public int modeId;
        public int nodeId;
        public int frequency;
        public int gain;
        public int q;
    }

    public static class SettingsData {
        public boolean lightSensor;
        public boolean touch;
        public boolean autoShutdown;
        public boolean alwaysOn;
    }

    /**
     * Holds the fields from ParseFirmwareVersionData. The date fields are single signed bytes.
     */
    public static class FirmwareVersionData {
        public int headPhoneModel;
        public int version;
        public int year;
        public int month;
        public int day;

        public String toString() {
            return "headPhoneModel = " + headPhoneModel + ", version = " + version + ", year = " + year + ", month = " + month + ", day = " + day;
        }
    }

    /**
     * The codes are compared with the command byte at packet index 9. Only WriteNode, SelectMode,
     * CheckConnection, ReadSettings, ReadNode, ReadStatus and ReadFirmwareVersion have cases, and
     * every code is still forwarded to the handler.
     */
    public class Command {
        public static final int WriteNode = 1; // 写频点
        public static final int ReadNode = 2; // 读频点
        public static final int SelectMode = 3; // 选择均衡模式
        public static final int ReadStatus = 4; // 读状态
        public static final int WriteStatus = 5; // 写状态
        public static final int CheckConnection = 6; // 检查连接
        public static final int SaveChanges = 7; // 保存修改
        public static final int ReadSettings = 8; // 读取设置
        public static final int WriteSettings = 9; // 写设置
        public static final int FactoryReset = 10; // 恢复出厂设置
        public static final int ReadFirmwareVersion = 11; // 读取固件版本
    }

    /**
     * Values 0–4 equal the device env byte directly through EnvFromDevice, and every larger byte
     * becomes Amp.
     */
    public class EnvMode {
        public static final int AncMax = 0; // 最大降噪
        public static final int AncSubway = 1; // 地铁
        public static final int AncStreet = 2; // 街道
        public static final int AncOffice = 3; // 办公室
        public static final int AncOff = 4; // 常规
        public static final int Amp = 5; // 增益
    }

    /**
     * The single-argument constructor leaves offset and length at 0 and is used for the -1 error
     * result.
     */
    public class CommandParseResult {
        public int command;
        public int offset;
        public int length;

        public CommandParseResult(int command, int offset, int length) {
            this.command = command;
            this.offset = offset;
            this.length = length;
        }

        public CommandParseResult(int i) {
            this.command = i;
        }
    }

    /**
     * TestResults has five slots, matching the five nodes per mode that initBleDeviceDatas
     * creates.
     */
    public class EqMode {
        public int id;
        public String Name;
        public int Type;
        public float MasterGain = 0.0f;
        public List<Node> listNodes = new ArrayList();
        public float[] TestResults = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        public boolean HasRefershTestResults = false;

        public EqMode(int id, String name, int type) {
            this.id = id;
            this.Name = name;
            this.Type = type;
        }

        /**
         * initBleDeviceDatas uses System (0) and Customize (1); Auditory is not assigned anywhere
         * in this class.
         */
        public class EqType {
            public static final int Auditory = 2;
            public static final int Customize = 1;
            public static final int System = 0;
        }
    }

    public class ConnectThread extends Thread {
        private final BluetoothDevice mmDevice;
        private final BluetoothSocket mmSocket;

        /**
         * If socket creation throws, mmSocket stays null and run() reports a failure at once.
         */
        public ConnectThread(BluetoothDevice bluetoothDevice) {
            this.mmDevice = bluetoothDevice;
            BluetoothSocket bluetoothSocket = null;
            try {
                bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(BleService.getServiceUuid());
            } catch (IOException unused) {
            }
            this.mmSocket = bluetoothSocket;
        }

        public void run() {
            // Discovery is cancelled first because an active scan slows RFCOMM connection
            // attempts.
            BleService.getAdapter(BleService.this).cancelDiscovery();
            if (this.mmSocket == null) {
                BleService.onConnectionFailed(BleService.this);
                return;
            }
            try {
                // Blocks until the link is up or an IOException is thrown. cancel() closing the
                // socket from another thread also ends it with an exception.
                this.mmSocket.connect();
                synchronized (BleService.this) {
                    // A newer connect() may have replaced this attempt, and then this socket is
                    // discarded instead of being handed over.
                    if (BleService.this.mConnectThread != this) {
                        this.mmSocket.close();
                        return;
                    }
                    // The reference is cleared first so that connected() does not cancel this
                    // thread and close the socket it is about to receive.
                    BleService.this.mConnectThread = null;
                    BleService.clearConnectedThread(BleService.this);
                    BleService.this.connected(this.mmSocket, this.mmDevice);
                }
            } catch (IOException unused) {
                synchronized (BleService.this) {
                    // Only the current attempt reports failure, so a cancelled or superseded
                    // attempt neither toasts nor restarts listening.
                    if (BleService.this.mConnectThread == this) {
                        BleService.onConnectionFailed(BleService.this);
                    }
                }
                try {
                    this.mmSocket.close();
                } catch (IOException unused2) {
                }
            }
        }

        public void cancel() {
            try {
                if (this.mmSocket != null) {
                    this.mmSocket.close();
                }
            } catch (IOException unused) {
            }
        }
    }

    public class ConnectedThread extends Thread {
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;
        private final BluetoothSocket mmSocket;

        /**
         * Both streams are taken once from the socket; if either call throws, the fields stay
         * null.
         */
        public ConnectedThread(BluetoothSocket bluetoothSocket) {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            this.mmSocket = bluetoothSocket;
            try {
                inputStream = bluetoothSocket.getInputStream();
                outputStream = bluetoothSocket.getOutputStream();
            } catch (IOException unused) {
            }
            this.mmInStream = inputStream;
            this.mmOutStream = outputStream;
        }

        public void run() {
            // Each read is treated as one whole packet. Bytes that arrive split across reads or
            // merged into one read are parsed as they come.
            byte[] buffer = new byte[1024];
            while (true) {
                try {
                    LogUtils.e("test", "ConnectedThread:mConnectedThread.run()");
                    int readCount = this.mmInStream.read(buffer);
                    byte[] packet = new byte[readCount];
                    System.arraycopy(buffer, 0, packet, 0, readCount);
                    // Always -1, passed as arg2 in the MESSAGE_READ message.
                    int i2 = -1;
                    CommandParseResult GetReceivedCommand = BleService.this.GetReceivedCommand(packet);

                    switch (GetReceivedCommand.command) {
                        case Command.WriteNode:
                            LogUtils.e("test", "handle received msg: WriteNode success");
                            break;

                        case Command.SelectMode:
                            LogUtils.e("test", "handle received msg: SelectMode success");
                            break;

                        case Command.CheckConnection:
                            LogUtils.e("test", "handle Command.CheckConnection");
                            break;

                        case Command.ReadSettings:
                            // The flags sit at packet indexes 10–13, so the packet needs at least
                            // 14 bytes, which is length ≥ 6 after subtracting the offset of 8.
                            if (GetReceivedCommand.length >= 6) {
                                // offset + 2 skips byte 8 and the command byte at 9.
                                settingsData = ParseSettingsData(packet, GetReceivedCommand.offset + 2);
                                // Logs the settings flags for this reply; the label "touch="
                                // appears twice, once with the lightSensor value and once with the
                                // touch value.
                                LogUtils.e("test", "handle lightSensor=" + settingsData.lightSensor+"touch="+settingsData.lightSensor
                                        +"autoShutdown="+settingsData.autoShutdown+"alwaysOn="+settingsData.alwaysOn+"touch="+settingsData.touch);
                            }
                            break;

                        case Command.ReadNode:
                            // ParseNodeData reads indexes 10–16, so the packet needs 17 bytes,
                            // which is length ≥ 9.
                            if (GetReceivedCommand.length >= 9) {
                                NodeData nodeData = ParseNodeData(packet, GetReceivedCommand.offset + 2);

                                String bytes2HexString = DeviceFragment.bytes2HexString(packet);

                                // The frequency is read again from characters 22–26 of the hex
                                // text instead of being taken from nodeData.frequency.
                                int rawFreq = Integer.parseInt(bytes2HexString.substring(22, 26), 16);
                                // Example: modeId 0x20 shifts to device mode 2, which maps to
                                // index 0 (monitor).
                                int iModeIndexFromDevice = ModeIndexFromDevice(nodeData.modeId >> 4);
                                int iNodeIndexFromDevice = NodeIndexFromDevice(nodeData.nodeId);
                                // Rejects device mode 1 (index 6), node id 0 (index -1) and node
                                // ids above 5, so no list access goes out of range.
                                if (iModeIndexFromDevice < 0 || iModeIndexFromDevice >= EqModeList.size()
                                        || iNodeIndexFromDevice < 0 || iNodeIndexFromDevice >= EqModeList.get(iModeIndexFromDevice).listNodes.size()) {
                                    LogUtils.e("test", "handle unsupported eq node for this device.");
                                    break;
                                }
                                Node currentEditingNode = EqModeList.get(iModeIndexFromDevice).listNodes.get(iNodeIndexFromDevice);

                                // Values at or above 0x8000 are signed and scaled by 0.1
                                if (rawFreq >= 32768) {
                                    // shortValue reinterprets the 16-bit pattern as signed: 0xFF9C
                                    // gives -100, scaled to -10.0 and truncated to -10. Values
                                    // below 0x8000 are stored unscaled.
                                    short signedFreq = Integer.valueOf(bytes2HexString.substring(22, 26), 16).shortValue();
                                    BigDecimal freqValue = new BigDecimal(signedFreq);
                                    BigDecimal freqScale = new BigDecimal("0.1");
                                    System.out.println(freqValue.multiply(freqScale));
                                    currentEditingNode.freq = freqValue.multiply(freqScale).intValue();
                                } else {
                                    currentEditingNode.freq = rawFreq;
                                }

                                // Values below 0x8000 go through GainFromDevice (tenths). Higher
                                // values are read as signed and scaled by 0.1, so 0xFFEC gives -20
                                // and then -2.0.
                                int rawGain = Integer.parseInt(bytes2HexString.substring(26, 30), 16);
                                if (rawGain >= 32768) {
                                    short signedGain = Integer.valueOf(bytes2HexString.substring(26, 30), 16).shortValue();
                                    BigDecimal gainValue = new BigDecimal(signedGain);
                                    BigDecimal gainScale = new BigDecimal("0.1");
                                    System.out.println(gainValue.multiply(gainScale));
                                    currentEditingNode.gain = gainValue.multiply(gainScale).floatValue();
                                } else {
                                    currentEditingNode.gain = GainFromDevice(rawGain);
                                }

                                // Q comes from characters 30–34 through QFromDevice, so 0x1800
                                // (6144) gives 1.5.
                                currentEditingNode.q = QFromDevice(new BigInteger(bytes2HexString.substring(30, 34), 16).intValue());
                                // Stores a snapshot with the 1-based node id, separate from the
                                // live node just updated.
                                readBacklistNodes.add(new Node(iNodeIndexFromDevice + 1, currentEditingNode.freq, currentEditingNode.gain, currentEditingNode.q));
                            }
                            break;

                        case Command.ReadStatus:
                            // ParseStatusData reads indexes 10–15, so the packet needs 16 bytes,
                            // which is length ≥ 8.
                            if (GetReceivedCommand.length >= 8) {
                                StatusData statusDataParseStatusData = ParseStatusData(packet, GetReceivedCommand.offset + 2);
                                LogUtils.e("test", "handle received msg: status data, " + statusDataParseStatusData.ToString()+" status.eqMode:"+statusDataParseStatusData.eqMode+" status.envMode:"+statusDataParseStatusData.envMode);

                                // eqIndex is stored even when it is out of range (device mode 1
                                // gives 6), so code that reads it must check it against
                                // EqModeList.size(), as the log below does.
                                eqIndex = ModeIndexFromDevice(statusDataParseStatusData.eqMode);

                                if (eqIndex >= EqModeList.size()) {
                                    LogUtils.e("test", "handle unsupported eq mode for this device.");
                                }

                                // envMode and ancValue both come from the env byte. ampValue uses
                                // only the left amp byte; the right amp and both anc bytes are not
                                // stored.
                                envMode = EnvFromDevice(statusDataParseStatusData.envMode);

                                ancValue = AncFromDeviceEnvMode(statusDataParseStatusData.envMode);
                                ampValue = AmpFromDevice(statusDataParseStatusData.ampLeft);
                                if (eqIndex < EqModeList.size()) {
                                    LogUtils.e("test", "handle EnvMode:" + envMode + " ancValue:" + ancValue + " ampValue:" + ampValue + " eqIndex:" + eqIndex + " eqmodename:" + EqModeList.get(eqIndex).Name);
                                }
                            }
                            break;

                        case Command.ReadFirmwareVersion:
                            // Seven firmware bytes at indexes 10–16 need length ≥ 9.
                            if (GetReceivedCommand.length >= 9) {
                                firmwareVersionData = ParseFirmwareVersionData(packet, GetReceivedCommand.offset + 2);
                            }
                            break;
                    }

                    // Every packet is forwarded, including unhandled codes and the -1 parse error,
                    // with the command as arg1 and the raw bytes as obj.
                    mHandler.obtainMessage(DeviceFragment.MESSAGE_READ, GetReceivedCommand.command, i2, packet).sendToTarget();
                } catch (IOException unused) {
                    // cancel() closing the socket also ends the read with IOException, so only the
                    // still-registered reader reports the loss and restarts listening.
                    synchronized (BleService.this) {
                        if (BleService.this.mConnectedThread == this) {
                            BleService.onConnectionLost(BleService.this);
                        }
                    }
                    return;
                }
            }
        }

        /**
         * A failed write is only logged, and the handler hears nothing. A successful write echoes
         * the same bytes as MESSAGE_WRITE.
         */
        public void write(byte[] bArr) {
            try {
                this.mmOutStream.write(bArr);
            } catch (IOException unused) {
                Log.d("test", "Send Fail");
                return;
            }
            BleService.getHandler(BleService.this).obtainMessage(DeviceFragment.MESSAGE_WRITE, bArr).sendToTarget();
        }

        public void cancel() {
            try {
                this.mmSocket.close();
            } catch (IOException unused) {
            }
        }
    }

    public class StatusData {
        public int eqMode;
        public int envMode;
        public int ampLeft;
        public int ampRight;
        public int ancLeft;
        public int ancRight;

        /**
         * The text is built by concatenation and contains no % specifiers, so String.format
         * ignores the trailing arguments.
         */
        public String ToString() {
            return String.format("eqMode = {" + eqMode + "}, envMode = {" + envMode + "}, ancValue = ({" + ancLeft + "}, {" + ancRight + "}), ampValue = ({ + " + ampLeft + "}, {" + ampRight + "})", Integer.valueOf(eqMode), Integer.valueOf(envMode), Integer.valueOf(ancLeft), Integer.valueOf(ancRight), Integer.valueOf(ampLeft), Integer.valueOf(ampRight));
        }
    }

    public class AcceptThread extends Thread {
        private final BluetoothServerSocket mmServerSocket;

        public AcceptThread() {
            BluetoothServerSocket bluetoothServerSocket;
            try {
                // If listening fails, the server socket is null. accept() then throws
                // NullPointerException, and the catch in run() ends the thread without any
                // message.
                bluetoothServerSocket = BleService.getAdapter(BleService.this).listenUsingRfcommWithServiceRecord("DevicesBluetoothDatasFragment", UUID.fromString(characteristicRecvUUID));
            } catch (Exception unused) {
                bluetoothServerSocket = null;
            }
            this.mmServerSocket = bluetoothServerSocket;
        }

        public void run() {
            LogUtils.e("test", "ConnectedThread:mAcceptThread.run()1");
            BluetoothSocket acceptedSocket = null;
            // The loop reads state 3 (CONNECTED) without the lock. accept() blocks until a peer
            // connects or cancel() closes the server socket, and that close throws and ends the
            // thread.
            while (BleService.getServiceState(BleService.this) != 3) {
                try {
                    LogUtils.e("test", "ConnectedThread:mAcceptThread.run()2");
                    acceptedSocket = this.mmServerSocket.accept();
                } catch (Exception unused) {
                    return;
                }
                if (acceptedSocket != null) {
                    LogUtils.e("test", "ConnectedThread:mAcceptThread.run()3");
                    // connected() cancels this thread and sets CONNECTED, so the loop condition
                    // ends the loop. The explicit close below runs on a socket connected() has
                    // already closed.
                    BleService.this.connected(acceptedSocket, acceptedSocket.getRemoteDevice());
                    try {
                        this.mmServerSocket.close();
                    } catch (IOException unused2) {
                    }
                }
            }
        }

        public void cancel() {
            try {
                BluetoothServerSocket bluetoothServerSocket = this.mmServerSocket;
                if (bluetoothServerSocket != null) {
                    bluetoothServerSocket.close();
                }
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Holds one EQ band: a 1-based id, frequency, gain in dB units as the UI uses it, and Q as a
     * float.
     */
    public static class Node {
        public int id;
        public int freq;
        public float gain;
        public float q;

        public Node(int nodeId, int frequency, float gainValue, float qValue) {
            id = nodeId;
            freq = frequency;
            gain = gainValue;
            q = qValue;
        }

        /**
         * A flat placeholder with frequency 0, gain 0 and Q 1. The preset and monitor modes use it
         * for unset nodes.
         */
        public Node(int i) {
            id = i;
            freq = 0;
            gain = 0.0f;
            q = 1.0f;
        }
    }
}
