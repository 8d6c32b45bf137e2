/*
 * Declares queue, account and preset operations against a Cling UPnP Device: browsing, creating,
 * backing up, replacing, appending to and deleting named queues, playing from an index, online
 * login and favourites, key mappings and loop mode. Each method returns void, so results travel
 * through the callback or listener passed in. Argument order is not uniform: browseNAS,
 * getQueueIndex and the getUser methods take the Device first, while the rest place it right
 * before the callback.
 */
package com.android.wiimu.upnp;

import com.android.wiimu.upnp.exception.WiimuActionException;
import com.zentalia.core.nas.LPMediaServerPlayItem;
import com.zentalia.core.nas.LPMediaServerResultListener;

import org.teleal.cling.model.meta.Device;

public interface IWiimuPlayQueue {

    public void browseQueue(String QueueName, Device device,IWiimuActionCallback wiimuActionCallback);

    /**
     * browseNAS is the only method here that takes an LPMediaServerResultListener instead of an
     * IWiimuActionCallback. It also takes a play item, a queryType and an offset.
     */
    public void browseNAS(Device device,LPMediaServerPlayItem mediaServerPlayItem, int queryType, int offset, LPMediaServerResultListener result);

    public void browseQueueUSBDisk(Device device,IWiimuActionCallback wiimuActionCallback);

    public void playQueueWithIndex(String QueueName, int Index, Device device,IWiimuActionCallback wiimuActionCallback);

    public void createQueue(String QueueContext, Device device,IWiimuActionCallback wiimuActionCallback);

    public void deleteQueue(String queueName, Device device,IWiimuActionCallback wiimuActionCallback);

    public void backupQueue(String QueueContext, Device device,IWiimuActionCallback wiimuActionCallback);

    public void replaceQueue(String QueueContext, Device device,IWiimuActionCallback wiimuActionCallback);

    public void appendTracksInQueue(String QueueContext, Device device,IWiimuActionCallback wiimuActionCallback);

    /**
     * The Ex variant adds an int Shuffle argument to the AppendMeta and InsertBefore arguments of
     * the appendTracksInQueue overload further down.
     */
    public void appendTracksInQueueEx(String AppendMeta, int InsertBefore, int Shuffle, Device device,IWiimuActionCallback wiimuActionCallback);

    /**
     * This signature does not say whether EndIndex is inclusive, so confirm that in the
     * implementer before computing a range.
     */
    public void removeTracksInQueue(String QueueName, int StartIndex, int EndIndex, Device device,IWiimuActionCallback wiimuActionCallback);

    public void getQueueIndex(Device device,String QueueName, IWiimuActionCallback wiimuActionCallback);

    public void getUserLogin(Device device,String ServiceName, String UserInfo, String Password, String ServerAddr, IWiimuActionCallback wiimuActionCallback);

    public void getUserInfo(Device device,String UserKey, IWiimuActionCallback wiimuActionCallback);

    public void getUserLogout(Device device,String UserInfo, IWiimuActionCallback wiimuActionCallback);

    public void userRegister(String ServiceName, String UserInfo, String Password, Device device,IWiimuActionCallback wiimuActionCallback);

    public void getQueueOnline(String UserKey, String QueueContext, String ClassID, int TrackNum, String QueueName, Device device,IWiimuActionCallback wiimuActionCallback);

    public void searchQueueOnline(String UserKey, String ClassID, int TrackNum, Device device,IWiimuActionCallback wiimuActionCallback);

    public void getUserFavorites(Device device,String UserKey, String FavName, String ClassID, IWiimuActionCallback wiimuActionCallback);

    /**
     * setSongsRecord and setQueueRecord take the same UserKey, QueueContext and Operate strings,
     * so a call to the wrong one still compiles. Choose by name.
     */
    public void setSongsRecord(String UserKey, String QueueContext, String Operate, Device device,IWiimuActionCallback wiimuActionCallback);

    public void setSpotifyPreset(int index, Device device,IWiimuActionCallback wiimuActionCallback);

    /**
     * Unlike the overload that takes only QueueContext, this appendTracksInQueue takes AppendMeta
     * and an InsertBefore position, and it declares WiimuActionException.
     */
    public void appendTracksInQueue(String AppendMeta, int InsertBefore, Device device,IWiimuActionCallback wiimuActionCallback)throws WiimuActionException;

    public void setKeyMapping(String KeyMapping, Device device,IWiimuActionCallback wiimuActionCallback);

    public void getKeyMapping(Device device,IWiimuActionCallback wiimuActionCallback);

    public void setQueueLoopMode(int LoopMode, Device device,IWiimuActionCallback wiimuActionCallback);

    public void getQueueLoopMode(Device device,IWiimuActionCallback wiimuActionCallback);

    public void setQueueRecord(String UserKey, String QueueContext, String Operate, Device device,IWiimuActionCallback wiimuActionCallback);

    /**
     * setQueuePolicy is the only other method in this interface that declares
     * WiimuActionException.
     */
    public void setQueuePolicy(String Policy, Device device,IWiimuActionCallback wiimuActionCallback) throws WiimuActionException;
}
