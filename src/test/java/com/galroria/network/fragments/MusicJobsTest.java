package com.galroria.network.fragments;

import static com.galroria.network.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.galroria.network.AppStart;
import com.galroria.network.Broker;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.MainActivityBlePlayMusicAdapter;
import com.galroria.network.customViews.VinylView;
import com.idlefish.flutterboost.FlutterBoost;
import io.flutter.ChannelNames;
import io.flutter.adapter.FlutterMqttManager;
import io.flutter.adapter.LPPlayItem;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.PlayList;
import io.flutter.adapter.PlayStatusBean;
import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.Server;

/** From the start: the signed-in main screen, its music page, search and the now-playing panel. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {
    Server server;
    MainActivity main;
    MqttClient speaker;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        main = AppStart.signedIn(server).get();
        waitFor(() -> main.mainService != null);
    }

    @After
    public void stop() throws Exception {
        if (speaker != null) {
            if (speaker.isConnected()) speaker.disconnect();
            FlutterMqttManager.getInstance().closeMqttClient();
            SWDeviceManager.getInstance().setSelectedDevice(null);
            FlutterBoost.instance().getEngine().getDartExecutor().setDartHandler(ChannelNames.UPNP_CHANNEL_NAME, null);
        }
        AppStart.stop(server);
    }

    /** The home tab as the pager shows it. */
    MainFragment home() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainFragment) return (MainFragment) f;
        return null;
    }

    MainMusicFragment musicPage() throws Exception {
        waitFor(() -> home() != null && home().fragmentList.size() > 1);
        MainFragment home = home();
        return (MainMusicFragment) home.fragmentList.get(1);
    }

    @Test
    public void musicHomeFillsThePlatformGridsFromTheServer() throws Exception {
        MainMusicFragment music = musicPage();
        // the grids start with placeholders and take the server's playlists once the service is up
        waitFor(() -> !music.qqmusiclist.isEmpty() && !music.qqmusiclist.get(0).isNullData());
        assertNotNull(music.qqmusiclist.get(0).getDiss_name());
    }

    @Test
    public void searchShowsTheServersSongs() throws Exception {
        main.SEARCH_FRAGMENT_TAG(1, 0);
        ShadowLooper.idleMainLooper();
        SearchFragment search = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SearchFragment) search = (SearchFragment) f;
        SearchFragment shown = search;
        assertNotNull(shown);
        waitFor(() -> shown.binding != null && shown.mainService != null && !shown.fragmentList.isEmpty());
        shown.binding.edtSearch.setText("Mo");
        shown.binding.searchBtn.performClick();
        waitFor(() -> !((SearchDataFragment) shown.fragmentList.get(0)).songlist.isEmpty());
        // on the playlists tab a second search shows its own playlists, not the first one's
        SearchDataFragment lists = (SearchDataFragment) shown.fragmentList.get(3);
        shown.binding.viewPager.setCurrentItem(3);
        waitFor(() -> lists.playlists.size() == 2 && "Morning Coffee".equals(lists.playlists.get(1).getDissname()));
        shown.binding.edtSearch.setText("Pop");
        shown.binding.searchBtn.performClick();
        waitFor(() -> lists.playlists.size() == 2 && "Pop Hits".equals(lists.playlists.get(1).getDissname()));
        // back on the songs tab the second word's songs show (none), not the first one's
        SearchDataFragment songs = (SearchDataFragment) shown.fragmentList.get(0);
        shown.binding.viewPager.setCurrentItem(0);
        waitFor(() -> songs.songlist.isEmpty() && songs.binding.noDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void nowPlayingPanelIsInTheSlidingContainer() throws Exception {
        assertNotNull(main.slidingFragment);
        waitFor(() -> main.slidingFragment.isAdded() && main.slidingFragment.mainService != null);
        assertEquals(main.slidingFragment, main.getSupportFragmentManager().findFragmentById(com.galroria.network.R.id.sliding_container));
        assertFalse(main.slidingFragment.isHidden());
    }

    MusicDataBean.DataBean song(String id) {
        MusicDataBean.DataBean song = new MusicDataBean.DataBean();
        song.setId(id);
        song.setName("song " + id);
        song.setPlayUrl("http://127.0.0.1:" + server.port() + "/media/" + id + ".mp3");
        song.setUrlPlayTime(System.currentTimeMillis());
        return song;
    }

    /** On the phone: in single loop mode, deleting the playing song at the list's end plays on from the list's start. */
    @Test
    public void deletingThePlayingLastSongInSingleModePlaysOn() throws Exception {
        waitFor(() -> main.mainService.userInfoResponeBean != null);
        UIApplication.fallbackToLocalSpeaker();
        MainActivityBlePlayMusicAdapter phone = main.blePlayMusicAdapter;
        phone.musicList.clear();
        for (String id : new String[]{"d-1", "d-2", "d-3"}) phone.addUniMusicToMusicList(song(id));
        phone.musicIndex = 2;
        phone.loopMode = "single";
        phone.deleteMusicByIndex(2);
        assertEquals("d-1", phone.currentMusic().getId());
    }

    /** On the phone: a tapped song that the list holds twice plays itself, not its neighbour. */
    @Test
    public void aTappedSongListedTwicePlaysThatSong() throws Exception {
        UIApplication.fallbackToLocalSpeaker();
        MainActivityBlePlayMusicAdapter phone = main.blePlayMusicAdapter;
        phone.playMusicsWithIndex(Arrays.asList(song("t-1"), song("t-2"), song("t-1")), 2);
        assertEquals("t-1", phone.currentMusic().getId());
    }

    /** A selected speaker over MQTT, whose commands go to heard, and the panel's queue of its songs. */
    SWDevice speakerWithQueue(String uuid, BlockingQueue<String> heard, String... ids) throws Exception {
        Broker.ensure();
        FlutterMqttManager.getInstance().reconnectMqtt();
        waitFor(() -> FlutterMqttManager.getInstance().mqttClient.isConnected());
        speaker = new MqttClient("tcp://127.0.0.1:1883", uuid + "-side", new MemoryPersistence());
        speaker.connect();
        speaker.subscribe(uuid, 1, (topic, message) -> heard.add(new String(message.getPayload())));
        SWDevice device = new SWDevice(uuid, "127.0.0.1", "Hall");
        device.setMqttMode(true);
        device.setPlayStatusBean(new PlayStatusBean());
        device.getPlayStatusBean().setLoop("0");
        UIApplication.deviceModeIndex = 0;
        SWDeviceManager.getInstance().setSelectedDevice(device);
        main.slidingFragment.playList = new PlayList();
        for (String id : ids) {
            LPPlayItem item = new LPPlayItem();
            item.setTrackId(id);
            main.slidingFragment.playList.trackList.add(item);
        }
        return device;
    }

    /** On a speaker: deleting the playing song from the panel's queue plays the song that followed it, by its one-based place. */
    @Test
    public void deletingThePlayingSongOnASpeakerPlaysTheNextOne() throws Exception {
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        SWDevice device = speakerWithQueue("speaker-j19-del", heard, "q-1", "q-2", "q-3");
        SlidingFragment panel = main.slidingFragment;
        panel.playList.LastPlayIndex = 1;
        panel.deletingPosion = 1; // q-2, the playing one: the speaker has removed it
        SlidingFragment.onRemoveTracksInQueueSuccess2(panel, 0, device);
        JSONObject command = new JSONObject(heard.poll(10, TimeUnit.SECONDS));
        assertEquals("PlayQueueWithIndex", command.getString("command"));
        assertEquals(2, command.getJSONObject("data").getInt("Index")); // q-3, now second of q-1, q-3
    }

    /** On a speaker: the queue's last song deleted after its list was closed leaves the speaker's queue empty. */
    @Test
    public void deletingTheLastSongOnASpeakerWithTheListClosedEmptiesItsQueue() throws Exception {
        FlutterBoost.instance().getEngine().getDartExecutor().setDartHandler(ChannelNames.UPNP_CHANNEL_NAME,
                (call, result) -> result.success(Collections.singletonMap("success", true)));
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        SWDevice device = speakerWithQueue("speaker-j19-last", heard, "q-1");
        SlidingFragment panel = main.slidingFragment;
        panel.dialog = null;
        panel.deletingPosion = 0;
        SlidingFragment.onRemoveTracksInQueueSuccess2(panel, 0, device);
        // the placeholder queue goes through the Dart side, then the speaker is told to drop it
        waitFor(() -> heard.stream().anyMatch(m -> m.contains("RemoveTracksInQueue")));
    }

    /** On a speaker: a DIDL-Lite queue shows the artist given only as dc:creator. */
    @Test
    public void aSpeakerQueueShowsTheCreatorAsArtist() throws Exception {
        String didl = "<DIDL-Lite xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><item>"
                + "<dc:title>Song</dc:title><dc:creator>Singer</dc:creator></item></DIDL-Lite>";
        String queue = new JSONObject().put("playData", new JSONArray().put(didl)).toString();
        String reply = new JSONObject().put("QueueContext", queue).toString();
        PlayList list = SlidingFragment.playlistFromMqttResponse(main.slidingFragment, new SWDevice("q", "127.0.0.1", "Hall"), reply);
        assertEquals("Singer", list.trackList.get(0).getTrackArtist());
    }

    /** Whether the image loader still holds the disc's cover of res, as the disc loads it (a memory hit answers at once). */
    boolean held(int res, int side) {
        FutureTarget<Bitmap> probe = Glide.with(UIApplication.instance).asBitmap().load(res)
                .diskCacheStrategy(DiskCacheStrategy.NONE).onlyRetrieveFromCache(true).submit(side, side);
        boolean held = probe.isDone();
        Glide.with(UIApplication.instance).clear(probe);
        return held;
    }

    /** The now-playing disc gives a cover's bitmap back to the image loader once another cover replaces it. */
    @Test
    public void theDiscGivesACoverBackOnceAnotherReplacesIt() throws Exception {
        VinylView disc = main.slidingFragment.binding.qqCoverImg;
        int side = Math.min(disc.getWidth(), disc.getHeight()) > 0 ? Math.min(disc.getWidth(), disc.getHeight()) : 512;
        disc.setImageUrl(com.galroria.network.R.drawable.df_cover);
        waitFor(() -> held(com.galroria.network.R.drawable.df_cover, side));
        disc.setImageUrl(com.galroria.network.R.drawable.swan_df_cover);
        waitFor(() -> {
            Glide.get(main).clearMemory(); // a cover given back leaves the loader's memory with it
            return !held(com.galroria.network.R.drawable.df_cover, side);
        });
    }

    /**
     * The add-to-playlist sheet as the system re-creates it after a rotation or process restore: made anew through the
     * fragment factory, with its arguments as they were saved, it still holds its songs.
     */
    @Test
    public void addToPlaylistSheetIsRecreatedWithItsSongs() throws Exception {
        java.util.Map<String, Object> song = new java.util.HashMap<>();
        song.put("musicId", "301");
        song.put("songName", "Sunrise");
        Fragment sheet = new com.galroria.network.customViews.AddToPlaylistDialog(Collections.singletonList(song));
        android.os.Parcel saved = android.os.Parcel.obtain();
        saved.writeBundle(sheet.getArguments());
        saved.setDataPosition(0);
        Fragment again = main.getSupportFragmentManager().getFragmentFactory().instantiate(main.getClassLoader(), sheet.getClass().getName());
        again.setArguments(saved.readBundle(main.getClassLoader()));
        saved.recycle();
        assertEquals("Sunrise", ((java.util.List<java.util.Map<String, Object>>) again.getArguments().getSerializable("musics")).get(0).get("songName"));
    }

    /** One platform picked in the playlists' or albums' floating header labels the search tab with that platform. */
    @Test
    public void aPickedPlatformLabelsTheSearchTabWithItsName() throws Exception {
        main.SEARCH_FRAGMENT_TAG(1, 0);
        ShadowLooper.idleMainLooper();
        SearchFragment search = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SearchFragment) search = (SearchFragment) f;
        SearchFragment shown = search;
        assertNotNull(shown);
        waitFor(() -> shown.binding != null && shown.mainService != null && !shown.fragmentList.isEmpty());
        shown.binding.edtSearch.setText("Mo");
        shown.binding.searchBtn.performClick();
        waitFor(() -> !((SearchDataFragment) shown.fragmentList.get(0)).songlist.isEmpty());
        String[] platforms = {main.getString(com.galroria.network.R.string.qq_music), main.getString(com.galroria.network.R.string.neteasy_music), main.getString(com.galroria.network.R.string.kugou_music)};
        for (int tab : new int[]{3, 2}) { // playlists, albums
            SearchDataFragment data = (SearchDataFragment) shown.fragmentList.get(tab);
            shown.binding.viewPager.setCurrentItem(tab);
            waitFor(() -> !(tab == 3 ? data.playlists : data.ablumlist).isEmpty());
            for (int platform = 1; platform <= platforms.length; platform++) {
                data.binding.stickyHeadContainere.onDataChangeFore(0);
                android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) data.binding.stickyHeadContainere.getChildAt(0)).getChildAt(1);
                row.getChildAt(platform).performClick();
                assertEquals(platforms[platform - 1], data.binding.terraceTypeActionTv.getText().toString());
            }
        }
    }
}
