/*
 * Shows one day of trade statistics per row: the transaction date, the summed amount and the
 * transaction count. Each value is passed unchanged from an OrderDayTotalRespBean to its text
 * view.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.TradeStatistiCalResponse;

import java.util.List;

public class TradeStatistiCalAdapter extends AbstractRecycleAdapter<TradeStatistiCalResponse.OrderDayTotalRespBean> {


    public TradeStatistiCalAdapter(Context context, int layoutId, List<TradeStatistiCalResponse.OrderDayTotalRespBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecycleViewHolder holder, TradeStatistiCalResponse.OrderDayTotalRespBean orderDayTotalRespBean) {
        holder.setText( R.id.item_statistical_tv_time,orderDayTotalRespBean.getTxnDate());
        // No formatting is applied here, so the amount and count appear exactly as the response
        // holds them.
        holder.setText(R.id.item_statistical_total_amount,orderDayTotalRespBean.getSumAmt());
        holder.setText(R.id.item_statistical_total_number,orderDayTotalRespBean.getTotalCnt());
    }
}
