package com.zentalia.lpmdpkit;

import android.text.TextUtils;

import com.zentalia.lpmdpkit.bean.LPAccount;
import com.zentalia.lpmdpkit.bean.LPAlarmData;
import com.zentalia.lpmdpkit.bean.LPAlarmList;
import com.zentalia.lpmdpkit.bean.LPPlayHeader;
import com.zentalia.lpmdpkit.bean.LPPlayItem;
import com.zentalia.lpmdpkit.bean.LPPlayMusicList;
import com.zentalia.lpmdpkit.bean.LPPresetData;
import com.zentalia.lpmdpkit.utils.GsonCore;
import com.zentalia.lpmdpkit.utils.LPLogUtil;
import com.zentalia.lpmdpkit.utils.LPMSUtil;
import com.zentalia.lpmdpkit.utils.LPXmlUtil;
import com.zentalia.lpmdpkit.utils.PlayMusicBuilder;
import com.zentalia.lpmdpkit.utils.SonglistBackupBuilder;
import com.zentalia.lpmdpkit.utils.PresetDataUtil;
import com.zentalia.lpmdpkit.utils.AlarmQueueEncoder;
import com.zentalia.lpmdpkit.utils.AlarmListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * LPMDPKitManager<br>
 * write preset/alarm command to device<br>
 */
public class LPMDPKitManager {

    /**
     * volatile lets the double-checked lazy init in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static LPMDPKitManager instance;


    public static LPMDPKitManager getInstance() {
        if (instance == null) {
            synchronized (LPMDPKitManager.class) {
                if (instance == null) {
                    instance = new LPMDPKitManager();
                }
            }
        }
        return instance;
    }

    /**
     * the method of play single source device queue
     *
     * @param playMusicList device queue list
     * @return play queue json, or an error message
     */
    public String playMusicSingleSource(LPPlayMusicList playMusicList) {
        // A null list or a null header gives "" rather than an error message.
        if (playMusicList == null) return "";
        String errorMsg = "";
        LPMSUtil.printLongLog("LPMDPKit", "playMusicSingleSource = " + GsonCore.toJson(playMusicList));

        LPAccount lpAccount = playMusicList.getAccount();
        LPPlayHeader lpPlayHeader = playMusicList.getHeader();
        if (lpPlayHeader == null) return "";
        List<LPPlayItem> lpPlayItems = playMusicList.getList();
        int index = playMusicList.getIndex();

        if (TextUtils.isEmpty(lpPlayHeader.getHeadTitle())) {
            errorMsg = "headTitle can't empty";
        } else if (TextUtils.isEmpty(lpPlayHeader.getMediaType()) || lpPlayHeader.getMediaType().equals("NONE") || lpPlayHeader.getMediaType().equals("UNKNOWN")) {
            errorMsg = "mediaType can't empty";
        } else if (TextUtils.isEmpty(lpPlayHeader.getMediaSource())) {
            errorMsg = "mediaSource can't empty";
        }
        // Checks run in order and only the first failure is reported. A mediaType of "NONE" or
        // "UNKNOWN" counts as empty. The caller gets either this plain message or the queue JSON,
        // both in the same String.
        return !TextUtils.isEmpty(errorMsg) ? errorMsg : GsonCore.toJson(PlayMusicBuilder.buildPlayQueue(lpAccount, lpPlayHeader, lpPlayItems, index));
    }

    /**
     * get the preset list from the device key mapping, padded with empty presets up to the preset number.
     *
     * @param presetNumber number of presets
     * @param keyMapping   key mapping from device.
     * @return preset list
     */
    public List<LPPlayMusicList> getPresetListDataWithNumber(int presetNumber, String keyMapping) {
        if (presetNumber <= 0) return null;
        // Entry 0 of the parsed mapping is never returned, so presets start at entry 1.
        List<LPPlayMusicList> lpPlayMusicLists = PresetDataUtil.parseKeyMapping(keyMapping);
        List<LPPlayMusicList> newPresetList = new ArrayList<>();
        // aviable is the number of empty presets to append. Example: presetNumber 6 with 4 parsed
        // entries gives 6 - 3 = 3, so 3 parsed plus 3 empty make 6 presets.
        int aviable = 0;
        if (lpPlayMusicLists != null && lpPlayMusicLists.size() > 0) {
            //总预设数小于原来的，抠多出的部分
            aviable = presetNumber - (lpPlayMusicLists.size() - 1);
        } else {
            aviable = presetNumber;
        }
        // Zero or below means the device already holds at least presetNumber presets, so only the
        // first presetNumber after entry 0 are kept. Example: presetNumber 2 with 5 entries gives
        // -2 and subList(1, 3). This branch is reached only with a non-empty parsed list, because
        // presetNumber is positive here. The result is a view backed by the parsed list.
        if (aviable <= 0) {
            newPresetList = lpPlayMusicLists.subList(1, presetNumber + 1);
        } else {
            if (lpPlayMusicLists != null && lpPlayMusicLists.size() > 0) {
                newPresetList.addAll(lpPlayMusicLists.subList(1, lpPlayMusicLists.size()));
            }
            // With nothing parsed, every slot is a new empty LPPlayMusicList.
            for (int i = 0; i < aviable; i++) {
                LPPlayMusicList playMusicList1 = new LPPlayMusicList();
                newPresetList.add(playMusicList1);
            }
        }
        LPLogUtil.e("LPMDPKit", "get preset list = " + GsonCore.toJson(newPresetList));
        return newPresetList;
    }

