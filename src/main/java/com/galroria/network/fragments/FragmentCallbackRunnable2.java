package com.galroria.network.fragments;

import com.galroria.network.beans.BindingFacilityResultBean;

/**
 * Runnable that runs a no-argument callback on a stored target, chosen by selector. The target's
 * runtime class must match the cast in its case. Otherwise run throws ClassCastException, and the
 * constructor never detects the mismatch.
 */
public final class FragmentCallbackRunnable2 implements Runnable {
    public final int selector;
    public final Object target;

    public FragmentCallbackRunnable2(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                AiChatFragment$12.refreshAfterChatLoad((AiChatFragment$12) target);
                break;
            case 1:
                AiChatFragment$15.reconnectSocket((AiChatFragment$15) target);
                break;
            case 2:
                AiRoleCreateOrEditFragment$6.onRequestComplete((AiRoleCreateOrEditFragment$6) target);
                break;
            case 3:
                ArtistDetailFragment$7.runAutoRefresh((ArtistDetailFragment$7) target);
                break;
            case 4:
                ArtistDetailFragment$8.clickAlbumTab((ArtistDetailFragment$8) target);
                break;
            case 5:
                DeviceFragment$12.finishHeaderRefresh((DeviceFragment$12) target);
                break;
            // Unlike the other cases, this target is a BindingFacilityResultBean.DataDTO, not a
            // DeviceFragment$27 instance. It is passed straight to subscribeFacilityTopic.
            case 6:
                DeviceFragment$27.subscribeFacilityTopic((BindingFacilityResultBean.DataDTO) target);
                break;
            case 7:
                DeviceFragment$8.hideLoadingDialog2((DeviceFragment$8) target);
                break;
            case 8:
                DeviceFragment$9.hideLoadingDialog3((DeviceFragment$9) target);
                break;
            case 9:
                NetEaseMusicFragment$11.onRequestComplete((NetEaseMusicFragment$11) target);
                break;
            case 10:
                NetEaseMusicFragment$12.onRequestComplete((NetEaseMusicFragment$12) target);
                break;
            case 11:
                PlayHistoryDataFragment$15.dispatchFinishRefresh((PlayHistoryDataFragment$15) target);
                break;
            case 12:
                PlayHistoryDataFragment$6.callSuccessLambda((PlayHistoryDataFragment$6) target);
                break;
            case 13:
                PlaylistFragment$10.callAutoRefresh((PlaylistFragment$10) target);
                break;
            case 14:
                PlaylistFragment$11.callAutoRefresh((PlaylistFragment$11) target);
                break;
            case 15:
                PlaylistFragment$12.callAutoRefresh((PlaylistFragment$12) target);
                break;
            case 16:
                PlaylistFragment$13.autoRefresh((PlaylistFragment$13) target);
                break;
            case 17:
                PlaylistFragment$16.autoRefresh((PlaylistFragment$16) target);
                break;
            case 18:
                PlaylistFragment$19.autoRefresh((PlaylistFragment$19) target);
                break;
            case 19:
                PlaylistFragment$20.autoRefresh((PlaylistFragment$20) target);
                break;
            case 20:
                PlaylistFragment$21.onRequestComplete((PlaylistFragment$21) target);
                break;
            case 21:
                PlaylistFragment$22.onRequestComplete((PlaylistFragment$22) target);
                break;
            case 22:
                PlaylistFragment$23.onRequestComplete((PlaylistFragment$23) target);
                break;
            case 23:
                PlaylistFragment$25.triggerAutoRefresh((PlaylistFragment$25) target);
                break;
            case 24:
                PlaylistFragment$8.triggerAutoRefresh((PlaylistFragment$8) target);
                break;
            case 25:
                PlaylistFragment$9.triggerAutoRefresh((PlaylistFragment$9) target);
                break;
            case 26:
                QQMusicFragment$11.onRequestComplete((QQMusicFragment$11) target);
                break;
            case 27:
                QQMusicFragment$16.onRequestComplete((QQMusicFragment$16) target);
                break;
            case 28:
                QQMusicFragment$4.onRequestComplete((QQMusicFragment$4) target);
                break;
            // Selector 29 and any value outside 0 to 28 run QQMusicFragment$5.onRequestComplete.
            default:
                QQMusicFragment$5.onRequestComplete((QQMusicFragment$5) target);
                break;
        }
    }
}
