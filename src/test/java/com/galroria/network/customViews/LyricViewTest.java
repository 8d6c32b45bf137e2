/*
 * Exercises LyricView under a plain Application: the static analyzeLyric parser is fed LRC lines
 * one at a time into a LyricInfo, and a view attached to an activity is given a proxy ExoPlayer to
 * see whether it invalidates when playback starts.
 */
package com.galroria.network.customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** LRC lines become timed lines in time order, as the now-playing lyric lookup reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LyricViewTest {

    @Test
    public void lrcLinesBecomeTimedLinesInTimeOrder() {
        LyricView.LyricInfo info = new LyricView.LyricInfo();
        info.songLines = new ArrayList<>();
        // [00:05.20] gives 5 s plus 20 hundredths, 5200 ms, and [00:01.500] gives 1500 ms; the
        // line with two tags yields entries at 10000 and 0, while the ti tag and the untagged text
        // yield none.
        String[] lrc = {"[ti:Song]", "[00:05.20]second", "[00:01.500]first", "[00:10.00][00:00.00]chorus", "plain text"};
        for (String line : lrc) {
            LyricView.analyzeLyric(info, line, "");
        }
        StringBuilder got = new StringBuilder();
        for (LyricView.LineInfo line : info.songLines) {
            got.append(line.start).append('=').append(line.content).append(' ');
        }
        assertEquals("0=chorus 1500=first 5200=second 10000=chorus ", got.toString());
    }

    /** Lyrics handed a paused player redraw when playback starts, so the highlight follows the song. */
    @Test
    public void lyricsSetBeforePlaybackRedrawWhenItStarts() {
        boolean[] playing = {false};
        List<Player.Listener> listeners = new ArrayList<>();
        // The proxy answers isPlaying from the array and keeps the listeners the view adds; any
        // other method returns false, 0L or 0 when it returns a boolean, long or int, and null
        // otherwise.
        ExoPlayer player = (ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(), new Class<?>[]{ExoPlayer.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "isPlaying": return playing[0];
                case "getCurrentPosition": return 0L;
                case "addListener": listeners.add((Player.Listener) args[0]); return null;
                case "removeListener": listeners.remove(args[0]); return null;
                default: return method.getReturnType() == boolean.class ? false : method.getReturnType() == long.class ? 0L : method.getReturnType() == int.class ? 0 : null;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LyricView view = new LyricView(activity);
        activity.setContentView(view);
        view.setLyrics("[00:00.00]first\n[00:05.00]second", "1");
        view.setPlayer(player);
        // Runs what setLyrics and setPlayer posted, then clears the flag so only the later redraw
        // can set it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(view).clearWasInvalidated();
        playing[0] = true; // the player starts and tells its listeners
        // Loops over a copy, so a listener that removes itself in the callback does not disturb
        // the iteration.
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            listener.onIsPlayingChanged(true);
        }
        assertTrue(shadowOf(view).wasInvalidated());
    }
}
