/*
 * Holds a snapshot of playback state: a position within the current item, an index into a list of
 * audio URLs, a playing flag and a message, all supplied at once by the only constructor and
 * changeable later through setters.
 */
package com.galroria.network.beans;

import java.util.List;

public class AiAudioDataBean {
    /**
     * Fields have package access, so code in com.galroria.network.beans can change them without
     * going through the setters.
     */
    long currentProgress;
    int currentIndex;
    boolean isPlaying;
    List<String> audioUrlList;
    String message;

    /**
     * currentIndex is not checked against audioUrlList, so a caller must bound it before indexing;
     * the list reference is stored, not copied.
     */
    public AiAudioDataBean(long currentProgress, int currentIndex, boolean isPlaying, List<String> audioUrlList, String message) {
        this.currentProgress = currentProgress;
        this.currentIndex = currentIndex;
        this.isPlaying = isPlaying;
        this.audioUrlList = audioUrlList;
        this.message = message;
    }

    public List<String> getAudioUrlList() {
        return audioUrlList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public String getMessage() {
        return message;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setAudioUrlList(List<String> audioUrlList) {
        this.audioUrlList = audioUrlList;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
