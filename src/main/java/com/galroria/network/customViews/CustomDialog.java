package com.galroria.network.customViews;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galroria.network.R;

/**
 * The loading dialog: a spinner, a title and an optional second line (progress or a tip).
 */
public class CustomDialog extends Dialog {
    private final TextView titleTv;
    private final TextView progressTv;

    public CustomDialog(Context context, String title) {
        super(context, R.style.CustomDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        titleTv = new TextView(context);
        progressTv = new TextView(context);
        layout.addView(titleTv);
        layout.addView(progressTv);
        setContentView(layout);
        setCoustomTitle(title);
    }

    public void setCoustomTitle(String title) {
        titleTv.setText(title);
    }

    public void setCoustomProgress(String progress) {
        progressTv.setText(progress);
    }

    /** The second line under the title, e.g. which network is being joined. */
    public void setContent2(String content) {
        progressTv.setText(content);
    }
}
