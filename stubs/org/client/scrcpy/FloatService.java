// Stand-in for the scrcpy client (not served; the mirroring client is not rebuilt): the service of
// its floating control window, which is not shown here.
package org.client.scrcpy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

public class FloatService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A tap on the floating window; with no window shown there is nothing to do. */
    public static void handleClick(FloatService service, View view) {
    }
}
