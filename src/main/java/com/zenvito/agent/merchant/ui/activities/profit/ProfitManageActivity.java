/*
 * Shows a menu of three profit entries and opens a separate screen for each one when it is tapped.
 * The layout comes from the Layout annotation, and the three menu views are bound by id. Each
 * click handler passes a target activity class to forward from BaseActivity. Neither initViews nor
 * loadData does any work here.
 */
package com.zenvito.agent.merchant.ui.activities.profit;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.widget.MenuItemView;

@Layout(layoutId = R.layout.activity_profit_manage)
public class ProfitManageActivity extends BaseActivity {

    @BindView(R.id.profit_menu_query)
    MenuItemView profitMenuQuery;
    @BindView(R.id.profit_menu_detail)
    MenuItemView profitMenuDetail;
    @BindView(R.id.profit_menu_cash)
    MenuItemView profitMenuCash;

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    //跳转分润查询界面
    @OnClick(R.id.profit_menu_query)
    public void GotoProfitQuery(){
        // No extras are passed, so the query screen opens with its own defaults (yesterday as both
        // start and end date).
        forward(ProfitQueryActivity.class);
    }

    //跳转分润详情界面
    @OnClick(R.id.profit_menu_detail)
    public void GotoProfitDetail(){
        forward(ProfitDetailActivity.class);
    }

    //跳转返现界面
    @OnClick(R.id.profit_menu_cash)
    public void GoReturnMoney(){
        forward(ReturnMoneyActivity.class);
    }
}
