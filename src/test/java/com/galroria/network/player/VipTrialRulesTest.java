/*
 * Checks two rule sets against fixed inputs. The first is how HVVipPlaybackHint picks a hint kind
 * from a song's platform type, its VIP flag and the user's level in MusicTerraceListCache. The
 * second is how TrialPlaybackBounds caps trial playback and seeking and parses a trial length from
 * song info. The cache is a shared singleton that platformList loads from a JSON reply, so the
 * first test's expectations depend on which list was loaded last.
 */
package com.galroria.network.player;

import static org.junit.Assert.assertEquals;

import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.SongInfoResultBean;
import com.google.gson.Gson;

import io.flutter.adapter.MusicDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The VIP hint from the user's platform list, and the trial clip's bounds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VipTrialRulesTest {

    /**
     * Sets only the platform type and VIP flag, so any difference in the hint comes from these two
     * values and the cached list.
     */
    private static MusicDataBean.DataBean song(String terraceType, boolean vip) {
        MusicDataBean.DataBean song = new MusicDataBean.DataBean();
        song.setTerraceType(terraceType);
        song.setVip(vip);
        return song;
    }

    /**
     * Parses the reply with Gson and hands its data list to the cache, so the cache holds the list
     * used by every later lookup in the test.
     */
    private static void platformList(String json) {
        // As MainActivity fills the cache from user/getMusicTerraceList.
        MusicTerraceListCache.getInstance().replaceAll(new Gson().fromJson(json, GetAuthenticationResultBean.class).getData());
    }

    @Test
    public void vipHintFollowsTheUsersLevelOnTheSongsPlatform() {
        // Platform "1" sits at the top level with level "0", platform "3" sits inside entry 2's
        // nested list, and platform "4" has level "2". A lookup is therefore expected to find
        // nested entries too.
        platformList("{\"code\":200,\"data\":[{\"id\":1,\"terraceType\":\"1\",\"vipLevel\":\"0\"},"
                + "{\"id\":2,\"list\":[{\"terraceType\":\"3\",\"vipLevel\":\"0\",\"isVip\":\"1\"}]},"
                + "{\"id\":3,\"terraceType\":\"4\",\"vipLevel\":\"2\"}]}");
        // A VIP song on a level-0 platform gets the trial-only hint, while the same platform with
        // a non-VIP song gets none, so only VIP songs get a hint.
        assertEquals(HVVipPlaybackHint.KIND_TRIAL_ONLY, HVVipPlaybackHint.hintKindForMusic(song("1", true)));
        assertEquals(HVVipPlaybackHint.KIND_NONE, HVVipPlaybackHint.hintKindForMusic(song("1", false)));
        // isVip "1" lifts a nested level of 0 to 1.
        assertEquals(HVVipPlaybackHint.KIND_NONE, HVVipPlaybackHint.hintKindForMusic(song("3", true)));
        // Level "2" on platform "4" gives a third kind, distinct from both trial-only and none.
        assertEquals(HVVipPlaybackHint.KIND_KUGOU_SUPER_OR_SPEAKER, HVVipPlaybackHint.hintKindForMusic(song("4", true)));
        // A platform the user has no entry for counts as level 0.
        assertEquals(HVVipPlaybackHint.KIND_TRIAL_ONLY, HVVipPlaybackHint.hintKindForMusic(song("5", true)));

        // After the reload, platform "4" reports level "11" and the same VIP song gets no hint, so
        // a high enough level clears it.
        platformList("{\"data\":[{\"id\":3,\"terraceType\":\"4\",\"vipLevel\":\"11\"}]}");
        assertEquals(HVVipPlaybackHint.KIND_NONE, HVVipPlaybackHint.hintKindForMusic(song("4", true)));
    }

    @Test
    public void trialClipLengthAndSeekCap() {
        // A trial-URL song of the first music type with no explicit length gets a 30_000 ms cap.
        MusicDataBean.DataBean qq = new MusicDataBean.DataBean();
        qq.setTrialUrl(true);
        qq.setMusicType("QQ音乐");
        assertEquals(30_000, TrialPlaybackBounds.resolveMaxPlayableMs(qq));
        // A 40_000 ms seek lands at 29_750, which is 250 ms short of the 30_000 cap, and a
        // negative seek is raised to 0.
        assertEquals(29_750, TrialPlaybackBounds.clampSeekPositionMs(40_000, qq));
        assertEquals(0, TrialPlaybackBounds.clampSeekPositionMs(-5, qq));
        // An explicit trial length of 45_000 replaces the default cap.
        qq.setTrialPlayableLengthMs(45_000);
        assertEquals(45_000, TrialPlaybackBounds.resolveMaxPlayableMs(qq));

        // Another music type defaults to 60_000 ms.
        MusicDataBean.DataBean other = new MusicDataBean.DataBean();
        other.setTrialUrl(true);
        other.setMusicType("网易云音乐");
        assertEquals(60_000, TrialPlaybackBounds.resolveMaxPlayableMs(other));
        // Without a trial URL the cap is 0, and a 90_000 ms seek passes unchanged, so 0 means no
        // limit rather than a zero-length clip.
        other.setTrialUrl(false);
        assertEquals(0, TrialPlaybackBounds.resolveMaxPlayableMs(other));
        assertEquals(90_000, TrialPlaybackBounds.clampSeekPositionMs(90_000, other));
    }

    @Test
    public void trialLengthFromSongInfo() {
        // The length is the end minus the begin: 31000 − 1000 = 30_000 ms.
        SongInfoResultBean.DataDTO dto = new SongInfoResultBean.DataDTO();
        dto.setTry_begin("1000");
        dto.setTry_end("31000");
        assertEquals(30_000, TrialPlaybackBounds.parseLengthFromSongInfoDto(dto));
        // An end equal to the begin gives 0.
        dto.setTry_end("1000");
        assertEquals(0, TrialPlaybackBounds.parseLengthFromSongInfoDto(dto));
        // An end of 3_601_000 makes a length of 3_600_000 ms, which is rejected as 0.
        dto.setTry_end(String.valueOf(3_601_000L));
        assertEquals(0, TrialPlaybackBounds.parseLengthFromSongInfoDto(dto));
        // A non-numeric end gives 0 instead of an exception.
        dto.setTry_end("x");
        assertEquals(0, TrialPlaybackBounds.parseLengthFromSongInfoDto(dto));
    }
}
