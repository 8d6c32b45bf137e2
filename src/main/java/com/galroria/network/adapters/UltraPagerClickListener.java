/*
 * Click listener that captures an untyped owner and an item position; each click casts the owner
 * by type and passes the position and the view on.
 */
package com.galroria.network.adapters;

import android.view.View;

/**
 * OnClickListener that passes a captured position to a handler
 * on the owning adapter, chosen by type.
 */
public final class UltraPagerClickListener implements View.OnClickListener {

    public final int type;
    public final Object owner;
    /**
     * Fixed when the listener is made, so if the list shifts before the click the handler receives
     * the index from creation time.
     */
    public final int position;

    public UltraPagerClickListener(Object owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                VisionContentUltraPagerAdapter.handleItemClick((VisionContentUltraPagerAdapter) this.owner, position, v);
                break;
            case 1:
                VisionContentUltraPagerAdapter.handleDeleteClick((VisionContentUltraPagerAdapter) this.owner, position, v);
                break;
            // Every type other than 0 and 1 expects a SortAdapter owner.
            default:
                SortAdapter.onNameClick((SortAdapter) this.owner, position, v);
                break;
        }
    }
}
