/*
 * Dispatches clicks from the family screen's buttons to FamilyActivity's static handlers, with one
 * listener instance per button and kind naming which handler. Kinds 0, 1 and 2 map to create, edit
 * and back. Any other value, not only 3, runs the delete handler.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class FamilyActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final FamilyActivity context;

    public FamilyActivityClickListener(FamilyActivity familyActivity, int i) {
        this.kind = i;
        this.context = familyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The handlers are static, so the activity is passed explicitly along with the
                // clicked view.
                FamilyActivity.onFamilyCreateClick(this.context, view);
                return;
            case 1:
                FamilyActivity.onFamilyEditClick(this.context, view);
                return;
            case 2:
                FamilyActivity.onFamilyBackClick(this.context, view);
                return;
            default:
                FamilyActivity.onFamilyDeleteClick(this.context, view);
                return;
        }
    }
}
