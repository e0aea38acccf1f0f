/*
 * Fills one rebate-detail row from an RtMoneyDetail: merchant id and name, activation time, the
 * rebate amount in the accent color, and optional activity-name and terminal-serial lines. Each
 * optional line is shown or hidden on every bind, so a recycled row never keeps a line from the
 * item it showed before.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.RtMoneyDetail;

import java.math.BigDecimal;
import java.util.List;

public class RtMoneyDetailAdapter extends AbstractRecycleAdapter<RtMoneyDetail> {
    public RtMoneyDetailAdapter(Context context, int layoutId, List<RtMoneyDetail> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecycleViewHolder holder, RtMoneyDetail rtMoneyDetail) {
        holder.setText(R.id.tv_rt_detail_mercId, rtMoneyDetail.getMercId());
        if (!TextUtils.isEmpty(rtMoneyDetail.getActivityName())){
            holder.getView(R.id.tv_rt_detail_activityName).setVisibility(View.VISIBLE);
            // Names longer than 10 characters are broken after the tenth character. A 14-character
            // name shows its label and first 10 characters, then a newline, then the last 4.
            if (rtMoneyDetail.getActivityName().length()>10){
                holder.setText(R.id.tv_rt_detail_activityName, "活动名称：" +
                              rtMoneyDetail.getActivityName().substring(0,10)+"\n"+
                              rtMoneyDetail.getActivityName().substring(10) );
            } else {
                holder.setText(R.id.tv_rt_detail_activityName, "活动名称：" +
                        rtMoneyDetail.getActivityName());
            }
        } else {
            holder.getView(R.id.tv_rt_detail_activityName).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_rt_detail_depositTime, "激活时间：" +
                rtMoneyDetail.getDepositTime());

        // The amount is rounded half-up to two places, so 12.345 shows as 12.35 and 5 as 5.00.
        // getRebateAmt must not return null here.
        holder.setText(R.id.tv_rt_detail_rebateAmt, "返现金额(元):" + rtMoneyDetail.getRebateAmt().setScale(2,BigDecimal.ROUND_HALF_UP).toString());
        holder.setTextColor(R.id.tv_rt_detail_rebateAmt,mContext.getResources().getColor(R.color.colorAccent));
        if (!TextUtils.isEmpty(rtMoneyDetail.getTrmSn())) {
            holder.getView(R.id.tv_rt_detail_trmSn).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_rt_detail_trmSn, "SN:" +
                    rtMoneyDetail.getTrmSn());
        }else {
            holder.getView(R.id.tv_rt_detail_trmSn).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_rt_detail_mercNm, rtMoneyDetail.getMercNm());
    }
}
