/*
 * Adapts a fragment's per-index check to IntPredicate, so it can be used wherever one is taken,
 * such as IntStream.filter. which 0 expects a QQNewSongsDataFragment and every other value a
 * QQNewSongsRecommendDetailDataFragment, and test returns the handler's result unchanged.
 */
package com.galroria.network.fragments;

import java.util.function.IntPredicate;

/** Tests an item index against one of two fragments, chosen by {@code which}. */
public final class FragmentIntPredicate implements IntPredicate {
    public final int which;
    /**
     * The cast happens on every test call, so a fragment of the wrong class for which fails with
     * ClassCastException then, not at construction.
     */
    public final BaseFragment fragment;

    public FragmentIntPredicate(BaseFragment baseFragment, int which) {
        this.which = which;
        this.fragment = baseFragment;
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        switch (this.which) {
            case 0:
                return QQNewSongsDataFragment.isPlayable((QQNewSongsDataFragment) this.fragment, i);
            default:
                return QQNewSongsRecommendDetailDataFragment.isItemPlayable((QQNewSongsRecommendDetailDataFragment) this.fragment, i);
        }
    }
}
