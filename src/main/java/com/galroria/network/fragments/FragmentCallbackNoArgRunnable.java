/*
 * Packs an object and an integer selector into one Runnable, so several different no-argument
 * static callbacks can be handed to anything that accepts a Runnable. The constructor only records
 * the two values. Each call to run reads the selector, casts the target to the class of the
 * matching case and passes it to that class's static method. Both fields are final, so every run
 * of one instance calls the same method with the same target.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.BindingFacilityResultBean;

/**
 * Runnable that runs a no-argument callback on a stored target, chosen by selector. The target's
 * runtime class must match the cast in its case. Otherwise run throws ClassCastException, and the
 * constructor never detects the mismatch.
 */
public final class FragmentCallbackNoArgRunnable implements Runnable {
    /**
     * Picks the case in run. The number-to-method mapping exists only in the switch below, so
     * renumbering a case changes which method every existing instance with that number runs.
     */
    public final int selector;
    /**
     * Passed to the chosen static method after the cast. A null target passes any cast, so null
     * reaches the called method unchanged.
     */
    public final Object target;

    /**
     * Stores both values with no check, so a wrong pairing only shows up when run executes.
     */
    public FragmentCallbackNoArgRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends with break, so one run calls exactly one method. Nothing is caught here,
        // so an exception from a cast or from the called method reaches whoever invoked run.
        switch (selector) {
            case 0:
                AiChatMessagesCallback.runRefreshAfterChatLoad((AiChatMessagesCallback) target);
                break;
            case 1:
                AiChatSocketWatchdog.runReconnectSocket((AiChatSocketWatchdog) target);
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
                // The cast is to the bean type and not to the class whose method is called, so the
                // instance must be built with the DataDTO itself as target.
                DeviceFragment$27.subscribeFacilityTopic((BindingFacilityResultBean.DataDTO) target);
                break;
            case 7:
                SlaveKickOutCallback.hideLoadingDialog2((SlaveKickOutCallback) target);
                break;
            case 8:
                SlaveKickInCallback.hideLoadingDialog3((SlaveKickInCallback) target);
                break;
            case 9:
                NetEaseMusicFragment$11.onRequestComplete((NetEaseMusicFragment$11) target);
                break;
            case 10:
                NetEaseMusicFragment$12.onRequestComplete((NetEaseMusicFragment$12) target);
                break;
            case 11:
                ArtistHistoryListener.dispatchFinishRefresh((ArtistHistoryListener) target);
                break;
            case 12:
                // callSuccessLambda calls the listener's reloadAfterAuth, which runs
                // PlayHistoryDataFragment.refreshFmHistory. That is the same reload
                // FmHistoryListener posts itself one second after code 50006.
                FmHistoryListener.callSuccessLambda((FmHistoryListener) target);
                break;
            case 13:
                AlbumDetailListener.callAutoRefresh((AlbumDetailListener) target);
                break;
            case 14:
                ArtistDetailListener.callAutoRefresh((ArtistDetailListener) target);
                break;
            case 15:
                TopListDetailListener.callAutoRefresh((TopListDetailListener) target);
                break;
            case 16:
                QQLikeListListener.autoRefresh((QQLikeListListener) target);
                break;
            case 17:
                RadarMusicListListener.autoRefresh((RadarMusicListListener) target);
                break;
            case 18:
                KugouPlaylistDetailListener.autoRefresh((KugouPlaylistDetailListener) target);
                break;
            case 19:
                KugouRadioSongListener.autoRefresh((KugouRadioSongListener) target);
                break;
            case 20:
                KugouDailyRecommendListener.onRequestComplete((KugouDailyRecommendListener) target);
                break;
            case 21:
                KugouGuessYouLikeListener.onRequestComplete((KugouGuessYouLikeListener) target);
                break;
            case 22:
                KugouAlbumSongsListener.onRequestComplete((KugouAlbumSongsListener) target);
                break;
            case 23:
                KugouTopSongListener.triggerAutoRefresh((KugouTopSongListener) target);
                break;
            case 24:
                PlaylistSongsListener.triggerAutoRefresh((PlaylistSongsListener) target);
                break;
            case 25:
                PlaylistDetailListener.triggerAutoRefresh((PlaylistDetailListener) target);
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
