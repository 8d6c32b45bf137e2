/*
 * Routes a view click to one of fourteen static PlaylistFragment handlers according to the action
 * code stored at construction. The fragment and the clicked view are handed over.
 */
package com.galroria.network.fragments;

import android.view.View;

/** PlaylistFragment 的点击监听器，按 action 分发。 */
public final class PlaylistClickListener implements View.OnClickListener {

    public final PlaylistFragment fragment;

    /**
     * pos is stored as the final action, so one instance always dispatches to the same handler,
     * and separate buttons need separate instances.
     */
    public PlaylistClickListener(PlaylistFragment fragment, int pos) {
        this.action = pos;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: PlaylistFragment.l(fragment,view);   return;
            case 1: PlaylistFragment.t(fragment,view);   return;
            case 2: PlaylistFragment.A(fragment,view);   return;
            case 3: PlaylistFragment.d(fragment,view);   return;
            case 4: PlaylistFragment.B(fragment,view);   return;
            case 5: PlaylistFragment.q(fragment,view);   return;
            case 6: PlaylistFragment.C(fragment,view);   return;
            case 7: PlaylistFragment.z(fragment,view);   return;
            case 8: PlaylistFragment.i(fragment,view);   return;
            case 9: PlaylistFragment.n(fragment,view);   return;
            case 10: PlaylistFragment.y(fragment,view);   return;
            case 11: PlaylistFragment.u(fragment,view);   return;
            case 12: PlaylistFragment.v(fragment,view);   return;
            // Codes 0 to 12 are matched explicitly; 13 and every value outside that range fall
            // through to k.
            default: PlaylistFragment.k(fragment,view);   return;
        }
    }
}
