/*
 * Adapter listener for the recommendation lists of MainRecommendFragmentKt, serving both item
 * clicks and item-child clicks from BaseQuickAdapter. The mode picks which list's item handler
 * runs, while child clicks go to the play history handler whatever the mode. The adapter, view and
 * position are forwarded unchanged to the chosen static method.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MainRecommendItemListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final int mode;
    public final MainRecommendFragmentKt fragment;

    public MainRecommendItemListener(MainRecommendFragmentKt fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Ignores mode, so any instance registered for child clicks reaches the play history handler.
     */
    @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MainRecommendFragmentKt.onPlayHistoryItemClick(fragment, adapter, view, position);
    }

    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // No case handles mode 0, so it falls to the default along with every value above 7. Mode
        // 0 and mode 8 therefore both open the favourites handler.
        switch (mode) {
            case 1:
                MainRecommendFragmentKt.onChoicenessItemClick(fragment, adapter, view, position);
                break;
            case 2:
                MainRecommendFragmentKt.onHotSongItemClick(fragment, adapter, view, position);
                break;
            case 3:
                MainRecommendFragmentKt.onElaboratelyItemClick(fragment, adapter, view, position);
                break;
            case 4:
                MainRecommendFragmentKt.onSingerItemClick(fragment, adapter, view, position);
                break;
            case 5:
                MainRecommendFragmentKt.onPodcastItemClick(fragment, adapter, view, position);
                break;
            case 6:
                MainRecommendFragmentKt.onSongItemClick(fragment, adapter, view, position);
                break;
            case 7:
                MainRecommendFragmentKt.onPlatformItemClick(fragment, adapter, view, position);
                break;
            default:
                MainRecommendFragmentKt.onMyFavoriteItemClick(fragment, adapter, view, position);
                break;
        }
    }
}
