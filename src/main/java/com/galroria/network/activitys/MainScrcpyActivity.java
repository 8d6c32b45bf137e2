package com.galroria.network.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galroria.network.R;
import com.galroria.network.UIApplication;

/**
 * Mirrors a vision device's screen, opened from MainVisionFragment with the device's "ip" and "uuid"
 * extras and UIApplication.isScrcpying raised. The scrcpy client that would draw the device's screen is
 * not rebuilt (README): the screen names the device it mirrors, and back ends the mirroring.
 */
public class MainScrcpyActivity extends AppCompatActivity {
    String ip;
    String uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ip = getIntent().getStringExtra("ip");
        uuid = getIntent().getStringExtra("uuid");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView deviceTv = new TextView(this);
        deviceTv.setText(ip);
        TextView backTv = new TextView(this);
        backTv.setText(R.string.cancel);
        backTv.setBackgroundColor(Color.parseColor("#E0E0E0"));
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        backTv.setPadding(pad, pad, pad, pad);
        backTv.setGravity(Gravity.CENTER);
        backTv.setOnClickListener(v -> finish());
        layout.addView(deviceTv);
        layout.addView(backTv);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        UIApplication.isScrcpying = false;
        super.onDestroy();
    }
}
