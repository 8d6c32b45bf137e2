/*
 * Fills the recent-play upload fields on a batch of track beans, and picks the key used to decide
 * whether a track is reported. applyBatchUploadMetadata first resolves one shared display name and
 * cover from the caller and the existing beans. It then takes the artist path or the playlist
 * path. The playlist path classifies MainService.playlistType by substring match and writes
 * uploadType, upload_id, the terrace code and, for albums and playlists, creator, time and song
 * count. Beans are changed in place, so anyone holding the same list sees the new values;
 * resolveUploadIdentifier and shouldUpload pick the per-track key from the device mode, and
 * isSupportedRecentUploadType is the whitelist checked before sending.
 */
package com.galroria.network.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galroria.network.MainService;
import com.galroria.network.UIApplication;
import com.galroria.network.fragments.PlaylistFragment;

import io.flutter.adapter.MusicDataBean;

import java.util.List;

/**
 * 最近播放上传元数据构造的辅助类。
 */
public final class RecentPlayUploadHelper {

    /**
     * Selects which path applyBatchUploadMetadata takes; only ARTIST is tested, so any other
     * value, null included, goes through the playlist path.
     */
    public enum BatchSource {
        ARTIST,
        PLAYLIST
    }

    /**
     * Upload type codes written to beans and accepted by isSupportedRecentUploadType;
     * RecentPlayUploadManager dispatches on the same literal values "0" to "5", so changing one
     * here needs the matching change there.
     */
    private static final String UPLOAD_TYPE_SONG = "0";
    private static final String UPLOAD_TYPE_ARTIST = "1";
    private static final String UPLOAD_TYPE_ALBUM = "2";
    private static final String UPLOAD_TYPE_PLAYLIST = "3";
    private static final String UPLOAD_TYPE_FM = "4";
    private static final String UPLOAD_TYPE_PODCAST = "5";

    private RecentPlayUploadHelper() {
    }

    /**
     * 一次性补齐整批歌曲的最近播放上传元数据。
     */
    public static void applyBatchUploadMetadata(MainService mainService,
                                                List<MusicDataBean.DataBean> musicDataList,
                                                String uploadName,
                                                BatchSource source) {
        // A null service or a null or empty list leaves every bean untouched, and nothing tells
        // the caller the call was skipped.
        if (mainService == null || musicDataList == null || musicDataList.isEmpty()) {
            return;
        }

        // Name and cover are resolved once, from the beans as they are before any is rewritten,
        // then copied to every bean, so all tracks of one batch report the same title and picture.
        String resolvedUploadName = resolveUploadTitle(musicDataList, uploadName);
        String resolvedUploadPic = resolveCoverUrl(musicDataList);

        if (source == BatchSource.ARTIST) {
            applyArtistBatchMetadata(mainService, musicDataList, resolvedUploadName, resolvedUploadPic);
            return;
        }

        applyPlaylistBatchMetadata(mainService, musicDataList, resolvedUploadName, resolvedUploadPic);
    }

    /**
     * 为整批歌曲补齐按歌手上传的元数据。
     */
    private static void applyArtistBatchMetadata(MainService mainService,
                                                 List<MusicDataBean.DataBean> musicDataList,
                                                 String uploadName,
                                                 String uploadPic) {
        // Both values are computed once for the whole batch; the id falls back to the first bean
        // that already has an upload_id, read before the loop overwrites them, and if neither
        // exists every bean gets an empty id.
        String uploadUnloadTerraceType = resolveArtistTerraceType(mainService.artistType);
        String artistUploadId = firstNonEmpty(mainService.artistId, getFirstUploadId(musicDataList));
        for (MusicDataBean.DataBean bean : musicDataList) {
            if (bean == null) {
                continue;
            }
            bean.setUploadType(UPLOAD_TYPE_ARTIST);
            bean.setUpload_id(artistUploadId);
            // An empty resolved name or cover leaves the bean's existing value in place instead of
            // blanking it.
            if (!TextUtils.isEmpty(uploadName)) {
                bean.setUpload_name(uploadName);
            }
            if (!TextUtils.isEmpty(uploadPic)) {
                bean.setUpload_pic(uploadPic);
            }
            bean.setUnload_terrace_type(uploadUnloadTerraceType);
        }
    }

