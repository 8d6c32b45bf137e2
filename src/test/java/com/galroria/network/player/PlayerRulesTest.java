/*
 * Unit tests of PlayerManager's rules on instances from createForTest, plus ProgressSyncThrottler
 * driven by a hand-advanced clock. They cover the speaker's loop cycle, parsing of speaker status
 * strings and play-mode codes, and state words that ignore the phone's locale. They also cover
 * dropping reports that contradict a just-confirmed command, and the trailing-frame throttling of
 * progress. The selected device is a shared singleton, so clear() resets it after each test.
 */
package com.galroria.network.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.galroria.network.UIApplication;

import io.flutter.adapter.PlayStatusBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The player bar's rules: the speaker's loop cycle, the status words it reports, stale reports after a command, progress throttling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerRulesTest {

    @After
    public void clear() {
        SWDeviceManager.getInstance().setSelectedDevice(null);
    }

    @Test
    public void speakerLoopModeCyclesListSingleRandom() {
        PlayerManager manager = PlayerManager.createForTest();
        SWDevice device = new SWDevice("speaker-loop", "127.0.0.1", "Hall");
        device.setMqttMode(true);
        PlayStatusBean status = new PlayStatusBean();
        status.setLoop("0");
        device.setPlayStatusBean(status);
        SWDeviceManager.getInstance().setSelectedDevice(device);
        UIApplication.deviceModeIndex = 0;

        // Records the manager's mode and the status bean's loop string after each toggle. The bean
        // is the one the device holds, so each toggle must also write the new loop code into it.
        LoopMode[] seen = new LoopMode[3];
        String[] loops = new String[3];
        for (int i = 0; i < 3; i++) {
            manager.toggleLoopMode();
            seen[i] = manager.getLoopModeForTest();
            loops[i] = status.getLoop();
        }
        assertArrayEquals(new LoopMode[]{LoopMode.SINGLE, LoopMode.RANDOM, LoopMode.LIST}, seen);
        // Starting from "0" (LIST), the cycle goes SINGLE "1", RANDOM "2", then back to LIST "0".
        assertArrayEquals(new String[]{"1", "2", "0"}, loops);
        // A speaker's other loop values (3, 4: list variants) start the cycle over.
        status.setLoop("4");
        manager.toggleLoopMode();
        assertEquals("0", status.getLoop());
    }

    @Test
    public void statusWordsFromTheSpeaker() {
        // Parsing trims whitespace and counts "3" as LIST. "range" means RANDOM, and an unknown
        // word like "shuffle" gives null here, while parseLoopMode falls back to LIST.
        assertEquals(LoopMode.LIST, PlayerManager.parseLoopModeOrNull(" 3 "));
        assertEquals(LoopMode.RANDOM, PlayerManager.parseLoopModeOrNull("range"));
        assertEquals(LoopMode.SINGLE, PlayerManager.parseLoopModeOrNull("1"));
        assertNull(PlayerManager.parseLoopModeOrNull("shuffle"));
        assertEquals(LoopMode.LIST, PlayerManager.parseLoopMode("shuffle"));
        // Mode code 1 maps to BLUETOOTH and 7 maps to WIFI. Bluetooth mode gets no device volume
        // capability.
        assertEquals(PlayMode.BLUETOOTH, PlayerManager.parsePlayMode(1));
        assertEquals(PlayMode.WIFI, PlayerManager.parsePlayMode(7));
        assertFalse(PlayerManager.shouldEnableDeviceVolumeCapability(PlayMode.BLUETOOTH));
        // The result is {position, duration}. A negative duration gives {0, 0}, dropping the
        // position 5000. A negative position is clamped to 0 while the duration 9000 is kept.
        assertArrayEquals(new int[]{0, 0}, PlayerManager.sanitizeProgress(5000, -1));
        assertArrayEquals(new int[]{0, 9000}, PlayerManager.sanitizeProgress(-3, 9000));
    }

    /** The status and loop words sent to the player bar are the same on a phone set to Turkish. */
    @Test
    public void stateWordsDoNotFollowThePhonesLanguage() {
        Locale before = Locale.getDefault();
        // In Turkish, lowercasing the "I" in "PLAYING" yields a dotless ı, so any locale-sensitive
        // case change would break the expected "playing".
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            PlayerManager manager = PlayerManager.createForTest();
            manager.updatePlayStatus(PlayStatus.PLAYING);
            Map<String, Object> state = manager.getCurrentStateMap();
            assertEquals("playing", state.get("playStatus"));
            // A fresh manager's loop mode is LIST, reported as "list".
            assertEquals("list", state.get("loopMode"));
        } finally {
            // Restoring in finally keeps a failed assertion from leaving the Turkish locale set
            // for other tests.
            Locale.setDefault(before);
        }
    }

    @Test
    public void staleReportsAfterOwnCommandAreIgnored() {
        PlayerManager manager = PlayerManager.createForTest();
        // Once PAUSED is confirmed, a PLAYING report counts as stale and is ignored. STOPPED and
        // the confirmed PAUSED itself still pass.
        manager.confirmStatus(PlayStatus.PAUSED);
        assertTrue(manager.shouldIgnoreStatus(PlayStatus.PLAYING));
        assertFalse(manager.shouldIgnoreStatus(PlayStatus.STOPPED));
        assertFalse(manager.shouldIgnoreStatus(PlayStatus.PAUSED));
        // The speaker's echo of the old loop does not undo a toggle.
        manager.confirmLoopMode(LoopMode.SINGLE);
        manager.updateLoopMode(LoopMode.SINGLE);
        // The first SINGLE report matches the confirmation. The LIST that follows is dropped, so
        // the mode stays SINGLE.
        manager.updateLoopMode(LoopMode.LIST);
        assertEquals(LoopMode.SINGLE, manager.getLoopModeForTest());
    }

    /** A clock and a queue of delayed runnables the test advances by hand. */
    static final class FakeScheduler implements ProgressSyncThrottler.Scheduler {
        /**
         * Fake time returned by nowMs. posted and delays are filled together, but removeCallbacks
         * trims only posted, so delays keeps every delay ever asked for.
         */
        long now;
        final List<Runnable> posted = new ArrayList<>();
        final List<Long> delays = new ArrayList<>();

        @Override
        public void postDelayed(@NonNull Runnable r, long delayMs) {
            posted.add(r);
            delays.add(delayMs);
        }

        @Override
        public void removeCallbacks(@NonNull Runnable r) {
            posted.remove(r);
        }

        @Override
        public long nowMs() {
            return now;
        }
    }

    @Test
    public void progressIsThrottledToTheLastFrameOfEachWindow() {
        FakeScheduler clock = new FakeScheduler();
        // A 1000 ms window: at most one immediate send per window, plus one trailing send of the
        // latest frame.
        ProgressSyncThrottler throttler = new ProgressSyncThrottler(1000, clock);
        List<String> sent = new ArrayList<>();
        ProgressSyncThrottler.Sink sink = (pos, dur) -> sent.add(pos + "/" + dur);

        clock.now = 10_000;
        // At 10000 the first frame goes out at once. At 10300 frame 2 schedules a trailing send
        // for the window's end, 11000 - 10300 = 700 ms. At 10500 frame 3 only replaces the waiting
        // frame, so a single delay is recorded.
        throttler.requestSync(1, 100, sink);
        clock.now = 10_300;
        throttler.requestSync(2, 100, sink);
        clock.now = 10_500;
        throttler.requestSync(3, 100, sink);
        assertEquals(List.of("1/100"), sent);
        assertEquals(List.of(700L), clock.delays);

        clock.now = 11_000;
        // Running the trailing task at 11000 sends the newest waiting frame, 3; frame 2 was
        // overwritten and is never sent.
        clock.posted.remove(0).run();
        assertEquals(List.of("1/100", "3/100"), sent);

        // A sync made elsewhere drops the frame waiting in the window.
        clock.now = 11_200;
        throttler.requestSync(4, 100, sink);
        // markImmediateSync cancels the posted task, so frame 4 is never sent.
        throttler.markImmediateSync();
        assertTrue(clock.posted.isEmpty());
        // 12300 is more than 1000 ms after both the 11000 send and the 11200 mark, so frame 5 goes
        // out at once.
        clock.now = 12_300;
        throttler.requestSync(5, 100, sink);
        assertEquals(List.of("1/100", "3/100", "5/100"), sent);

        // A window of -5 disables throttling: frames 6 and 7 are each sent immediately, giving 5
        // entries, while the assertion compares against the 3 sent by the first throttler.
        ProgressSyncThrottler unthrottled = new ProgressSyncThrottler(-5, clock);
        unthrottled.requestSync(6, 100, sink);
        unthrottled.requestSync(7, 100, sink);
        assertEquals(5, sent.size());
    }
}
