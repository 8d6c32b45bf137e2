package com.galroria.network.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.cyleto.library.constant.CyletoProtocol;
import com.galroria.network.AppStart;
import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Server;

/**
 * From the start: the device tab's DSP row finds and connects the DSP speaker over BLE, with
 * Robolectric's Bluetooth shadows as the speaker (service fff0: the app writes fff1, the speaker
 * notifies on fff2, as DeviceFragment.writeDatas and DspBleGattCallback use them).
 */
@RunWith(RobolectricTestRunner.class)
public class DspJobsTest {
    Server server;
    MainActivity main;
    /** The frames the speaker received, in order. */
    final List<String> written = new ArrayList<>();
    final BluetoothGattCharacteristic replies = new BluetoothGattCharacteristic(DeviceFragment.UUID_FF2_BLE,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
    BluetoothGatt gatt;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        AppStart.signIn(server);
        AppStart.bluetoothOn();
        main = AppStart.fromSplash().get();
        AppStart.waitFor(() -> main.mainService != null);
    }

    @After
    public void stop() throws Exception {
        BleManager.getInstance().destroy();
        AppStart.stop(server);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String frame(CyletoProtocol.Protocol command, int value) {
        return Arrays.toString(new byte[]{(byte) command.ordinal(), (byte) value});
    }

    /** The DSP row's button opens the search dialog; the speaker found there is picked and connected. */
    Dialog connectDsp() throws Exception {
        DeviceFragment tab = (DeviceFragment) main.fragmentList.get(2);
        AppStart.waitFor(() -> tab.deviceAdapter != null);
        int pos = 0;
        while (DeviceFragment.uiDeivceList.get(pos).getItemType() != 2 || !"DSP".equals(DeviceFragment.uiDeivceList.get(pos).getTypeName())) pos++;
        AppStart.laidOut(tab.binding.recylerView, 4000).findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.action_btn).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.add_img).performClick();

        BluetoothDevice speaker = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(speaker).setName("ARCHIVE DSP");
        byte[] name = "ARCHIVE DSP".getBytes(StandardCharsets.US_ASCII);
        byte[] advert = new byte[name.length + 2];
        advert[0] = (byte) (name.length + 1);
        advert[1] = 0x09; // complete local name
        System.arraycopy(name, 0, advert, 2, name.length);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().iterator().next()
                .onScanResult(1, new ScanResult(speaker, ScanRecord.parseFromBytes(advert), -40, 0));
        idle(10);
        AppStart.laidOut(search.findViewById(R.id.recycler_view), 4000).findViewHolderForAdapterPosition(0).itemView.performClick();
        search.findViewById(R.id.connect_btn).performClick();

        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(DeviceFragment.UUID_FF1_BLE, BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        service.addCharacteristic(replies);
        gatt = AppStart.speakerLink(speaker, service, replies, written, Arrays::toString);
        // Handshake, then 3 s later the subscription and the settings panel's queries, one a second.
        idle(8000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void dspSpeakerIsConnectedAndTheVolumeBarWritesTheVolumeFrame() throws Exception {
        Dialog panel = connectDsp();
        assertEquals(7, written.get(0).split(",").length); // the handshake: command 1 and six random bytes
        assertEquals(Arrays.asList("[" + CyletoProtocol.Protocol.BT_EQ_MODE.ordinal() + "]",
                "[" + CyletoProtocol.Protocol.BT_VOLUME_BASS.ordinal() + "]", "[" + CyletoProtocol.Protocol.BT_VOLUME.ordinal() + "]",
                "[" + CyletoProtocol.Protocol.BT_VOLUME_TREBLE.ordinal() + "]", "[" + CyletoProtocol.Protocol.BT_WORK_MODE.ordinal() + "]"),
                written.subList(1, written.size()));

        // The speaker answers the volume query on fff2; the panel's volume bar shows it.
        replies.setValue(new byte[]{(byte) CyletoProtocol.Protocol.BT_VOLUME.ordinal(), 35});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, replies);
        idle(10);
        SeekBar volume = panel.findViewById(R.id.speaker_seekbar_volume);
        assertEquals(35, volume.getProgress());

        // The user moves the bar one step up; the new volume goes to the speaker.
        volume.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        idle(10);
        assertEquals(frame(CyletoProtocol.Protocol.BT_SPEAK_EQ_VOLUME, volume.getProgress()), written.get(written.size() - 1));
    }

    /** A preset EQ locks the band bars, and closing the panel then keeps the stored custom EQ. */
    @Test
    public void aPresetEqLocksTheBandBarsAndLeavesTheCustomEqAlone() throws Exception {
        Dialog panel = connectDsp();
        panel.findViewById(R.id.eq_ctl_layout4).performClick();
        idle(1000);
        assertFalse(panel.findViewById(R.id.eq_seekbar1).isEnabled());
        panel.findViewById(R.id.close_btn_layout).performClick();
        idle(10);
        assertFalse(main.getSharedPreferences("hivinetwork", 0).contains("00:11:22:33:44:66"));
    }

    /** Closing the panel drops the link, and the user is told which speaker went away. */
    @Test
    public void closingThePanelDisconnectsTheSpeaker() throws Exception {
        connectDsp().findViewById(R.id.close_btn_layout).performClick();
        idle(10);
        assertTrue(shadowOf(gatt).isClosed());
        assertEquals(main.getString(R.string.disconnected, "ARCHIVE DSP"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvcontent)).getText().toString());
    }
}
