/*
 * Drives the signed-in main activity under Robolectric through the music, search, playlist and
 * radio screens, and checks each screen's lists against a local test server. Server state is also
 * checked directly through `api`. Each test gets a fresh server, signs in, starts from the splash
 * screen and waits for the main service. Teardown restores the static device mode and platform
 * list, drops sticky EventBus events and stops the server. Helpers find shown fragments, tap
 * recycler rows far enough apart to pass double-tap guards, and read the address handed to the
 * phone's player. The screens share static state (`PlatformFragment.musicDataList` and
 * `UIApplication` fields), so tests must reset it both before and after.
 */
package com.galroria.network.fragments;

import static com.galroria.network.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.AppStart;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.google.gson.JsonObject;

import io.flutter.ChannelNames;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.Server;

/** The music platforms' pages, search, playlists and radio from the signed-in main screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlatformMusicJobsTest {
    /**
     * Created fresh in `start` and stopped in `stop`, so no test sees another test's server-side
     * changes.
     */
    Server server;
    MainActivity main;
    /**
     * Bearer token from sign-in; `api` sends no authorization at all while it is null.
     */
    String token;
    /**
     * JUnit 4 builds a new instance for every test, so this holds the mode as it was before the
     * current test ran.
     */
    final int modeBefore = UIApplication.deviceModeIndex;

    @Before
    public void start() throws Exception {
        // The server has to exist before `signIn`, which signs in against it.
        server = AppStart.server();
        // Cleared before the screens start loading, so any wait for a non-empty list sees only
        // this test's platforms.
        PlatformFragment.musicDataList.clear();
        token = AppStart.signIn(server);
        main = AppStart.fromSplash().get();
        // The main service is attached asynchronously, and many tests read `main.mainService`, so
        // nothing may run before it is set.
        waitFor(() -> main.mainService != null);
    }

    @After
    public void stop() throws Exception {
        UIApplication.deviceModeIndex = modeBefore; // statics the screens left set
        // Cleared again so that a later test's first check cannot pass on platforms left over from
        // this one.
        PlatformFragment.musicDataList.clear();
        // A sticky event stays in EventBus and is handed to every new subscriber when it
        // registers, so one left here would reach the next test's screens.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        AppStart.stop(server);
    }

    /** Calls the stand-in as the signed-in user (a body makes it a POST). */
    JsonObject api(String path, String body) throws Exception {
        // Example: `api("user/favorite", "{...}")` calls `api/user/favorite` with the header
        // `Bearer <token>`. Per this helper's comment, a null body makes the call a GET.
        return AppStart.call(server, token == null ? null : "Bearer " + token, "api/" + path, body);
    }

    /** Whether the server counts the platform as added for the user. */
    boolean added(String terraceType) throws Exception {
        // Walks every group in `data`, then every platform in that group's `list`, and answers for
        // the first entry whose `terraceType` matches: true only when `isShow` is 1. A type found
        // in no group gives false.
        for (var g : api("user/getAuthentication", null).getAsJsonArray("data"))
            for (var p : g.getAsJsonObject().getAsJsonArray("list"))
                if (terraceType.equals(p.getAsJsonObject().get("terraceType").getAsString())) return p.getAsJsonObject().get("isShow").getAsInt() == 1;
        return false;
    }

    <T extends Fragment> T shown(Class<T> type) {
        // Searches only the activity's top-level fragments, not child fragments, and returns the
        // first instance of the type, or null when none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Clicks the view id (or the row itself for 0) of the list's row at position. */
    static void click(RecyclerView list, int position, int id) throws InterruptedException {
        // Robolectric's paused looper clock does not move with the wall clock, so the real sleep
        // is for guards that read the wall clock and the looper idle is for guards that use posted
        // delays.
        Thread.sleep(650); // taps far enough apart for the screens' double-tap guards (wall-clock)
        ShadowLooper.idleMainLooper(650, TimeUnit.MILLISECONDS);
        // Rows only get view holders once the list is laid out. Without this wait, `h` below can
        // be null and the click throws.
        AppStart.laidOut(list, 4000);
        // An id of 0 taps the whole row; any other id taps that view inside the row.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        (id == 0 ? h.itemView : h.itemView.findViewById(id)).performClick();
        // Runs whatever the click posted, such as fragment transactions, so callers can look for
        // the screen it opened right away.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void platformTabListsItsGroupsAndAddsAPlatform() throws Exception {
        // Index 1 of the main activity's fragment list is the platform tab.
        PlatformFragment platform = (PlatformFragment) main.fragmentList.get(1);
        // The first group shown holds four platforms; later lookups by index rely on that count.
        waitFor(() -> platform.terraceAdapter != null && platform.terraceList.size() == 4);
        // the music group, the added ones first: the demo account has QQ Music
        assertEquals("1", platform.terraceList.get(0).getTerraceType());
        assertEquals(1, platform.terraceList.get(0).getIsShow());
        // Index of the type-"2" row. If the type is missing it stays -1, and the click then fails
        // on a null view holder.
        int spotify = -1;
        for (int i = 0; i < 4; i++) if ("2".equals(platform.terraceList.get(i).getTerraceType())) spotify = i;
        click(platform.binding.recylerView, spotify, R.id.action);
        // Added platforms are listed first, so after the add the type-"2" row moves up to index 1,
        // just after the one already added.
        waitFor(() -> platform.terraceList.get(1).getIsShow() == 1);
        assertEquals("2", platform.terraceList.get(1).getTerraceType());
        assertTrue(added("2"));
        assertEquals("0", platform.binding.moneyTv.getText().toString()); // the account's balance
        // Switching to the AI group replaces the whole list with that group's single platform.
        platform.binding.aiCard.performClick(); // the AI group
        assertEquals(1, platform.terraceList.size());
        assertEquals("Chat", platform.terraceList.get(0).getTerraceName());
    }

    /** The home tab's music page, once the platform tab has the account's platforms. */
    MainMusicFragment musicPage() throws Exception {
        // The music page is index 1 of the home fragment's pages. It is only used once the
        // platform tab has filled the shared static platform list it reads.
        waitFor(() -> shown(MainFragment.class) != null && shown(MainFragment.class).fragmentList.size() > 1 && !PlatformFragment.musicDataList.isEmpty());
        MainMusicFragment music = (MainMusicFragment) shown(MainFragment.class).fragmentList.get(1);
        // Both the binding and the QQ adapter must exist before callers tap views or rows on the
        // page.
        waitFor(() -> music.binding != null && music.qqadapter != null);
        return music;
    }

    @Test
    public void qqMusicPageShowsTheCatalogueAndPlaysAVideo() throws Exception {
        musicPage().binding.qqLayout.performClick();
        ShadowLooper.idleMainLooper();
        QQMusicFragment qq = shown(QQMusicFragment.class);
        assertNotNull(qq);
        // The page loads its sections separately, so the test waits for all three before
        // asserting.
        waitFor(() -> !qq.topListDataList.isEmpty() && !qq.artistList.isEmpty() && !qq.videosDataList.isEmpty());
        assertEquals("Top 10", qq.topListDataList.get(0).getTop_name());
        assertEquals("Lin Qing", qq.artistList.get(0).getSinger_name());
        waitFor(() -> qq.playlistClassifyLabelTitleList.size() == 2); // the server's playlist categories as tabs
        assertEquals("Pop", qq.playlistClassifyLabelTitleList.get(0));
        // The video "more" link opens the video category screen.
        qq.binding.videoMoreTv.performClick();
        ShadowLooper.idleMainLooper();
        QQVideoClassifyFragment videos = shown(QQVideoClassifyFragment.class);
        waitFor(() -> videos.qqMvListAdapter != null && !videos.mvList.isEmpty());
        click(videos.binding.recyclerView, 0, 0);
        // Robolectric records started activities instead of launching them; the intent is
        // inspected here.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals("com.galroria.network.activitys.VideoPlayActivity", play.getComponent().getClassName());
        // The server hands out media addresses on its own port, so the expected URL is built from
        // `server.port()`.
        assertEquals("http://127.0.0.1:" + server.port() + "/media/v301.mp4", play.getStringExtra("video_url"));
        assertEquals("Sunrise", play.getStringExtra("video_title"));
        // An own list given two songs through the calls the add-to-playlist screen makes opens from the page's own lists with its rows
        String road = api("user/favorite", "{\"name\":\"Road songs\"}").get("data").getAsString();
        api("user/favoriteMusic", "[{\"favoriteId\":\"" + road + "\",\"musicId\":\"301\",\"songName\":\"Sunrise\"},{\"favoriteId\":\"" + road + "\",\"musicId\":\"303\",\"songName\":\"Paper Boats\"}]");
        // Row 1 of the page's own-lists row opens the user's created lists.
        click(qq.binding.userCollectListview, 1, 0);
        MyCollectsFragment own = shown(MyCollectsFragment.class);
        // Exactly one created list is expected, the one made just above.
        waitFor(() -> own != null && own.qqNewPlaylistsList.size() == 1);
        click(own.binding.recyclerview, 0, 0);
        PlaylistFragment list = shown(PlaylistFragment.class);
        waitFor(() -> list != null && list.binding != null && list.musiclist.size() == 2);
        assertEquals("Road songs", list.binding.titleTv.getText().toString());
        assertEquals("Paper Boats", list.musiclist.get(1).getName());
    }

    @Test
    public void netEaseSignInLinkAuthorisesThenItsPageShowsTheCatalogue() throws Exception {
        MainMusicFragment music = musicPage();
        music.binding.wyyLayout.performClick(); // not authorised: the sign-in prompt
        // The prompt's action button starts the external sign-in and records a view intent with
        // the authorization link.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_tv).performClick();
        String url = shadowOf(main).getNextStartedActivity().getData().toString();
        assertTrue(url, url.startsWith("orpheus://openurl"));
        // Cuts out the URL-encoded state value. For `...state%3Dabc%26clientType...`, the start
        // index is just past the 8 characters of `state%3D` and the end index is at
        // `%26clientType`, giving `abc`.
        String state = url.substring(url.indexOf("state%3D") + 8, url.indexOf("%26clientType"));
        // NetEase's page comes back through the hivischeme link with the grant code
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("hivischeme://deeplink%3Fcode%3Dgrant0123456%26state%3D" + state)));
        // Advances the looper by three seconds so delayed work from the link can run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // `hasOverdue("3")` turning true is the sign that the platform tab has taken in the new
        // authorization.
        waitFor(() -> PlatformFragment.hasOverdue("3"));
        assertTrue(added("3"));
        // Now authorised, the same tap opens the page instead of the sign-in prompt.
        music.binding.wyyLayout.performClick();
        ShadowLooper.idleMainLooper();
        NetEaseMusicFragment wyy = shown(NetEaseMusicFragment.class);
        waitFor(() -> wyy.artistListAdapter != null && !wyy.privateRecommendList.isEmpty() && !wyy.artistList.isEmpty() && !wyy.topListDataList.isEmpty());
        // the top-list row shows the fourth group's lists
        assertEquals("Global Pop", wyy.topListDataList.get(0).getName());
        assertEquals(4, wyy.topListDataList.size());
        // the playlist categories as tabs; a tab lists its category's NetEase playlists, asked for by the tag's name
        waitFor(() -> wyy.playlistClassifyFragmentList.size() == 2 && !((WyyPlaylistClassifyDataFragment) wyy.playlistClassifyFragmentList.get(0)).playlist.isEmpty());
        assertEquals("Night Drive", ((WyyPlaylistClassifyDataFragment) wyy.playlistClassifyFragmentList.get(0)).playlist.get(0).getDiss_name());
    }

    /** NetEase added for the account (the platform tab pulled down), then its page from the music page. */
    NetEaseMusicFragment netEasePage() throws Exception {
        // Operation type "0" adds the platform on the server only; the app finds out when the
        // platform tab reloads.
        api("user/authentication", "{\"terraceType\":\"3\",\"operationType\":\"0\"}");
        PlatformFragment platform = (PlatformFragment) main.fragmentList.get(1);
        waitFor(() -> platform.terraceList.size() == 4);
        // Pulling the tab down makes it fetch the platforms again and pick up the server-side add.
        platform.binding.refreshLayout.autoRefresh();
        waitFor(() -> PlatformFragment.hasOverdue("3"));
        musicPage().binding.wyyLayout.performClick();
        ShadowLooper.idleMainLooper();
        // May be null if the page has not attached yet; callers wait on its fields.
        return shown(NetEaseMusicFragment.class);
    }

    @Test
    public void netEasePodcastOpensWithItsProgrammes() throws Exception {
        NetEaseMusicFragment wyy = netEasePage();
        // Podcast categories load first, then the first category's podcasts.
        waitFor(() -> !wyy.podcastlistClassifyFragmentList.isEmpty() && !((WyyPodcastClassifyDataFragment) wyy.podcastlistClassifyFragmentList.get(0)).playlist.isEmpty());
        WyyPodcastClassifyDataFragment stories = (WyyPodcastClassifyDataFragment) wyy.podcastlistClassifyFragmentList.get(0);
        assertEquals("Evening Stories", stories.playlist.get(0).getName());
        click(stories.binding.recyclerview, 0, 0);
        PlaylistFragment podcast = shown(PlaylistFragment.class);
        // The programmes load separately from the screen itself, so binding and list are both
        // awaited.
        waitFor(() -> podcast != null && podcast.binding != null && podcast.musiclist.size() == 2); // its two programmes
        // the description row shows, and the play-all bar and the list make room for it below
        assertEquals(android.view.View.VISIBLE, podcast.binding.descTv.getVisibility());
        // The expected top margin is converted from 340 dp on this activity's display, the same
        // way the screen lays it out.
        assertEquals(com.galroria.network.zxing.utils.DeviceUtil.dip2px(main, 340), ((android.widget.FrameLayout.LayoutParams) podcast.binding.playAllLayout.getLayoutParams()).topMargin);
    }

    @Test
    public void aNetEaseTopListOpensItsSongs() throws Exception {
        NetEaseMusicFragment wyy = netEasePage();
        // Only the adapter and data are awaited; the one-second sleep then passes the page's tap
        // guard.
        waitFor(() -> wyy.qqTopListAdapter != null && !wyy.topListDataList.isEmpty());
        Thread.sleep(1000); // the page takes no tap within a second of the last
        click(wyy.binding.sortListview, 0, 0);
        PlaylistFragment list = shown(PlaylistFragment.class);
        waitFor(() -> list.binding != null && list.musiclist.size() == 3); // Global Pop's songs
        assertEquals("Global Pop", list.binding.titleTv.getText().toString());
        assertEquals("Sunrise", list.musiclist.get(0).getName());
    }

    /** The music page's search over every platform the user added, on the tab given, with keyword. */
    SearchDataFragment searchAll(String keyword, int tab) throws Exception {
        // The search field lives on its own screen, opened from the music page's search card.
        musicPage().binding.searchCard.performClick();
        ShadowLooper.idleMainLooper();
        SearchFragment search = shown(SearchFragment.class);
        // The results' tab fragments must exist before a tab is chosen and returned.
        waitFor(() -> search.binding != null && search.mainService != null && !search.fragmentList.isEmpty());
        search.binding.edtSearch.setText(keyword);
        search.binding.searchBtn.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the results' tabs are laid out before one is picked
        search.binding.viewPager.setCurrentItem(tab);
        // Returned before its results arrive; callers wait on its lists.
        return (SearchDataFragment) search.fragmentList.get(tab);
    }

    @Test
    public void netEasesCollectedPlaylistsRowListsNetEasesOwn() throws Exception {
        NetEaseMusicFragment wyy = netEasePage();
        // One list is collected for terraceType "1" and one for "3", so the check below shows that
        // only the type-"3" list is listed.
        api("music/operSongList?cmd=1&dissid=401&terraceType=1", null); // a QQ list and a NetEase list collected
        api("music/operSongList?cmd=1&dissid=403&terraceType=3", null);
        // Row 2 of the page's own-lists row opens the collected playlists.
        click(wyy.binding.userCollectListview, 2, 0);
        MyCollectsFragment collected = shown(MyCollectsFragment.class);
        waitFor(() -> collected != null && !collected.qqPlaylistsList.isEmpty());
        assertEquals("Night Drive", collected.qqPlaylistsList.get(0).getDiss_name());
    }

    @Test
    public void anArtistFoundOnAllPlatformsOpensItsSongs() throws Exception {
        // Both platforms are added on the server before searching, so the search covers them.
        api("user/authentication", "{\"terraceType\":\"3\",\"operationType\":\"0\"}"); // NetEase added, and Spotify, whose catalogue the server does not search
        api("user/authentication", "{\"terraceType\":\"2\",\"operationType\":\"0\"}");
        SearchDataFragment artists = searchAll("n", 1);
        // Row layout: QQ Music's heading at 0 and its four artists at 1 to 4, then NetEase's
        // heading at 5, so NetEase's first artist is row 6. Spotify adds no rows.
        waitFor(() -> artists.artistlist.size() == 10); // QQ Music's heading and its four artists, then NetEase's
        click(artists.binding.recyclerview, 6, 0); // NetEase's first
        PlaylistFragment list = shown(PlaylistFragment.class);
        waitFor(() -> list.binding != null && list.musiclist.size() == 3);
        assertEquals("Lin Qing", list.binding.titleTv.getText().toString());
        // The service records the open list as the artist's name followed by the NetEase artist
        // type constant.
        assertEquals("Lin Qing" + PlaylistFragment.TYPE_NETWORK_ARTIST_WYY, main.mainService.playlistType);
    }

    @Test
    public void aPlaylistFoundOnAllPlatformsOpensItsDetail() throws Exception {
        // Tab 3 of the results is the playlist tab.
        SearchDataFragment playlists = searchAll("Morning", 3);
        // Headings are rows too, which is why row 1 is the playlist itself.
        waitFor(() -> playlists.playlists.size() == 2); // QQ Music's heading and Morning Coffee
        assertEquals("QQ Music", playlists.playlists.get(0).getNickname());
        click(playlists.binding.recyclerview, 1, 0);
        PlaylistFragment list = shown(PlaylistFragment.class);
        waitFor(() -> list.binding != null && list.musiclist.size() == 4);
        assertEquals("Morning Coffee", list.binding.titleTv.getText().toString());
    }

    @Test
    public void kugouAuthorisedInItsAppThenItsPageShowsTheCatalogue() throws Exception {
        // Registering a launchable activity for the app's package makes the package manager report
        // it as installed. Without it the add fails with a toast, as in
        // `signInHandOffsThatCannotFinishAddNothing`.
        ComponentName kugouApp = new ComponentName("com.kugou.android", "com.kugou.android.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(kugouApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(kugouApp, launcher);
        PlatformFragment platform = (PlatformFragment) main.fragmentList.get(1);
        waitFor(() -> platform.terraceList.size() == 4);
        int kugou = -1;
        for (int i = 0; i < 4; i++) if ("4".equals(platform.terraceList.get(i).getTerraceType())) kugou = i;
        // Tapping the add button on the type-"4" row hands the authorization to the installed app
        // instead of calling the server.
        click(platform.binding.recylerView, kugou, R.id.action);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("com.kugou.android", started.getComponent().getPackageName());
        // the Kugou app authorises the account on the server, then hands back to the platform tab
        api("user/authentication", "{\"terraceType\":\"4\",\"operationType\":\"0\"}");
        // Delivering the started intent's result is what makes the platform tab check the
        // authorization again.
        shadowOf(main).receiveResult(started, android.app.Activity.RESULT_OK, null);
        waitFor(() -> PlatformFragment.hasOverdue("4"));
        musicPage().binding.kugouLayout.performClick();
        ShadowLooper.idleMainLooper();
        KugouMusicFragment kg = shown(KugouMusicFragment.class);
        waitFor(() -> kg.playListAdapter != null && !kg.topListDataList.isEmpty() && !kg.artistList.isEmpty() && !kg.playList.isEmpty());
        // This page groups its top lists, so the first chart sits inside the first group.
        assertEquals("Top 10", kg.topListDataList.get(0).getList().get(0).getTop_name());
        assertEquals("Weekend Mix", kg.playList.get(0).getDiss_name());
    }

    /** The address the phone's player was handed (ExoPlayer may wrap it in the cache proxy's). */
    String phonePlays() throws Exception {
        // Waits for a current media item, since the address may be fetched only after the tap.
        waitFor(() -> main.blePlayMusicAdapter.player.getCurrentMediaItem() != null); // a play may fetch a fresh address first
        String uri = main.blePlayMusicAdapter.player.getCurrentMediaItem().localConfiguration.uri.toString();
        // Decoding undoes the percent-encoding a wrapping address puts on the real one.
        String url = java.net.URLDecoder.decode(uri, "UTF-8");
        return url.substring(url.lastIndexOf("http://"));
    }

    @Test
    public void artistPageListsSongsAndAlbumsAndPlaysOnThePhone() throws Exception {
        // Called before any play so the app uses the phone's own player, the one `phonePlays`
        // reads.
        UIApplication.fallbackToLocalSpeaker();
        musicPage().binding.qqLayout.performClick();
        ShadowLooper.idleMainLooper();
        QQMusicFragment qq = shown(QQMusicFragment.class);
        waitFor(() -> qq.artistListAdapter != null && !qq.artistList.isEmpty());
        click(qq.binding.artistListview, 0, 0);
        ArtistDetailFragment artist = shown(ArtistDetailFragment.class);
        assertNotNull(artist);
        waitFor(() -> artist.playlistMusicAdapter != null && artist.musiclist.size() == 3);
        assertEquals("Sunrise", artist.musiclist.get(0).getName());
        assertEquals("Lin Qing", artist.binding.titleTv.getText().toString());
        // The album heading switches the page from its songs to its albums.
        artist.binding.ablumTitleLayout.performClick();
        waitFor(() -> !artist.albumListDTOList.isEmpty());
        assertEquals("Morning Light", artist.albumListDTOList.get(0).getAlbum_name());
        click(artist.binding.recyclerview, 1, 0);
        // The tap on a row in the album view plays that song on the phone.
        assertEquals("http://127.0.0.1:" + server.port() + "/media/305.mp3", phonePlays());
    }

    @Test
    public void homePlaylistOpensItsDetailAndPlaysAllOnThePhone() throws Exception {
        UIApplication.fallbackToLocalSpeaker();
        MainMusicFragment music = musicPage();
        // The first home playlist can be a placeholder (`isNullData`) until the real list arrives.
        waitFor(() -> !music.qqmusiclist.isEmpty() && !music.qqmusiclist.get(0).isNullData());
        click(music.binding.qqRecyclerview, 0, 0);
        PlaylistFragment playlist = shown(PlaylistFragment.class);
        assertNotNull(playlist);
        waitFor(() -> playlist.musiclist.size() == 4); // Morning Coffee's songs
        assertEquals("Sunrise", playlist.musiclist.get(0).getName());
        // `performClick` is called directly here, so the tap-guard spacing that `click` adds is
        // done by hand.
        Thread.sleep(650);
        playlist.binding.playAllLayout.performClick();
        ShadowLooper.idleMainLooper();
        // Play-all queues all four songs; the first one is what plays.
        assertEquals(4, main.blePlayMusicAdapter.musicList.size());
        assertEquals("http://127.0.0.1:" + server.port() + "/media/301.mp3", phonePlays());
    }

    @Test
    public void aSongTappedInAPlaylistPlaysAndThePanelLikesThenUnlikesIt() throws Exception {
        UIApplication.fallbackToLocalSpeaker();
        MainMusicFragment music = musicPage();
        waitFor(() -> !music.qqmusiclist.isEmpty() && !music.qqmusiclist.get(0).isNullData());
        click(music.binding.qqRecyclerview, 0, 0);
        PlaylistFragment playlist = shown(PlaylistFragment.class);
        waitFor(() -> playlist.musiclist.size() == 4);
        click(playlist.binding.recyclerview, 1, 0);
        // Row 1 is the second song, so its own address must play, not the first song's.
        assertEquals("http://127.0.0.1:" + server.port() + "/media/303.mp3", phonePlays()); // the second of Morning Coffee's songs
        // the now-playing panel's heart, as the full player's Dart side taps it: like, then take the like back
        String liked = "music/getSongList?type=1&terraceType=" + UIApplication.playingBluetoothMusic.getUnload_terrace_type();
        DartExecutor panel = FlutterEngineCache.getInstance().get(UIApplication.FULL_PLAYER_ENGINE_ID).getDartExecutor();
        // `invokeFromDart` hands the call to the Android side as if the Flutter player had sent it
        // over the player channel.
        panel.invokeFromDart(ChannelNames.PLAYER_CHANNEL_NAME, new MethodCall("onLikeClick", null), null);
        waitFor(() -> UIApplication.playingBluetoothMusic.isCollected());
        // After one like the server's liked list holds exactly this song.
        assertEquals(1, api(liked, null).getAsJsonObject("data").getAsJsonArray("songlist").size());
        // The same call a second time takes the like back.
        panel.invokeFromDart(ChannelNames.PLAYER_CHANNEL_NAME, new MethodCall("onLikeClick", null), null);
        waitFor(() -> !UIApplication.playingBluetoothMusic.isCollected());
        assertEquals(0, api(liked, null).getAsJsonObject("data").getAsJsonArray("songlist").size());
        // The player's progress tick puts the song at the head of the recently played songs; its row plays it alone
        String played = "user/v2/getLatelyBroadcastAndSong?type=1&iso=1";
        // `api` throws checked exceptions, which the wait's lambda cannot pass on, so they are
        // rethrown as an `AssertionError` to fail the test.
        waitFor(() -> { try { return api(played, null).getAsJsonObject("data").getAsJsonArray("list").size() == 1; } catch (Exception e) { throw new AssertionError(e); } });
        // The recommend page's "more" call for recent plays, sent over that engine's channel,
        // opens the play history screen.
        FlutterEngineCache.getInstance().get(UIApplication.RECOMMEND_ENGINE_ID).getDartExecutor()
                .invokeFromDart(ChannelNames.RECOMMEND_PAGE_CHANNEL_NAME, new MethodCall("onRecentPlayedMoreClick", null), null);
        ShadowLooper.idleMainLooper();
        // The history screen's first page holds the recent songs.
        PlayHistoryDataFragment history = (PlayHistoryDataFragment) shown(PlayHistoryFragment.class).fragmentList.get(0);
        waitFor(() -> history.adapter != null && history.songlist.size() == 2); // QQ Music's heading and the song
        click(history.binding.recyclerview, 1, 0);
        // A history row queues only its own song, so the queue shrinks to one.
        waitFor(() -> main.blePlayMusicAdapter.musicList.size() == 1);
        assertEquals("http://127.0.0.1:" + server.port() + "/media/303.mp3", phonePlays());
        // `autoRefresh` returns true only when a refresh can start, so it shows the earlier load
        // did end its refresh.
        assertTrue(history.binding.refreshLayout.autoRefresh()); // its load ended the refresh, so a pull loads it again
    }

    /** The radio tab's stations page, opened from the music home. */
    FmFragment fmPage() throws Exception {
        // The radio tab is index 4 of the home fragment's pages, and like the music page it needs
        // the shared platform list filled.
        waitFor(() -> shown(MainFragment.class) != null && shown(MainFragment.class).fragmentList.size() > 4 && !PlatformFragment.musicDataList.isEmpty());
        MainRadioFragment radio = (MainRadioFragment) shown(MainFragment.class).fragmentList.get(4);
        waitFor(() -> radio.binding != null && radio.adapter != null);
        // The radio layout opens the city stations screen.
        radio.binding.radioLayout.performClick();
        ShadowLooper.idleMainLooper();
        return shown(FmFragment.class);
    }

    @Test
    public void radioStationsFollowTheCityPicked() throws Exception {
        FmFragment fm = fmPage();
        waitFor(() -> fm.adapter != null && !fm.fmList.isEmpty());
        assertEquals("Beijing", fm.binding.cityTv.getText().toString()); // the server's first city
        assertEquals("City FM", fm.fmList.get(0).getName());
        fm.binding.locationBtn.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The city picker is started with the current city's code.
        assertEquals("110000", pick.getStringExtra("cityCode"));
        // Robolectric does not launch started activities, so the picker is built by hand from the
        // recorded intent.
        com.galroria.network.activitys.SelectCityActivity cities = Robolectric.buildActivity(com.galroria.network.activitys.SelectCityActivity.class, pick).setup().get();
        RecyclerView areas = cities.findViewById(R.id.recyclerview);
        // Two areas are listed by the server; row 1 is the area picked.
        waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 2);
        click(areas, 1, 0);
        // The first city of the picked area finishes the picker and sends the choice back to the
        // stations screen.
        click(cities.findViewById(R.id.city_recyclerview), 0, 0);
        assertTrue(cities.isFinishing());
        // The stations screen shows the new city and replaces its stations with that city's one
        // station.
        waitFor(() -> "Shanghai".equals(fm.binding.cityTv.getText().toString()) && fm.fmList.size() == 1 && "Shanghai News".equals(fm.fmList.get(0).getName()));
        UIApplication.fallbackToLocalSpeaker();
        click(fm.binding.radioRecyclerview, 0, 0); // the station's stream plays on the phone
        assertEquals("http://127.0.0.1:" + server.port() + "/media/fm605.mp3", phonePlays());
    }

    /** A city picked while the first city's stations are still loading shows the picked city's stations alone. */
    @Test
    public void aCityPickedWhileStationsLoadShowsOnlyItsStations() throws Exception {
        FmFragment fm = fmPage();
        // the first city is shown in the same step that asks for its stations: the pick comes before they arrive
        long end = System.currentTimeMillis() + 10000;
        while (fm.binding == null || !"Beijing".equals(fm.binding.cityTv.getText().toString())) {
            assertTrue(System.currentTimeMillis() < end);
            // Runs main-looper tasks one at a time, so the test stops right after the first city
            // shows and before its stations' answer is handled.
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        // Posts the pick straight to EventBus while the first city's request is still pending.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.galroria.network.events.CityEvent("310000", "Shanghai"));
        waitFor(() -> fm.fmList.stream().anyMatch(f -> "Shanghai News".equals(f.getName())));
        // Gives the first city's request time to answer, then runs it. The screen must then still
        // list only the picked city's stations.
        Thread.sleep(300); // the first city's answer comes in too
        ShadowLooper.idleMainLooper();
        assertEquals(1, fm.fmList.size());
        assertEquals("Shanghai News", fm.fmList.get(0).getName());
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when there is no toast or it has no custom view; otherwise the text of the toast's
        // `tvcontent` view.
        return toast == null || toast.getView() == null ? null : ((TextView) toast.getView().findViewById(R.id.tvcontent)).getText().toString();
    }

    @Test
    public void managePlatformsPageAddsAnAiPlatform() throws Exception {
        // All eight platforms across the groups are loaded before the manage screen reads them.
        waitFor(() -> PlatformFragment.musicDataList.size() == 8);
        main.goManageOnePlatformFragment(2); // as the AI role editor opens it
        ShadowLooper.idleMainLooper();
        ManageOnePlatformFragment manage = shown(ManageOnePlatformFragment.class);
        // Opened with 2, the screen lists the single AI platform, not yet added.
        waitFor(() -> manage.terraceAdapter != null && manage.terraceList.size() == 1);
        assertEquals("Chat", manage.terraceList.get(0).getTerraceName());
        assertEquals(0, manage.terraceList.get(0).getIsShow());
        click(manage.binding.recylerView, 0, R.id.action);
        waitFor(() -> manage.terraceList.size() == 1 && manage.terraceList.get(0).getIsShow() == 1);
        // The add on this screen reaches the server as type "10".
        assertTrue(added("10"));
    }

    @Test
    public void removingAPlatformAsksFirstThenItsPagesAskToSignIn() throws Exception {
        PlatformFragment platform = (PlatformFragment) main.fragmentList.get(1);
        waitFor(() -> platform.terraceList.size() == 4);
        // Added platforms are listed first, so row 0 is the added type-"1" platform, and tapping
        // its button asks to remove it.
        click(platform.binding.recylerView, 0, R.id.action); // QQ Music, added
        assertTrue(added("1")); // nothing removed before the confirmation
        // Only the dialog's confirm button makes the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_tv).performClick();
        waitFor(() -> !PlatformFragment.hasOverdue("1"));
        assertFalse(added("1"));
        musicPage().binding.qqLayout.performClick();
        ShadowLooper.idleMainLooper();
        // With the platform gone, the tap shows a sign-in prompt instead of opening the page.
        assertEquals(null, shown(QQMusicFragment.class));
        assertEquals(main.getString(R.string.login_qq_platform_tip),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void aRadioPlatformNotAddedIsAddedFromItsPrompt() throws Exception {
        waitFor(() -> shown(MainFragment.class) != null && shown(MainFragment.class).fragmentList.size() > 4 && !PlatformFragment.musicDataList.isEmpty());
        MainRadioFragment radio = (MainRadioFragment) shown(MainFragment.class).fragmentList.get(4);
        waitFor(() -> radio.binding != null && radio.adapter != null);
        // the tab's lists in place of their four placeholders: the nationwide traffic stations, and the 80er and 90s stations past their first four
        waitFor(() -> radio.fmList.size() == 2 && radio.fm80List.size() == 2 && radio.fm90List.size() == 2);
        // The three first names are joined, so one assertion checks all three lists.
        assertEquals("Highway Traffic Synth Drive Mixtape 95", radio.fmList.get(0).getName() + " " + radio.fm80List.get(0).getName() + " " + radio.fm90List.get(0).getName());
        radio.binding.radio80erLayout.performClick();
        ShadowLooper.idleMainLooper();
        // Not added yet, so the tap shows the add prompt and not the 80er page.
        assertEquals(null, shown(Fm80erFragment.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.action_tv).performClick();
        // Confirming the prompt adds type "6" and the platform tab takes it in.
        waitFor(() -> PlatformFragment.hasOverdue("6"));
        assertTrue(added("6"));
        UIApplication.fallbackToLocalSpeaker();
        // Row 1 of the 80er list plays its stream, now that the platform is added.
        click(radio.binding.radio80erRecyclerview, 1, 0); // an 80er row now plays its stream on the phone
        assertEquals("http://127.0.0.1:" + server.port() + "/media/fm612.m3u8", phonePlays());
        // The same tap that showed the prompt now opens the 80er page.
        radio.binding.radio80erLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(Fm80erFragment.class));
    }

    @Test
    public void signInHandOffsThatCannotFinishAddNothing() throws Exception {
        PlatformFragment platform = (PlatformFragment) main.fragmentList.get(1);
        waitFor(() -> platform.terraceList.size() == 4);
        int kugou = -1;
        // Unlike the other Kugou test, no app is registered for the package here.
        for (int i = 0; i < 4; i++) if ("4".equals(platform.terraceList.get(i).getTerraceType())) kugou = i;
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the start opened
        click(platform.binding.recylerView, kugou, R.id.action); // no Kugou app on the phone
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.authorization_failed_no_installed), toastText());
        // a NetEase link whose grant code is too short to be one is dropped
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("hivischeme://deeplink%3Fcode%3Dab%26state%3D0123456789")));
        // Runs delayed work, then real-time work, then what that posted, so a late add would show
        // up before the checks.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(added("3"));
        assertFalse(PlatformFragment.hasOverdue("3"));
    }

    @Test
    public void collectingAPlaylistFromItsDetailTogglesItOnTheServer() throws Exception {
        MainMusicFragment music = musicPage();
        waitFor(() -> !music.qqmusiclist.isEmpty() && !music.qqmusiclist.get(0).isNullData());
        click(music.binding.qqRecyclerview, 0, 0);
        PlaylistFragment playlist = shown(PlaylistFragment.class);
        waitFor(() -> playlist.binding != null && playlist.musiclist.size() == 4);
        String collected = "music/operSongList?cmd=3&terraceType=1";
        // Nothing is collected for type "1" at first, so the count change below comes from the
        // button.
        assertEquals(0, api(collected, null).getAsJsonArray("data").size());
        playlist.binding.qqCollectBtn.performClick();
        waitFor(() -> main.mainService.isPlaylistCollected);
        // The home list's id, 401, is the one the server now holds as collected.
        assertEquals("401", api(collected, null).getAsJsonArray("data").get(0).getAsJsonObject().get("diss_id").getAsString());
        playlist.binding.qqCollectBtn.performClick(); // a second tap cancels
        waitFor(() -> !main.mainService.isPlaylistCollected);
        assertEquals(0, api(collected, null).getAsJsonArray("data").size());
    }

    @Test
    public void aQqAuthorisationTheServerNoLongerHoldsStartsQqSignInAgain() throws Exception {
        MainMusicFragment music = musicPage();
        PlatformFragment platform = (PlatformFragment) main.fragmentList.get(1);
        // The platform tab is not bound to a service at first, so binding later can only come from
        // the page's failed calls.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(platform));
        api("user/authentication", "{\"terraceType\":\"1\",\"operationType\":\"1\"}"); // run out on the server only
        music.binding.qqLayout.performClick();
        ShadowLooper.idleMainLooper();
        // The page still opens, because the app itself still counts the platform as authorised.
        assertNotNull(shown(QQMusicFragment.class));
        // its QQ calls answer 50006, and the platform tab binds QQ Music's API to authorise again
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(platform));
    }

    @Test
    public void aQqChartSongTappedAfterOneFlaggedOtherThanZeroOrOnePlaysTheTappedSong() throws Exception {
        UIApplication.fallbackToLocalSpeaker();
        musicPage().binding.qqLayout.performClick();
        ShadowLooper.idleMainLooper();
        QQMusicFragment qq = shown(QQMusicFragment.class);
        waitFor(() -> qq.qqTopListAdapter != null && !qq.topListDataList.isEmpty());
        // The first chart's songs, shared with the adapter, so changes below show in the chart.
        var songs = qq.topListDataList.get(0).getSong_list();
        // Round-trips the first song through Gson JSON to set `playable` to "2" without naming its
        // class, then puts back a new object of the same class.
        JsonObject first = new com.google.gson.Gson().toJsonTree(songs.get(0)).getAsJsonObject();
        first.addProperty("playable", "2"); // neither "0" nor "1": still queued
        songs.set(0, new com.google.gson.Gson().fromJson(first, songs.get(0).getClass()));
        qq.qqTopListAdapter.notifyDataSetChanged();
        // The chart's songs are in a nested list inside the first row of the chart row, found once
        // the outer list is laid out.
        RecyclerView chart = AppStart.laidOut(qq.binding.sortListview, 4000).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyler_view);
        click(chart, 1, 0);
        assertEquals("http://127.0.0.1:" + server.port() + "/media/302.mp3", phonePlays()); // the second song, not the first
    }

    @Test
    public void aQqNewSongTappedAfterOneFlaggedOtherThanZeroOrOnePlaysTheTappedSong() throws Exception {
        UIApplication.fallbackToLocalSpeaker();
        musicPage().binding.qqLayout.performClick();
        ShadowLooper.idleMainLooper();
        QQMusicFragment qq = shown(QQMusicFragment.class);
        // Five new-song tabs are expected, with three songs on the first.
        waitFor(() -> qq.newSongsDataFragmentList.size() == 5 && ((QQNewSongsDataFragment) qq.newSongsDataFragmentList.get(0)).newSongList.size() == 3);
        QQNewSongsDataFragment page = (QQNewSongsDataFragment) qq.newSongsDataFragmentList.get(0);
        var songs = page.newSongList;
        JsonObject first = new com.google.gson.Gson().toJsonTree(songs.get(0)).getAsJsonObject();
        first.addProperty("playable", "2"); // neither "0" nor "1": still queued
        songs.set(0, new com.google.gson.Gson().fromJson(first, songs.get(0).getClass()));
        page.qqNewSongsAdapter.notifyDataSetChanged();
        click(page.binding.recyclerview, 1, 0);
        assertEquals("http://127.0.0.1:" + server.port() + "/media/302.mp3", phonePlays()); // the second song, not the first
    }

    /** Songs picked for a new QQ Music playlist go to the playlist just made, next to two the user already has. */
    @Test
    public void pickedSongsGoToTheQqPlaylistJustMade() throws Exception {
        // Two lists already exist before the picker opens.
        api("user/favorite", "{\"name\":\"Road\"}");
        api("user/favorite", "{\"name\":\"Gym\"}");
        // The platform extra is the displayed platform name from resources, and the songs go in as
        // a JSON array string.
        Intent pick = new Intent(main, com.galroria.network.activitys.SelectPlaylistActivity.class).putExtra("terraceType", main.getString(R.string.qq_music))
                .putExtra("musiclist", "[{\"id\":\"s1\",\"name\":\"Song\",\"artist\":\"Band\",\"fmTypeCode\":\"QQMusic\"}]");
        com.galroria.network.activitys.SelectPlaylistActivity page = Robolectric.buildActivity(com.galroria.network.activitys.SelectPlaylistActivity.class, pick).setup().get();
        RecyclerView lists = page.findViewById(R.id.recyclerview);
        // The picker lists four rows: new-playlist, the default list, Road and Gym.
        waitFor(() -> lists.getAdapter() != null && lists.getAdapter().getItemCount() == 4); // the new-playlist row, the default one, Road, Gym
        // Row 0 opens the dialog for naming a new list.
        click(lists, 0, 0);
        android.app.Dialog create = ShadowDialog.getLatestDialog();
        ((TextView) create.findViewById(R.id.edt_name)).setText("Party");
        create.findViewById(R.id.save_btn).performClick();
        // The picker finishes once the new list is made and the song is added.
        waitFor(page::isFinishing);
        // Every list in the first group must hold one song if it is "Party" and none otherwise.
        // Each row's JSON is the failure message.
        for (var f : api("user/getFavoriteList?terraceType=1&size=30&iso=1&current=1", null).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("list"))
            assertEquals(f.toString(), "Party".equals(f.getAsJsonObject().get("name").getAsString()) ? "1" : "0", f.getAsJsonObject().get("musicSum").getAsString());
    }

    /** NetEase's podcast categories from its page, the first category's podcasts listed. */
    WyyPodcastClassifyDetailDataFragment podcastCategory() throws Exception {
        NetEaseMusicFragment wyy = netEasePage();
        waitFor(() -> wyy.binding != null && wyy.mainService != null);
        // The podcast "more" link opens the full category screen.
        wyy.binding.podcastMoreTv.performClick();
        ShadowLooper.idleMainLooper();
        WyyPodcastClassifyFragment all = shown(WyyPodcastClassifyFragment.class);
        // Waits for the first category's page to have its podcasts before returning it.
        waitFor(() -> !all.playlistClassifyFragmentList.isEmpty() && !((WyyPodcastClassifyDetailDataFragment) all.playlistClassifyFragmentList.get(0)).playlist.isEmpty());
        return (WyyPodcastClassifyDetailDataFragment) all.playlistClassifyFragmentList.get(0);
    }

    @Test
    public void aPodcastCategoryRefreshAnsweredWithNetEasesSignInCodeEnds() throws Exception {
        WyyPodcastClassifyDetailDataFragment stories = podcastCategory();
        // Operation type "1" takes the authorization back on the server only, so the app still
        // thinks it holds it.
        api("user/authentication", "{\"terraceType\":\"3\",\"operationType\":\"1\"}"); // given up on the server: NetEase's calls answer 50016
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // True means the refresh started, so the page's next load asks the server.
        assertTrue(stories.binding.refreshLayout.autoRefresh());
        // Peeks rather than pops, so the intent stays recorded.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null); // the answer starts NetEase's sign-in
        assertTrue(stories.binding.refreshLayout.autoRefresh()); // and ended the refresh, so a pull refreshes again
    }

    /** A podcast category page that the system makes anew (no-argument constructor, saved arguments) still loads its category. */
    @Test
    public void aRecreatedPodcastCategoryPageLoadsItsCategory() throws Exception {
        WyyPodcastClassifyDetailDataFragment stories = podcastCategory();
        // The fragment factory builds the page with its no-argument constructor, as the system
        // does when it recreates one.
        WyyPodcastClassifyDetailDataFragment again = (WyyPodcastClassifyDetailDataFragment) main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.getClassLoader(), WyyPodcastClassifyDetailDataFragment.class.getName());
        again.setArguments(stories.getArguments()); // as a restore does
        // `commitNow` runs the page's lifecycle at once, so the adapter can be awaited right away.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_viewpager, again).commitNow();
        waitFor(() -> again.qqSongListAdapter != null);
        // Posts the category event with the first page's id; the new page must still load that
        // category from its restored arguments.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.galroria.network.events.WyyPodcastClassifyDataEvent(stories.id, "Stories"));
        waitFor(() -> !again.playlist.isEmpty());
        assertEquals("Evening Stories", again.playlist.get(0).getName());
    }

    /** Kugou's rank and radio pages, re-created with the screen (a rotation), still show their lists and not the no-data view. */
    @Test
    public void kugouRankAndRadioPagesKeepTheirListsWhenRecreated() throws Exception {
        // Type "4" is added on the server, then taken in by pulling the platform tab down.
        api("user/authentication", "{\"terraceType\":\"4\",\"operationType\":\"0\"}");
        PlatformFragment platform = (PlatformFragment) main.fragmentList.get(1);
        waitFor(() -> platform.terraceList.size() == 4);
        platform.binding.refreshLayout.autoRefresh();
        waitFor(() -> PlatformFragment.hasOverdue("4"));
        musicPage().binding.kugouLayout.performClick();
        ShadowLooper.idleMainLooper();
        KugouMusicFragment kg = shown(KugouMusicFragment.class);
        waitFor(() -> kg.binding != null && kg.mainService != null);
        // Both links are tapped before idling, so both pages open.
        kg.binding.rankingMoreTv.performClick();
        kg.binding.radioMoreTv.performClick();
        ShadowLooper.idleMainLooper();
        // Two radio category pages and one rank page make the three child pages the check below
        // expects.
        waitFor(() -> shown(KugouRadioClassifyFragment.class).playlistClassifyFragmentList.size() == 2 && shown(KugouRankDetialFragment.class).playlistClassifyFragmentList.size() == 1);
        main.recreate();
        ShadowLooper.idleMainLooper();
        // `recreate` replaces the activity instance, so the field is pointed at the new one
        // through the main service.
        main = main.mainService.mainActivity;
        java.util.List<Fragment> pages = new java.util.ArrayList<>();
        // Child pages attach over several passes, so the list is rebuilt on each poll to avoid
        // counting a page twice.
        waitFor(() -> {
            pages.clear();
            for (Class<? extends Fragment> type : java.util.List.of(KugouRadioClassifyFragment.class, KugouRankDetialFragment.class))
                if (shown(type) != null) pages.addAll(shown(type).getChildFragmentManager().getFragments());
            // A page counts only once its recycler has an adapter, so the list checks below read
            // loaded pages.
            return pages.size() == 3 && pages.stream().allMatch(f -> f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.recyclerview)).getAdapter() != null);
        });
        for (Fragment page : pages) {
            // Every page that is not a radio page comes from the rank screen, so it is cast to the
            // rank page type.
            java.util.List<?> shows = page instanceof KugouRadioClassifyDataFragment ? ((KugouRadioClassifyDataFragment) page).radiolist : ((KugouRankDetialDataFragment) page).radiolist;
            assertFalse(page.toString(), shows.isEmpty());
            // The no-data view must stay hidden for each recreated page.
            assertEquals(android.view.View.GONE, page.getView().findViewById(R.id.no_data_layout).getVisibility());
        }
    }
}
