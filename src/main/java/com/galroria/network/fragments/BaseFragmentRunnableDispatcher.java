/*
 * Runs one fixed static action on a fragment, chosen by classId, so a single Runnable type can be
 * posted for many BaseFragment subclasses. Each case casts the stored fragment to the subclass it
 * expects, so the id and the fragment must match or run throws ClassCastException.
 */
package com.galroria.network.fragments;

public final class BaseFragmentRunnableDispatcher implements Runnable {
    /**
     * Selects the action; 0 through 10 each have their own case.
     */
    public final int classId;
    /**
     * Passed unchanged as the only argument to the selected static method.
     */
    public final BaseFragment fragment;

    public BaseFragmentRunnableDispatcher(BaseFragment baseFragment, int classId) {
        this.classId = classId;
        this.fragment = baseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                KugouMusicFragment.notifyUiReady((KugouMusicFragment) this.fragment);
                break;
            case 1:
                LocalPlaylistFragment.initViews$lambda$20((LocalPlaylistFragment) this.fragment);
                break;
            case 2:
                MainAiRoleFragment.notifyServiceStatusChanged$lambda$22((MainAiRoleFragment) this.fragment);
                break;
            case 3:
                ManageOnePlatformFragment.setupMusicPlayerBar$lambda$1((ManageOnePlatformFragment) this.fragment);
                break;
            case 4:
                MeFragment.onServiceStatusChanged$lambda$15((MeFragment) this.fragment);
                break;
            case 5:
                MyCollectsFragment.onServiceStatusChanged$lambda$7((MyCollectsFragment) this.fragment);
                break;
            case 6:
                NetEaseMusicFragment.initAfterBinding$lambda$17((NetEaseMusicFragment) this.fragment);
                break;
            case 7:
                PlatformFragment.forwardGetAuthentication((PlatformFragment) this.fragment);
                break;
            case 8:
                PlayHistoryFragment.onServiceStatusChanged$lambda$8((PlayHistoryFragment) this.fragment);
                break;
            case 9:
                SearchDataFragment.observeCollectDataOnce$lambda$39((SearchDataFragment) this.fragment);
                break;
            case 10:
                WyyArtistsFragment.onServiceStatusChanged$lambda$25((WyyArtistsFragment) this.fragment);
                break;
            // Every classId outside 0 to 10, such as 11 or -1, lands here, so the stored fragment
            // must then be a WyyRecommendDetailFragment.
            default:
                WyyRecommendDetailFragment.onServiceStatusChanged$lambda$16((WyyRecommendDetailFragment) this.fragment);
                break;
        }
    }
}
