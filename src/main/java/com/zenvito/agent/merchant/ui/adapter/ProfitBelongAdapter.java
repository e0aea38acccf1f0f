/*
 * Lists profit summaries per organization and opens AgencyProfitDetailActivity when a row is
 * tapped. The DateInfo given to the constructor supplies the date range and profit type for that
 * screen. It is read at click time, so changes made to the same DateInfo object later reach later
 * taps. Amounts show two decimals, rounded half-up, so 12.345 shows as "12.35".
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.DateInfo;
import com.zenvito.agent.merchant.model.ProfitInfo;
import com.zenvito.agent.merchant.ui.activities.profit.AgencyProfitDetailActivity;

import java.math.BigDecimal;
import java.util.List;

public class ProfitBelongAdapter extends AbstractRecycleAdapter<ProfitInfo> {
    /**
     * Shared query settings: begin_year and end_year become the detail screen's start and end
     * dates, and proType is passed through unchanged.
     */
    private DateInfo dateInfo;
    private OnProFitBelongClickListener onProFitBelongClickListener;
    public ProfitBelongAdapter(Context context, int layoutResId, List<ProfitInfo> mDatas, DateInfo dateInfo) {
        super(context, layoutResId, mDatas);
        this.dateInfo = dateInfo;
    }

    @Override
    public void convert(RecycleViewHolder holder, final ProfitInfo profitInfo) {
        // Both sums are BigDecimals. setScale(2, ROUND_HALF_UP) turns 0.005 into "0.01" and 3 into
        // "3.00". A null sum throws here.
        holder.setText(R.id.tv_orgNm, profitInfo.getOrgNm())
                .setText(R.id.tv_total_AmtSum, profitInfo.getTxnAmtSum().setScale(2, BigDecimal.ROUND_HALF_UP).toString())
                .setText(R.id.tv_profitCount, profitInfo.getProfitCount() + "")
                .setText(R.id.tv_profitAmtSum, profitInfo.getProfitAmtSum().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys "orgId", "acDtStart", "acDtEnd" and "proType" are the extras the detail
                // activity is opened with.
                Bundle bundle = new Bundle();
                bundle.putString("orgId", profitInfo.getOrgId());
                bundle.putString("acDtStart", dateInfo.getBegin_year());
                bundle.putString("acDtEnd", dateInfo.getEnd_year());
                bundle.putString("proType", dateInfo.getProType());
                Intent intent = new Intent(mContext, AgencyProfitDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    public void setOnProFitBelongClickListener(OnProFitBelongClickListener onProFitBelongClickListener) {
        this.onProFitBelongClickListener = onProFitBelongClickListener;
    }

    /**
     * Callback type that takes the ProfitInfo of a row.
     */
    public interface OnProFitBelongClickListener {
        void clickItem(ProfitInfo profitInfo);
    }
}
