/*
 * Builds a vertical column holding a group-name TextView and a row of tab TextViews, and refills
 * both each time onDataChangeFore runs for a new header position. The texts come from the callback
 * the base container holds in dataCallback. A callback that is only a
 * StickyHeadContainer.DataCallback leaves these views untouched. Each tab click reports its index
 * to clickTerrace, with isAll true only for index 0.
 */
package com.galroria.network.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The song search's floating group header: the group's name and a row of platform tabs ("all"
 * first) that filter the results through clickTerrace.
 */
public class StickySongHeadContainer extends StickyHeadContainer {
    private final TextView groupNameTv;
    private final LinearLayout terraceRow;

    public interface DataCallback extends StickyHeadContainer.DataCallback {
        String getGroupName(int position);

        List<String> getTerraceList();

        void clickTerrace(int type, boolean isAll);

        /** The container draws the song header itself. */
        @Override
        default void onDataChange(int pos) {
        }
    }

    public StickySongHeadContainer(Context context) {
        this(context, null);
    }

    public StickySongHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        groupNameTv = new TextView(context);
        terraceRow = new LinearLayout(context);
        terraceRow.setGravity(Gravity.CENTER_VERTICAL);
        column.addView(groupNameTv);
        column.addView(terraceRow);
        addView(column);
    }

    @Override
    public void onDataChangeFore(int pos) {
        super.onDataChangeFore(pos);
        // A null callback also fails the instanceof test, so both null and plain callbacks return
        // here after the base class has run.
        if (!(dataCallback instanceof DataCallback)) {
            return;
        }
        DataCallback callback = (DataCallback) dataCallback;
        groupNameTv.setText(callback.getGroupName(pos));
        // Old tabs are removed first, so repeated calls for new positions rebuild the row instead
        // of appending to it.
        terraceRow.removeAllViews();
        List<String> terraces = callback.getTerraceList();
        for (int i = 0; i < terraces.size(); i++) {
            TextView tab = new TextView(getContext());
            // Converts 8dp to pixels; at density 2.0 this gives 16 px of horizontal padding and 8
            // px of vertical padding.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setText(terraces.get(i));
            // The listener captures a final copy of the loop index. Tab 0 counts as the all tab,
            // so the third tab reports clickTerrace(2, false) and the first reports
            // clickTerrace(0, true).
            final int type = i;
            tab.setOnClickListener(v -> callback.clickTerrace(type, type == 0));
            terraceRow.addView(tab);
        }
    }
}
