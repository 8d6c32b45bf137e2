/*
 * Supplies the rows of a wheel picker from the base adapter's string list, inflating item_list
 * once per view and reusing it through a holder stored in the view's tag.
 */
package com.galroria.network.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galroria.network.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class MyWheelAdapter extends BaseWheelAdapter<String> {

    private Context mContext;

    public MyWheelAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View view;

        // A new view is inflated only when none is offered for reuse; a reused view already
        // carries its holder in its tag from the first branch.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_list, null);
            viewHolder.textView = (TextView) view.findViewById(R.id.item_name);
            view.setTag(viewHolder);
        }
        else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // The position must lie within the base class's list, and the string is set on both new
        // and reused views.
        viewHolder.textView.setText(mList.get(position));

        return view;
    }

    public static class ViewHolder {
        TextView textView;
    }
}
