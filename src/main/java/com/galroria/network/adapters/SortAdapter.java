/*
 * Backs a ListView of area codes grouped by first letter. getView inflates area_code_list_item
 * only when no recycled view is given and caches its three TextViews in a ViewHolder stored as the
 * view's tag. A letter header appears only on the first row with each letter, found by
 * getPositionForSection's linear scan, so the list must already be grouped by letter for headers
 * to fall at group starts. Tapping a row's name reports its position through OnClickNameListener.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galroria.network.R;
import com.galroria.network.beans.AreaCode;

import java.util.List;

public class SortAdapter extends BaseAdapter {


    @Override
    public int getCount() {
        // All three overrides read the list exactly as passed to the constructor; this class never
        // sorts or copies it.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private List<AreaCode> list;
    private Context mContext;

    /**
     * Only taps on the name view are reported through this callback.
     */
    public interface OnClickNameListener {
        public void OnClick(int position);
    }


    public SortAdapter(Context mContext, List<AreaCode> list, OnClickNameListener mNameListener) {
        this.mContext = mContext;
        this.list = list;
        this.onClickNameListener = mNameListener;
    }

    OnClickNameListener onClickNameListener;

    public static final class ViewHolder {
        TextView catalog;
        TextView name;
        TextView code;

    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        final AreaCode mContent = list.get(position);
        if (view == null) {
            // 实例化
            holder = new ViewHolder();
            // The layout is inflated with a null parent, and the holder is cached in the tag so
            // later recycled calls skip the findViewById lookups.
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.area_code_list_item, null);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.catalog = (TextView) view.findViewById(R.id.catalog);
            holder.code = (TextView) view.findViewById(R.id.code);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();


        }
        // 分组的第一项显示首字母标题
        if (position == getPositionForSection(list.get(position)
                .getFirstLetter())) {
            // The header shows when this row is the first with its letter. For example, rows
            // "Albania", "Algeria", "Belgium" get headers above rows 0 and 2. Each bind rescans
            // from the top, so the work grows with position.
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mContent.getFirstLetter().toUpperCase());

        } else {
            // Hiding is done explicitly because a recycled view may still show the header from its
            // previous row.
            holder.catalog.setVisibility(View.GONE);

        }

        String areaName = list.get(position).getName();
        // The three listed Chinese names get a "中国" prefix, and the English names in the next
        // check get "Chinese ", e.g. "Macao" becomes "Chinese Macao". Both checks use exact,
        // case-sensitive matching.
        if ((areaName.equals("澳门") || areaName.equals("台湾") || areaName.equals("香港"))) {
            areaName = "中国" + areaName;
        }
        if (areaName.equals("Hong Kong (SAR)") || areaName.equals("Macao") || areaName.equals("Taiwan")) {
            areaName = "Chinese " + areaName;
        }

        holder.name.setText(areaName);
        holder.code.setText(list.get(position).getCode());


        // A new listener is set on each bind and captures this call's position, so a recycled view
        // reports the row it currently shows.
        holder.name.setOnClickListener(v -> {
            if (onClickNameListener != null) {
                onClickNameListener.OnClick(position);
            }
        });

        return view;

    }

    /**
     * 返回该首字母第一次出现的位置，没有则返回 -1
     */
    public int getPositionForSection(String index) {
        // The scan is case-insensitive, so "a" matches "A", and the earliest matching row wins.
        // index must be non-null, since equalsIgnoreCase is called on it.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getFirstLetter();

            if (index.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }
        return -1;
    }

}
