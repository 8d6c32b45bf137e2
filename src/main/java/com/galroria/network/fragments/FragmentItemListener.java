/*
 * One adapter that fulfils five listener interfaces for many fragments held as a BaseFragment.
 * Four callbacks ignore type and always cast the fragment to one fixed class, so they work only on
 * an instance built around that class; the position-based item click instead switches on type
 * across twenty list and classify fragments. A mismatched fragment shows up only when the callback
 * fires, as a ClassCastException.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.galroria.network.adapters.QQAllPlaylistClassAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class FragmentItemListener implements BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, QQAllPlaylistClassAdapter.OnAddHistoryClassListener, AutoFlowLayout.OnItemClickListener {
    /**
     * Stored as BaseFragment; each callback narrows it with a cast to the fragment class it
     * expects.
     */
    public final BaseFragment fragment;
    // Selects which fragment handles an adapter item click.
    public final int type;

    /**
     * type matters only for the BaseQuickAdapter item-click overload; the other callbacks never
     * read it.
     */
    public FragmentItemListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override
    public void addClass() {
        QQPlaylistAllClassFragment.onAddClass((QQPlaylistAllClassFragment) this.fragment);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AiWakeWordManageFragment.onItemChildClick((AiWakeWordManageFragment) this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemClick(int i, View view) {
        SearchFragment.onHistoryItemClick((SearchFragment) this.fragment, i, view);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        DevicesCompatibleModelsFragment.onLoadMore((DevicesCompatibleModelsFragment) this.fragment, refreshLayout);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Types 0, 1, 11 and 17 have no case: an instance built with type 11 routes item clicks to
        // WyyPodcastClassifyFragment and casts its fragment to that class, which throws if the
        // fragment is of another kind.
        switch (this.type) {
            case 2:
                // Each case forwards the adapter, the clicked view and the position i unchanged.
                Fm80erFragment.onItemClick((Fm80erFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 3:
                Fm90sFragment.onItemClick((Fm90sFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 4:
                HomePodcastDataFragment.onItemClick((HomePodcastDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 5:
                KugouPlayListFragment.onItemClick((KugouPlayListFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 6:
                KugouRadioClassifyDataFragment.onItemClick((KugouRadioClassifyDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 7:
                KugouRadioClassifyFragment.onItemClick((KugouRadioClassifyFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 8:
                KugouRankDetialDataFragment.onItemClick((KugouRankDetialDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 9:
                MainFragment.onItemClick((MainFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 10:
                QQNewSongsDataFragment.onItemClick((QQNewSongsDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 12:
                QQPlaylistClassifyDataFragment.onItemClick((QQPlaylistClassifyDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 13:
                QQPlaylistClassifyDetailDataFragment.onItemClick((QQPlaylistClassifyDetailDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 14:
                QQRadarClassifyDetailDataFragment.onItemClick((QQRadarClassifyDetailDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 15:
                QQRadarDataFragment.onItemClick((QQRadarDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 16:
                QQVideoClassifyFragment.onItemClick((QQVideoClassifyFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 18:
                VisonVideoFragment.onItemClick((VisonVideoFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 19:
                WyyPlaylistClassifyDataFragment.onItemClick((WyyPlaylistClassifyDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 20:
                WyyPlaylistClassifyDetailDataFragment.onItemClick((WyyPlaylistClassifyDetailDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 21:
                WyyPodcastClassifyDataFragment.onItemClick((WyyPodcastClassifyDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            case 22:
                WyyPodcastClassifyDetailDataFragment.onItemClick((WyyPodcastClassifyDetailDataFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            // The default is also reached by any value above 22, such as 23.
            default:
                WyyPodcastClassifyFragment.onItemClick((WyyPodcastClassifyFragment) this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
