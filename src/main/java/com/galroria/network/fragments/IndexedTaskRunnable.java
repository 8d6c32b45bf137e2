/*
 * Wraps eleven parameterless static actions in one Runnable chosen by the index passed at
 * construction, so it holds no target and needs no casts. run() makes exactly one call per
 * invocation; indices 0 to 9 map to their own cases, and every other value falls through to
 * SearchFragment.markGoSearchFromMain.
 */
package com.galroria.network.fragments;

public final class IndexedTaskRunnable implements Runnable {
    /**
     * Never validated, so a negative or too-large index runs the search-marking action instead of
     * failing.
     */
    public final int actionIndex;

    public IndexedTaskRunnable(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionIndex) {
            case 0:
                LocalPlaylistDataFragment$5.postCoverUpdateOnFailure();
                return;
            case 1:
                LocalPlaylistDataFragment$5.postCoverUpdateOnSuccess();
                return;
            case 2:
                PlatformRoleListCallback.onNoOp();
                return;
            case 3:
                QueueRemoveTracksCallback.postBluetoothListUpdate();
                return;
            case 4:
                QueueRemoveTracksReplyListener.postBluetoothListUpdate();
                return;
            case 5:
                QueueDeleteTrackResultCallback.postBluetoothListUpdate();
                return;
            case 6:
                QueueDeleteTrackResultCallback.postBluetoothListUpdate2();
                return;
            case 7:
                DeviceFragment.invokeSelectOneDevice51();
                return;
            case 8:
                DeviceFragment.runClickBluetoothDeviceAction();
                return;
            case 9:
                QQNowSongRecommendDetailFragment.postInlandSongsEvent();
                return;
            default:
                SearchFragment.markGoSearchFromMain();
                return;
        }
    }
}
