package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lyrics of the playing song from LRC text. The line that plays now is drawn bright in the middle,
 * the lines around it dimmer above and below; with a player set the view follows its position.
 */
public class LyricView extends View {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");
    private static final long REFRESH_MS = 300;

    public static class LyricInfo {
        public List<LineInfo> songLines;
    }

    public static class LineInfo {
        public long start;
        public String content;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LyricInfo lyricInfo;
    private Player player;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (player != null) postDelayed(this, REFRESH_MS);
        }
    };

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Adds the timed lines of one LRC line, "[01:02.34]text" (several tags give the text several
     * times), to songLines in time order. Lines without a time tag, such as "[ti:...]", add
     * nothing. nextLine is the following LRC line; it is not needed for the times.
     */
    public static void analyzeLyric(LyricInfo lyricInfo, String line, String nextLine) {
        Matcher m = TIME_TAG.matcher(line);
        List<Long> starts = new ArrayList<>();
        int textStart = 0;
        while (m.find() && m.start() == textStart) {
            long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
            String frac = m.group(3);
            if (frac != null) {
                // Two digits are hundredths of a second, three are milliseconds.
                ms += frac.length() == 3 ? Long.parseLong(frac) : Long.parseLong(frac) * 10;
            }
            starts.add(ms);
            textStart = m.end();
        }
        String content = line.substring(textStart).trim();
        for (long start : starts) {
            LineInfo info = new LineInfo();
            info.start = start;
            info.content = content;
            int at = lyricInfo.songLines.size();
            while (at > 0 && lyricInfo.songLines.get(at - 1).start > start) at--;
            lyricInfo.songLines.add(at, info);
        }
    }

    /** Shows the LRC text; terraceType is the song's platform, whose lyrics all come as LRC. */
    public void setLyrics(String lrc, String terraceType) {
        LyricInfo info = new LyricInfo();
        info.songLines = new ArrayList<>();
        String[] lines = lrc == null ? new String[0] : lrc.split("\n");
        for (int i = 0; i < lines.length; i++) {
            analyzeLyric(info, lines[i], i < lines.length - 1 ? lines[i + 1] : "");
        }
        lyricInfo = info;
        invalidate();
    }

    /** The player whose position picks the current line; null stops following. */
    public void setPlayer(Player player) {
        this.player = player;
        removeCallbacks(refresh);
        if (player != null) post(refresh);
    }

    /** Index of the last line that started at or before the position, 0 before the first. */
    private int currentLine(long position) {
        int current = 0;
        for (int i = 0; i < lyricInfo.songLines.size(); i++) {
            if (lyricInfo.songLines.get(i).start <= position) current = i;
        }
        return current;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(refresh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player != null) post(refresh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lyricInfo == null || lyricInfo.songLines.isEmpty()) return;
        int current = currentLine(player == null ? 0 : player.getCurrentPosition());
        float lineHeight = paint.getTextSize() * 2;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < lyricInfo.songLines.size(); i++) {
            float y = centerY + (i - current) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) continue;
            paint.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            canvas.drawText(lyricInfo.songLines.get(i).content, getWidth() / 2f, y, paint);
        }
    }
}
