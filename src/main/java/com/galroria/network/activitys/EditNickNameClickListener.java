/*
 * Routes the back, finish and clear clicks of an EditNickNameActivity through one class, each
 * instance calling the static handler chosen by its tag and passing the clicked view along.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class EditNickNameClickListener implements View.OnClickListener {
    public final int type;
    public final EditNickNameActivity activity;

    public EditNickNameClickListener(EditNickNameActivity editNickNameActivity, int i) {
        this.type = i;
        this.activity = editNickNameActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EditNickNameActivity.onBackClick(this.activity, view);
                return;
            case 1:
                EditNickNameActivity.onFinishClick(this.activity, view);
                return;
            // Any tag other than 0 or 1 runs the clear handler.
            default:
                EditNickNameActivity.onClearClick(this.activity, view);
                return;
        }
    }
}
