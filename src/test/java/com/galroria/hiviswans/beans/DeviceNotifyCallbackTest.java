/*
 * Feeds reply text into a device's notify callback and records, as short strings in arrival order,
 * the events the subscriber methods below receive. Registering before and unregistering after each
 * test, plus clearing sticky events, keeps one test's events out of the next. Idling the main
 * looper for a set time shows which posts are due by then, since the fields arrive spaced out
 * rather than at once.
 */
package com.galroria.hiviswans.beans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** How a subwoofer's '#'-separated reply becomes the five tabs' events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceNotifyCallbackTest {
    private final List<String> events = new ArrayList<>();
    /**
     * JUnit builds a new instance for each test, so each test gets a new device and an empty event
     * list.
     */
    private final ConnectedDeviceInfoBean device = new ConnectedDeviceInfoBean();

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        // Sticky events outlive unregistering, so they are cleared to keep one test's
        // getStickyEvent results out of another.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void on(HomeVolumeEvent e) {
        events.add("volume " + e.data);
    }

    @Subscribe
    public void on(LowPassEvent e) {
        events.add("low " + e.data);
    }

    @Subscribe
    public void on(HighPassEvent e) {
        events.add("high " + e.data);
    }

    @Subscribe
    public void on(PhaseEvent e) {
        events.add("phase " + e.data);
    }

    @Subscribe
    public void on(EqEvent e) {
        events.add("eq " + e.eq1 + " " + e.eq6);
    }

    private void reply(String text) {
        device.mNotifyRsp.onCharacteristicChanged(text.getBytes(StandardCharsets.UTF_8));
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void fieldsArePostedInOrderOneStepApart() {
        // Fields split on '#' keep their text as sent, which is why the phase and EQ values carry
        // a leading comma; the six EQ fields arrive together as one EqEvent. By 100 ms only the
        // volume is out, and by 500 ms all five events are.
        reply("V:25#LF:80@12#HF:40@24#,PH:90#,EQ1:32@-30@14#,EQ2:64@0@10#,EQ3:125@0@10#,EQ4:250@0@10#,EQ5:500@0@10#,EQ6:1000@15@20");
        idle(100);
        assertEquals(List.of("volume V:25"), events);
        idle(400);
        assertEquals(List.of("volume V:25", "low LF:80@12", "high HF:40@24", "phase ,PH:90",
                "eq ,EQ1:32@-30@14 ,EQ6:1000@15@20"), events);
        // The EQ values stay for a tab that subscribes later.
        assertEquals(",EQ3:125@0@10", EventBus.getDefault().getStickyEvent(EqEvent.class).eq3);
    }

    @Test
    public void emptyOrBareReplyPostsNothing() {
        device.mNotifyRsp.onCharacteristicChanged(new byte[0]);
        reply("#");
        idle(1000);
        assertEquals(List.of(), events);
    }

    @Test
    public void shortReplyStopsAtTheFirstMissingField() {
        // With two fields the walk ends after the low-pass one, so no high-pass, phase or EQ event
        // follows.
        reply("V:25#LF:80@12");
        idle(1000);
        assertEquals(List.of("volume V:25", "low LF:80@12"), events);
    }

    @Test
    public void garbledReplyReachesTheVolumeTabAsText() {
        // Bytes that are no UTF-8 come out as replacement characters, and with no '#' the whole
        // reply is the volume field.
        device.mNotifyRsp.onCharacteristicChanged(new byte[]{'V', ':', (byte) 0xFF, '1'});
        idle(1000);
        assertEquals(List.of("volume V:\uFFFD1"), events);
    }
}
