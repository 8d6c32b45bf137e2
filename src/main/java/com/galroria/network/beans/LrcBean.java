/*
 * Holds one lyric line's text with long start and end values; all three fields have only plain
 * accessors, so nothing checks that start does not exceed end.
 */
package com.galroria.network.beans;

public class LrcBean {
    /**
     * lrc :
     * start : 0
     * end : 1500
     */

    private String lrc;
    private long start;
    private long end;

    public String getLrc() {
        return lrc;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public void setLrc(String lrc) {
        this.lrc = lrc;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
