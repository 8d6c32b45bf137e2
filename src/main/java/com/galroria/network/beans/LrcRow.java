package com.galroria.network.beans;

/** Reply bean read by Gson; fields as the screens read them. */
public class LrcRow {
    private String content;
    private long time;
    private long totalTime;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
