package com.galroria.network.customViews;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
