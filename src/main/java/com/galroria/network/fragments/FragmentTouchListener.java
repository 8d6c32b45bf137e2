/*
 * Forwards touch events to one of two fragments. which 0 calls
 * AiChatFragment.updateGoBottomOnTouch and every other value calls
 * VoiceTalkFragment.onTalkViewTouch.
 */
package com.galroria.network.fragments;

import android.view.MotionEvent;
import android.view.View;

/** Touch listener forwarding to one of two fragments, chosen by {@code which}. */
public final class FragmentTouchListener implements View.OnTouchListener {
    public final int which;
    public final BaseFragment fragment;

    public FragmentTouchListener(BaseFragment baseFragment, int which) {
        this.which = which;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.which) {
            case 0:
                // The argument order differs between branches: here the event comes first and the
                // fragment last. The returned boolean goes back to the view unchanged and, per
                // View.OnTouchListener, tells the view whether the touch was consumed.
                return AiChatFragment.updateGoBottomOnTouch(motionEvent, view, (AiChatFragment) this.fragment);
            default:
                return VoiceTalkFragment.onTalkViewTouch((VoiceTalkFragment) this.fragment, view, motionEvent);
        }
    }
}
