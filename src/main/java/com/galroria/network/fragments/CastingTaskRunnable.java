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
                AiChatFragment$12.dispatchRefreshChatTitle((AiChatFragment$12) this.target);
                return;
            case 1:
                AiChatFragment$15.dispatchWatchdogRestart((AiChatFragment$15) this.target);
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
                DeviceFragment$10.runHideLoadingDialog((DeviceFragment$10) this.target);
                return;
            case 6:
                DeviceFragment$11.runHideLoadingDialog((DeviceFragment$11) this.target);
                return;
            case 7:
                DeviceFragment$14.runFinishRefreshAnimation((DeviceFragment$14) this.target);
                return;
            case 8:
                // Here target is a BindingFacilityResultBean.DataDTO, not a host object, and the
                // static subscribeFacilityTopic receives only that bean.
                DeviceFragment$29.subscribeFacilityTopic((BindingFacilityResultBean.DataDTO) this.target);
                return;
            case 9:
                NetEaseMusicFragment$11.selectFirstClassify((NetEaseMusicFragment$11) this.target);
                return;
            case 10:
                NetEaseMusicFragment$12.selectFirstPodcast((NetEaseMusicFragment$12) this.target);
                return;
            case 11:
                PlayHistoryDataFragment$15.invokeRefreshFinish((PlayHistoryDataFragment$15) this.target);
                return;
            case 12:
                PlayHistoryDataFragment$6.runFmReload((PlayHistoryDataFragment$6) this.target);
                return;
            case 13:
                // Cases 13 to 25 differ only in their PlaylistFragment host class. Each index must
                // stay paired with its own class, or the cast fails.
                PlaylistFragment$10.runAutoRefresh((PlaylistFragment$10) this.target);
                return;
            case 14:
                PlaylistFragment$11.runAutoRefresh((PlaylistFragment$11) this.target);
                return;
            case 15:
                PlaylistFragment$12.runAutoRefresh((PlaylistFragment$12) this.target);
                return;
            case 16:
                PlaylistFragment$13.autoRefreshBinding((PlaylistFragment$13) this.target);
                return;
            case 17:
                PlaylistFragment$16.autoRefreshBinding((PlaylistFragment$16) this.target);
                return;
            case 18:
                PlaylistFragment$19.autoRefreshBinding((PlaylistFragment$19) this.target);
                return;
            case 19:
                PlaylistFragment$20.autoRefreshBinding((PlaylistFragment$20) this.target);
                return;
            case 20:
                PlaylistFragment$21.invokeAutoRefresh((PlaylistFragment$21) this.target);
                return;
            case 21:
                PlaylistFragment$22.invokeAutoRefresh((PlaylistFragment$22) this.target);
                return;
            case 22:
                PlaylistFragment$23.invokeAutoRefresh((PlaylistFragment$23) this.target);
                return;
            case 23:
                PlaylistFragment$25.autoRefresh((PlaylistFragment$25) this.target);
                return;
            case 24:
                PlaylistFragment$8.autoRefresh((PlaylistFragment$8) this.target);
                return;
            case 25:
                PlaylistFragment$9.autoRefresh((PlaylistFragment$9) this.target);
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
