/*
 * Renders a QR code full screen from the launching intent. onCreate builds a white, centred
 * ImageView as the whole content and asks QRCodeEncoder for a code sized to the screen. The
 * main-looper handler then either shows the returned bitmap or closes the screen on failure.
 */
package com.galroria.network.activitys;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galroria.network.R;
import com.galroria.network.zxing.encoding.QRCodeEncoder;

/**
 * 二维码显示界面: shows the code its ENCODE_TYPE / ENCODE_DATA / ENCODE_FORMAT extras ask for
 * (FamilyActivity's own user id), drawn by QRCodeEncoder. A tap closes it.
 */
public class EncodeActivity extends AppCompatActivity {
    ImageView imageView;

    /**
     * Bound to the main looper, so the bitmap is set on the UI thread whichever thread sends the
     * message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.encode_succeeded) {
                imageView.setImageBitmap((Bitmap) msg.obj);
            } else if (msg.what == R.id.encode_failed) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setOnClickListener(new MultiActivityClickListener(this, 4));
        setContentView(imageView);
        QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(this, getIntent());
        setTitle(qrCodeEncoder.getTitle());
        // The code takes 7/8 of the screen's shorter side.
        int max = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        // Example: a 1080×2340 screen gives max 1080 and a side of 1080*7/8 = 945 pixels.
        qrCodeEncoder.requestBarcode(handler, max * 7 / 8);
    }

    /**
     * Closes the screen; the view argument is unused.
     */
    public static void onViewClicked(EncodeActivity activity, View view) {
        activity.finish();
    }
}
