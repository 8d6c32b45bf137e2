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
                AiChatFragment_12.runRefreshAfterChatLoad((AiChatFragment_12) target);
                break;
            case 1:
                AiChatFragment_15.runReconnectSocket((AiChatFragment_15) target);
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
                DeviceFragment_8.hideLoadingDialog2((DeviceFragment_8) target);
                break;
            case 8:
                DeviceFragment_9.hideLoadingDialog3((DeviceFragment_9) target);
                break;
            case 9:
                NetEaseMusicFragment$11.onRequestComplete((NetEaseMusicFragment$11) target);
                break;
            case 10:
                NetEaseMusicFragment$12.onRequestComplete((NetEaseMusicFragment$12) target);
                break;
            case 11:
                PlayHistoryDataFragment_15.dispatchFinishRefresh((PlayHistoryDataFragment_15) target);
                break;
            case 12:
                PlayHistoryDataFragment_6.callSuccessLambda((PlayHistoryDataFragment_6) target);
                break;
            case 13:
                PlaylistFragment_10.callAutoRefresh((PlaylistFragment_10) target);
                break;
            case 14:
                PlaylistFragment_11.callAutoRefresh((PlaylistFragment_11) target);
                break;
            case 15:
                PlaylistFragment_12.callAutoRefresh((PlaylistFragment_12) target);
                break;
            case 16:
                PlaylistFragment_13.autoRefresh((PlaylistFragment_13) target);
                break;
            case 17:
                PlaylistFragment_16.autoRefresh((PlaylistFragment_16) target);
                break;
            case 18:
                PlaylistFragment_19.autoRefresh((PlaylistFragment_19) target);
                break;
            case 19:
                PlaylistFragment_20.autoRefresh((PlaylistFragment_20) target);
                break;
            case 20:
                PlaylistFragment_21.onRequestComplete((PlaylistFragment_21) target);
                break;
            case 21:
                PlaylistFragment_22.onRequestComplete((PlaylistFragment_22) target);
                break;
            case 22:
                PlaylistFragment_23.onRequestComplete((PlaylistFragment_23) target);
                break;
            case 23:
                PlaylistFragment_25.triggerAutoRefresh((PlaylistFragment_25) target);
                break;
            case 24:
                PlaylistFragment_8.triggerAutoRefresh((PlaylistFragment_8) target);
                break;
            case 25:
                PlaylistFragment_9.triggerAutoRefresh((PlaylistFragment_9) target);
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
