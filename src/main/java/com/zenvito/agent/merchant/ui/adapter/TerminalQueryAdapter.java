/*
 * Fills one terminal search-result row from a TerminalInfo, with the same fields and status texts
 * as the detail list. It sets only the texts, with no badge colors or backgrounds, and has no
 * activity line.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.TerminalInfo;

import java.util.List;

public class TerminalQueryAdapter extends AbstractRecycleAdapter<TerminalInfo> {

    public TerminalQueryAdapter(Context context, int layoutId, List<TerminalInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecycleViewHolder holder, TerminalInfo detailInfo) {
        // A null or empty merchant id hides the merchant line; a recycled row shows it again.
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

        // Only "SUCCESS" gives the valid text, and null or any other value gives the invalid one.
        // Putting the literal first avoids dereferencing a null status.
        if ("SUCCESS".equals(detailInfo.getValidStatus())) {
            holder.setText(R.id.tv_terminal_validStatus, "有效");
        } else {
            holder.setText(R.id.tv_terminal_validStatus, "无效");
        }

        // Binding state uses the same rule: "SUCCESS" gives the bound text, and anything else,
        // including null, gives the unbound text.
        if ("SUCCESS".equals(detailInfo.getBindStatus())) {
            holder.setText(R.id.tv_terminal_bindStatus, "绑定");
        } else {
            holder.setText(R.id.tv_terminal_bindStatus, "未绑定");
        }
    }
}
