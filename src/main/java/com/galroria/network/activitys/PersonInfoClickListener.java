/*
 * Lets one click listener class serve twelve PersonInfoActivity handlers. Each instance stores the
 * activity and a code, and onClick passes the activity with the clicked view to the static handler
 * for that code. Codes 0 to 5 reach the initView handlers, 6 to 8 the showChangePhotoDialog
 * handlers and 9 the showLogoutDialog handler. The remaining codes reach the two lambda$new
 * handlers.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class PersonInfoClickListener implements View.OnClickListener {
    public final int n;
    public final PersonInfoActivity activity;

    @Override
    public final void onClick(View view) {
        // Each code matches the trailing number of its handler, so code 7 calls
        // lambda$showChangePhotoDialog$7.
        switch (n) {
            case 0 : {
                PersonInfoActivity.lambda$initView$0(activity, view);
                return;
            }
            case 1 : {
                PersonInfoActivity.lambda$initView$1(activity, view);
                return;
            }
            case 2 : {
                PersonInfoActivity.lambda$initView$2(activity, view);
                return;
            }
            case 3 : {
                PersonInfoActivity.lambda$initView$3(activity, view);
                return;
            }
            case 4 : {
                PersonInfoActivity.lambda$initView$4(activity, view);
                return;
            }
            case 5 : {
                PersonInfoActivity.lambda$initView$5(activity, view);
                return;
            }
            case 6 : {
                PersonInfoActivity.lambda$showChangePhotoDialog$6(activity, view);
                return;
            }
            case 7 : {
                PersonInfoActivity.lambda$showChangePhotoDialog$7(activity, view);
                return;
            }
            case 8 : {
                PersonInfoActivity.lambda$showChangePhotoDialog$8(activity, view);
                return;
            }
            case 9 : {
                PersonInfoActivity.lambda$showLogoutDialog$9(activity, view);
                return;
            }
            // Code 10 calls lambda$new$10; the default below takes code 11 and every value not
            // listed.
            case 10 : {
                PersonInfoActivity.lambda$new$10(activity, view);
                return;
            }
            default: {
                PersonInfoActivity.lambda$new$11(activity, view);
            }
        }
    }

    public PersonInfoClickListener(PersonInfoActivity personInfoActivity, int i) {
        n = i;
        activity = personInfoActivity;
    }
}
