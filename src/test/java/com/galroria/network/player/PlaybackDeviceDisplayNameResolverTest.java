/*
 * Walks resolveForPlayer's fallback chain on one device. With an empty name it gives the id, and
 * once set it gives the friendly name. When device info carries a status name, that name wins,
 * with "+n" added for n entries in the slave list. A device made with no arguments gives
 * "Speaker", and null gives an empty string.
 */
package com.galroria.network.player;

import static org.junit.Assert.assertEquals;

import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceInfo;
import com.pelbevia.android.cling.entity.SWDeviceStatus;
import io.flutter.adapter.SlaveBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The speaker name the player shows: the best name the speaker reports, "+n" for its grouped speakers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybackDeviceDisplayNameResolverTest {

    @Test
    public void nameFallsBackAndCountsGroupedSpeakers() {
        // The third argument is the friendly name. It is empty here, so the resolver falls back to
        // the first argument, the id.
        SWDevice device = new SWDevice("uuid-1", "127.0.0.1", "");
        assertEquals("uuid-1", PlaybackDeviceDisplayNameResolver.resolveForPlayer(device));
        device.setFriendlyName("Kitchen");
        assertEquals("Kitchen", PlaybackDeviceDisplayNameResolver.resolveForPlayer(device));

        SWDeviceInfo info = new SWDeviceInfo();
        SWDeviceStatus status = new SWDeviceStatus();
        status.setDeviceName("Living Room");
        info.setSWDeviceStatus(status);
        // Two empty slave entries are enough, since only the list's size shows up in the "+2"
        // suffix.
        info.setSlaveList(Arrays.asList(new SlaveBean.SlaveListDTO(), new SlaveBean.SlaveListDTO()));
        device.setSwDeviceInfo(info);
        // The status name "Living Room" now takes the place of the friendly name "Kitchen" set
        // above.
        assertEquals("Living Room+2", PlaybackDeviceDisplayNameResolver.resolveForPlayer(device));

        assertEquals("Speaker", PlaybackDeviceDisplayNameResolver.resolveForPlayer(new SWDevice()));
        assertEquals("", PlaybackDeviceDisplayNameResolver.resolveForPlayer(null));
    }
}
