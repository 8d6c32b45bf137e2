package com.galroria.network.fragments;

import com.galroria.network.beans.BindingFacilityResultBean;

/**
 * One Runnable covers thirty tasks across many fragments. The real class of target must match the
 * case chosen by actionIndex.
 */
public final class CastingTaskRunnable implements Runnable {
    public final int actionIndex;
    public final Object target;

    /**
     * target is stored as Object, so no type check happens here. A mismatch surfaces only in run,
     * as a ClassCastException.
     */
    public CastingTaskRunnable(Object obj, int i) {
        this.actionIndex = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Indexes 0 to 28 are exact. Index 29 and above, and negatives, reach
        // QQRadarClassifyFragment$1.postFirstClassify.
        switch (this.actionIndex) {
            case 0:
                AiChatFragment_12.dispatchRefreshChatTitle((AiChatFragment_12) this.target);
                return;
            case 1:
                AiChatFragment_15.dispatchWatchdogRestart((AiChatFragment_15) this.target);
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
                DeviceFragment_10.runHideLoadingDialog((DeviceFragment_10) this.target);
                return;
            case 6:
                DeviceFragment_11.runHideLoadingDialog((DeviceFragment_11) this.target);
                return;
            case 7:
                DeviceFragment_14.runFinishRefreshAnimation((DeviceFragment_14) this.target);
                return;
            case 8:
                // Here target is a BindingFacilityResultBean.DataDTO, not a host object, and the
                // static subscribeFacilityTopic receives only that bean.
                DeviceFragment_29.subscribeFacilityTopic((BindingFacilityResultBean.DataDTO) this.target);
                return;
            case 9:
                NetEaseMusicFragment$11.selectFirstClassify((NetEaseMusicFragment$11) this.target);
                return;
            case 10:
                NetEaseMusicFragment$12.selectFirstPodcast((NetEaseMusicFragment$12) this.target);
                return;
            case 11:
                PlayHistoryDataFragment_15.invokeRefreshFinish((PlayHistoryDataFragment_15) this.target);
                return;
            case 12:
                PlayHistoryDataFragment_6.runFmReload((PlayHistoryDataFragment_6) this.target);
                return;
            case 13:
                // Cases 13 to 25 differ only in their PlaylistFragment host class. Each index must
                // stay paired with its own class, or the cast fails.
                PlaylistFragment_10.runAutoRefresh((PlaylistFragment_10) this.target);
                return;
            case 14:
                PlaylistFragment_11.runAutoRefresh((PlaylistFragment_11) this.target);
                return;
            case 15:
                PlaylistFragment_12.runAutoRefresh((PlaylistFragment_12) this.target);
                return;
            case 16:
                PlaylistFragment_13.autoRefreshBinding((PlaylistFragment_13) this.target);
                return;
            case 17:
                PlaylistFragment_16.autoRefreshBinding((PlaylistFragment_16) this.target);
                return;
            case 18:
                PlaylistFragment_19.autoRefreshBinding((PlaylistFragment_19) this.target);
                return;
            case 19:
                PlaylistFragment_20.autoRefreshBinding((PlaylistFragment_20) this.target);
                return;
            case 20:
                PlaylistFragment_21.invokeAutoRefresh((PlaylistFragment_21) this.target);
                return;
            case 21:
                PlaylistFragment_22.invokeAutoRefresh((PlaylistFragment_22) this.target);
                return;
            case 22:
                PlaylistFragment_23.invokeAutoRefresh((PlaylistFragment_23) this.target);
                return;
            case 23:
                PlaylistFragment_25.autoRefresh((PlaylistFragment_25) this.target);
                return;
            case 24:
                PlaylistFragment_8.autoRefresh((PlaylistFragment_8) this.target);
                return;
            case 25:
                PlaylistFragment_9.autoRefresh((PlaylistFragment_9) this.target);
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
            default:
                QQRadarClassifyFragment$1.postFirstClassify((QQRadarClassifyFragment$1) this.target);
                return;
        }
    }
}
