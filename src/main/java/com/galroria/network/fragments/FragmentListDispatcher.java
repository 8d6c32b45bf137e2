/*
 * Adapts several list and layout callback interfaces to static handlers on many fragment types,
 * holding only a fragment reference and an int selector. Every interface method except the adapter
 * item click goes to one fixed fragment class, casting the stored BaseFragment to it. The adapter
 * item click uses the selector to pick one of twenty-one handlers. The creator must pair each
 * selector with an instance of the matching fragment class, because the cast is only checked when
 * the callback fires, and a mismatch throws ClassCastException at that point.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.galroria.network.adapters.QQAllPlaylistClassAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class FragmentListDispatcher implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, QQAllPlaylistClassAdapter.OnAddHistoryClassListener, AutoFlowLayout.OnItemClickListener {

    // Only the adapter item click uses the selector; the other callbacks each serve one fragment type.
    public final int selector;
    /**
     * Held as the shared base type; each callback downcasts it to the concrete fragment it serves.
     */
    public final BaseFragment fragment;

    public FragmentListDispatcher(BaseFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    /**
     * Serves QQAllPlaylistClassAdapter's add-class callback and works only when the stored
     * fragment is a QQPlaylistAllClassFragment.
     */
    @Override
    public void addClass() {
        QQPlaylistAllClassFragment.reloadSongListClassify((QQPlaylistAllClassFragment)this.fragment);
    }

    /**
     * Child-view clicks inside an adapter row go only to AiWakeWordManageFragment, with the
     * adapter, view and row position passed through unchanged.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        AiWakeWordManageFragment.onItemChildClick((AiWakeWordManageFragment)this.fragment, baseQuickAdapter, view, n);
    }

    /**
     * This overload is AutoFlowLayout's item click, which takes the index first. It always goes to
     * SearchFragment's history handler.
     */
    @Override
    public void onItemClick(int n, View view) {
        SearchFragment.onHistoryItemClick((SearchFragment)this.fragment, n, view);
    }

    /**
     * SmartRefresh's load-more callback. The refresh layout is handed on to
     * DevicesCompatibleModelsFragment together with the fragment.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        DevicesCompatibleModelsFragment.onLoadMore((DevicesCompatibleModelsFragment)this.fragment, refreshLayout);
    }

    /**
     * BaseQuickAdapter's item click. Position n is forwarded as-is, and only the selector chooses
     * the target fragment type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        int n2 = selector;
        // Selectors 1, 11 and 17, and any value outside 2..23, have no case and fall to the
        // default handler. For example, selector 11 lands on WyyPodcastClassifyFragment, so the
        // fragment paired with such a selector must be of that type.
        switch (n2) {
            case 23: {
                WyyPodcastClassifyDetailDataFragment.onPodcastItemClick((WyyPodcastClassifyDetailDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 22: {
                WyyPodcastClassifyDataFragment.handleItemClick((WyyPodcastClassifyDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 21: {
                WyyPlaylistClassifyDetailDataFragment.handleItemClick((WyyPlaylistClassifyDetailDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 20: {
                WyyPlaylistClassifyDataFragment.onPlaylistItemClick((WyyPlaylistClassifyDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 19: {
                VisonVideoFragment.handleItemClick((VisonVideoFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 18: {
                SlidingFragment.onDeviceItemClick((SlidingFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 16: {
                QQVideoClassifyFragment.onMvItemClicked((QQVideoClassifyFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 15: {
                QQRadarDataFragment.onItemClick((QQRadarDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 14: {
                QQRadarClassifyDetailDataFragment.onRadarItemClick((QQRadarClassifyDetailDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 13: {
                QQPlaylistClassifyDetailDataFragment.dispatchItemClick((QQPlaylistClassifyDetailDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 12: {
                QQPlaylistClassifyDataFragment.dispatchItemClick((QQPlaylistClassifyDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 10: {
                QQNewSongsDataFragment.forwardItemClick((QQNewSongsDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 9: {
                MainFragment.onTopTabItemClick((MainFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 8: {
                KugouRankDetialDataFragment.onRankItemClick((KugouRankDetialDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 7: {
                KugouRadioClassifyFragment.onClassifyItemClick((KugouRadioClassifyFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 6: {
                KugouRadioClassifyDataFragment.onRadioItemClick((KugouRadioClassifyDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 5: {
                KugouPlayListFragment.onPlaylistItemClick((KugouPlayListFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 4: {
                HomePodcastDataFragment.onPodcastItemClick((HomePodcastDataFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 3: {
                Fm90sFragment.onSongItemClick((Fm90sFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            case 2: {
                Fm80erFragment.onSongItemClick((Fm80erFragment)this.fragment, baseQuickAdapter, view, n);
                break;
            }
            // Reached for every selector without its own case; being last, it needs no break.
            default: {
                WyyPodcastClassifyFragment.onClassifyItemClick((WyyPodcastClassifyFragment)this.fragment, baseQuickAdapter, view, n);
            }
        }
    }
}
