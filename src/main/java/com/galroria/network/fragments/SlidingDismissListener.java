/*
 * Forwards a dialog dismissal, with its DialogInterface, to one of seven static SlidingFragment
 * handlers selected by the action code captured at construction.
 */
package com.galroria.network.fragments;

import android.content.DialogInterface;

/** SlidingFragment：多个弹窗共用一类 Dismiss 监听器，用索引区分。 */
public final class SlidingDismissListener implements DialogInterface.OnDismissListener {

    public final SlidingFragment fragment;

    /**
     * action is final, so the handler an instance calls is settled here, and each dialog needing a
     * different handler needs its own instance.
     */
    public SlidingDismissListener(SlidingFragment fragment, int pos) {
        this.action = pos;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (action) {
            case 0: SlidingFragment.c(fragment,dialogInterface);   return;
            case 1: SlidingFragment.i(fragment,dialogInterface);   return;
            case 2: SlidingFragment.G(fragment,dialogInterface);   return;
            case 3: SlidingFragment.h(fragment,dialogInterface);   return;
            case 4: SlidingFragment.b(fragment,dialogInterface);   return;
            case 5: SlidingFragment.u(fragment,dialogInterface);   return;
            // Codes 0 to 5 are matched; 6 and all others reach o.
            default: SlidingFragment.o(fragment,dialogInterface);   return;
        }
    }
}
