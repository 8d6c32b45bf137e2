/*
 * Routes a view click to one of twelve static VisonDiyImageFragment handlers by the action code
 * fixed at construction, passing the fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

/** VisonDiyImageFragment 的点击监听器，按 action 分发，共 12 处。 */
public final class VisonDiyImageClickListener implements View.OnClickListener {

    public final VisonDiyImageFragment fragment;

    /**
     * Each click target registers its own instance, and a pos with no matching case sends the
     * click to the default handler.
     */
    public VisonDiyImageClickListener(VisonDiyImageFragment fragment, int pos) {
        this.action = pos;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: VisonDiyImageFragment.o(fragment,view);   return;
            case 1: VisonDiyImageFragment.m(fragment,view);   return;
            case 2: VisonDiyImageFragment.g(fragment,view);   return;
            case 3: VisonDiyImageFragment.j(fragment,view);   return;
            case 4: VisonDiyImageFragment.b(fragment,view);   return;
            case 5: VisonDiyImageFragment.i(fragment,view);   return;
            case 6: VisonDiyImageFragment.r(fragment,view);   return;
            case 7: VisonDiyImageFragment.f(fragment,view);   return;
            case 8: VisonDiyImageFragment.k(fragment,view);   return;
            case 9: VisonDiyImageFragment.l(fragment,view);   return;
            case 10: VisonDiyImageFragment.d(fragment,view);   return;
            // Codes 0 to 10 are explicit; 11 and every other value run c.
            default: VisonDiyImageFragment.c(fragment,view);   return;
        }
    }
}
