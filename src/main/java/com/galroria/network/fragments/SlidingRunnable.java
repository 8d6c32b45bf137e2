/*
 * Runs one of five static SlidingFragment methods that take just the fragment, chosen by the
 * action code given at construction.
 */
package com.galroria.network.fragments;

/** SlidingFragment 的 Runnable，按索引分发。 */
public final class SlidingRunnable implements Runnable {

    public final SlidingFragment fragment;

    public SlidingRunnable(SlidingFragment fragment, int pos) {
        this.action = pos;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void run() {
        switch (action) {
            case 0: SlidingFragment.F(fragment);   return;
            case 1: SlidingFragment.w(fragment);   return;
            case 2: SlidingFragment.e(fragment);   return;
            case 3: SlidingFragment.t(fragment);   return;
            // Codes 0 to 3 are explicit; 4 and any other value run D.
            default: SlidingFragment.D(fragment);   return;
        }
    }
}
