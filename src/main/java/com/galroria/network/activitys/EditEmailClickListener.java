/*
 * One listener class for the back, finish and clear buttons of an EditEmailActivity, calling the
 * instance handler selected by its final int tag.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class EditEmailClickListener implements View.OnClickListener {
    public final int type;
    public final EditEmailActivity activity;

    public EditEmailClickListener(EditEmailActivity editEmailActivity, int i) {
        this.type = i;
        this.activity = editEmailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.handleBackClick(view);
                return;
            case 1:
                this.activity.handleFinishClick(view);
                return;
            // Tags other than 0 and 1 clear; finish is tag 1 here, whereas
            // BindPhoneNumberClickListener uses 1 for clear.
            default:
                this.activity.handleClearClick(view);
                return;
        }
    }
}
