/*
 * Opens the camera on a surface behind the layout, decodes each preview frame with ZXing until one
 * holds a code, then posts the text once and closes. The surface callbacks own the camera: it is
 * opened and previewing in surfaceCreated and released in surfaceDestroyed. Each preview frame
 * goes through decode, where a flag stops a second post.
 */
package com.galroria.network.activitys;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galroria.network.R;
import com.galroria.network.events.ScanIdEvent;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码界面: scans a QR code with the camera and posts what it reads as a sticky ScanIdEvent with the
 * "familyId" extra (FamilyActivity adds that user to the family). Started with family 0 (MeFragment)
 * the scan is a tablet login code, tagged "login_string".
 */
public class MipcaActivityCapture extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private Camera camera;
    /**
     * Defaults to 0 when the extra is absent, which marks the scan as a login code.
     */
    private int familyId;
    /**
     * Set after the first successful read, since frames keep arriving until the screen finishes.
     */
    private boolean handled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        familyId = getIntent().getIntExtra("familyId", 0);
        SurfaceView surfaceView = new SurfaceView(this);
        ((ViewGroup) findViewById(android.R.id.content)).addView(surfaceView, 0);
        surfaceView.getHolder().addCallback(this);
        surfaceView.setOnClickListener(new MultiActivityClickListener(this, 8));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any open or preview failure, such as a refused camera permission, shows the toast
            // and closes the screen.
            Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches decode with a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        decode(data, size.width, size.height);
    }

    /**
     * Decodes one preview frame (NV21, whose first width*height bytes are the luminance).
     */
    void decode(byte[] data, int width, int height) {
        if (handled) {
            return;
        }
        try {
            String text = multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)))).getText();
            handled = true;
            // Example: family 7 tags the text "7", while family 0 tags it "login_string".
            EventBus.getDefault().postSticky(new ScanIdEvent(text, familyId == 0 ? "login_string" : String.valueOf(familyId)));
            finish();
        } catch (NotFoundException e) {
            // No code in this frame; the next one is tried.
        } finally {
            // Reset after every attempt, found or not, so no state carries into the next frame.
            multiFormatReader.reset();
        }
    }

    /**
     * Both this and handleBackClick just close the screen without a result.
     */
    public static void onViewClicked(MipcaActivityCapture activity, View view) {
        activity.finish();
    }

    public static void handleBackClick(MipcaActivityCapture activity, View view) {
        activity.finish();
    }
}
