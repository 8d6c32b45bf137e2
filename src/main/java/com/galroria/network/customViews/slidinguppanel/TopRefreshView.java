/*
 * Inflates a label into this LinearLayout and rewrites its text for three caller-driven states:
 * idle, ready and triggered. MyToolsUtil.isZh picks both the layout file and each text set. The
 * constructor checks it against its own context, while the state methods check
 * UIApplication.instance.
 */
package com.galroria.network.customViews.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.utils.MyToolsUtil;

public class TopRefreshView extends LinearLayout {

    private TextView tv;

    public TopRefreshView(Context context) {
        this(context, null);
    }

    public TopRefreshView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's children to this view and returns
        // this view, so the lookup below searches those children.
        View root = LayoutInflater.from( context).inflate(MyToolsUtil.isZh(context) ? R.layout.view_top_refresh : R.layout.view_top_refresh_es, this, true);
        tv  = root.findViewById(R.id.tv);
        // The label starts hidden and nothing in this class shows it again; a caller must change
        // its visibility.
        tv.setVisibility(INVISIBLE);
        // idle() reads UIApplication.instance, so that instance must already be set before any
        // TopRefreshView is constructed.
        idle();
    }


    public String getCurrentText() {
        return tv.getText().toString();
    }


    public void idle() {
        if(MyToolsUtil.isZh(UIApplication.instance)) {
            tv.setText("继\n续\n左\n拉\n展\n示\n更\n多");
        } else{
            tv.setText("Swipe\n left \nto \nshow \nmore");
        }
    }

    public void ready() {
        if(MyToolsUtil.isZh(UIApplication.instance)) {
            tv.setText("松\n手\n展\n示\n更\n多");
        } else{
            tv.setText("Release\n to \nshow \nmore");
        }
    }

    /**
     * Sets the same text as idle(), so getCurrentText() cannot tell these two states apart; only
     * ready() changes it.
     */
    public void triggered() {
        if(MyToolsUtil.isZh(UIApplication.instance)) {
            tv.setText("继\n续\n左\n拉\n展\n示\n更\n多");
        } else{
            tv.setText("Swipe\n left \nto \nshow \nmore");
        }
    }

}
