/*
 * Lists return-money summaries per organization: org id, name, market amount at two decimals and
 * count. Tapping a row opens ReturnMoneyDetailActivity with the org id, the adapter's current
 * start and end times, and proType. The times are read at click time, so setStartTime and
 * setEndTime affect later taps without any rebinding. The three-argument constructor leaves all
 * three values null, and there is no setter for proType, so in that case the proType extra is
 * null.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.RtMoneyInfo;
import com.zenvito.agent.merchant.ui.activities.profit.ReturnMoneyDetailActivity;

import java.math.RoundingMode;
import java.util.List;

public class RtMoneyBelongAdapter extends AbstractRecycleAdapter<RtMoneyInfo> {
    private String startTime;
    private String endTime;
    private String proType;
    public RtMoneyBelongAdapter(Context context, int layoutResId, List<RtMoneyInfo> mDatas) {
        super(context, layoutResId, mDatas);
    }

    public RtMoneyBelongAdapter(Context context, int layoutResId, List<RtMoneyInfo> mDatas, String startTime, String endTime, String proType) {
        super(context, layoutResId, mDatas);
        this.startTime = startTime;
        this.endTime = endTime;
        this.proType = proType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public void convert(RecycleViewHolder holder, final RtMoneyInfo rtMoneyInfo) {
        holder.setText(R.id.tv_rt_orgId, rtMoneyInfo.getOrgId());
        // Rounded half-up to two places: 7.125 shows as "7.13". A null amount throws.
        holder.setText(R.id.tv_rt_marketAmt, rtMoneyInfo.getMarketAmt().setScale(2, RoundingMode.HALF_UP).toString());
        holder.setText(R.id.tv_rt_orgNm, rtMoneyInfo.getOrgNm());
        // Appending "" turns the count into text.
        holder.setText(R.id.tv_rt_sumCount, rtMoneyInfo.getSumCount() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These extras use the same keys as the profit detail screen: "orgId",
                // "acDtStart", "acDtEnd" and "proType".
                Bundle bundle = new Bundle();
                bundle.putString("orgId", rtMoneyInfo.getOrgId());
                bundle.putString("acDtStart", startTime);
                bundle.putString("acDtEnd", endTime);
                bundle.putString("proType", proType);
                Intent intent = new Intent(mContext, ReturnMoneyDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
