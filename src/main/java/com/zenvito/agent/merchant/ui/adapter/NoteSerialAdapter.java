/*
 * Shows one row per terminal serial range from purchase logistics data, putting the start and end
 * serial numbers in two labeled layouts, and from the second row on replaces the labels with
 * numbered ones.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.PurchaseInfo;

import java.util.List;

public class NoteSerialAdapter extends AbstractRecycleAdapter<PurchaseInfo.LogisticsInfoListBean
        .TerminalSeqInfoListBean> {

    public NoteSerialAdapter(Context context, int layoutId,
                             List<PurchaseInfo.LogisticsInfoListBean.TerminalSeqInfoListBean>
                                     dataList) {
        super(context, layoutId, dataList);
    }


    @Override
    public void convert(RecycleViewHolder holder, PurchaseInfo.LogisticsInfoListBean
            .TerminalSeqInfoListBean data) {
        holder.setLayoutText(R.id.item_wl_teminal_start_number,data.getTrmSnBeg());
        holder.setLayoutText(R.id.item_wl_teminal_end_number,data.getTrmSnEnd());
        // Position 0 keeps the layout's own labels; position 1 becomes "起序列号2" and "终序列号2".
        if(holder.getLayoutPosition()>0){
            holder.setLayoutLeftText(R.id.item_wl_teminal_start_number, "起序列号"+(holder
                    .getLayoutPosition()+1));
            holder.setLayoutLeftText(R.id.item_wl_teminal_end_number, "终序列号"+(holder.getLayoutPosition
                    ()+1));
        }
    }

}
