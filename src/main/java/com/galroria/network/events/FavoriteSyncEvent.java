/*
 * Immutable event describing a favorite toggle: which song, which terrace type, the new collected
 * state, the source page and a snapshot of the song. The constructor replaces null strings with
 * empty strings. It also runs the snapshot through copySong, so the event holds a DataBean of its
 * own rather than the caller's instance. copySong builds that DataBean one property at a time
 * through the getters and setters, and returns null when given null.
 */
package com.galroria.network.events;

import io.flutter.adapter.MusicDataBean;

/**
 * 收藏状态同步事件。
 */
public class FavoriteSyncEvent {

    /**
     * 当前收藏切换对应的歌曲 ID。
     */
    public final String songId;

    /**
     * 当前收藏切换对应的终端标识。
     */
    public final String terraceType;

    /**
     * 当前收藏状态是否为已收藏。
     */
    public final boolean isCollected;

    /**
     * 事件来源页面标识。
     */
    public final String source;

    /**
     * 本次触发收藏时的歌曲快照（独立副本）。
     */
    public final MusicDataBean.DataBean songSnapshot;

    /**
     * Every field is final, so all values are fixed here, and songSnapshot is a new DataBean
     * rather than the argument itself.
     */
    public FavoriteSyncEvent(String songId, String terraceType, boolean isCollected, String source, MusicDataBean.DataBean songSnapshot) {
        // A null argument becomes an empty string, so readers of songId, terraceType and source
        // never see null. For example, a null songId is stored as an empty string.
        this.songId = songId == null ? "" : songId;
        this.terraceType = terraceType == null ? "" : terraceType;
        this.isCollected = isCollected;
        this.source = source == null ? "" : source;
        this.songSnapshot = copySong(songSnapshot);
    }

    /**
     * Public and static, so callers can take the same copy outside the event. Each property goes
     * from its getter into the matching setter. A property added to DataBean is not carried over
     * unless a line is added here.
     */
    public static MusicDataBean.DataBean copySong(MusicDataBean.DataBean sourceSong) {
        // 未传入歌曲时不保留快照
        if (sourceSong == null) {
            return null;
        }
        MusicDataBean.DataBean copy = new MusicDataBean.DataBean();
        copy.setWyyPrivateRomaing(sourceSong.isWyyPrivateRomaing());
        copy.setDefault(sourceSong.isDefault());
        copy.setFamily(sourceSong.isFamily());
        copy.setSelected(sourceSong.isSelected());
        copy.setCollected(sourceSong.isCollected());
        copy.setVip(sourceSong.isVip());
        copy.setTrialUrl(sourceSong.isTrialUrl());
        copy.setPodcast(sourceSong.isPodcast());
        copy.setAlg(sourceSong.getAlg());
        copy.setCreateTime(sourceSong.getCreateTime());
        copy.setCoverUrl(sourceSong.getCoverUrl());
        copy.setName(sourceSong.getName());
        copy.setPlayUrl(sourceSong.getPlayUrl());
        copy.setArtist(sourceSong.getArtist());
        copy.setCreator(sourceSong.getCreator());
        copy.setAlbum(sourceSong.getAlbum());
        copy.setDataType(sourceSong.getDataType());
        copy.setMediaType(sourceSong.getMediaType());
        copy.setId(sourceSong.getId());
        copy.setMvId(sourceSong.getMvId());
        copy.setMusicType(sourceSong.getMusicType());
        copy.setFmTypeCode(sourceSong.getFmTypeCode());
        copy.setFmDescription(sourceSong.getFmDescription());
        copy.setUploadType(sourceSong.getUploadType());
        copy.setUpload_id(sourceSong.getUpload_id());
        copy.setUpload_pic(sourceSong.getUpload_pic());
        copy.setUpload_name(sourceSong.getUpload_name());
        copy.setUpload_song_num(sourceSong.getUpload_song_num());
        copy.setUpload_create_time(sourceSong.getUpload_create_time());
        copy.setUpload_create_name(sourceSong.getUpload_create_name());
        copy.setCity(sourceSong.getCity());
        copy.setUpload_terrace_type(sourceSong.getUpload_terrace_type());
        copy.setTerraceType(sourceSong.getTerraceType());
        copy.setUnplayable_msg(sourceSong.getUnplayable_msg());
        copy.setAuthorization(sourceSong.getAuthorization());
        copy.setBitrate(sourceSong.getBitrate());
        copy.setSnCode(sourceSong.getSnCode());
        copy.setSong_extra_id(sourceSong.getSong_extra_id());
        copy.setUrlPlayTime(sourceSong.getUrlPlayTime());
        copy.setNullData(sourceSong.isNullData());
        return copy;
    }
}
