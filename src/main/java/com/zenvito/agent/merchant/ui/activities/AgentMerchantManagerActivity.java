/*
 * Menu screen of three buttons, each passing another activity class to the base class's forward
 * method; AgentMerchantManagerActivity_ViewBinding wires the clicks, the Layout annotation
 * supplies the layout, and initViews and loadData do nothing.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.os.Bundle;

import butterknife.OnClick;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;

/**
 * 商户管理页面
 **/
@Layout(layoutId = R.layout.activity_agent_mmanager)
public class AgentMerchantManagerActivity extends BaseActivity {

    @OnClick(R.id.agent_merchant)
    public void onGoToSetUpMerchantFee() {
        forward(AgentMerchantAuthBasicActivity.class);
    }

    @OnClick(R.id.agent_set_up_fee)
    public void setUpMerchantFee() {
      forward(AgentFeeManagerActivity.class);
    }

    @OnClick(R.id.agent_query)
    public void queryMerchantFee(){
        forward(AgentQueryActivity.class);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }
}
