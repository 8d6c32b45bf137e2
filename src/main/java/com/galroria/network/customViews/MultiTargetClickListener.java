/*
 * Routes a click to one of three unrelated static handlers, using the action code given at
 * construction to pick both the handler and the type the stored target is cast to.
 */
package com.galroria.network.customViews;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galroria.network.utils.UpgradeUtils;

import org.client.scrcpy.FloatService;

// Click listeners (lambdas)
public final class MultiTargetClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object, so its real type must match the action: the cast only happens in onClick,
     * and a mismatch fails with ClassCastException at click time rather than at construction.
     */
    public final Object target;

    public MultiTargetClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Any action other than 0 or 1 takes the FloatService branch.
        switch (action){
            case 0:
                MaskOverlayView.forwardOutsideClick((MaskOverlayView)target, v);
                break;
            case 1:
                UpgradeUtils.dismissDialog((AlertDialog)target, v);
                break;
            default:
                FloatService.handleClick((FloatService)target, v);
                break;
        }
    }
}
