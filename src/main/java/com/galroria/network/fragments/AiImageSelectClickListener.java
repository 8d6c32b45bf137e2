/*
 * Forwards clicks on AiImageSelectFragment views to one of three static handlers on that fragment.
 * The final kind and fragment fixed at construction choose the handler, and the clicked view is
 * passed through as given.
 */
package com.galroria.network.fragments;

import android.view.View;

public final class AiImageSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final AiImageSelectFragment fragment;

    public AiImageSelectClickListener(AiImageSelectFragment aiImageSelectFragment, int kind) {
        this.kind = kind;
        this.fragment = aiImageSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AiImageSelectFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                AiImageSelectFragment.onSelectImageClick(this.fragment, view);
                return;
            // Kind 2 and any other value not 0 or 1 run onConfirmClick.
            default:
                AiImageSelectFragment.onConfirmClick(this.fragment, view);
                return;
        }
    }
}
