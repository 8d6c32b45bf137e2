/*
 * Wraps one of two fragment tasks in a Runnable. which 0 calls MyLikeFragment.callInitViews and 2
 * calls PlatformFragment.forwardInitViewsOnService, each after casting the stored fragment.
 */
package com.galroria.network.fragments;

/** Runs one of several fragment tasks, chosen by {@code which}. */
public final class FragmentTaskRunnable implements Runnable {
    public final int which;
    public final BaseFragment fragment;

    public FragmentTaskRunnable(BaseFragment baseFragment, int which) {
        this.which = which;
        this.fragment = baseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // There is no default branch, so which 1 or any value other than 0 and 2 makes run return
        // without doing anything.
        switch (this.which) {
            case 0:
                MyLikeFragment.callInitViews((MyLikeFragment) this.fragment);
                return;
            case 2:
                PlatformFragment.forwardInitViewsOnService((PlatformFragment) this.fragment);
                return;
        }
    }
}
