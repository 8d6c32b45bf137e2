/*
 * Routes view clicks to the eight setupClickListeners handlers of KugouMusicFragment, one per id,
 * passing the stored fragment and the clicked view.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class KugouMusicClickListener implements View.OnClickListener {
    public final int classId;
    public final KugouMusicFragment fragment;

    public KugouMusicClickListener(KugouMusicFragment kugouMusicFragment, int classId) {
        this.classId = classId;
        this.fragment = kugouMusicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The numbering is shifted: id 0 calls lambda$7, and ids 1 to 6 call lambda$0 to lambda$5,
        // so id n gives lambda$(n-1) and id 3 gives lambda$2. Id 7 or any other value calls
        // lambda$6, so adding a case means checking both numbers.
        switch (this.classId) {
            case 0:
                KugouMusicFragment.setupClickListeners$lambda$7(this.fragment, view);
                // Using break instead of return has the same effect here, since nothing follows
                // the switch.
                break;
            case 1:
                KugouMusicFragment.setupClickListeners$lambda$0(this.fragment, view);
                break;
            case 2:
                KugouMusicFragment.setupClickListeners$lambda$1(this.fragment, view);
                break;
            case 3:
                KugouMusicFragment.setupClickListeners$lambda$2(this.fragment, view);
                break;
            case 4:
                KugouMusicFragment.setupClickListeners$lambda$3(this.fragment, view);
                break;
            case 5:
                KugouMusicFragment.setupClickListeners$lambda$4(this.fragment, view);
                break;
            case 6:
                KugouMusicFragment.setupClickListeners$lambda$5(this.fragment, view);
                break;
            default:
                KugouMusicFragment.setupClickListeners$lambda$6(this.fragment, view);
                break;
        }
    }
}
