/*
 * A TabLayout whose tabs carry the tablayout_item view. setTitle adds one such tab per title, and
 * a listener registered by every constructor restyles a tab's tab_text as the selection moves. The
 * selected tab turns fake bold with tab_selected size and dark text. A tab losing the selection
 * goes back to grey text, tab_unselect size and normal weight, and reselecting changes nothing.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.galroria.network.R;

import java.util.ArrayList;
import java.util.List;

public class TitleTabLayout extends TabLayout {
    private List<String> titles;

    public TitleTabLayout(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        titles = new ArrayList<>();

        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs added without a custom view are skipped; a custom view without tab_text
                // would give a null TextView and fail.
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(true);
                    // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so the
                    // size is not scaled a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.tab_selected));
                    textView.setTextColor(Color.parseColor("#070707"));
                }

            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                    textView.setTextColor(Color.parseColor("#8A8A8A"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.tab_unselect));
                    TextPaint tp = textView.getPaint();
                    tp.setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * Tabs are appended, never cleared, so a second call adds a second set. On an empty layout
     * TabLayout selects the first added tab, which takes the selected style at once because its
     * view is set before addTab.
     */
    public void setTitle(List<String> titles) {
        this.titles = titles;
        for (String title : titles) {
            Tab tab = this.newTab();
            tab.setCustomView(R.layout.tablayout_item);

            if (tab.getCustomView() != null) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setText(title);
            }
            addTab(tab);
        }
    }

    public TitleTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
