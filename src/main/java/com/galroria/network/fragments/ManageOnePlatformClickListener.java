/*
 * Maps a view click to one of nine static ManageOnePlatformFragment handlers by the action code
 * set at construction, passing the fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

/** ManageOnePlatformFragment 的点击监听器，按 action 分发。 */
public final class ManageOnePlatformClickListener implements View.OnClickListener {

    public final ManageOnePlatformFragment fragment;

    /**
     * One class serves several buttons, and each registration supplies its own pos, which has to
     * stay in step with the case list in onClick.
     */
    public ManageOnePlatformClickListener(ManageOnePlatformFragment fragment, int pos) {
        this.action = pos;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: ManageOnePlatformFragment.l(fragment,view);   return;
            case 1: ManageOnePlatformFragment.k(fragment,view);   return;
            case 2: ManageOnePlatformFragment.e(fragment,view);   return;
            case 3: ManageOnePlatformFragment.m(fragment,view);   return;
            case 4: ManageOnePlatformFragment.j(fragment,view);   return;
            case 5: ManageOnePlatformFragment.d(fragment,view);   return;
            case 6: ManageOnePlatformFragment.h(fragment,view);   return;
            case 7: ManageOnePlatformFragment.g(fragment,view);   return;
            // Codes 0 to 7 have explicit cases; 8 and any other value reach u.
            default: ManageOnePlatformFragment.u(fragment,view);   return;
        }
    }
}
