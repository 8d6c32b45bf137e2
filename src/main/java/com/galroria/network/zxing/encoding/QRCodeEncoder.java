/*
 * Turns the intent's text into a barcode bitmap. The constructor reads the text and format once;
 * requestBarcode starts a new thread per call to run encode and posts the outcome to the given
 * handler, whose thread then receives the bitmap as the message's obj.
 */
package com.galroria.network.zxing.encoding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.galroria.network.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws the code an encode intent asks for: ENCODE_DATA in ENCODE_FORMAT (QR_CODE when absent), as a
 * square bitmap, off the UI thread. The result goes to the caller's handler as R.id.encode_succeeded
 * with the bitmap, or R.id.encode_failed.
 */
public class QRCodeEncoder {
    private final String contents;
    private final BarcodeFormat format;
    private final String title;

    public QRCodeEncoder(Activity activity, Intent intent) {
        contents = intent.getStringExtra("ENCODE_DATA");
        String formatName = intent.getStringExtra("ENCODE_FORMAT");
        // valueOf needs the exact enum name, e.g. "QR_CODE"; any other text throws
        // IllegalArgumentException here in the constructor, not later in requestBarcode.
        format = formatName == null ? BarcodeFormat.QR_CODE : BarcodeFormat.valueOf(formatName);
        title = contents;
    }

    public String getTitle() {
        return title;
    }

    public void requestBarcode(Handler handler, int size) {
        new Thread(() -> {
            Message message;
            try {
                // encode runs before obtain, so when it throws no success message is built and the
                // catch sends the failure message instead.
                message = Message.obtain(handler, R.id.encode_succeeded, encode(size));
            } catch (WriterException | IllegalArgumentException e) {
                message = Message.obtain(handler, R.id.encode_failed);
            }
            message.sendToTarget();
        }).start();
    }

    Bitmap encode(int size) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, size, size);
        // The matrix's own width and height drive the loop, since ZXing may return a matrix larger
        // than the requested size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order: pixel (3, 1) in a 200-wide matrix lands at index 1 * 200 + 3 =
                // 203, matching the stride of width passed to setPixels.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