    /**
     * the method of update preset list data,please invoke the method after get device preset list.
     *
     * @param playMusicList  current playing list
     * @param playMusicLists preset list from device.
     * @return preset raw string data
     */
    public String updataPresetDataWithPlayMusicList(LPPlayMusicList playMusicList, List<LPPlayMusicList> playMusicLists) {
        if (playMusicList == null) return "";
        LPPlayHeader lpPlayHeader = playMusicList.getHeader();
        LPPresetData lpPresetData = new LPPresetData();
        String backupQueue = "";
        // The key mapping is built for every media type. Only the backup queue depends on the
        // type.
        String keyMapping = PresetDataUtil.buildKeyMapping(playMusicLists, playMusicList);
        // RADIO-NETWORK gets a hand-built XML playlist with an empty Tracks element.
        // SONGLIST-NETWORK is delegated to SonglistBackupBuilder. Any other type sends an empty
        // backup queue.
        if (lpPlayHeader != null && "RADIO-NETWORK".equals(lpPlayHeader.getMediaType())) {
            if (playMusicList != null) {
                LPPlayHeader lpPlayHeader1 = playMusicList.getHeader();
                playMusicList.getList();
                LPAccount account = playMusicList.getAccount();
                StringBuffer sb = new StringBuffer();
                sb.append("<?xml version=\"1.0\" ?>");
                sb.append("<PlayList>");
                sb.append("<ListName>" + LPXmlUtil.Encode(LPXmlUtil.getCommonStr(lpPlayHeader1.getHeadTitle())) + "</ListName>");
                sb.append("<ListInfo>");
                sb.append("<Radio>0</Radio>");
                sb.append("<SourceName>" + LPXmlUtil.Encode(LPXmlUtil.getCommonStr(lpPlayHeader1.getMediaSource())) + "</SourceName>");
                sb.append("<SrcParent>" + LPXmlUtil.Encode(LPXmlUtil.getCommonStr(lpPlayHeader1.getHeadTitle())) + "</SrcParent>");
                sb.append("<StationID>" + LPXmlUtil.Encode(LPXmlUtil.getCommonStr(lpPlayHeader1.getHeadId())) + "</StationID>");
                // An empty track count or quality falls back to 0. The username falls back to ""
                // when there is no account or it is empty.
                sb.append("<TrackNumber>" + (TextUtils.isEmpty(lpPlayHeader1.getTotalTracks()) ? 0 : lpPlayHeader1.getTotalTracks()) + "</TrackNumber>");
                sb.append("<SearchUrl>" + LPXmlUtil.Encode(LPXmlUtil.getCommonStr(lpPlayHeader1.getSearchUrl())) + "</SearchUrl>");
                sb.append("<Login_username>" + LPXmlUtil.Encode((account != null && !TextUtils.isEmpty(account.getUserName())) ? account.getUserName() : "") + "</Login_username>");
                sb.append("<Quality>" + (TextUtils.isEmpty(lpPlayHeader1.getQuality()) ? 0 : lpPlayHeader1.getQuality()) + "</Quality>");
                sb.append("<CurrentPage>" + lpPlayHeader1.getCurrentPage() + "</CurrentPage>");
                sb.append("<TotalPages>" + lpPlayHeader1.getTotalPage() + "</TotalPages>");
                sb.append("</ListInfo>");
                sb.append("<Tracks/>");
                sb.append("</PlayList>");
                backupQueue = sb.toString();
            }
        } else if (lpPlayHeader != null && "SONGLIST-NETWORK".equals(lpPlayHeader.getMediaType())) {
            backupQueue = SonglistBackupBuilder.buildBackupQueue(playMusicList);
        }
        lpPresetData.setKeyMapping(keyMapping);
        lpPresetData.setBackupQueue(backupQueue);
        // The index is sent as a string.
        lpPresetData.setIndex(String.valueOf(playMusicList.getIndex()));
        LPMSUtil.printLongLog("LPMDPKit", "preset backupQueue = " + backupQueue);
        LPMSUtil.printLongLog("LPMDPKit", "preset keymapping = " + keyMapping);
        return GsonCore.toJson(lpPresetData);
    }

