/*
 * Fills one agent row of a query result list. It sets the name, org id, phone, ID number, creation
 * date and two settlement-mode labels. It also attaches two click handlers that open either the
 * edit screen or the detail screen for that agent's org id.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.AgentQueryResponse;
import com.zenvito.agent.merchant.ui.activities.AgentMerchantAuthBasicActivity;
import com.zenvito.agent.merchant.ui.activities.AgentShowDetailActivity;

import java.util.List;

public class AgentQueryAdapter extends AbstractRecycleAdapter<AgentQueryResponse> {

    public AgentQueryAdapter(Context context, int layoutId, List<AgentQueryResponse> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(RecycleViewHolder holder, final AgentQueryResponse agentQueryResponse) {
        TextView itemAgentQueryTvModify = (TextView) holder.itemView.findViewById(R.id.item_agent_query_tv_modify);
        TextView itemAgentQueryTvShow = (TextView) holder.itemView.findViewById(R.id.item_agent_query_tv_show);

        // Each bind sets new listeners that replace those from the row's previous item, so a click
        // always uses the agentQueryResponse captured here.
        itemAgentQueryTvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AgentMerchantAuthBasicActivity.class);
                // Both screens receive the same orgId extra; MODIFY_STATUS is "1" for the edit
                // screen and "0" for the detail screen.
                intent.putExtra("MODIFY_STATUS", "1");
                intent.putExtra("orgId", agentQueryResponse.getOrgId());
                mContext.startActivity(intent);
            }
        });
        itemAgentQueryTvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AgentShowDetailActivity.class);
                intent.putExtra("MODIFY_STATUS", "0");
                intent.putExtra("orgId", agentQueryResponse.getOrgId());
                mContext.startActivity(intent);
            }
        });
        // A profit model of "1" shows as not enabled and "0" as enabled; any other value,
        // including null, leaves the label's current text as it is.
        if ("1".equals(agentQueryResponse.getProfitModel())) {
            holder.setText(R.id.item_agent_query_tv_model, "分润日结 :" + "未开通");
        } else if ("0".equals(agentQueryResponse.getProfitModel())) {
            holder.setText(R.id.item_agent_query_tv_model, "分润日结 :" + "已开通");
        }
        // The rebate settle mode follows the same mapping, with "1" shown as not enabled and "0"
        // as enabled.
        if ("1".equals(agentQueryResponse.getReturnSettleMod())) {
            holder.setText(R.id.item_agent_query_tv_rebate_model, "返利日结:" + "未开通");
        } else if ("0".equals(agentQueryResponse.getReturnSettleMod())) {
            holder.setText(R.id.item_agent_query_tv_rebate_model, "返利日结:" + "已开通");
        }
        holder.setText(R.id.item_agent_query_tv_name, agentQueryResponse.getOrgName());
        // Phone and ID number get a fixed prefix, so a null value is appended as the text "null";
        // name, org id and time are passed as they are.
        holder.setText(R.id.item_agent_query_tv_phone, "手机号 :" + agentQueryResponse.getPhone());
        holder.setText(R.id.item_agent_query_tv_org_id, agentQueryResponse.getOrgId());
        holder.setText(R.id.item_agent_query_tv_idcard, "证件号 :" + agentQueryResponse.getLegalId());
        holder.setText(R.id.item_agent_query_tv_time, agentQueryResponse.getCreateDate());

    }
}
