/*
 * Routes clicks on the views of a VideoPlayActivity to one of five static handlers, selected by a
 * code fixed in the constructor. Each handler receives the activity and the clicked view.
 */
package com.galroria.network.activitys;

import android.view.View;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final int n;
    public final VideoPlayActivity activity;

    @Override
    public final void onClick(View view) {
        // Code 0 calls lambda$initView$0, codes 1 and 2 call the updateVolumeUI handlers $6 and
        // $7, and code 3 calls lambda$setListener$8.
        switch (n) {
            case 0 : {
                VideoPlayActivity.lambda$initView$0(activity, view);
                return;
            }
            case 1 : {
                VideoPlayActivity.lambda$updateVolumeUI$6(activity, view);
                return;
            }
            case 2 : {
                VideoPlayActivity.lambda$updateVolumeUI$7(activity, view);
                return;
            }
            case 3 : {
                VideoPlayActivity.lambda$setListener$8(activity, view);
                return;
            }
            // Code 4 and every other unlisted value call lambda$setListener$9.
            default: {
                VideoPlayActivity.lambda$setListener$9(activity, view);
            }
        }
    }

    public VideoPlayClickListener(VideoPlayActivity videoPlayActivity, int i) {
        n = i;
        activity = videoPlayActivity;
    }
}