    /**
     * the method of delete preset data,please invoke the method after get device preset list.
     *
     * @param index          index of the preset to delete
     * @param playMusicLists preset list from device.
     * @return preset raw string data
     */
    public String deletePresetDataWithIndex(int index, List<LPPlayMusicList> playMusicLists) {
        // A null list or a negative index returns "" without building anything.
        if (playMusicLists == null || index < 0) return "";
        LPLogUtil.i("LPMDPKit", "deletePresetDataWithIndex" + index);
        LPPresetData lpPresetData = new LPPresetData();
        // Deletion reuses buildKeyMapping with an LPPlayMusicList that carries only the index.
        String keyMapping = PresetDataUtil.buildKeyMapping(playMusicLists, new LPPlayMusicList(index));
        LPLogUtil.i("LPMDPKit", "keymapping = " + keyMapping);
        lpPresetData.setKeyMapping(keyMapping);
        lpPresetData.setIndex(String.valueOf(index));
        return GsonCore.toJson(lpPresetData);
    }

    /**
     * get alarm list data
     *
     * @param alarmList device alarm list data
     * @return alarm list
     */
    public List<LPAlarmList> getAlarmWithString(String alarmList) {
        // Empty or null input returns null, not an empty list.
        if (TextUtils.isEmpty(alarmList)) return null;
        List<LPAlarmList> lpAlarmLists = AlarmListUtil.parseAlarmList(alarmList);
        return lpAlarmLists;
    }

    /**
     * the method of add alarm to device,invoke the method before update device.
     *
     * @param alarm add item
     * @return alarm raw string data
     */
    public String addAlarmWithAlarmList(LPAlarmList alarm) {
        if (alarm == null) return "";
        LPAlarmData lpAlarmData = new LPAlarmData();
        // The type "PlayKeyMap", in any case, sends an empty backup queue, while other types
        // encode the alarm's queue. Edit and status changes follow the same rule.
        boolean isAllAlarmList = "PlayKeyMap".equalsIgnoreCase(alarm.getType());
        lpAlarmData.setBackupQueue(isAllAlarmList ? "" : AlarmQueueEncoder.buildBackupQueue(alarm));
        lpAlarmData.setKeyMapping(AlarmListUtil.buildKeyMapping(alarm));
        return GsonCore.toJson(lpAlarmData);
    }

    /**
     * the method of edit alarm to device,invoke the method before update device.
     *
     * @param alarm edit item
     * @return alarm raw string data
     */
    public String editAlarmWithAlarmList(LPAlarmList alarm) {
        if (alarm == null) return "";
        LPAlarmData lpAlarmData = new LPAlarmData();
        boolean isAllAlarmList = "PlayKeyMap".equalsIgnoreCase(alarm.getType());
        lpAlarmData.setBackupQueue(isAllAlarmList ? "" : AlarmQueueEncoder.buildBackupQueue(alarm));
        lpAlarmData.setKeyMapping(AlarmListUtil.buildKeyMapping(alarm));
        LPPlayHeader lpPlayHeader = alarm.getHeader();
        // The queue name uses the trimmed header title. A missing header, or a null or blank
        // title, falls back to the alarm's context string.
        if (lpPlayHeader != null && lpPlayHeader.getHeadTitle() != null && !TextUtils.isEmpty(lpPlayHeader.getHeadTitle().trim())) {
            lpAlarmData.setQueueName(lpPlayHeader.getHeadTitle().trim());
        } else {
            lpAlarmData.setQueueName(alarm.getContext());
        }
        return GsonCore.toJson(lpAlarmData);
    }

    /**
     * the method of set alarm status to device,invoke the method before update device.
     *
     * @param alarm     true or false
     * @param alarmList edit item
     * @return alarm raw string data
     */
    public String setAlarmStatusWithOpen(boolean alarm, LPAlarmList alarmList) {
        if (alarmList == null) return "";
        // This sets the enable flag on the caller's object before encoding, so the change stays
        // after the call.
        alarmList.setEnable(alarm);
        LPAlarmData lpAlarmData = new LPAlarmData();
        boolean isAllAlarmList = "PlayKeyMap".equalsIgnoreCase(alarmList.getType());
        lpAlarmData.setBackupQueue(isAllAlarmList ? "" : AlarmQueueEncoder.buildBackupQueue(alarmList));
        lpAlarmData.setKeyMapping(AlarmListUtil.buildKeyMapping(alarmList));
        return GsonCore.toJson(lpAlarmData);
    }

    /**
     * analyze USB player return lists
     *
     * @param playMusicList xml data
     * @return LPPlayMusicList
     */
    public LPPlayMusicList getUSBPlaylistWithString(String playMusicList) {
        // USB and browse lists go through the same XML conversion.
        return LPXmlUtil.convert2CurrentQueueItem(playMusicList);
    }

    /**
     * analyze browse return lists
     *
     * @param playMusicList xml data
     * @return LPPlayMusicList
     */
    public LPPlayMusicList getBrowseListWithString(String playMusicList) {
        return LPXmlUtil.convert2CurrentQueueItem(playMusicList);
    }
}
