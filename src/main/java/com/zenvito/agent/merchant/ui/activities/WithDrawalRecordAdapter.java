/*
 * Fills each withdrawal-record row with the time, payer name, amount and fee converted from fen to
 * yuan, and the card number masked by AppUtil. It then fills the arrived-amount slot, its label
 * and the status text according to the record's trade state.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.WithDrawalRecord;
import com.zenvito.agent.merchant.ui.adapter.AbstractRecycleAdapter;
import com.zenvito.agent.merchant.ui.adapter.RecycleViewHolder;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.List;

public class WithDrawalRecordAdapter extends AbstractRecycleAdapter<WithDrawalRecord> {

    public WithDrawalRecordAdapter(Context context, int layoutResId, List<WithDrawalRecord> datas) {
        super(context, layoutResId, datas);
    }


    @Override
    public void convert(RecycleViewHolder holder, WithDrawalRecord item) {
        holder.getItemView();
        holder.setText(R.id.item_drawal_record_tv_time, item.getCh_date());
        holder.setText(R.id.item_drawal_record_tv_accountname, item.getPayName());
        holder.setText(R.id.item_drawal_record_tv_tx_amount, AppUtil.fenToYuan(item.getTxnAmt()));
        holder.setText(R.id.item_drawal_record_tv_tx_service, AppUtil.fenToYuan(item.getFeeAmt()));
        holder.setText(R.id.item_drawal_record_tv_cardno, AppUtil.hideCardNumber(item.getAccNo()));

        // Both amount colours are reset to black on every bind. A FAIL row turns them red, and
        // without this reset a recycled view would stay red for a later row.
        holder.setTextColor(R.id.item_drawal_record_tv_tx_amount, mContext.getResources().getColor(R.color.text_black));
        holder.setTextColor(R.id.item_drawal_record_tv_tx_service, mContext.getResources().getColor(R.color.text_black));
        // SUCCESS and PROCESSING show the cash amount in yuan under the arrived-amount label. A
        // state other than the three checked sets none of the label, slot or status views, so they
        // keep what the layout or an earlier row left there.
        if ("SUCCESS".equals(item.getTrade_state())) {//成功
            holder.setText(R.id.item_drawal_record_tv_dz_label, "到账金额(元)");
            holder.setText(R.id.item_drawal_record_tv_dz_amount, AppUtil.fenToYuan(item.getCashAmt()));
            holder.setText(R.id.item_drawal_record_tv_tx_status, "成功");
            holder.setTextColor(R.id.item_drawal_record_tv_tx_status, mContext.getResources().getColor(R.color.tv_status_success));
        } else if ("PROCESSING".equals(item.getTrade_state())) {//处理中
            holder.setText(R.id.item_drawal_record_tv_dz_label, "到账金额(元)");
            holder.setText(R.id.item_drawal_record_tv_dz_amount, AppUtil.fenToYuan(item.getCashAmt()));
            holder.setText(R.id.item_drawal_record_tv_tx_status, "处理中");
            holder.setTextColor(R.id.item_drawal_record_tv_tx_status, mContext.getResources().getColor(R.color.black));
        } else if ("FAIL".equals(item.getTrade_state())) {//失败 原因
            // For a failed withdrawal, the slot that otherwise holds the yuan amount shows the
            // record's describe text instead.
            holder.setText(R.id.item_drawal_record_tv_dz_label, "失败原因");
            holder.setTextColor(R.id.item_drawal_record_tv_tx_amount, mContext.getResources().getColor(R.color.tv_status_error));
            holder.setTextColor(R.id.item_drawal_record_tv_tx_service, mContext.getResources().getColor(R.color.tv_status_error));
            holder.setText(R.id.item_drawal_record_tv_dz_amount, item.getDescribe());
            holder.setText(R.id.item_drawal_record_tv_tx_status, "失败");
            holder.setTextColor(R.id.item_drawal_record_tv_tx_status, mContext.getResources().getColor(R.color.tv_status_error));
        }

    }
}
