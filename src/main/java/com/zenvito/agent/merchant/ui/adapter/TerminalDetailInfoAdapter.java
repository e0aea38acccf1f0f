/*
 * Fills one row of a load-more terminal list from a TerminalDetailInfo2.ListBean: merchant id,
 * manufacturer, model, organisation and serial number, plus two status badges and an optional
 * activity line. A positive status gets the terminal_txt shape and color, and any other status
 * gets the gray shape with black text. Every branch sets text, background and color, so a recycled
 * row carries nothing over.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.TerminalDetailInfo2;

import java.util.List;

public class TerminalDetailInfoAdapter extends LoadMoreAdapter<TerminalDetailInfo2.ListBean> {
    public TerminalDetailInfoAdapter(Context context, int layoutId, List<TerminalDetailInfo2.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecycleViewHolder holder, TerminalDetailInfo2.ListBean detailInfo) {
        // When the merchant id is null or empty, the whole merchant line is hidden instead of
        // showing a bare label; a recycled row shows it again.
        if (!TextUtils.isEmpty(detailInfo.getMercId())) {
            holder.setText(R.id.tv_terminal_mercId, "商户号： " + detailInfo.getMercId());
            holder.getView(R.id.tv_terminal_mercId).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_terminal_mercId).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_terminal_mfrNm, detailInfo.getMfrNm());
        holder.setText(R.id.tv_terminal_modNm, detailInfo.getModNm());
        holder.setText(R.id.tv_terminal_orgNm, detailInfo.getOrgNm());
        holder.setText(R.id.tv_terminal_trmSn, "SN: " + detailInfo.getTrmSn());

        // Only the exact string "SUCCESS" counts as valid. Null, lowercase or any other value
        // gives the invalid badge, and calling equals on the literal keeps a null status from
        // throwing.
        if ("SUCCESS".equals(detailInfo.getValidStatus())) {
            holder.setText(R.id.tv_terminal_validStatus, "有效");
            holder.setBackground(R.id.tv_terminal_validStatus,mContext. getDrawable(R.drawable.terminal_txt_shape));
            holder.setTextColor(R.id.tv_terminal_validStatus, mContext.getResources().getColor(R.color.terminal_txt_color));
        } else {
            holder.setText(R.id.tv_terminal_validStatus, "无效");
            holder.setBackground(R.id.tv_terminal_validStatus, mContext.getDrawable(R.drawable.terminal_txt_gray_shape));
            holder.setTextColor(R.id.tv_terminal_validStatus, mContext.getResources().getColor(R.color.text_black));
        }

        // Bind status follows the same rule: "SUCCESS" shows the bound badge, and anything else,
        // including null, shows the unbound one.
        if ("SUCCESS".equals(detailInfo.getBindStatus())) {
            holder.setText(R.id.tv_terminal_bindStatus, "绑定");
            holder.setBackground(R.id.tv_terminal_bindStatus, mContext.getDrawable(R.drawable.terminal_txt_shape));
            holder.setTextColor(R.id.tv_terminal_bindStatus, mContext.getResources().getColor(R.color.terminal_txt_color));
        } else {
            holder.setText(R.id.tv_terminal_bindStatus, "未绑定");
            holder.setTextColor(R.id.tv_terminal_bindStatus, mContext.getResources().getColor(R.color.text_black));
            holder.setBackground(R.id.tv_terminal_bindStatus, mContext.getDrawable(R.drawable.terminal_txt_gray_shape));
        }
        // The activity line is hidden when the name is null or empty. It is shown again when a
        // later item bound to this row has a name.
        if (!TextUtils.isEmpty(detailInfo.getActivityName())) {
            holder.setText(R.id.tv_activity_name,"参加活动："+detailInfo.getActivityName());
            holder.getView(R.id.tv_activity_name).setVisibility(View.VISIBLE);
        } else
            holder.getView(R.id.tv_activity_name).setVisibility(View.GONE);
    }
}
