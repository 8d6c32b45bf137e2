/*
 * Dispatches the back, finish and two eye-toggle clicks of an EditPasswordActivity, with the tag
 * given at construction choosing which static handler receives the click.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class EditPasswordClickListener implements View.OnClickListener {
    public final int type;
    public final EditPasswordActivity activity;

    public EditPasswordClickListener(EditPasswordActivity editPasswordActivity, int i) {
        this.type = i;
        this.activity = editPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EditPasswordActivity.onBackClick(this.activity, view);
                return;
            case 1:
                EditPasswordActivity.onFinishClick(this.activity, view);
                return;
            // Tag 2 calls onComfirmEyeClick; any tag outside 0 to 2 calls onEyeClick.
            case 2:
                EditPasswordActivity.onComfirmEyeClick(this.activity, view);
                return;
            default:
                EditPasswordActivity.onEyeClick(this.activity, view);
                return;
        }
    }
}
