/*
 * Packs one of thirty deferred actions into a single Runnable. The constructor stores an untyped
 * target and an action index, and run() casts the target to the class that index expects and hands
 * it to a static method. The caller must pair each index with a target of the matching class,
 * since a mismatch only surfaces as a ClassCastException when the task runs. Indices 0 through 28
 * each have their own case, and every other value, including 29, negatives and anything larger,
 * falls to the last branch.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.BindingFacilityResultBean;

public final class CastingTaskRunnable implements Runnable {
    /**
     * Selects the action in run() and is never range-checked, so an out-of-range value is not
     * rejected but runs the QQRadarClassifyFragment$1 branch.
     */
    public final int actionIndex;
    /**
     * Declared as Object so one class can carry every target type; its real class is set only by
     * the action index chosen at construction. A null target passes every cast and reaches the
     * static method as null.
     */
    public final Object target;

    public CastingTaskRunnable(Object target, int actionIndex) {
        this.actionIndex = actionIndex;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns right after its single call, so exactly one action runs per
        // invocation.
        switch (this.actionIndex) {
            case 0:
                AiChatMessagesCallback.dispatchRefreshChatTitle((AiChatMessagesCallback) this.target);
                return;
            case 1:
                AiChatSocketWatchdog.dispatchWatchdogRestart((AiChatSocketWatchdog) this.target);
                return;
            case 2:
                AiRoleCreateOrEditFragment$6.showNameExistsDialog((AiRoleCreateOrEditFragment$6) this.target);
                return;
            case 3:
                ArtistDetailFragment$7.runAutoRefresh((ArtistDetailFragment$7) this.target);
                return;
            case 4:
                ArtistDetailFragment$8.runClickAlbumTab((ArtistDetailFragment$8) this.target);
                return;
            case 5:
                SlaveKickOutDialogCallback.runHideLoadingDialog((SlaveKickOutDialogCallback) this.target);
                return;
            case 6:
                SlaveKickInDialogCallback.runHideLoadingDialog((SlaveKickInDialogCallback) this.target);
                return;
            case 7:
                DeviceListRefreshListener.runFinishRefreshAnimation((DeviceListRefreshListener) this.target);
                return;
            case 8:
                // Unlike the other cases, the target here is a data object rather than a callback
                // or listener, and it goes to a static method of SpeakerBleGattCallback rather
                // than of its own class.
                SpeakerBleGattCallback.subscribeFacilityTopic((BindingFacilityResultBean.DataDTO) this.target);
                return;
            case 9:
                NetEaseMusicFragment$11.selectFirstClassify((NetEaseMusicFragment$11) this.target);
                return;
            case 10:
                NetEaseMusicFragment$12.selectFirstPodcast((NetEaseMusicFragment$12) this.target);
                return;
            case 11:
                ArtistHistoryListener.invokeRefreshFinish((ArtistHistoryListener) this.target);
                return;
            case 12:
                FmHistoryListener.runFmReload((FmHistoryListener) this.target);
                return;
            case 13:
                AlbumDetailListener.runAutoRefresh((AlbumDetailListener) this.target);
                return;
            case 14:
                ArtistDetailListener.runAutoRefresh((ArtistDetailListener) this.target);
                return;
            case 15:
                TopListDetailListener.runAutoRefresh((TopListDetailListener) this.target);
                return;
            case 16:
                QQLikeListListener.autoRefreshBinding((QQLikeListListener) this.target);
                return;
            case 17:
                RadarMusicListListener.autoRefreshBinding((RadarMusicListListener) this.target);
                return;
            case 18:
                KugouPlaylistDetailListener.autoRefreshBinding((KugouPlaylistDetailListener) this.target);
                return;
            case 19:
                KugouRadioSongListener.autoRefreshBinding((KugouRadioSongListener) this.target);
                return;
            case 20:
                KugouDailyRecommendListener.invokeAutoRefresh((KugouDailyRecommendListener) this.target);
                return;
            case 21:
                KugouGuessYouLikeListener.invokeAutoRefresh((KugouGuessYouLikeListener) this.target);
                return;
            case 22:
                KugouAlbumSongsListener.invokeAutoRefresh((KugouAlbumSongsListener) this.target);
                return;
            case 23:
                KugouTopSongListener.autoRefresh((KugouTopSongListener) this.target);
                return;
            case 24:
                PlaylistSongsListener.autoRefresh((PlaylistSongsListener) this.target);
                return;
            case 25:
                PlaylistDetailListener.autoRefresh((PlaylistDetailListener) this.target);
                return;
            case 26:
                QQMusicFragment$10.runQQMusicAutoRefresh((QQMusicFragment$10) this.target);
                return;
            case 27:
                QQMusicFragment$15.runQQMusicRefresh((QQMusicFragment$15) this.target);
                return;
            case 28:
                QQPlayClassifyFragment$1.postFirstLabelEvent((QQPlayClassifyFragment$1) this.target);
                return;
            // Reached by index 29 and by any unlisted value, so a bad index casts the target to
            // QQRadarClassifyFragment$1 and throws ClassCastException if the target is of another
            // class.
            default:
                QQRadarClassifyFragment$1.postFirstClassify((QQRadarClassifyFragment$1) this.target);
                return;
        }
    }
}
