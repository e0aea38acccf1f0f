/*
 * Menu screen for terminal business, in which five rows each open one terminal screen. Loading
 * data fetches the agent's profile, which decides whether the two purchase rows stay visible. The
 * profile request runs from loadData, and its callback hides the purchase and purchase-order rows
 * for any agent whose level number is present and is not "1".
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentBasicInfo;
import com.zenvito.agent.ui.util.RxDataTool;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.ISuccess;

/**
 * Des:终端业务管理
 */
@Layout(layoutId = R.layout.activity_terminal_manage)
public class TerminalManageActivity extends BaseActivity {

    @BindView(R.id.rl_terminal_grant)
    RelativeLayout mRlTerminalGrant;
    @BindView(R.id.rl_terminal_query)
    RelativeLayout mRlTerminalQuery;
    @BindView(R.id.rl_terminal_statistic)
    RelativeLayout mRlTerminalStatistic;
    @BindView(R.id.rl_terminal_purchase)
    RelativeLayout mRlTerminalPurchase;
    @BindView(R.id.rl_purchase_orders) RelativeLayout mRlPurchaseOrders;

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * An empty response leaves both rows as the layout declares them, and so does an empty or null
     * level number; only a known level other than "1" hides them.
     */
    private void GetAgentInfo() {
        RestClient.builder().url("/account/agentinfo").success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    AgentBasicInfo info = JSON.parseObject(response, AgentBasicInfo.class);
                    if (!RxDataTool.isEmpty(info.getLevelNo()) && !"1".equals(info.getLevelNo())) {
                        mRlTerminalPurchase.setVisibility(View.GONE);
                        mRlPurchaseOrders.setVisibility(View.GONE);
                    }
                }
            }
        }).build().get();
    }

    /**
     * Each row maps to one screen: grant, query, statistics, purchase and purchase orders.
     */
    @OnClick(R.id.rl_terminal_grant)
    public void goTerminal_01() {
        forward(TerminalGrantActivity.class);
    }

    @OnClick(R.id.rl_terminal_query)
    public void goTerminal_02() {
        forward(TerminalQueryActivity.class);
    }

    @OnClick(R.id.rl_terminal_statistic)
    public void goTerminal_03() {
        forward(TerminalCountActivity.class);
    }

    @OnClick(R.id.rl_terminal_purchase)
    public void goTerminal_04() {
        forward(TerminalPurchaseActivity.class);
    }

    @OnClick(R.id.rl_purchase_orders)
    public void goTerminal_05() {
        forward(PurchaseNoteQueryActivity.class);
    }

    @Override
    protected void loadData() {
        // Starts the profile fetch that may hide the purchase rows.
        GetAgentInfo();
    }

}
