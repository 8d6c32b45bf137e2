/*
 * Sends one recent-play report for the current track and chooses the repository call from the
 * bean's uploadType. It first rejects types outside the helper's whitelist. It then requires a
 * non-empty identifier for the current UIApplication.deviceModeIndex, and only after that reads
 * the fields that the helper's batch metadata wrote. The result is true exactly when one
 * repository call was made, and no comparison with a previously uploaded identifier is done here.
 */
package com.galroria.network.utils;

import com.galroria.network.MainService;
import com.galroria.network.UIApplication;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

/**
 * 最近播放上传的统一管理类。
 */
public final class RecentPlayUploadManager {

    private RecentPlayUploadManager() {
    }

    /**
     * 按当前歌曲的上传类型触发最近播放上传。
     */
    public static boolean tryUpload(MainService mainService, MusicDataBean.DataBean currentBean) {
        // Null inputs return false without logging.
        if (mainService == null || currentBean == null) {
            return false;
        }

        // 先按最近播放接口允许的上传类型做白名单过滤
        String uploadType = currentBean.getUploadType();
        if (!RecentPlayUploadHelper.isSupportedRecentUploadType(uploadType)) {
            LogUtils.e("recentUpload","skip upload because uploadType is invalid, uploadType=" + uploadType
                    + ", name=" + currentBean.getName()
                    + ", id=" + currentBean.getId()
                    + ", playUrl=" + currentBean.getPlayUrl());
            return false;
        }

        String uploadIdentifier = RecentPlayUploadHelper.resolveUploadIdentifier(
                currentBean,
                UIApplication.deviceModeIndex
        );
        // The identifier comes from id or playUrl even for artist, album, playlist and podcast
        // types, so such a bean with an upload_id but no id or playUrl is still skipped.
        if (uploadIdentifier == null || uploadIdentifier.isEmpty()) {
            LogUtils.e("recentUpload","skip upload because identifier is empty, uploadType=" + uploadType
                    + ", name=" + currentBean.getName()
                    + ", id=" + currentBean.getId()
                    + ", playUrl=" + currentBean.getPlayUrl());
            return false;
        }

        // These literals equal the helper's private type constants, from song "0" to podcast "5";
        // each branch passes the fields its call takes, with booleans sent as "1" or "0".
        if ("0".equals(uploadType)) {
            // 单曲上传携带当前歌曲的付费态与收藏态
            RecentPlayUploadRepository.uploadLastMusic(
                    mainService,
                    currentBean.getId(),
                    currentBean.getName(),
                    currentBean.getArtist(),
                    currentBean.getCoverUrl(),
                    currentBean.getPlayUrl(),
                    currentBean.getUnload_terrace_type(),
                    currentBean.getDataType(),
                    currentBean.isVip() ? "1" : "0",
                    currentBean.isCollected() ? "1" : "0"
            );
        } else if ("1".equals(uploadType)) {
            RecentPlayUploadRepository.uploadLastArtist(
                    mainService,
                    currentBean.getUpload_id(),
                    currentBean.getUpload_name(),
                    currentBean.getUpload_pic(),
                    currentBean.getUnload_terrace_type()
            );
        } else if ("2".equals(uploadType)) {
            RecentPlayUploadRepository.uploadLastAlbum(
                    mainService,
                    currentBean.getUpload_id(),
                    currentBean.getUpload_name(),
                    currentBean.getUpload_pic(),
                    currentBean.getUpload_create_name(),
                    currentBean.getUpload_create_time(),
                    currentBean.getUnload_terrace_type()
            );
        } else if ("3".equals(uploadType)) {
            RecentPlayUploadRepository.uploadLastPlaylist(
                    mainService,
                    currentBean.getUpload_id(),
                    currentBean.getUpload_name(),
                    currentBean.getUpload_pic(),
                    currentBean.getUnload_terrace_type(),
                    currentBean.getUpload_create_name(),
                    currentBean.getUpload_song_num(),
                    currentBean.getUpload_create_time()
            );
        } else if ("4".equals(uploadType)) {
            // FM 上传同时传入 fmTypeCode
            RecentPlayUploadRepository.uploadLastFm(
                    mainService,
                    currentBean.getFmDescription(),
                    currentBean.getName(),
                    currentBean.getCity(),
                    currentBean.getCoverUrl(),
                    currentBean.getPlayUrl(),
                    currentBean.getUnload_terrace_type(),
                    currentBean.getFmTypeCode()
            );
        } else if ("5".equals(uploadType)) {
            // The podcast call passes only id, name and picture, with no terrace code.
            RecentPlayUploadRepository.uploadLastPodcast(
                    mainService,
                    currentBean.getUpload_id(),
                    currentBean.getUpload_name(),
                    currentBean.getUpload_pic()
            );
        }

        // Reached only after one of the six branches ran, since the whitelist admits exactly those
        // six values.
        return true;
    }
}
