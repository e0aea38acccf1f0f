/*
 * Shows one wallet account flow per row: a description with a type icon, a signed amount colored
 * by direction, and the date. The icon, the amount and the date each depend only on their own
 * fields of the OrgActFlowsBean.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.WalletResult;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.List;

/**
 * 钱包
 */

public class WalletAdapter extends AbstractRecycleAdapter<WalletResult.OrgActFlowsBean> {

    public WalletAdapter(Context context, int layoutId, List<WalletResult.OrgActFlowsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecycleViewHolder holder, WalletResult.OrgActFlowsBean orgActFlowsBean) {
        // The category text and icon are set only when the description is non-empty. Otherwise
        // this method leaves both views as they are.
        if (!TextUtils.isEmpty(orgActFlowsBean.getAbstracts())) {
            holder.setText(R.id.wallet_item_tv_cateogry, orgActFlowsBean.getAbstracts());
            // Image types "1" and "2" each pick their own icon. Types "3" and "4", null and every
            // other value all share icon_tixian.
            if ("1".equals(orgActFlowsBean.getImgType())) {
                holder.setImageResource(R.id.item_wallet_icon_logo, R.mipmap.icon_fenrun);
            } else if ("2".equals(orgActFlowsBean.getImgType())) {
                holder.setImageResource(R.id.item_wallet_icon_logo, R.mipmap.icon_yingxiao);
            } else if ("3".equals(orgActFlowsBean.getImgType())) {
                holder.setImageResource(R.id.item_wallet_icon_logo, R.mipmap.icon_tixian);
            } else if ("4".equals(orgActFlowsBean.getImgType())) {
                holder.setImageResource(R.id.item_wallet_icon_logo, R.mipmap.icon_tixian);
            } else {
                holder.setImageResource(R.id.item_wallet_icon_logo, R.mipmap.icon_tixian);
            }
        }

        // Direction "1" gets a "+ " prefix and the accent color, and direction "2" gets a "- "
        // prefix and the blance_unable color. Any other direction, or an empty amount, leaves the
        // amount view untouched.
        if (!TextUtils.isEmpty(orgActFlowsBean.getTxnAmt())) {
            String direction = orgActFlowsBean.getActDirection();
            if ("1".equals(direction)) {
                holder.setText(R.id.wallet_item_tv_amount_type, AppUtil.getAmountSpanable("+ ", orgActFlowsBean.getTxnAmt(), 0, false));
                holder.setTextColor(R.id.wallet_item_tv_amount_type, mContext.getResources().getColor(R.color.colorAccent));
            } else if ("2".equals(direction)) {
                holder.setText(R.id.wallet_item_tv_amount_type, AppUtil.getAmountSpanable("- ", orgActFlowsBean.getTxnAmt(), 0, false));
                holder.setTextColor(R.id.wallet_item_tv_amount_type, mContext.getResources().getColor(R.color.blance_unable));
            }
        }
        // The activity time is formatted as a four-digit year, a two-digit month and a two-digit
        // day, joined by dashes.
        holder.setText(R.id.wallet_item_tv_time, AppUtil.getDateByLongTime(orgActFlowsBean.getActTime(), "yyyy-MM-dd"));
    }
}
