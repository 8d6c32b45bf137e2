/*
 * Parses LRC text into timed lines kept in start order, and draws them with the line for the
 * player's current position highlighted at the vertical centre. Redraws repeat every 300 ms only
 * while the player is playing. A player listener, added while the view is attached, restarts
 * drawing when playback resumes.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows LRC lyrics, the line at the player's position highlighted in the middle.
 */
public class LyricView extends View {
    /**
     * Matches tags such as [01:02], [01:02.34] and [01:02:345]. The fraction part is optional and
     * has 1 to 3 digits.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LyricInfo lyricInfo;
    private ExoPlayer player;
    // onDraw only keeps redrawing while the player plays; this starts it again when playback starts.
    private final Player.Listener playingListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            invalidate();
        }
    };

    public static class LyricInfo {
        public List<LineInfo> songLines;
    }

    /**
     * start is in milliseconds from the beginning of the track.
     */
    public static class LineInfo {
        public long start;
        public String content;
    }

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Adds the lines of one LRC row to lyricInfo: one line per time tag, all with the row's text,
     * kept in time order. A row without a time tag (title, artist) adds nothing.
     */
    public static void analyzeLyric(LyricInfo lyricInfo, String line, String nextLine) {
        if (line == null) {
            return;
        }
        Matcher matcher = TIME_TAG.matcher(line);
        List<Long> starts = new ArrayList<>();
        int textStart = 0;
        // Only tags that follow one another from the start of the row count. A tag found later in
        // the text ends the loop and stays in the content. Rows like [ti:...] do not match, so
        // they add no lines.
        while (matcher.find() && matcher.start() == textStart) {
            String fraction = matcher.group(3) == null ? "0" : matcher.group(3);
            // The fraction is scaled to milliseconds by its digit count, so ".5", ".50" and ".500"
            // all give 500. For example, [01:02.34] gives 60000 + 2000 + 340 = 62340.
            long ms = Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
            starts.add(Long.parseLong(matcher.group(1)) * 60_000L + Long.parseLong(matcher.group(2)) * 1000L + ms);
            textStart = matcher.end();
        }
        // A row such as "[00:10][00:20]Hi" yields two lines reading "Hi", at 10000 and 20000. trim
        // also removes a trailing \r left by CRLF text.
        String content = line.substring(textStart).trim();
        for (long start : starts) {
            LineInfo info = new LineInfo();
            info.start = start;
            info.content = content;
            int index = lyricInfo.songLines.size();
            // Walks back past lines that start strictly later, so the list stays sorted by start
            // and lines with equal starts keep file order.
            while (index > 0 && lyricInfo.songLines.get(index - 1).start > start) {
                index--;
            }
            lyricInfo.songLines.add(index, info);
        }
    }

    public void setLyrics(String lrc, String terraceType) {
        // Lines are built into a fresh object and then swapped in, so the old lyrics are dropped
        // entirely. Null text leaves an empty list, and nothing is drawn.
        LyricInfo info = new LyricInfo();
        info.songLines = new ArrayList<>();
        if (lrc != null) {
            String[] lines = lrc.split("\n");
            for (int i = 0; i < lines.length; i++) {
                analyzeLyric(info, lines[i], i < lines.length - 1 ? lines[i + 1] : "");
            }
        }
        lyricInfo = info;
        invalidate();
    }

    public void setPlayer(ExoPlayer player) {
        // The listener is moved off the old player first, so the old player stops waking this
        // view.
        if (this.player != null) {
            this.player.removeListener(playingListener);
        }
        this.player = player;
        // The listener is added here only when already attached; otherwise onAttachedToWindow adds
        // it. This avoids registering it twice.
        if (player != null && isAttachedToWindow()) {
            player.addListener(playingListener);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player != null) {
            player.addListener(playingListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed on detach, so a detached view is not invalidated by the player.
        if (player != null) {
            player.removeListener(playingListener);
        }
        super.onDetachedFromWindow();
    }

    private int currentLine() {
        // Without a player, the position is 0, and the first line is current.
        long position = player == null ? 0 : player.getCurrentPosition();
        int current = 0;
        // The list is sorted, so the last line starting at or before the position is current. With
        // lines at 0, 5000 and 9000, position 7000 selects index 1. A position before every start
        // leaves index 0.
        for (int i = 0; i < lyricInfo.songLines.size(); i++) {
            if (lyricInfo.songLines.get(i).start <= position) {
                current = i;
            }
        }
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lyricInfo == null || lyricInfo.songLines.isEmpty()) {
            return;
        }
        int current = currentLine();
        float lineHeight = paint.getTextSize() * 2;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < lyricInfo.songLines.size(); i++) {
            // The current line sits at the centre, and every other line is offset by whole line
            // heights of twice the text size.
            float y = centerY + (i - current) * lineHeight;
            // Lines more than a line height beyond the top or bottom edge are skipped rather than
            // drawn.
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawText(lyricInfo.songLines.get(i).content, getWidth() / 2f, y, paint);
        }
        // Redraws keep going only while playing. Once paused, they stop until the listener
        // invalidates again.
        if (player != null && player.isPlaying()) {
            postInvalidateDelayed(300);
        }
    }
}
