/*
 * Runs one of five no-argument handlers on a VideoPlayActivity when posted as a Runnable; the code
 * stored at construction chooses which.
 */
package com.galroria.network.activitys;

public final class VideoPlayRunnable implements Runnable {
    public final int n;
    public final VideoPlayActivity activity;

    @Override
    public final void run() {
        // Code 0 calls lambda$onShowClick$2, code 1 lambda$onStopTrackingTouch$1, code 2
        // lambda$showControls$3 and code 3 lambda$new$0.
        switch (n) {
            case 0 : {
                VideoPlayActivity.lambda$onShowClick$2(activity);
                return;
            }
            case 1 : {
                VideoPlayActivity.lambda$onStopTrackingTouch$1(activity);
                return;
            }
            case 2 : {
                VideoPlayActivity.lambda$showControls$3(activity);
                return;
            }
            case 3 : {
                VideoPlayActivity.lambda$new$0(activity);
                return;
            }
            // Code 4 and any value not listed above call lambda$initCallback$0.
            default: {
                VideoPlayActivity.lambda$initCallback$0(activity);
            }
        }
    }

    public VideoPlayRunnable(VideoPlayActivity videoPlayActivity, int i) {
        n = i;
        activity = videoPlayActivity;
    }
}
