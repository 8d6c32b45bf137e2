/*
 * Forwards view clicks to one of three KugouRadioClassifyFragment onViewCreated handlers chosen by
 * the id, passing the stored fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class KugouRadioClickListener implements View.OnClickListener {
    public final int classId;
    public final KugouRadioClassifyFragment fragment;

    public KugouRadioClickListener(KugouRadioClassifyFragment kugouRadioClassifyFragment, int classId) {
        this.classId = classId;
        this.fragment = kugouRadioClassifyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 calls lambda$1 and id 1 calls lambda$2, while every other id, such as 2 or 9, calls
        // lambda$3.
        switch (this.classId) {
            case 0:
                KugouRadioClassifyFragment.onViewCreated$lambda$1(this.fragment, view);
                return;
            case 1:
                KugouRadioClassifyFragment.onViewCreated$lambda$2(this.fragment, view);
                return;
            default:
                KugouRadioClassifyFragment.onViewCreated$lambda$3(this.fragment, view);
                return;
        }
    }
}
