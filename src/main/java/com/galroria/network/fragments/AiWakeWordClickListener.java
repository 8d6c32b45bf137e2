/*
 * Forwards a view click to one of two static handlers on the wake-word fragment. A selector fixed
 * at construction picks the handler, so one class can serve two buttons.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class AiWakeWordClickListener implements View.OnClickListener {

    public final int selector;
    public final AiWakeWordManageFragment fragment;

    public AiWakeWordClickListener(AiWakeWordManageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int n = selector;
        // Selector 0 drops out of the switch to the back handler below. Any other value calls the
        // new-wake-word handler and returns early, so exactly one handler runs per click.
        switch (n) {
            default: {
                AiWakeWordManageFragment.onNewWakeWordClick(this.fragment, view);
                return;
            }
            case 0: 
        }
        AiWakeWordManageFragment.onBackClick(this.fragment, view);
    }
}
