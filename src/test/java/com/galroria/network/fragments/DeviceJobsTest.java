/*
 * Robolectric tests drive the signed-in main screen's device tab from start to finish: speakers
 * are reported as if from the Dart side, their rendered rows are clicked, and the test checks what
 * reaches Dart, the server or a local speaker HTTP API. Each test starts a server and signs in,
 * then installs a handler on the UPnP channel that records every call and answers success unless
 * the method name is in refused. Tests share singletons and statics (SWDeviceManager,
 * UIApplication fields, DeviceFragment.uiDeivceList) with later tests in the same run, so stop()
 * clears them before the activity is destroyed and the server stopped.
 */
package com.galroria.network.fragments;

import static com.galroria.network.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.AppStart;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.utils.BleService;
import com.idlefish.flutterboost.FlutterBoost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import io.flutter.ChannelNames;
import io.flutter.adapter.SWDeviceManager;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** From the start: the device tab lists the speakers the UPnP channel reports and drives them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * Started fresh in start() and stopped last in stop(); tests also query it directly to check
     * server-side effects such as liked songs.
     */
    Server server;
    public MainActivity main;
    ActivityController<MainActivity> screen;
    FlutterEngine engine;
    /**
     * Every MethodCall the app sends on the UPnP channel, in arrival order; tests assert on the
     * method names and arguments recorded here.
     */
    public final List<MethodCall> toDart = new ArrayList<>();
    /** The calls the speaker refuses. */
    public final Set<String> refused = new HashSet<>();

    @Before
    public void start() throws Exception {
        // The server has to exist before sign-in, because the signed-in activity is built against
        // it.
        server = AppStart.server();
        screen = AppStart.signedIn(server);
        main = screen.get();
        // Later steps use main.mainService, so the tests only proceed once the activity has
        // created it.
        waitFor(() -> main.mainService != null);
        // The Dart module's part: the speaker answers every call with success, but the refused ones.
        engine = FlutterBoost.instance().getEngine();
        // The reply is identical for every method except success, so a test steers the speaker
        // only through refused; for example, adding "httpGetSlaveList" makes that one call fail
        // while the rest still succeed.
        engine.getDartExecutor().setDartHandler(ChannelNames.UPNP_CHANNEL_NAME, (call, result) -> {
            toDart.add(call);
            Map<String, Object> reply = new HashMap<>();
            reply.put("success", !refused.contains(call.method));
            reply.put("message", "device busy");
            // The remote dialog in the first test shows this value, which is why it waits for the
            // text "25".
            reply.put("volume", 25);
            reply.put("data", Map.of("status", 6, "progress", 100)); // a firmware download poll hears "upgraded"
            result.success(reply);
        });
    }

    @After
    public void stop() throws Exception {
        // The speakers leave (the manager is a singleton that outlives the test) and nothing stays selected.
        SWDeviceManager.getInstance().cleanSelectedDevice();
        devicesFromDart();
        // The handler is detached only after the empty report, so later tests start with no
        // recording handler left from this one.
        engine.getDartExecutor().setDartHandler(ChannelNames.UPNP_CHANNEL_NAME, null);
        // These statics keep their values across tests in one run; deviceModeIndex goes back to 0,
        // the value the picker test depends on.
        UIApplication.updatingDevice = null;
        SWDeviceManager.getInstance().offLineDeviceList.clear();
        UIApplication.deviceModeIndex = 0;
        // Its fragments leave the shared event bus, so no later test's events reach them.
        screen.pause().stop().destroy();
        // Stopped after the activity is destroyed, so the screen is torn down before its backend
        // goes away.
        AppStart.stop(server);
    }

    /**
     * Wraps the given maps into {"devices": [...]} and delivers them as an onDevicesChanged call
     * coming from Dart; the reply callback is null, so any answer is ignored. Called with no
     * arguments, it reports an empty list.
     */
    public void devicesFromDart(Map<String, Object>... devices) {
        List<Map<String, Object>> list = new ArrayList<>();
        Collections.addAll(list, devices);
        engine.getDartExecutor().invokeFromDart(ChannelNames.UPNP_CHANNEL_NAME,
                new MethodCall("onDevicesChanged", Collections.singletonMap("devices", list)), null);
    }

    /**
     * The map each listed speaker is built from. The Status entry is a JSON string put together by
     * concatenation, so name and uuid go in verbatim: with name "Den" and uuid "sp1" it carries
     * DeviceName "Den" and upnp_uuid "uuid:sp1". Its battery "60" is what the first test expects
     * to see as "60%".
     */
    public static Map<String, Object> speaker(String uuid, String name, String model) {
        Map<String, Object> d = new HashMap<>();
        d.put("uuid", uuid);
        d.put("friendlyName", name);
        d.put("ipAddress", "127.0.0.1");
        d.put("modelName", model);
        d.put("swDeviceInfo", Collections.singletonMap("Status",
                "{\"DeviceName\":\"" + name + "\",\"hardware\":\"SWAN_Speaker One\",\"firmware\":\"1.0.1\",\"internet\":\"1\",\"battery\":\"60\",\"upnp_uuid\":\"uuid:" + uuid + "\"}"));
        return d;
    }

    DeviceFragment deviceTab() {
        // Position 2 of fragmentList is taken to be the device tab; if the fragment order changes,
        // this cast fails.
        return (DeviceFragment) main.fragmentList.get(2);
    }

    /** The speaker "Den" of that model is reported from Dart once the device tab is up, and the tab lists it. */
    public void listed(String uuid, String model) throws Exception {
        // Waits for the tab's adapter before reporting, then polls the shared static list until an
        // entry's SwDevice has the given uuid.
        waitFor(() -> deviceTab().deviceAdapter != null);
        devicesFromDart(speaker(uuid, "Den", model));
        waitFor(() -> DeviceFragment.uiDeivceList.stream().anyMatch(d -> d.getSwDevice() != null && uuid.equals(d.getSwDevice().getUuid())));
    }

    /** The row of the device list that shows the speaker uuid, laid out as the screen shows it. */
    View row(String uuid) {
        DeviceFragment tab = deviceTab();
        // Finds the speaker's index in the static list, which is also its adapter position, then
        // lays the RecyclerView out so a holder exists at that position.
        for (int i = 0; i < DeviceFragment.uiDeivceList.size(); i++) {
            if (DeviceFragment.uiDeivceList.get(i).getSwDevice() != null && uuid.equals(DeviceFragment.uiDeivceList.get(i).getSwDevice().getUuid())) {
                RecyclerView list = tab.binding.recylerView;
                AppStart.laidOut(list, 4000);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // The result is null when no holder is bound at that position; several tests
                // depend on this by polling row(...) != null.
                return holder == null ? null : holder.itemView;
            }
        }
        // Also null when no entry has that uuid, for instance before the report has been handled.
        return null;
    }

    @Test
    public void reportedSpeakerIsListedAndItsRemoteReachesTheSpeaker() throws Exception {
        listed("sp1", "MG100");
        View row = row("sp1");
        assertEquals("Den", ((TextView) row.findViewById(R.id.device_name_tv)).getText().toString());
        assertEquals("60%", ((TextView) row.findViewById(R.id.power_value_tv)).getText().toString()); // its battery gauge

        // Opening the remote triggers the getVolumeOnDevice call; the volume label shows 25 only
        // once the handler's reply has come back.
        row.findViewById(R.id.contrl_layout).performClick();
        Dialog remote = ShadowDialog.getLatestDialog();
        TextView shown = remote.findViewById(R.id.volume_tv);
        waitFor(() -> "25".equals(shown.getText().toString()));
        remote.findViewById(R.id.left_btn).performClick();
        SeekBar volume = remote.findViewById(R.id.volume_seek_bar);
        volume.setProgress(40);
        // setProgress does not invoke stop-tracking, so the listener is called directly, which is
        // the point where the app sends the new volume.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        // Waits for at least three calls; the exact comparison below then fails if a fourth
        // arrived or if the order differs.
        waitFor(() -> toDart.size() >= 3);
        List<String> sent = new ArrayList<>();
        for (MethodCall call : toDart) sent.add(call.method + " " + call.arguments);
        assertEquals("[getVolumeOnDevice sp1, naviKeyOnDevice {deviceUuid=sp1, key=3}, setVolumeOnDevice {volume=40, deviceUuid=sp1}]",
                sent.toString());
    }

    /** A speaker on the LAN, bound with its row's bind button, keeps its controls after the pull-down (it read Offline). */
    @Test
    public void aLanSpeakerBoundWithItsRowsButtonStaysUsableAfterThePullDown() throws Exception {
        listed("sp7", "MG100");
        // The bind button opens a dialog, and its action_tv confirms the binding; the wait below
        // holds until the manager flags a reload of bound devices and a remote entry is listed.
        row("sp7").findViewById(R.id.bind_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_tv).performClick();
        waitFor(() -> SWDeviceManager.getInstance().needGetBindingDevices && DeviceFragment.uiDeivceList.stream().anyMatch(d -> d.isRemote()));
        ((SmartRefreshLayout) deviceTab().getView().findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> !SWDeviceManager.getInstance().needGetBindingDevices && main.mainService.bindingFacilityList.size() == 1);
        assertEquals(View.GONE, row("sp7").findViewById(R.id.unable_tv).getVisibility());
        assertEquals(View.VISIBLE, row("sp7").findViewById(R.id.action_layout).getVisibility());
    }

    @Test
    public void theFirmwarePromptUpgradesTheSelectedSpeakerAtItsAddress() throws Exception {
        listed("sp3", "MG100");
        // Clicking a row is what selects the speaker; without a selection the upgrade has no
        // target.
        row("sp3").performClick();
        waitFor(() -> SWDeviceManager.getInstance().getSelectedDevice() != null);
        main.dialogsAdapter.showIfUpgradeNewFirmwareDialog(main, true, "Bug fixes", "http://127.0.0.1/fw.bin", "1.0.2");
        // Other dialogs may be open, so the firmware dialog is found by its update_img view
        // instead of being taken as the latest dialog.
        ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.update_img) != null).findFirst().get()
                .findViewById(R.id.update_img).performClick();
        waitFor(() -> toDart.stream().anyMatch(c -> c.method.equals("httpRemoteUpdate")));
        MethodCall upgrade = toDart.stream().filter(c -> c.method.equals("httpRemoteUpdate")).findFirst().get();
        // The device IP is the ipAddress that speaker() set and the URL is the one passed to the
        // prompt.
        assertEquals("{deviceIp=127.0.0.1, url=http://127.0.0.1/fw.bin}", String.valueOf(upgrade.arguments));
    }

    /** "Play all" on the chosen speaker (as the playlist pages call it): the queue starts at its first song. */
    @Test
    public void playAllOnTheChosenSpeakerStartsAtTheFirstSong() throws Exception {
        listed("sp8", "M1");
        // Selecting the speaker sets the current device; playAudios is only called after that.
        row("sp8").performClick();
        waitFor(() -> UIApplication.getCurrentDevice() != null);
        List<io.flutter.adapter.MusicDataBean.DataBean> songs = new ArrayList<>();
        for (String id : new String[]{"pa1", "pa2"}) {
            io.flutter.adapter.MusicDataBean.DataBean song = new io.flutter.adapter.MusicDataBean.DataBean();
            song.setId(id);
            song.setPlayUrl("http://127.0.0.1/" + id + ".mp3");
            songs.add(song);
        }
        // Two songs, pa1 and pa2, are queued; only the first playAudio call is checked, and it has
        // to start at index 0.
        com.galroria.network.utils.MyToolsUtil.playAudios(main, songs, null);
        waitFor(() -> toDart.stream().anyMatch(c -> c.method.equals("playAudio")));
        assertTrue(toDart.stream().filter(c -> c.method.equals("playAudio")).findFirst().get().arguments.toString().contains("startIndex=0"));
    }

    /** Wi-Fi output with no speaker chosen (a start whose stored speaker is not found yet): a song offers the listed speaker and the phone, and plays on the one picked. */
    @Test
    public void aSongWithNoSpeakerChosenIsPlayedOnTheSpeakerPickedFromTheList() throws Exception {
        listed("sp4", "M1");
        // Set explicitly because the picker path depends on this output mode and not just on the
        // value left by stop().
        UIApplication.deviceModeIndex = 0;
        io.flutter.adapter.MusicDataBean.DataBean song = new io.flutter.adapter.MusicDataBean.DataBean();
        song.setId("j21");
        song.setName("Song one");
        song.setPlayUrl("http://127.0.0.1/j21.mp3");
        // No speaker is selected at this point, so playing opens the picker dialog rather than
        // playing right away.
        main.playOneMusic(song, false);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = AppStart.laidOut(picker.findViewById(R.id.recyclerview), 1000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.device_name_tv)).getText().toString());
        }
        // The phone entry is read from resources, so the expected list holds regardless of locale:
        // the reported speaker comes first and the phone second.
        assertEquals("[Den, " + main.getString(R.string.phone_speaker) + "]", names.toString());
        // Picks "Den"; finishing afterwards must select sp4 and play track j21 on it.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.laidOut(rows, 1000); // the next frame redraws the marks
        picker.findViewById(R.id.finish_tv).performClick();
        waitFor(() -> toDart.stream().anyMatch(c -> c.method.equals("playAudio")));
        assertEquals("sp4", SWDeviceManager.getInstance().getSelectedDevice().getUuid());
        assertTrue(toDart.stream().filter(c -> c.method.equals("playAudio")).findFirst().get().arguments.toString().contains("trackId=j21"));
    }

    /** On a speaker: the player's heart (tapped on the Dart side) likes the song the chosen speaker plays, and a second tap takes the like back. */
    @Test
    public void thePanelLikesThenUnlikesTheSongTheSpeakerPlays() throws Exception {
        waitFor(() -> deviceTab().deviceAdapter != null);
        Map<String, Object> den = speaker("sp6", "Den", "M1");
        // The speaker reports a current song; after the row is clicked this becomes
        // mainService.playingMusic, which the like toggles.
        den.put("mediaInfo", Map.of("id", "302", "name", "Blue River", "playUrl", "http://127.0.0.1/302.mp3", "unload_terrace_type", "1")); // the song it plays
        devicesFromDart(den);
        waitFor(() -> row("sp6") != null);
        row("sp6").performClick();
        waitFor(() -> main.mainService.playingMusic != null);
        // The server's list of liked songs; its size goes 0 → 1 → 0 as the heart is tapped twice.
        String liked = "api/music/getSongList?type=1&terraceType=1";
        // Taps arrive on the player channel as onLikeClick with no arguments, in the same way the
        // Dart player panel sends them.
        engine.getDartExecutor().invokeFromDart(ChannelNames.PLAYER_CHANNEL_NAME, new MethodCall("onLikeClick", null), null);
        waitFor(() -> main.mainService.playingMusic.isCollected());
        assertEquals(1, AppStart.call(server, UIApplication.authorization, liked, null).getAsJsonObject("data").getAsJsonArray("songlist").size());
        engine.getDartExecutor().invokeFromDart(ChannelNames.PLAYER_CHANNEL_NAME, new MethodCall("onLikeClick", null), null);
        waitFor(() -> !main.mainService.playingMusic.isCollected());
        assertEquals(0, AppStart.call(server, UIApplication.authorization, liked, null).getAsJsonObject("data").getAsJsonArray("songlist").size());
    }

    /** Speaker params: the player bar's volume button lists the speaker, and its EQ opens on the first band as the speaker reports it, written back unchanged. */
    @Test
    public void theSpeakersEqOpensOnItsFirstBandAndWritesItBackUnchanged() throws Exception {
        // A thread-safe list, because the HTTP server's handler threads append to it while the
        // test thread reads it.
        List<String> heard = new CopyOnWriteArrayList<>();
        HttpServer speakerApi = speakerApi(heard);
        try {
            // With the slave-list call refused, the panel is expected to list just this one
            // speaker, which the child-count wait below checks.
            refused.add("httpGetSlaveList"); // the speaker leads no group
            waitFor(() -> deviceTab().deviceAdapter != null);
            Map<String, Object> den = speaker("sp5", "Den", "M1");
            // The port goes into ipAddress, so the app's HTTP calls to this speaker land on the
            // local API and get recorded in heard.
            den.put("ipAddress", "127.0.0.1:" + speakerApi.getAddress().getPort());
            devicesFromDart(den);
            waitFor(() -> row("sp5") != null);
            row("sp5").performClick();
            waitFor(() -> SWDeviceManager.getInstance().getSelectedDevice() != null);
            engine.getDartExecutor().invokeFromDart(ChannelNames.PLAYER_CHANNEL_NAME, new MethodCall("onVolumeClick", null), null);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_layout) != null
                    && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_layout)).getChildCount() == 1);
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_layout)).getChildAt(0).findViewById(R.id.eq_setting_btn).performClick();
            // Two requests are expected: a read of the DSP params, then a write-back of the first
            // EQ band with its reported values, 1000, 3.5 and 0.7.
            waitFor(() -> heard.size() == 2);
            Dialog eq = ShadowDialog.getLatestDialog();
            assertEquals("1000", ((TextView) eq.findViewById(R.id.freq_value_tv)).getText().toString());
            assertEquals("3.5", ((TextView) eq.findViewById(R.id.boost_value_tv)).getText().toString());
            assertEquals("[command=getDspParam, command=setDspParam:EQ1:1000,3.5,0.7]", heard.toString());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails; 0 means no
            // grace period.
            speakerApi.stop(0);
        }
    }

    /** A failed connection to the Bluetooth speaker closes the connecting dialog, and its settings can be tapped again. */
    @Test
    public void aFailedBluetoothSpeakerConnectionCanBeTriedAgain() throws Exception {
        AppStart.bluetoothOn();
        // Fetching the device from the default adapter and giving it an alias is how this test
        // creates the Bluetooth speaker it lists.
        BluetoothDevice aw = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("94:61:1E:00:00:01");
        shadowOf(aw).setAlias("HiVi AW-85");
        aw.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close(); // the speaker refuses
        DeviceFragment tab = deviceTab();
        waitFor(() -> tab.deviceAdapter != null);
        // Lets the tab's own initial Bluetooth refresh run first, so it cannot overwrite the list
        // after aw is added.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the start's own Bluetooth list is settled
        UIApplication.bluetoothDeviceList.add(aw);
        try {
            waitFor(() -> {
                // The refresh is invoked again on every poll until the tab lists aw.
                DeviceFragment.onBluetoothListRefresh(tab);
                return DeviceFragment.uiDeivceList.stream().anyMatch(d -> d.getBluetoothDevice() == aw);
            });
            int pos = 0;
            while (DeviceFragment.uiDeivceList.get(pos).getBluetoothDevice() != aw) pos++;
            View settings = AppStart.laidOut(tab.binding.recylerView, 4000).findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.setting_layout);
            settings.performClick();
            assertTrue(tab.connettingAwDialog != null);
            // Once the failed connection is handled the dialog field goes back to null; the second
            // click must then be able to open a new one.
            waitFor(() -> tab.connettingAwDialog == null); // the connection failed
            settings.performClick();
            assertTrue(tab.connettingAwDialog != null);
        } finally {
            // The static list outlives the test, so aw is removed even when the test fails.
            UIApplication.bluetoothDeviceList.remove(aw);
        }
    }

    /** The subwoofer module's way in: the subwoofer row's button opens the subwoofer module's first screen. */
    @Test
    public void subwooferRowOpensTheSubwooferScreens() throws Exception {
        waitFor(() -> deviceTab().deviceAdapter != null);
        int pos = 0;
        // Searches the static list for the subwoofer entry: item type 2 with the subwoofer type
        // name from resources.
        while (DeviceFragment.uiDeivceList.get(pos).getItemType() != 2
                || !main.getString(R.string.subwoofer).equals(DeviceFragment.uiDeivceList.get(pos).getTypeName())) pos++;
        RecyclerView list = deviceTab().binding.recylerView;
        AppStart.laidOut(list, 4000);
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.action_btn).performClick();
        // The button is expected to start the subwoofer module's first activity; Robolectric
        // records the intent without launching it.
        assertEquals(com.galroria.hiviswans.activitys.PreviewConnectSubwooferActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The speaker's own HTTP API, started: six amplifier (EQ) and six headphone (EH) bands; each query goes into heard. */
    static HttpServer speakerApi(List<String> heard) throws java.io.IOException {
        // Port 0 makes the system choose a free port, which tests read back through
        // getAddress().getPort().
        HttpServer speakerApi = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        speakerApi.createContext("/httpapi.asp", exchange -> {
            // Records only the query string, for example "command=getDspParam", in the order the
            // requests arrive.
            heard.add(exchange.getRequestURI().getQuery());
            StringBuilder bands = new StringBuilder();
            // Whatever the command, the reply is the same twelve bands: i from 0 to 5 gives EQ1 to
            // EQ6 and i from 6 to 11 gives EH1 to EH6 (i % 6 + 1), all with the same freq, boost
            // and qfactor.
            for (int i = 0; i < 12; i++) {
                bands.append(i == 0 ? "" : ",").append("{\"param\":\"").append(i < 6 ? "EQ" : "EH").append(i % 6 + 1)
                        .append("\",\"freq\":\"1000\",\"boost\":\"3.5\",\"qfactor\":\"0.7\"}");
            }
            byte[] reply = ("{\"data\":[" + bands + "]}").getBytes();
            // The content length is the exact byte count, so the client reads the whole body
            // before the exchange is closed.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        speakerApi.start();
        return speakerApi;
    }

    /** Speaker params: a press on an EQ arrow that ends in a cancel (a parent took the gesture) stops stepping the band, as a lift does, even when another arrow is pressed right after. */
    @Test
    public void aCancelledPressOnAnEqArrowStopsSteppingTheBand() throws Exception {
        HttpServer speakerApi = speakerApi(new CopyOnWriteArrayList<>());
        View minus = null;
        View factorMinus = null;
        try {
            refused.add("httpGetSlaveList");
            waitFor(() -> deviceTab().deviceAdapter != null);
            Map<String, Object> den = speaker("sp6", "Den", "M1");
            den.put("ipAddress", "127.0.0.1:" + speakerApi.getAddress().getPort());
            devicesFromDart(den);
            waitFor(() -> row("sp6") != null);
            row("sp6").performClick();
            waitFor(() -> SWDeviceManager.getInstance().getSelectedDevice() != null);
            engine.getDartExecutor().invokeFromDart(ChannelNames.PLAYER_CHANNEL_NAME, new MethodCall("onVolumeClick", null), null);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_layout) != null
                    && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_layout)).getChildCount() == 1);
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_layout)).getChildAt(0).findViewById(R.id.eq_setting_btn).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.boost_left_img) != null);
            Dialog eq = ShadowDialog.getLatestDialog();
            SeekBar boost = eq.findViewById(R.id.boost_seekbar_progress);
            SeekBar factor = eq.findViewById(R.id.factor_seekbar_progress);
            // Waits until both seek bars reflect the reported band before pressing, so the single
            // steps below can be measured from known values.
            waitFor(() -> boost.getProgress() == 155 && factor.getProgress() == 7);
            minus = eq.findViewById(R.id.boost_left_img);
            factorMinus = eq.findViewById(R.id.factor_left_img);
            // The gesture starts at time 0, and the later events use eventTimes 10, 20 and 30 in
            // that same gesture.
            minus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // A press steps the bar once right away; any steps after that would come from
            // repetition while the arrow is held.
            waitFor(() -> boost.getProgress() == 154); // the press's own first step
            minus.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 0, 0, 0));
            // Pressing a different arrow straight after the cancel checks that this new press does
            // not restart the stepping of the cancelled one.
            factorMinus.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 0, 0, 0));
            waitFor(() -> factor.getProgress() == 6);
            // Gives about 1.5 s of real time (60 × 25 ms) and runs the main looper on each pass,
            // so any repeating step still scheduled would get to run.
            for (int i = 0; i < 60; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(154, boost.getProgress());
        } finally {
            // Lifting both arrows in finally ends any press that is still live, so nothing keeps
            // stepping after the test, even if it failed.
            if (minus != null) minus.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 0, 0, 0));
            if (factorMinus != null) factorMinus.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 0, 0, 0));
            speakerApi.stop(0);
        }
    }

    /** Speaker params: one press of a volume key while the volume panel has focus steps the volume once. */
    @Test
    public void oneVolumeKeyPressStepsThePanelsVolumeOnce() throws Exception {
        refused.add("httpGetSlaveList"); // the speaker leads no group
        listed("sp8", "M1");
        row("sp8").performClick();
        waitFor(() -> SWDeviceManager.getInstance().getSelectedDevice() != null);
        engine.getDartExecutor().invokeFromDart(ChannelNames.PLAYER_CHANNEL_NAME, new MethodCall("onVolumeClick", null), null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_layout) != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_layout)).getChildCount() == 1);
        Dialog panel = ShadowDialog.getLatestDialog();
        ViewGroup rows = panel.findViewById(R.id.recycler_layout);
        // A volume key pressed before this flag is set would be ignored, so the test waits for it
        // before reading the starting volume.
        waitFor(() -> UIApplication.canChangeDeviceVoice); // the keys rest a moment after a speaker is picked
        int before = Integer.parseInt(((TextView) rows.getChildAt(0).findViewById(R.id.volume_tv)).getText().toString());
        // A complete press, down then up; the expected result is one step of 3, for example 25
        // becomes 28, not one step per event.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(before + 3), ((TextView) rows.getChildAt(0).findViewById(R.id.volume_tv)).getText().toString());
    }

    /** A headphone's firmware reply shorter than its version fields is passed over; the link goes on to read the EQ node that follows. */
    @Test
    public void aShortFirmwareReplyLeavesTheHeadphoneLinkReading() throws Exception {
        AppStart.bluetoothOn();
        // The chat service is created by the tab once Bluetooth is on, so the test polls until it
        // exists.
        waitFor(() -> DeviceFragment.getChatService(deviceTab()) != null);
        BleService service = DeviceFragment.getChatService(deviceTab());
        BluetoothDevice headphone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77");
        service.connect(headphone);
        waitFor(() -> service.getState() == BleService.STATE_CONNECTED);
        // Opens the same service UUID as the service does, so bytes fed here are what the
        // service's connection reads.
        BluetoothSocket socket = headphone.createRfcommSocketToServiceRecord(BleService.getServiceUuid());
        // Firmware version (11) with 7 bytes after the command, then node 1 of mode 2 (2): 200 Hz, gain 2.0, Q 1.0.
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{-1, 1, 0, 7, 0, 10, 0, 11, 0, 11, 1, 2, 3, 4, 5});
        // Holds until the service has read all of the first frame, so the second frame arrives
        // separately.
        waitFor(() -> {
            try {
                return socket.getInputStream().available() == 0;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{-1, 1, 0, 9, 0, 10, 0, 2, 0, 2, 0x21, 0, -56, 0, 20, 16, 0});
        // Checks that the link kept reading after the short reply: the node from the second frame
        // is stored with freq 200.
        waitFor(() -> service.readBacklistNodes.size() == 1 && service.readBacklistNodes.get(0).freq == 200);
    }
}
