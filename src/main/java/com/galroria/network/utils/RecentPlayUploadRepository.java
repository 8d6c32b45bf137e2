/*
 * Records a recently played album, artist, track, playlist, podcast or FM station on the server.
 * On success it posts a sticky EventBus string that refreshes the main screen's near-play data.
 * Each public uploadLast* method builds a key/value map. Apart from FM, when device mode index is
 * 0 and a current device is set, it adds the device's ssid as hostSound, fetches the slave list
 * asynchronously, adds the comma-joined slave ssids as sonSound and uploads from that callback;
 * otherwise it uploads at once. The execute* methods turn the map into a JSON body, send it
 * through the application's myRetrofitManager, pass the reply code to
 * MainActivity.handleNetRequestErro and post a refresh event. That event carries a fixed playType
 * for each kind and the cover URL.
 */
package com.galroria.network.utils;

import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LastPlayResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;
import io.flutter.adapter.SlaveBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static helpers and the private constructor blocks instantiation. Each uploadLast*
 * call builds its own new map, which lives only for that upload and its callbacks.
 */
public final class RecentPlayUploadRepository {

    private RecentPlayUploadRepository() {
    }

    /**
     * Public forwarders to the private execute* methods. The slave-list callbacks in the
     * uploadLast* methods send their completed map through these, along with the cover URL to echo
     * in the refresh event.
     */
    public static void runAlbumUpload(MainService mainService, Map<String, Object> paramMap, String covePic) {
        executeAlbumUpload(mainService, paramMap, covePic);
    }

    public static void runArtistUpload(MainService mainService, Map<String, Object> paramMap, String covePic) {
        executeArtistUpload(mainService, paramMap, covePic);
    }

    public static void runMusicUpload(MainService mainService, Map<String, Object> paramMap, String coverUrl) {
        executeMusicUpload(mainService, paramMap, coverUrl);
    }

    public static void runPlaylistUpload(MainService mainService, Map<String, Object> paramMap, String coverUrl) {
        executePlaylistUpload(mainService, paramMap, coverUrl);
    }

    public static void runPodcastUpload(MainService mainService, Map<String, Object> paramMap, String coverUrl) {
        executePodcastUpload(mainService, paramMap, coverUrl);
    }

    /**
     * Public forwarder to joinSlaveSounds, used by the slave-list callbacks to build the sonSound
     * value.
     */
    public static String joinSlaveSoundsPublic(List<SlaveBean.SlaveListDTO> mdata) {
        return joinSlaveSounds(mdata);
    }

