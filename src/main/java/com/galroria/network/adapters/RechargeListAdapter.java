/*
 * Binds recharge and consumption records to list rows, and each item's own type picks the row
 * layout. Type 0 rows use the layout passed in and show name, creation time, status text and
 * amount. Type 1 rows use consume_list_item_view and show name, pay time and amount. On type 0
 * rows the status code decides whether the divider and button area show and which buttons report
 * taps to the adapter's child-click listener.
 */
package com.galroria.network.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.R;
import com.galroria.network.activitys.RechargeRecordDetailActivity;
import com.galroria.network.beans.RechargeListResultBean;

import java.math.BigDecimal;
import java.util.List;

public class RechargeListAdapter extends BaseMultiItemQuickAdapter<RechargeListResultBean.DataDTO, BaseViewHolder> {



    public RechargeListAdapter(int layoutResId, @Nullable List<RechargeListResultBean.DataDTO> data) {
        super(data);
        // Type 0 maps to the caller's layout and type 1 to the consume layout, so the item's type
        // decides which branch of convert runs.
        addItemType(0,layoutResId);
        addItemType(1,R.layout.consume_list_item_view);
    }

    @Override
    public void convert(BaseViewHolder holder, RechargeListResultBean.DataDTO item) {
        if (holder.getItemViewType()==1) {
            holder.setText(R.id.name_tv,item.getPaymentName());
            holder.setText(R.id.date_tv,item.getPayTime());
            // The amount text is BigDecimal.valueOf of the amount with "HC" appended, the same on
            // both row types.
            holder.setText(R.id.money_tv, BigDecimal.valueOf(item.getAmount()).toString()+"HC");
        }else {
            holder.setText(R.id.name_tv,item.getPaymentName());
            holder.setText(R.id.date_tv,item.getCreateTime());
            // The status code is turned into display text by
            // RechargeRecordDetailActivity.getOrderStatusByCode.
            holder.setText(R.id.status_tv, RechargeRecordDetailActivity.getOrderStatusByCode(item.getStatus()));
            holder.setText(R.id.money_tv,BigDecimal.valueOf(item.getAmount()).toString()+"HC");
            // setGone(id, true) makes the view visible. Status 0 shows the divider and action area
            // and registers both pay and cancel taps.
            if (item.getStatus()==0){

                holder.setGone(R.id.line_view,true);
                holder.setGone(R.id.action_btn_layout,true);
                holder.addOnClickListener(R.id.pay_btn);
                holder.addOnClickListener(R.id.cancel_btn);
            }else {
                // Any other status hides the divider and action area, and only cancel is
                // registered for child clicks.
                holder.setGone(R.id.line_view,false);
                holder.setGone(R.id.action_btn_layout,false);
                holder.addOnClickListener(R.id.cancel_btn);
            }
        }



    }
}
