/*
 * Turns a static method with no arguments into a Runnable. The selector alone picks which of
 * thirteen methods runs, and no object reference is kept. Several pairs split one callback's
 * outcome: 0 and 1 are failure and success in LocalPlaylistDataFragment$5, 5 and 6 are success and
 * failure in PlaceholderWifiDeleteCallback, and 7 and 8 are success and failure in
 * SlidingFragment$8.
 */
package com.galroria.network.fragments;

public final class NoArgDispatchRunnable implements Runnable {
    public final int selector;

    public NoArgDispatchRunnable(int selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        // Selector 12, and every value outside 0 to 11, reaches
        // SearchFragment.markGoSearchFromMain.
        switch (selector) {
            case 0:
                LocalPlaylistDataFragment$5.postCoverUpdateOnFailure();
                break;
            case 1:
                LocalPlaylistDataFragment$5.postCoverUpdateOnSuccess();
                break;
            case 2:
                PlatformRoleListCallback.noOpAction();
                break;
            case 3:
                PlaceholderMqttPlayCallback.postBluetoothListUpdateOnSuccess();
                break;
            case 4:
                PlaceholderMqttRemoveListener.postBluetoothListUpdateAfterResponse();
                break;
            case 5:
                PlaceholderWifiDeleteCallback.postBluetoothListUpdateOnSuccess();
                break;
            case 6:
                PlaceholderWifiDeleteCallback.postBluetoothListUpdateOnFailure();
                break;
            case 7:
                SlidingFragment$8.notifySuccess();
                break;
            case 8:
                SlidingFragment$8.notifyFailure();
                break;
            case 9:
                DeviceFragment.runSelectOneDevice();
                break;
            case 10:
                MyLikeDataFragment.postCoverUpdateEvent();
                break;
            case 11:
                QQNowSongRecommendDetailFragment.notifyRecommendUpdated();
                break;
            default:
                SearchFragment.markGoSearchFromMain();
                break;
        }
    }
}
