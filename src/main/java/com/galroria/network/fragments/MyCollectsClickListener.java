/*
 * Passes a view click on the collects screen to a static MyCollectsFragment handler chosen by
 * type. Type 0 closes the screen, 1 starts editing, and anything else adds.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class MyCollectsClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to.
    public final int type;

    public final MyCollectsFragment fragment;

    public MyCollectsClickListener(MyCollectsFragment myCollectsFragment, int type) {
        this.type = type;
        this.fragment = myCollectsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MyCollectsFragment.closeFragment(this.fragment, view);
                return;
            case 1:
                MyCollectsFragment.onEditClick(this.fragment, view);
                return;
            // Any type other than 0 or 1 reaches onAddClick.
            default:
                MyCollectsFragment.onAddClick(this.fragment, view);
                return;
        }
    }
}