    /**
     * 为每首歌单歌曲补齐 uploadType、upload_id 与 unload_terrace_type 等上传字段。
     */
    private static void applyPlaylistBatchMetadata(MainService mainService,
                                                   List<MusicDataBean.DataBean> musicDataList,
                                                   String uploadName,
                                                   String uploadPic) {
        // Turning null into an empty string lets every contains check below run without its own
        // null test.
        String safePlaylistType = mainService.playlistType == null ? "" : mainService.playlistType;
        // songCount is the raw list size, null entries included, and is used only when neither the
        // service nor the bean supplies a count; for example 12 entries with one null give "12".
        int songCount = musicDataList.size();
        for (MusicDataBean.DataBean bean : musicDataList) {
            if (bean == null) {
                continue;
            }
            applyPlaylistBatchMetadataToItem(mainService, safePlaylistType, bean, songCount);
            if (!TextUtils.isEmpty(uploadName)) {
                bean.setUpload_name(uploadName);
            }
            if (!TextUtils.isEmpty(uploadPic)) {
                bean.setUpload_pic(uploadPic);
            }
        }
    }

    /**
     * 根据当前歌单类型为单首歌单歌曲补齐最近播放上传字段。
     */
    private static void applyPlaylistBatchMetadataToItem(MainService mainService,
                                                         String safePlaylistType,
                                                         MusicDataBean.DataBean bean,
                                                         int songCount) {
        // Each test uses contains and the chain stops at the first match, so when a type string
        // contains several constants the earlier branch wins, and reordering branches changes the
        // result; the three artist branches differ only in the terrace code they write.
        if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST)) {
            bean.setUploadType(UPLOAD_TYPE_ARTIST);
            bean.setUpload_id(mainService.playlistId);
            bean.setUnload_terrace_type("1");
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY)) {
            bean.setUploadType(UPLOAD_TYPE_ARTIST);
            bean.setUpload_id(mainService.playlistId);
            bean.setUnload_terrace_type("3");
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU)) {
            bean.setUploadType(UPLOAD_TYPE_ARTIST);
            bean.setUpload_id(mainService.playlistId);
            bean.setUnload_terrace_type("4");
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_ABLUM)) {
            bean.setUploadType(UPLOAD_TYPE_ALBUM);
            bean.setUpload_id(mainService.playlistId);
            // The album creator prefers the track's own artist and keeps the old
            // upload_create_name only when the artist is empty; the time likewise prefers the
            // service's playlistTime.
            bean.setUpload_create_name(firstNonEmpty(bean.getArtist(), bean.getUpload_create_name()));
            bean.setUpload_create_time(firstNonEmpty(mainService.playlistTime, bean.getUpload_create_time()));
            bean.setUnload_terrace_type("1");
        } else if (safePlaylistType.contains("网易云专辑")) {
            bean.setUploadType(UPLOAD_TYPE_ALBUM);
            bean.setUpload_id(mainService.playlistId);
            bean.setUpload_create_name(firstNonEmpty(bean.getArtist(), bean.getUpload_create_name()));
            bean.setUpload_create_time(firstNonEmpty(mainService.playlistTime, bean.getUpload_create_time()));
            bean.setUnload_terrace_type("3");
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_ABLUM_KUGOU)) {
            bean.setUploadType(UPLOAD_TYPE_ALBUM);
            bean.setUpload_id(mainService.playlistId);
            bean.setUpload_create_name(firstNonEmpty(bean.getArtist(), bean.getUpload_create_name()));
            bean.setUpload_create_time(firstNonEmpty(mainService.playlistTime, bean.getUpload_create_time()));
            bean.setUnload_terrace_type("4");
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_PLAYLIST)
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_QQ_NEW_PLAYLIST)) {
            // This branch passes the id with the recommend marker removed, while
            // resolvePlaylistCreator still reads the unchanged playlistId, so a recommended
            // playlist gets the stripped id together with the fixed recommend creator label.
            applyPlaylistMetadata(
                    mainService,
                    bean,
                    sanitizeRecommendPlaylistId(mainService.playlistId),
                    "1",
                    songCount
            );
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_LOCAL_PLAYLIST)) {
            applyPlaylistMetadata(mainService, bean, mainService.playlistId, "0", songCount);
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY)
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_WYY_NEW_PLAYLIST)) {
            applyPlaylistMetadata(mainService, bean, mainService.playlistId, "3", songCount);
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_PLAYLIST_KUGOU)
                || safePlaylistType.contains(PlaylistFragment.TYPE_KUGOU_NEW_PLAYLIST)
                || safePlaylistType.contains(PlaylistFragment.TYPE_KUGOU_TOP_PLAYLIST_KUGOU)) {
            applyPlaylistMetadata(mainService, bean, mainService.playlistId, "4", songCount);
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_PODCAST_WYY)) {
            bean.setUploadType(UPLOAD_TYPE_PODCAST);
            // The podcast branch keeps the bean's own upload_id when the service has no playlist
            // id.
            bean.setUpload_id(firstNonEmpty(mainService.playlistId, bean.getUpload_id()));
            bean.setUnload_terrace_type("3");
        } else {
            // A type that matches no branch is reported as a single song, and its terrace code is
            // derived again from the type or the bean.
            bean.setUploadType(UPLOAD_TYPE_SONG);
            bean.setUnload_terrace_type(resolveSongTerraceType(safePlaylistType, bean));
        }

        // This check runs after the chain and overrides what it wrote, so a type that also
        // contains a playlist or artist constant is still reported as a song with upload_id "0";
        // any creator, count or time written earlier stays on the bean.
        if (safePlaylistType.contains(PlaylistFragment.TYPE_DAY_RECOMMEND)
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_RADAR)) {
            bean.setUploadType(UPLOAD_TYPE_SONG);
            bean.setUpload_id("0");
            bean.setUnload_terrace_type("1");
        }

        // Because this runs last, a type that matches both override groups ends with terrace code
        // "4".
        if (safePlaylistType.contains(PlaylistFragment.TYPE_EVERY_DAY_RECOMMEND_KUGOU)
                || safePlaylistType.contains(PlaylistFragment.TYPE_YOUR_LIKE_RECOMMEND_KUGOU)) {
            bean.setUploadType(UPLOAD_TYPE_SONG);
            bean.setUpload_id("0");
            bean.setUnload_terrace_type("4");
        }
    }

    /**
     * 统一补齐歌单类上传元数据。
     */
    private static void applyPlaylistMetadata(MainService mainService,
                                              MusicDataBean.DataBean bean,
                                              String uploadId,
                                              String unloadTerraceType,
                                              int songCount) {
        // Shared by every playlist branch; only the id and the terrace code differ between
        // callers.
        bean.setUploadType(UPLOAD_TYPE_PLAYLIST);
        bean.setUpload_id(uploadId);
        bean.setUnload_terrace_type(unloadTerraceType);
        bean.setUpload_song_num(resolveSongCount(mainService, bean, songCount));
        bean.setUpload_create_name(resolvePlaylistCreator(mainService));
        bean.setUpload_create_time(firstNonEmpty(mainService.playlistTime, bean.getUpload_create_time()));
    }

    /**
     * 返回第一个非空字符串。
     */
    private static String firstNonEmpty(String primary, String fallback) {
        // Both null and empty primary values fall through, and the fallback is returned as it is,
        // so the result can still be null or empty.
        return TextUtils.isEmpty(primary) ? fallback : primary;
    }

    /**
     * 返回列表中第一个非空上传 ID；若都缺失则返回空字符串。
     */
    private static String getFirstUploadId(List<MusicDataBean.DataBean> musicDataList) {
        // Returns the first non-empty upload id in list order and skips null entries.
        for (MusicDataBean.DataBean bean : musicDataList) {
            if (bean != null && !TextUtils.isEmpty(bean.getUpload_id())) {
                return bean.getUpload_id();
            }
        }
        return "";
    }

    /**
     * 判断上传类型是否属于最近播放接口能够处理的合法类型。
     */
    public static boolean isSupportedRecentUploadType(String uploadType) {
        // A null or unknown type fails every equals and gives false; the match is exact, so values
        // such as " 1" or "01" are rejected.
        return UPLOAD_TYPE_SONG.equals(uploadType)
                || UPLOAD_TYPE_ARTIST.equals(uploadType)
                || UPLOAD_TYPE_ALBUM.equals(uploadType)
                || UPLOAD_TYPE_PLAYLIST.equals(uploadType)
                || UPLOAD_TYPE_FM.equals(uploadType)
                || UPLOAD_TYPE_PODCAST.equals(uploadType);
    }

    /**
     * 根据歌手大类映射最近播放上传平台类型。
     */
    private static String resolveArtistTerraceType(String artistType) {
        // WYY is tested before Kugou, so a type containing both constants maps to "3"; null or no
        // match gives "1".
        if (artistType != null && artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY)) {
            return "3";
        }
        if (artistType != null && artistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU)) {
            return "4";
        }
        return "1";
    }

    /**
     * 优先复用已有上传封面，缺失时再回退到普通封面 URL。
     */
    private static String resolveCoverUrl(List<MusicDataBean.DataBean> musicDataList) {
        // Two passes, so an existing upload_pic anywhere in the list beats a cover URL on an
        // earlier bean; if the first bean has only a coverUrl and the third has an upload_pic, the
        // third bean's upload_pic is used.
        for (MusicDataBean.DataBean bean : musicDataList) {
            if (bean != null && !TextUtils.isEmpty(bean.getUpload_pic())) {
                return bean.getUpload_pic();
            }
        }
        for (MusicDataBean.DataBean bean : musicDataList) {
            if (bean != null && !TextUtils.isEmpty(bean.getCoverUrl())) {
                return bean.getCoverUrl();
            }
        }
        return "";
    }

    /**
     * 统一处理推荐歌单的创建者字段。
     */
    private static String resolvePlaylistCreator(MainService mainService) {
        // The test reads the raw playlistId, so the fixed recommend label replaces the service's
        // playlistCreator whenever the id contains the marker; the label's language follows
        // MyToolsUtil.isZh for the application instance.
        if (mainService.playlistId != null && mainService.playlistId.contains("推荐歌单")) {
            if (MyToolsUtil.isZh(UIApplication.instance)) {
                return "推荐歌单";
            }
            return "Recommended-playlist";
        }
        return mainService.playlistCreator;
    }

    /**
     * 统一处理最近播放上传里的歌单歌曲数量字段。
     */
    private static String resolveSongCount(MainService mainService,
                                           MusicDataBean.DataBean bean,
                                           int songCount) {
        // A service count of "0" counts as missing; the order is service count, then the bean's
        // existing count, then list size, so with service "0", an empty bean value and 25 entries
        // the result is "25".
        if (!TextUtils.isEmpty(mainService.playlistSongnum) && !"0".equals(mainService.playlistSongnum)) {
            return mainService.playlistSongnum;
        }
        if (!TextUtils.isEmpty(bean.getUpload_song_num())) {
            return bean.getUpload_song_num();
        }
        if (songCount > 0) {
            return String.valueOf(songCount);
        }
        return "";
    }

    /**
     * 非业务歌单默认按歌曲上传时，根据类型与现有字段推导 unload_terrace_type。
     */
    private static String resolveSongTerraceType(String safePlaylistType, MusicDataBean.DataBean bean) {
        // Reached only from the default branch, so it checks the type against a wider set of
        // constants, such as like lists and radio, that the chain does not route; local maps to
        // "0", and with no match the bean's existing terrace code is kept, defaulting to "1".
        if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY)
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_WYY)
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_WYY)
                || safePlaylistType.contains("网易云专辑")
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_PODCAST_WYY)
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_WYY_NEW_PLAYLIST)) {
            return "3";
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_PLAYLIST_KUGOU)
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU)
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_ABLUM_KUGOU)
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_RADIO_KUGOU)
                || safePlaylistType.contains(PlaylistFragment.TYPE_EVERY_DAY_RECOMMEND_KUGOU)
                || safePlaylistType.contains(PlaylistFragment.TYPE_YOUR_LIKE_RECOMMEND_KUGOU)
                || safePlaylistType.contains(PlaylistFragment.TYPE_NETWORK_LIKE_LIST_KUGOU)
                || safePlaylistType.contains(PlaylistFragment.TYPE_KUGOU_NEW_PLAYLIST)
                || safePlaylistType.contains(PlaylistFragment.TYPE_KUGOU_TOP_PLAYLIST_KUGOU)) {
            return "4";
        } else if (safePlaylistType.contains(PlaylistFragment.TYPE_LOCAL_PLAYLIST)) {
            return "0";
        }
        return firstNonEmpty(bean.getUnload_terrace_type(), "1");
    }

    /**
     * 根据设备模式解析最近播放接口使用的标识。
     * deviceModeIndex 为 1 时使用歌曲 id，其他模式使用 playUrl。
     */
    public static String resolveUploadIdentifier(@Nullable MusicDataBean.DataBean bean, int deviceModeIndex) {
        // A null bean, id or playUrl all give "" rather than null, so callers need only an empty
        // check.
        if (bean == null) {
            return "";
        }

        // Mode 1 keys by track id; every other mode value, including 0 and negatives, keys by
        // playUrl.
        if (deviceModeIndex == 1) {
            return bean.getId() != null ? bean.getId() : "";
        }

        return bean.getPlayUrl() != null ? bean.getPlayUrl() : "";
    }

    /**
     * 按当前设备模式判断是否需要发送最近播放上传。
     * 标识为空或与上次上传的标识相同时不上传。
     */
    public static boolean shouldUpload(@Nullable MusicDataBean.DataBean bean,
                                       int deviceModeIndex,
                                       String lastRecentUploadIdentifier) {
        String identifier = resolveUploadIdentifier(bean, deviceModeIndex);
        if (TextUtils.isEmpty(identifier)) {
            return false;
        }

        // Any non-empty identifier uploads when the last one is null; replaying the same track in
        // mode 1 with the same id returns false.
        return !identifier.equals(lastRecentUploadIdentifier);
    }

    /**
     * 解析批量导入时的上传显示名称，优先使用调用方传入值，缺失时再回退已有字段。
     */
    private static String resolveUploadTitle(List<MusicDataBean.DataBean> musicDataList, String uploadName) {
        // The caller's name wins; otherwise the first non-empty upload_name already on any bean,
        // read before the batch overwrites names.
        if (!TextUtils.isEmpty(uploadName)) {
            return uploadName;
        }
        for (MusicDataBean.DataBean bean : musicDataList) {
            if (bean != null && !TextUtils.isEmpty(bean.getUpload_name())) {
                return bean.getUpload_name();
            }
        }
        return "";
    }

    /**
     * 去掉推荐歌单 ID 中的“推荐歌单”字样。
     */
    private static String sanitizeRecommendPlaylistId(String playlistId) {
        // Removes every occurrence of the marker, so "推荐歌单123" becomes "123"; null becomes "".
        return playlistId == null ? "" : playlistId.replace("推荐歌单", "");
    }
}
