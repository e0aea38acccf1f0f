/*
 * Renders one profit-detail record per row: the merchant id, card type, settlement type, merchant
 * name, profit, transaction and fee amounts, and the accounting date. Code fields are mapped to
 * Chinese labels, and amounts are rounded half-up to two decimals.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.ProfitDetailInfo;

import java.math.RoundingMode;
import java.util.List;

public class ProfitDetailAdapter extends AbstractRecycleAdapter<ProfitDetailInfo> {
    public ProfitDetailAdapter(Context context, int layoutResId, List<ProfitDetailInfo> mDatas) {
        super(context, layoutResId, mDatas);
    }

    @Override
    public void convert(RecycleViewHolder holder, ProfitDetailInfo orderInfo) {
        holder.setText(R.id.tv_detail_orderId, orderInfo.getMercId());
        // crdFlag "00" shows debit card, "01" credit card and "99" QR-code scan. Any other value,
        // including null, leaves the text view with whatever it last showed.
        if ("00".equals(orderInfo.getCrdFlag())) {
            holder.setText(R.id.tv_detail_crdFlag, "卡类型：借记卡");
        } else if ("01".equals(orderInfo.getCrdFlag())) {
            holder.setText(R.id.tv_detail_crdFlag, "卡类型：贷记卡");
        } else if ("99".equals(orderInfo.getCrdFlag())) {
            holder.setText(R.id.tv_detail_crdFlag, "卡类型：扫码");
        }
        // txnType "1" shows "T+1" and "2" shows instant arrival ("秒到"). Other values leave the
        // view unchanged.
        if ("1".equals(orderInfo.getTxnType())) {
            holder.setText(R.id.tv_detail_txnType, "T+1");
        } else if ("2".equals(orderInfo.getTxnType())) {
            holder.setText(R.id.tv_detail_txnType, "秒到");
        }
        // Each BigDecimal is concatenated after setScale(2, HALF_UP), so 3.456 gives "3.46" and 5
        // gives "5.00". A null amount throws.
        holder.setText(R.id.tv_detail_mercNm, "商户名称：" + orderInfo.getMercNm())
                .setText(R.id.tv_detail_profitAmt, "分润金额：" + orderInfo.getProfitAmt().setScale(2, RoundingMode.HALF_UP))
                .setText(R.id.tv_detail_txnAmt, "交易金额：" + orderInfo.getTxnAmt().setScale(2, RoundingMode.HALF_UP))
                .setText(R.id.tv_detail_txnFee, "手续费：" + orderInfo.getTxnFee().setScale(2, RoundingMode.HALF_UP))
                .setText(R.id.tv_detail_acDt, "交易日期：" + orderInfo.getAcDt());
    }
}
