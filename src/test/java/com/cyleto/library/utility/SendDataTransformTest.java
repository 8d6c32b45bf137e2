package com.cyleto.library.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.bluetooth.BluetoothAdapter;
import android.os.Parcel;

import com.cyleto.library.bean.ScancochipDevice;
import com.cyleto.library.constant.CyletoProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The DSP speaker's frames as DeviceFragment builds them (DspJobsTest drives them through the
 * device tab): the command byte is the Protocol constant's position, followed by the value or data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SendDataTransformTest {
    @Test
    public void dspVolumeChangeBuildsTheVolumeFrame() {
        // DspVolumeSeekBarListener: releasing the volume bar at 30 sends BT_VOLUME with the progress.
        byte[] frame = SendDataTransform.transForm((byte) CyletoProtocol.Protocol.BT_VOLUME.ordinal(), 30);
        assertArrayEquals(new byte[]{23, 30}, frame);
        assertEquals("171E", SendDataTransform.byteToString(frame));
    }

    @Test
    public void wireIdsFollowTheEnumOrder() {
        assertEquals(22, CyletoProtocol.Protocol.BT_WORK_MODE.ordinal());
        assertEquals(34, CyletoProtocol.Protocol.BT_EQ_MODE.ordinal());
        assertEquals(44, CyletoProtocol.Protocol.BT_VOLUME_BASS.ordinal());
        assertEquals(54, CyletoProtocol.Protocol.APP_GET_MODE_INFO.ordinal());
        assertEquals(66, CyletoProtocol.Protocol.BT_SUB_CFG.ordinal());
    }

    @Test
    public void framesKeepOnlyTheLowByteAndAppendData() {
        // A value past 255 keeps its low eight bits.
        assertArrayEquals(new byte[]{23, (byte) 0xFF}, SendDataTransform.transForm((byte) 23, 0x1FF));
        // The EQ frame: command, sub-command -1, then the eight band values.
        assertArrayEquals(new byte[]{34, -1, 1, 2}, SendDataTransform.transForm((byte) 34, (byte) -1, new byte[]{1, 2}));
        assertArrayEquals(new byte[]{34, -1}, SendDataTransform.transForm((byte) 34, (byte) -1, null));
        // A query carries the command byte alone.
        assertArrayEquals(new byte[]{23}, SendDataTransform.transForm((byte) 23));
        assertArrayEquals(new byte[]{54, 5}, SendDataTransform.transForm((byte) 54, new byte[]{5}));
        assertEquals("", SendDataTransform.byteToString(new byte[0]));
    }

    @Test
    public void twoScansOfOneSpeakerAreOneDeviceAlsoAfterAParcel() {
        // The DSP library's bound devices compare by the speaker's address, whatever their signal.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScancochipDevice scan = new ScancochipDevice();
        scan.setDevice(adapter.getRemoteDevice("00:11:22:33:44:55"));
        ScancochipDevice again = new ScancochipDevice();
        again.setDevice(adapter.getRemoteDevice("00:11:22:33:44:55"));
        again.setRssi(-70);
        ScancochipDevice other = new ScancochipDevice();
        other.setDevice(adapter.getRemoteDevice("00:11:22:33:44:66"));
        assertEquals(scan, again);
        assertNotEquals(scan, other);
        Parcel parcel = Parcel.obtain();
        scan.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(ScancochipDevice.CREATOR.createFromParcel(parcel), scan);
    }
}
