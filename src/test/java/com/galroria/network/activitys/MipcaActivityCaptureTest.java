/*
 * Feeds camera frames straight into MipcaActivityCapture.decode and reads the sticky ScanIdEvent
 * it posts on EventBus. frame builds an NV21 preview buffer from a QR code written with ZXing, so
 * decoding runs as it would on a real camera frame. A blank frame must leave the screen open, and
 * a decoded code posts its text with the family id and finishes the screen.
 */
package com.galroria.network.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galroria.network.events.ScanIdEvent;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scanning a member's code for a family posts it with that family's id; a scan for no family is a tablet login code. */
@RunWith(RobolectricTestRunner.class)
public class MipcaActivityCaptureTest {
    static byte[] frame(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 holds size × size luma bytes followed by half as many chroma bytes: for 200 that is
        // 40,000 + 20,000 = 60,000. Only luma is written, with dark modules as 0 and light ones as
        // 255; chroma stays 0.
        byte[] nv21 = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++) nv21[y * size + x] = (byte) (m.get(x, y) ? 0 : 255);
        return nv21;
    }

    @Test
    public void scannedCodeIsPostedWithTheFamilyId() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MipcaActivityCapture.class).putExtra("familyId", 7);
        MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, intent).setup().get();
        // An all-zero luma plane is uniformly dark and holds no code, so nothing is posted and the
        // screen stays open.
        capture.decode(new byte[200 * 200 * 3 / 2], 200, 200);
        assertFalse(capture.isFinishing());
        capture.decode(frame("10086", 200), 200, 200);
        // removeStickyEvent both reads the event and clears it, so the second scan below cannot
        // see this one.
        ScanIdEvent event = EventBus.getDefault().removeStickyEvent(ScanIdEvent.class);
        assertEquals("10086", event.scanResult);
        assertEquals("7", event.familyId);
        assertTrue(capture.isFinishing());

        intent = new Intent(RuntimeEnvironment.getApplication(), MipcaActivityCapture.class).putExtra("familyId", 0);
        capture = Robolectric.buildActivity(MipcaActivityCapture.class, intent).setup().get();
        capture.decode(frame("qr-id", 200), 200, 200);
        // With familyId 0, the event's familyId carries the literal "login_string" in place of a
        // number.
        assertEquals("login_string", EventBus.getDefault().removeStickyEvent(ScanIdEvent.class).familyId);
    }
}
