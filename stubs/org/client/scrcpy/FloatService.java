// Stand-in for the scrcpy client (not served; the mirroring client is not rebuilt).
package org.client.scrcpy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

/**
 * The service of its floating control window, which is not shown here.
 */
public class FloatService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A tap on the floating window; with no window shown there is nothing to do. */
    public static void handleClick(FloatService service, View view) {
    }
}
