/*
 * Deferred call to one of two MainFragment tab-scrolling methods. It keeps the tab position and a
 * boolean flag from construction and passes both unchanged to the chosen method.
 */
package com.galroria.network.fragments;

public final class MainFragmentTask implements Runnable {
    public final int kind;
    public final MainFragment fragment;
    public final int position;
    public final boolean flag;

    public MainFragmentTask(MainFragment mainFragment, int position, boolean flag, int kind) {
        this.kind = kind;
        this.fragment = mainFragment;
        this.position = position;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // The copies into locals change nothing; both branches pass exactly the stored
            // position and flag.
            case 0: {
                int position = this.position;
                boolean flag = this.flag;
                MainFragment.scrollTabToVisibleOnPost(fragment, position, flag);
                return;
            }
            // Any kind other than 0 uses the retry variant, so the two scroll paths differ only by
            // kind, not by their arguments.
            default: {
                int position = this.position;
                boolean flag = this.flag;
                MainFragment.scrollTabToVisibleOnRetry(fragment, position, flag);
                return;
            }
        }
    }
}
