/*
 * Shows a fee menu whose two entries forward to another screen: the fee query screen or
 * AgentCostAllocationActivity. It loads and sets up nothing itself, and the click handlers are
 * attached by its generated binding class.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.os.Bundle;

import butterknife.OnClick;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;

@Layout(layoutId = R.layout.activity_agent_fee_mmanager)
public class AgentFeeManagerActivity extends BaseActivity {
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.agent_fee_query_menu)
    public void queryAgentMerchantFee() {
        forward(QueryAgentFeeActivity.class);
    }

    @OnClick(R.id.agent_fee_next_menu)
    public void setUpNextMerchantFee() {
        forward(AgentCostAllocationActivity.class);
    }

}
