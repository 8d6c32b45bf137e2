/*
 * Builds the Flutter-side track bean for externally cast media from a MediaInfo plus the last raw
 * track metadata. Both metadata strings are parsed into LPMediaInfo objects, the current-URI parse
 * is handed to fillMissingFrom on the raw-track parse, and the text fields are normalized. The
 * source label comes from ExternalCastSourceDetector and the play URL from a fallback chain, while
 * the media and upload types are fixed constants.
 */
package com.galroria.network.player;

import androidx.annotation.Nullable;

import com.galroria.network.utils.MediaInfo;
import com.galroria.network.utils.TrackImageCompressor;

import io.flutter.adapter.LPMediaInfo;
import io.flutter.adapter.MetadataTextNormalizer;
import io.flutter.adapter.MusicDataBean;

/**
 * 将 {@link MediaInfo} 转为 Flutter 侧使用的 {@link MusicDataBean.DataBean}（外部投屏解析专用）。
 */
public final class ExternalCastMediaInfoMapper {

    private static final String MEDIA_TYPE_CAST = "投屏播放";
    private static final String UPLOAD_TYPE_EXTERNAL = "外部音源";
    private static final String MUSIC_TYPE_NETEASE = "网易云音乐";
    private static final String MUSIC_TYPE_QQ = "QQ音乐";
    private static final String MUSIC_TYPE_KUGOU = "酷狗音乐";
    private static final String MUSIC_TYPE_SPOTIFY = "Spotify";

    private ExternalCastMediaInfoMapper() {
    }

    @Nullable
    public static MusicDataBean.DataBean build(@Nullable MediaInfo mediaInfo, @Nullable String lastRawTrackMetadata) {
        if (mediaInfo == null) {
            return null;
        }
        // Only lpMediaInfo is read for the bean's fields; the current-URI parse reaches it solely
        // through fillMissingFrom.
        LPMediaInfo lpMediaInfo = new LPMediaInfo();
        lpMediaInfo.parseMetaData(lastRawTrackMetadata);
        LPMediaInfo currentUriMediaInfo = new LPMediaInfo();
        currentUriMediaInfo.parseMetaData(mediaInfo.getCurrentURIMetaData());
        lpMediaInfo.fillMissingFrom(currentUriMediaInfo);

        MusicDataBean.DataBean bean = new MusicDataBean.DataBean();
        bean.setName(normalize(lpMediaInfo.getTitle()));
        bean.setArtist(normalize(lpMediaInfo.getArtist()));
        bean.setAlbum(normalize(lpMediaInfo.getAlbum()));
        bean.setCreator(normalize(lpMediaInfo.getCreator()));
        bean.setMusicType(resolveMusicType(mediaInfo));
        // fmTypeCode mirrors musicType, so both are empty when no detector matches.
        bean.setFmTypeCode(bean.getMusicType());
        bean.setMediaType(MEDIA_TYPE_CAST);
        bean.setUploadType(UPLOAD_TYPE_EXTERNAL);
        bean.setPlayUrl(resolvePlayUrl(lpMediaInfo, mediaInfo));
        bean.setCoverUrl(TrackImageCompressor.extractCoverUrl(lpMediaInfo.getAlbumArtURI()));
        return bean;
    }

    private static boolean isPlaceholder(@Nullable String value) {
        return MetadataTextNormalizer.isBlankOrPlaceholder(value);
    }

    private static String normalize(@Nullable String value) {
        return MetadataTextNormalizer.normalize(value);
    }

    /**
     * Detectors run in a fixed order and the first match wins, so text that satisfies both
     * isNetEase and isSpotify is labelled MUSIC_TYPE_NETEASE; an empty string means no source was
     * recognized.
     */
    private static String resolveMusicType(MediaInfo mediaInfo) {
        String currentUri = mediaInfo.getCurrentURI();
        String metadata = mediaInfo.getCurrentURIMetaData();
        if (ExternalCastSourceDetector.isNetEase(currentUri, metadata)) {
            return MUSIC_TYPE_NETEASE;
        }
        if (ExternalCastSourceDetector.isQQ(currentUri, metadata)) {
            return MUSIC_TYPE_QQ;
        }
        if (ExternalCastSourceDetector.isKuGou(currentUri, metadata)) {
            return MUSIC_TYPE_KUGOU;
        }
        if (ExternalCastSourceDetector.isSpotify(currentUri, metadata)) {
            return MUSIC_TYPE_SPOTIFY;
        }
        return "";
    }

    /**
     * Tries the parsed track play URI, then the MediaInfo current URI, each normalized and skipped
     * when MetadataTextNormalizer reports blank or placeholder; the last fallback is never empty
     * but carries the current time, so it differs from call to call.
     */
    private static String resolvePlayUrl(LPMediaInfo lpMediaInfo, MediaInfo mediaInfo) {
        String trackUri = normalize(lpMediaInfo.getPlayUri());
        if (!isPlaceholder(trackUri)) {
            return trackUri;
        }
        String currentUri = normalize(mediaInfo.getCurrentURI());
        if (!isPlaceholder(currentUri)) {
            return currentUri;
        }
        return "外部音源:" + System.currentTimeMillis();
    }
}