    /**
     * Sends the album map to addNearPlayAlbum as a JSON body. coverUrl is not part of the request;
     * it is captured only for the refresh event posted on success.
     */
    private static void executeAlbumUpload(MainService mainService, Map<String, Object> paramMap, String coverUrl) {
        ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(
                ((UIApplication) mainService.getApplication()).myRetrofitManager.createString(ApiService.class)
                        .addNearPlayAlbum(toRequestBody(paramMap)),
                new ModelListener() {
                    @Override
                    public void onSuccess(String resultStr) {
                        // Only the code is read from the reply and handed to
                        // MainActivity.handleNetRequestErro with the service's activity and false.
                        // The refresh event below is posted after that call, whatever the code
                        // was.
                        ResopneBean resopneBean = new Gson().fromJson(resultStr, ResopneBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                        LogUtils.e("test", "uploadLastAblumsuccess:" + resultStr);
                        // A fresh DataDTO carries playType 5 and the album cover. Its JSON is
                        // appended after the "refreshMainFragmentNearData:" prefix, so the event
                        // is one plain string whose tail is the payload.
                        LastPlayResponeBean.DataDTO dataDTO = new LastPlayResponeBean.DataDTO();
                        dataDTO.setPlayType(5);
                        dataDTO.setCoverUrl(coverUrl);
                        // Sticky posting keeps the latest such string in EventBus, so a subscriber
                        // that registers after the upload finishes still receives it.
                        EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                    }

                    // A failed request posts no event, so the near-play data is not refreshed.
                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
    }

    /**
     * Same flow as the album upload, but through addNearPlayArtist and with playType 4 in the
     * refresh event.
     */
    private static void executeArtistUpload(MainService mainService, Map<String, Object> paramMap, String coverUrl) {
        ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(
                ((UIApplication) mainService.getApplication()).myRetrofitManager.createString(ApiService.class)
                        .addNearPlayArtist(toRequestBody(paramMap)),
                new ModelListener() {
                    @Override
                    public void onSuccess(String resultStr) {
                        ResopneBean resopneBean = new Gson().fromJson(resultStr, ResopneBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                        LogUtils.e("test", "uploadLastArtistsuccess:" + resultStr);

                        LastPlayResponeBean.DataDTO dataDTO = new LastPlayResponeBean.DataDTO();
                        dataDTO.setPlayType(4);
                        dataDTO.setCoverUrl(coverUrl);
                        EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
    }

    /**
     * Same flow through addNearPlayMusic with playType 1. Unlike the other kinds, the event is
     * posted before the success log line, and a failure is logged.
     */
    private static void executeMusicUpload(MainService mainService, Map<String, Object> paramMap, String coverUrl) {
        ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(
                ((UIApplication) mainService.getApplication()).myRetrofitManager.createString(ApiService.class)
                        .addNearPlayMusic(toRequestBody(paramMap)),
                new ModelListener() {
                    @Override
                    public void onSuccess(String resultStr) {
                        ResopneBean resopneBean = new Gson().fromJson(resultStr, ResopneBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);

                        LastPlayResponeBean.DataDTO dataDTO = new LastPlayResponeBean.DataDTO();
                        dataDTO.setPlayType(1);
                        dataDTO.setCoverUrl(coverUrl);
                        EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                        LogUtils.e("test", "uploadLastMusicsuccess:" + resultStr);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        LogUtils.e("test", "uploadLastMusic:7" + errorMsg);
                    }
                });
    }

    /**
     * Same flow through addNearPlaySongList with playType 3; a failed request posts nothing.
     */
    private static void executePlaylistUpload(MainService mainService, Map<String, Object> paramMap, String coverUrl) {
        ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(
                ((UIApplication) mainService.getApplication()).myRetrofitManager.createString(ApiService.class)
                        .addNearPlaySongList(toRequestBody(paramMap)),
                new ModelListener() {
                    @Override
                    public void onSuccess(String resultStr) {
                        ResopneBean resopneBean = new Gson().fromJson(resultStr, ResopneBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                        LogUtils.e("test", "uploadLastPlaylistparamsuccess:" + resultStr);
                        LastPlayResponeBean.DataDTO dataDTO = new LastPlayResponeBean.DataDTO();
                        dataDTO.setPlayType(3);
                        dataDTO.setCoverUrl(coverUrl);
                        EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
    }

    /**
     * Same flow through addNearPlayPodcast with playType 6; a failed request posts nothing.
     */
    private static void executePodcastUpload(MainService mainService, Map<String, Object> paramMap, String coverUrl) {
        ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(
                ((UIApplication) mainService.getApplication()).myRetrofitManager.createString(ApiService.class)
                        .addNearPlayPodcast(toRequestBody(paramMap)),
                new ModelListener() {
                    @Override
                    public void onSuccess(String resultStr) {
                        ResopneBean resopneBean = new Gson().fromJson(resultStr, ResopneBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                        LogUtils.e("test", "uploadLastPodcastsuccess:" + resultStr);
                        LastPlayResponeBean.DataDTO dataDTO = new LastPlayResponeBean.DataDTO();
                        dataDTO.setPlayType(6);
                        dataDTO.setCoverUrl(coverUrl);
                        EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
    }

    /**
     * Joins each slave's ssid in list order with commas, e.g. ssids A, B, C give "A,B,C". A null
     * or empty list gives an empty string, which is then sent as sonSound.
     */
    private static String joinSlaveSounds(List<SlaveBean.SlaveListDTO> mdata) {
        String sonSound = "";
        if (mdata == null || mdata.size() == 0) {
            return sonSound;
        }

        for (SlaveBean.SlaveListDTO slave : mdata) {
            // An empty accumulator marks the first entry, so no leading comma is added. If an ssid
            // is itself empty, the accumulator stays empty and the next ssid starts the list, e.g.
            // "", B gives "B".
            if (sonSound.equals("")) {
                sonSound = slave.getSsid();
            } else {
                sonSound += ("," + slave.getSsid());
            }
        }
        return sonSound;
    }

    /**
     * Serialises the whole map with Gson into a UTF-8 JSON body, so every key in the map at send
     * time is sent, including hostSound and sonSound when they were added.
     */
    private static okhttp3.RequestBody toRequestBody(Map<String, Object> paramMap) {
        return okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(paramMap)
        );
    }

    /**
     * Records a played album under snake_case keys: the image goes as album_pic and the artist as
     * singer_name. The same image is reused as the cover in the refresh event.
     */
    public static void uploadLastAlbum(MainService mainService, String albumId, String albumName, String albumImage,
                                       String albumArtist, String releaseDate, String platform) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("album_id", albumId);
        paramMap.put("album_name", albumName);
        paramMap.put("album_pic", albumImage);
        paramMap.put("singer_name", albumArtist);
        paramMap.put("public_time", releaseDate);
        paramMap.put("terraceType", platform);

        // hostSound and sonSound are added only with deviceModeIndex 0 and a current device set.
        // In any other case the upload goes out at once without them.
        if (UIApplication.deviceModeIndex == 0 && UIApplication.getCurrentDevice() != null) {
            // hostSound is put in before the slave list is requested, so it is already in the map
            // when the callback adds sonSound.
            paramMap.put("hostSound", UIApplication.getCurrentDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid());
            // The slave list is fetched using the device's MQTT mode, uuid and IP. The upload
            // happens inside the callback, so with a device this method returns before anything is
            // sent.
            SWDeviceUtils.getSlaveList(
                    UIApplication.getCurrentDevice().isMqttMode(),
                    UIApplication.getCurrentDevice().getUuid(),
                    UIApplication.getCurrentDevice().getIp(),
                    new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> response) {
                            try {
                                // Completes the map captured from the enclosing call, then sends
                                // it.
                                paramMap.put("sonSound", RecentPlayUploadRepository.joinSlaveSoundsPublic(response));
                                LogUtils.e("test", "uploadLastAblum:" + new Gson().toJson(paramMap));
                                RecentPlayUploadRepository.runAlbumUpload(mainService, paramMap, albumImage);
                            } catch (Exception e) {
                            }
                        }

                        // If the slave list cannot be fetched, the album upload is not sent at
                        // all.
                        @Override
                        public void onFailure(String message) {
                        }
                    });
            // Returning here keeps the direct upload below from also running, so each call sends
            // at most one request.
            return;
        }

        // Direct path: the map holds only the album fields and terraceType.
        LogUtils.e("test", "uploadLastAblum:" + new Gson().toJson(paramMap));
        executeAlbumUpload(mainService, paramMap, albumImage);
    }

    /**
     * Records a played artist using the same device branch as albums. singerImage is sent as
     * singer_pic and echoed as the event cover. A failed slave-list fetch skips the upload.
     */
    public static void uploadLastArtist(MainService mainService, String singerId, String singerName, String singerImage, String platform) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("singer_id", singerId);
        paramMap.put("singer_name", singerName);
        paramMap.put("singer_pic", singerImage);
        paramMap.put("terraceType", platform);

        if (UIApplication.deviceModeIndex == 0 && UIApplication.getCurrentDevice() != null) {
            paramMap.put("hostSound", UIApplication.getCurrentDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid());
            SWDeviceUtils.getSlaveList(
                    UIApplication.getCurrentDevice().isMqttMode(),
                    UIApplication.getCurrentDevice().getUuid(),
                    UIApplication.getCurrentDevice().getIp(),
                    new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> response) {
                            try {
                                paramMap.put("sonSound", RecentPlayUploadRepository.joinSlaveSoundsPublic(response));
                                LogUtils.e("test", "uploadLastArtist:" + new Gson().toJson(paramMap));
                                RecentPlayUploadRepository.runArtistUpload(mainService, paramMap, singerImage);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                        }
                    });
            return;
        }

        LogUtils.e("test", "uploadLastArtist:" + new Gson().toJson(paramMap));
        executeArtistUpload(mainService, paramMap, singerImage);
    }

    /**
     * Records a played FM station. It has no device branch, so hostSound and sonSound are never
     * added and the request goes straight to addNearPlayFm.
     */
    public static void uploadLastFm(MainService mainService, String desc, String name, String location, String imageUrl,
                                    String streamUrl, String terraceType, String code) {
        Map<String, Object> paramMap;
        String coverUrl;
        LogUtils.e("test", "uploadLastFm");
        paramMap = new HashMap<>();
        // coverUrl is assigned once, so the anonymous listener below can capture it for the event.
        coverUrl = imageUrl;
        paramMap.put("description", desc);
        paramMap.put("name", name);
        paramMap.put("city", location);
        paramMap.put("cover", coverUrl);
        paramMap.put("url", streamUrl);
        paramMap.put("type", terraceType);
        // terraceType is sent under both type and terraceType.
        paramMap.put("terraceType", terraceType);
        paramMap.put("typeCode", code);
        LogUtils.e("test", "uploadLastfm:" + new Gson().toJson(paramMap));
        ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(
                ((UIApplication) mainService.getApplication()).myRetrofitManager.createString(ApiService.class)
                        .addNearPlayFm(toRequestBody(paramMap)),
                new ModelListener() {
                    @Override
                    public void onSuccess(String resultStr) {
                        ResopneBean resopneBean = new Gson().fromJson(resultStr, ResopneBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                        LastPlayResponeBean.DataDTO dataDTO = new LastPlayResponeBean.DataDTO();
                        // The success event carries playType 2 and the image URL; a failed request
                        // posts nothing.
                        dataDTO.setPlayType(2);
                        dataDTO.setCoverUrl(coverUrl);
                        EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
    }

    /**
     * Records a played track. albumName is stored under typeName, extraInfo under vip and albumId
     * under hot, and platform is sent as both type and terraceType.
     */
    public static void uploadLastMusic(MainService mainService, String songId, String songName, String artistName, String coverUrl,
                                       String streamUrl, String platform, String albumName, String extraInfo, String albumId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("musicId", songId);
        paramMap.put("songName", songName);
        paramMap.put("singerName", artistName);
        paramMap.put("photoUrl", coverUrl);
        paramMap.put("musicUrl", streamUrl);
        paramMap.put("type", platform);
        paramMap.put("typeName", albumName);
        paramMap.put("vip", extraInfo);
        paramMap.put("hot", albumId);
        paramMap.put("terraceType", platform);

        LogUtils.e("test", "uploadLastMusic:1");
        // Same device rule as the other kinds, but here a failed slave-list fetch still uploads.
        if (UIApplication.deviceModeIndex == 0 && UIApplication.getCurrentDevice() != null) {
            LogUtils.e("test", "uploadLastMusic:2");
            paramMap.put("hostSound", UIApplication.getCurrentDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid());
            LogUtils.e("test", "uploadLastMusic:3");
            SWDeviceUtils.getSlaveList(
                    UIApplication.getCurrentDevice().isMqttMode(),
                    UIApplication.getCurrentDevice().getUuid(),
                    UIApplication.getCurrentDevice().getIp(),
                    new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> response) {
                            LogUtils.e("test", "uploadLastMusic:4");
                            paramMap.put("sonSound", RecentPlayUploadRepository.joinSlaveSoundsPublic(response));
                            LogUtils.e("test", "uploadLastMusic:5" + new Gson().toJson(paramMap));
                            RecentPlayUploadRepository.runMusicUpload(mainService, paramMap, coverUrl);
                        }

                        @Override
                        public void onFailure(String message) {
                            LogUtils.e("test", "uploadLastMusic:8" + message);
                            // An empty sonSound matches what joinSlaveSounds returns for an empty
                            // list, so the server sees the same value as when no slaves are found.
                            paramMap.put("sonSound", "");
                            LogUtils.e("test", "uploadLastMusic:5" + new Gson().toJson(paramMap));
                            RecentPlayUploadRepository.runMusicUpload(mainService, paramMap, coverUrl);
                        }
                    });
            return;
        }

        LogUtils.e("test", "uploadLastMusic:" + new Gson().toJson(paramMap));
        executeMusicUpload(mainService, paramMap, coverUrl);
    }

    /**
     * Records a played playlist: digestText is sent as create_time and songCount as song_num, both
     * as strings. A failed slave-list fetch skips the upload.
     */
    public static void uploadLastPlaylist(MainService mainService, String playlistId, String playlistName, String playlistCover,
                                          String platform, String creatorName, String songCount, String digestText) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("diss_id", playlistId);
        paramMap.put("diss_pic", playlistCover);
        paramMap.put("diss_name", playlistName);
        paramMap.put("terraceType", platform);
        paramMap.put("create_time", digestText);
        paramMap.put("song_num", songCount);
        paramMap.put("create_name", creatorName);

        // Logged before hostSound is added, so this line shows only the playlist fields.
        LogUtils.e("test", "uploadLastPlaylistparamMap:" + new Gson().toJson(paramMap));
        if (UIApplication.deviceModeIndex == 0 && UIApplication.getCurrentDevice() != null) {
            paramMap.put("hostSound", UIApplication.getCurrentDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid());
            SWDeviceUtils.getSlaveList(
                    UIApplication.getCurrentDevice().isMqttMode(),
                    UIApplication.getCurrentDevice().getUuid(),
                    UIApplication.getCurrentDevice().getIp(),
                    new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> response) {
                            try {
                                paramMap.put("sonSound", RecentPlayUploadRepository.joinSlaveSoundsPublic(response));
                                LogUtils.e("test", "uploadLastPlaylistparam:" + new Gson().toJson(paramMap));
                                RecentPlayUploadRepository.runPlaylistUpload(mainService, paramMap, playlistCover);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                        }
                    });
            return;
        }

        LogUtils.e("test", "uploadLastPlaylistparam:" + new Gson().toJson(paramMap));
        executePlaylistUpload(mainService, paramMap, playlistCover);
    }

    /**
     * Records a played podcast with just id, name and picUrl; no terraceType is sent. coverUrl is
     * kept for the callbacks to echo in the refresh event. A failed slave-list fetch skips the
     * upload.
     */
    public static void uploadLastPodcast(MainService mainService, String podcastId, String podcastName, String podcastCover) {
        Map<String, Object> paramMap;
        String coverUrl;
        LogUtils.e("test", "uploadLastPodcast");
        paramMap = new HashMap<>();
        coverUrl = podcastCover;
        paramMap.put("id", podcastId);
        paramMap.put("name", podcastName);
        paramMap.put("picUrl", coverUrl);
        if (UIApplication.deviceModeIndex == 0 && UIApplication.getCurrentDevice() != null) {
            paramMap.put("hostSound", UIApplication.getCurrentDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid());
            SWDeviceUtils.getSlaveList(
                    UIApplication.getCurrentDevice().isMqttMode(),
                    UIApplication.getCurrentDevice().getUuid(),
                    UIApplication.getCurrentDevice().getIp(),
                    new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> response) {
                            try {
                                paramMap.put("sonSound", RecentPlayUploadRepository.joinSlaveSoundsPublic(response));
                                LogUtils.e("test", "uploadLastPodcast:" + new Gson().toJson(paramMap));
                                RecentPlayUploadRepository.runPodcastUpload(mainService, paramMap, coverUrl);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                        }
                    });
            return;
        }

        LogUtils.e("test", "uploadLastPodcast:" + new Gson().toJson(paramMap));
        executePodcastUpload(mainService, paramMap, coverUrl);
    }
}
