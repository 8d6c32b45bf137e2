package com.galroria.network.fragments;

/**
 * Runnable holding only a selector. Every target is a static method with no arguments, so an
 * instance is not tied to any particular fragment object.
 */
public final class NoArgDispatchRunnable implements Runnable {
    public final int selector;

    public NoArgDispatchRunnable(int i) {
        this.selector = i;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                LocalPlaylistDataFragment$5.postCoverUpdateOnFailure();
                break;
            case 1:
                LocalPlaylistDataFragment$5.postCoverUpdateOnSuccess();
                break;
            case 2:
                PlatformFragment_6.noOpAction();
                break;
            case 3:
                SlidingFragment_32.postBluetoothListUpdateOnSuccess();
                break;
            case 4:
                SlidingFragment_32_1.postBluetoothListUpdateAfterResponse();
                break;
            case 5:
                SlidingFragment_33_1.postBluetoothListUpdateOnSuccess();
                break;
            case 6:
                SlidingFragment_33_1.postBluetoothListUpdateOnFailure();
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
            // Selector 12 and any value outside 0 to 11 call SearchFragment.markGoSearchFromMain.
            default:
                SearchFragment.markGoSearchFromMain();
                break;
        }
    }
}
