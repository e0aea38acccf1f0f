/*
 * Binds each logistics record of a purchase into a list row. The terminal count, courier company,
 * tracking number, send time and operator go into labeled layouts. The outbound batch number goes
 * into a plain text view. The record's terminal serial numbers are shown in a nested vertical list
 * built by NoteSerialAdapter. Each time a row is bound, the nested list gets a new layout manager
 * and adapter for the current record.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.PurchaseInfo;
import com.zenvito.agent.ui.util.RxDataTool;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.List;

public class NoteWlDetailAdapter extends AbstractRecycleAdapter<PurchaseInfo.LogisticsInfoListBean> {
    public NoteWlDetailAdapter(Context context, int layoutResId, List<PurchaseInfo.LogisticsInfoListBean> mDatas) {
        super(context, layoutResId, mDatas);
    }

    @Override
    public void convert(RecycleViewHolder holder, PurchaseInfo.LogisticsInfoListBean bean) {
        // Appending "" turns the count into text. Every setLayoutText target must be a
        // LeftCenterLayout, or the cast in the holder fails.
        holder.setLayoutText(R.id.item_wl_teminal_number, bean.getTrmCount() + "");
        holder.setText(R.id.item_wl_order_id, "出库单号 " + bean.getBatNo());
        holder.setLayoutText(R.id.item_wl_factory, bean.getLogCom());
        holder.setLayoutText(R.id.item_wl_ding_dan_number, bean.getCourNo());
        List<PurchaseInfo.LogisticsInfoListBean.TerminalSeqInfoListBean> terminalSeqInfoList = bean.getTerminalSeqInfoList();
        RecyclerView rv_number = holder.getView(R.id.item_rv_number);
        // Visibility is set in both branches because a holder is reused across records, and an
        // earlier record may have shown the nested list.
        if (RxDataTool.isEmpty(terminalSeqInfoList)) {
            rv_number.setVisibility(View.GONE);
        } else {
            rv_number.setVisibility(View.VISIBLE);
            rv_number.setLayoutManager(new LinearLayoutManager(mContext));
            rv_number.setAdapter(new NoteSerialAdapter(mContext, R.layout.item_serial_num_list, terminalSeqInfoList));
        }
        // outTime is a string of epoch milliseconds, formatted as "yyyy-MM-dd HH:mm:ss". If it is
        // empty the field is not written. A non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        if (!RxDataTool.isEmpty(bean.getOutTime())) {
            holder.setLayoutText(R.id.item_wl_send_time, AppUtil.getDateByLongTime(Long.valueOf(bean.getOutTime()), "yyyy-MM-dd HH:mm:ss"));
        }
        holder.setLayoutText(R.id.item_wl_operat_name, bean.getOperator());
    }
}
