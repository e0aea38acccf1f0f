/*
 * Fills one row per merchant's trade totals. The total amount and the transaction count each get a
 * unit suffix drawn at 60% size, followed by the labelled merchant number, the merchant name and
 * the agent name. convert fills a row for one bean, and a tap on that row hands the bean to the
 * optional OnTradeListClickListener.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.TradeQueryResponse;

import java.util.List;

public class DayTradeQueryAdapter extends AbstractRecycleAdapter<TradeQueryResponse.MerchantTotalRespBean> {

    private OnTradeListClickListener onTradeListClickListener;

    public void setOnTradeListClickListener(OnTradeListClickListener onTradeListClickListener) {
        this.onTradeListClickListener = onTradeListClickListener;
    }

    public DayTradeQueryAdapter(Context context, int layoutId, List<TradeQueryResponse.MerchantTotalRespBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(RecycleViewHolder holder, final TradeQueryResponse.MerchantTotalRespBean merchantTotalRespBean) {
        TextView tvTradeAmount = (TextView) holder.getView(R.id.item_day_trade_merchant_amount);
        TextView tvTradeNumber = (TextView) holder.getView(R.id.item_day_trade_merchant_number);

        //显示成交金额
        final String tradeAmount = merchantTotalRespBean.getTotalAmt();
        // The amount must not be null, because its length marks where the span starts below; the
        // unit follows a space.
        String day_trade_merchant_tv_amount = tradeAmount + " 元";
        SpannableString ssTradeAmount = new SpannableString(day_trade_merchant_tv_amount);
        // The span starts at the end of the amount, so only the suffix shrinks: for "1200.00",
        // characters 7 to 9, the space and 元, are drawn at 0.6 size.
        ssTradeAmount.setSpan(new RelativeSizeSpan(0.6f), tradeAmount.length(), day_trade_merchant_tv_amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTradeAmount.setText(ssTradeAmount);

        //显示成交笔数
        final String textNumber = merchantTotalRespBean.getTxnCnt() + " 笔";
        SpannableString ssNumber = new SpannableString(textNumber);
        // getTxnCnt is used as a String here, and its length marks where the smaller " 笔" suffix
        // begins, in the same way as for the amount.
        ssNumber.setSpan(new RelativeSizeSpan(0.6f), merchantTotalRespBean.getTxnCnt().length(), textNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTradeNumber.setText(ssNumber);

        //显示商户编号
        final String merchantSn = "商户编号: " + merchantTotalRespBean.getMerchantSn();
        holder.setText(R.id.item_day_trade_merchant_sn, merchantSn);
        //显示商户名称
        holder.setText(R.id.item_day_trade_merchant_name, merchantTotalRespBean.getMerchantName());
        final String orgName = "代理商名称: " + merchantTotalRespBean.getOrgName();
        //显示代理商名称
        holder.setText(R.id.item_day_trade_merchant_agent, orgName);

        //item 点击事件
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bean captured here is the one from this convert call, so a recycled row
                // reports the item it currently shows.
                if (onTradeListClickListener != null) {
                    onTradeListClickListener.clickItem(merchantTotalRespBean);
                }
            }
        });
    }

    public interface OnTradeListClickListener{
        void clickItem(TradeQueryResponse.MerchantTotalRespBean merchantTotalRespBean);
    }


}
