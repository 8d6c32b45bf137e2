/*
 * Plain holder for a music name and its track number. toString prints the name between single
 * quotes, so an unset name shows as 'null'.
 */
package com.cyleto.library.bean;

public class MusicNameInfo {

    private String musicName;
    private int track;

    public String getMusicName() {
        return musicName;
    }

    public int getTrack() {
        return track;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setTrack(int track) {
        this.track = track;
    }

    @Override
    public String toString() {
        return "MusicNameInfo{" +
                "musicName='" + musicName + '\'' +
                ", track=" + track +
                '}';
    }
}
