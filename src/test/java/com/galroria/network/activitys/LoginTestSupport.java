package com.galroria.network.activitys;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.Toast;

import com.galroria.network.R;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Waits for the app's network answers (delivered on the main looper) and reads its custom toasts. */
final class LoginTestSupport {
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null : ((TextView) toast.getView().findViewById(R.id.tvcontent)).getText().toString();
    }
}
